// Stands in for CameraX's CameraX (camera-core; CameraX is not served): only the initialize future the provider waits on.
package androidx.camera.core;

import androidx.concurrent.futures.ResolvableFuture;
import com.google.common.util.concurrent.ListenableFuture;

public final class CameraX {
    private final ResolvableFuture<Void> mInitializeFuture = ResolvableFuture.create();

    public CameraX() {
        // Completed at construction; CameraX finishes initializing asynchronously.
        mInitializeFuture.set(null);
    }

    public ListenableFuture<Void> getInitializeFuture() {
        return mInitializeFuture;
    }
}
