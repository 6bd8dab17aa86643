// Stand-in for CameraX (camera-core): only the members the app calls, with the real names.
package androidx.camera.core.internal.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import androidx.camera.core.ImageProxy;
import java.nio.ByteBuffer;

public final class ImageUtil {
    private ImageUtil() {
    }

    public static boolean isJpegFormats(int imageFormat) {
        return imageFormat == ImageFormat.JPEG || imageFormat == ImageFormat.JPEG_R;
    }

    public static Bitmap createBitmapFromImageProxy(ImageProxy imageProxy) {
        // Only JPEG formats decode here; CameraX also converts YUV_420_888 and RGBA_8888 images
        // rather than throwing.
        if (!isJpegFormats(imageProxy.getFormat())) {
            throw new UnsupportedOperationException("Incorrect image format of the input image proxy: " + imageProxy.getFormat());
        }
        ByteBuffer buffer = imageProxy.getPlanes()[0].getBuffer();
        buffer.rewind();
        byte[] bytes = new byte[buffer.capacity()];
        buffer.get(bytes);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
