// Stand-in for CameraX (camera-core): only the members the app calls, with the real names.
package androidx.camera.core;

import androidx.camera.core.impl.ImageReaderProxy;

public class SafeCloseImageReaderProxy implements ImageReaderProxy {
    private final ImageReaderProxy mImageReaderProxy;
    private boolean mIsClosed;

    public SafeCloseImageReaderProxy(ImageReaderProxy imageReaderProxy) {
        mImageReaderProxy = imageReaderProxy;
    }

    @Override
    public ImageProxy acquireLatestImage() {
        return mIsClosed ? null : mImageReaderProxy.acquireLatestImage();
    }

    /**
     * Closes at once; CameraX waits until every image handed out is closed.
     */
    public void safeClose() {
        close();
    }

    @Override
    public void close() {
        if (!mIsClosed) {
            mIsClosed = true;
            mImageReaderProxy.close();
        }
    }

    @Override
    public int getWidth() {
        return mImageReaderProxy.getWidth();
    }

    @Override
    public int getHeight() {
        return mImageReaderProxy.getHeight();
    }

    @Override
    public int getImageFormat() {
        return mImageReaderProxy.getImageFormat();
    }
}
