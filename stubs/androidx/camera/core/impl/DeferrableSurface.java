// Stand-in for CameraX (camera-core): only the members the app calls, with the real names.
package androidx.camera.core.impl;

import android.view.Surface;
import com.google.common.util.concurrent.ListenableFuture;

public abstract class DeferrableSurface {
    /**
     * No closed check, unlike CameraX's getSurface.
     */
    public final ListenableFuture<Surface> getSurface() {
        return provideSurface();
    }

    protected abstract ListenableFuture<Surface> provideSurface();
}
