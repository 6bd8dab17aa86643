// Stand-in for CameraX (camera-core): only the members the app calls, with the real names.
package androidx.camera.core.processing;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.utils.Exif;

/**
 * Carries a payload with its format, size, crop, rotation, transform and capture result, but keeps
 * identity equals and hashCode, unlike CameraX's AutoValue packet, which compares by value.
 */
public final class Packet<T> {
    private final T data;
    private final Exif exif;
    private final int format;
    private final Size size;
    private final Rect cropRect;
    private final int rotationDegrees;
    private final Matrix sensorToBufferTransform;
    private final CameraCaptureResult cameraCaptureResult;

    private Packet(T data, Exif exif, int format, Size size, Rect cropRect, int rotationDegrees, Matrix sensorToBufferTransform, CameraCaptureResult cameraCaptureResult) {
        this.data = data;
        this.exif = exif;
        this.format = format;
        this.size = size;
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
        this.sensorToBufferTransform = sensorToBufferTransform;
        this.cameraCaptureResult = cameraCaptureResult;
    }

    public static <T> Packet<T> of(T data, Exif exif, int format, Size size, Rect cropRect, int rotationDegrees, Matrix sensorToBufferTransform, CameraCaptureResult cameraCaptureResult) {
        return new Packet<>(data, exif, format, size, cropRect, rotationDegrees, sensorToBufferTransform, cameraCaptureResult);
    }

    public T getData() {
        return data;
    }

    public Exif getExif() {
        return exif;
    }

    public int getFormat() {
        return format;
    }

    public Size getSize() {
        return size;
    }

    public Rect getCropRect() {
        return cropRect;
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }

    public Matrix getSensorToBufferTransform() {
        return sensorToBufferTransform;
    }

    public CameraCaptureResult getCameraCaptureResult() {
        return cameraCaptureResult;
    }
}
