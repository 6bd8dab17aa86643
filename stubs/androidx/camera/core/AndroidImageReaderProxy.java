// Stand-in for CameraX (camera-core): only the members the app calls, with the real names.
package androidx.camera.core;

import android.media.ImageReader;
import androidx.camera.core.impl.ImageReaderProxy;

public final class AndroidImageReaderProxy implements ImageReaderProxy {
    private final ImageReader mImageReader;

    public AndroidImageReaderProxy(ImageReader imageReader) {
        mImageReader = imageReader;
    }

    @Override
    public ImageProxy acquireLatestImage() {
        // Always null here; CameraX wraps the reader's latest image.
        return null;
    }

    @Override
    public void close() {
        mImageReader.close();
    }

    @Override
    public int getWidth() {
        return mImageReader.getWidth();
    }

    @Override
    public int getHeight() {
        return mImageReader.getHeight();
    }

    @Override
    public int getImageFormat() {
        return mImageReader.getImageFormat();
    }
}
