// Stands in for CameraX's ListFuture (CameraX is not served).
package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** V is the list type the future completes with. */
public class ListFuture<V> {
    /**
     * Only a completer field, whereas CameraX's ListFuture is itself a future over its inputs.
     */
    public CallbackToFutureAdapter.Completer<V> mResultNotifier;
}
