// Stand-in for CameraX (camera-core): only the members the app calls, with the real names.
package androidx.camera.core.imagecapture;

import android.graphics.Matrix;
import android.graphics.Rect;

/** Package-private in CameraX; public here for the app's inlined ProcessingInput2Packet. */
public class ProcessingRequest {
    private final Rect mCropRect;
    private final int mRotationDegrees;
    private final int mJpegQuality;
    private final Matrix mSensorToBufferTransform;

    public ProcessingRequest(Rect cropRect, int rotationDegrees, int jpegQuality, Matrix sensorToBufferTransform) {
        mCropRect = cropRect;
        mRotationDegrees = rotationDegrees;
        mJpegQuality = jpegQuality;
        mSensorToBufferTransform = sensorToBufferTransform;
    }

    public Rect getCropRect() {
        return mCropRect;
    }

    public int getRotationDegrees() {
        return mRotationDegrees;
    }

    public int getJpegQuality() {
        return mJpegQuality;
    }

    public Matrix getSensorToBufferTransform() {
        return mSensorToBufferTransform;
    }
}
