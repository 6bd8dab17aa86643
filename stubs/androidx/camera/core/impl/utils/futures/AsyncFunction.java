// Stands in for CameraX's AsyncFunction (CameraX is not served).
package androidx.camera.core.impl.utils.futures;

import com.google.common.util.concurrent.ListenableFuture;

public interface AsyncFunction<I, O> {
    ListenableFuture<O> apply(I input) throws Exception;
}
