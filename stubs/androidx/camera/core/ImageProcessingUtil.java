// Stand-in for CameraX (camera-core): only the members the app calls, with the real names.
package androidx.camera.core;

import androidx.camera.core.impl.ImageReaderProxy;
import java.nio.ByteBuffer;

public final class ImageProcessingUtil {
    private ImageProcessingUtil() {
    }

    /** The stand-in has no YUV frames to convert; it answers as CameraX does on failure. */
    public static ImageProxy convertYUVToRGB(ImageProxy imageProxy, ImageReaderProxy rgbImageReaderProxy, ByteBuffer rgbConvertedBuffer, int rotationDegrees, boolean onePixelShiftEnabled) {
        return null;
    }
}
