// Stand-in for CameraX (camera-core): only the members the app calls, with the real names.
package androidx.camera.core;

import android.util.Size;

public final class SurfaceRequest {
    private final Size mResolution;
    private final Camera mCamera;

    public SurfaceRequest(Size resolution, Camera camera) {
        mResolution = resolution;
        mCamera = camera;
    }

    public Size getResolution() {
        return mResolution;
    }

    public Camera getCamera() {
        return mCamera;
    }

    /**
     * Always true; CameraX answers false if already provided.
     */
    public boolean willNotProvideSurface() {
        return true;
    }
}
