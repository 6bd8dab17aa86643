// Stands in for CameraX's FutureChain (CameraX is not served).
package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class FutureChain<V> {
    /**
     * Holds only a completer, whereas CameraX's FutureChain wraps a future and chains transforms
     * onto it.
     */
    public CallbackToFutureAdapter.Completer<V> mCompletionSetter;
}
