// Stand-in for CameraX (camera-core): only the members the app calls, with the real names.
package androidx.camera.core;

public class ImageCaptureException extends Exception {
    private final int mImageCaptureError;

    public ImageCaptureException(int imageCaptureError, String message, Throwable cause) {
        super(message, cause);
        mImageCaptureError = imageCaptureError;
    }

    public int getImageCaptureError() {
        return mImageCaptureError;
    }
}
