// Stand-in for CameraX (camera-view TextureViewImplementation): only the fields the surface-release task touches, with the real names.
package androidx.camera.view;

import androidx.camera.core.SurfaceRequest;
import com.google.common.util.concurrent.ListenableFuture;

public final class TextureViewImplementation {
    public ListenableFuture<?> mSurfaceReleaseFuture;
    public SurfaceRequest mSurfaceRequest;
    public PreviewViewImplementation.OnSurfaceNotInUseListener mOnSurfaceNotInUseListener;
}
