// Stand-in for CameraX (camera-view PreviewViewImplementation): only its OnSurfaceNotInUseListener.
package androidx.camera.view;

public abstract class PreviewViewImplementation {
    public interface OnSurfaceNotInUseListener {
        void onSurfaceNotInUse();
    }
}
