// Stand-in for CameraX (camera-core): only the members the app calls, with the real names.
package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class Futures {
    private Futures() {
    }

    public static <V> ListenableFuture<V> immediateFuture(V value) {
        return CallbackToFutureAdapter.getFuture(completer -> completer.set(value));
    }

    public static <V> ListenableFuture<V> nonCancellationPropagating(ListenableFuture<V> future) {
        return CallbackToFutureAdapter.getFuture(completer -> {
            future.addListener(() -> propagate(future, completer), Runnable::run);
            return "nonCancellationPropagating[" + future + "]";
        });
    }

    public static <V> ListenableFuture<List<V>> successfulAsList(Collection<? extends ListenableFuture<? extends V>> futures) {
        List<ListenableFuture<? extends V>> inputs = new ArrayList<>(futures);
        // Cancelling the returned future leaves the inputs running, whereas CameraX's list future
        // cancels every input as well.
        return CallbackToFutureAdapter.getFuture(completer -> {
            List<V> results = new ArrayList<>();
            int[] remaining = {inputs.size()};
            for (int i = 0; i < inputs.size(); i++) {
                results.add(null);
            }
            if (inputs.isEmpty()) {
                completer.set(results);
            }
            for (int i = 0; i < inputs.size(); i++) {
                int index = i;
                ListenableFuture<? extends V> input = inputs.get(i);
                input.addListener(() -> {
                    try {
                        results.set(index, input.get());
                    } catch (Exception e) {
                        results.set(index, null);
                    }
                    synchronized (remaining) {
                        if (--remaining[0] == 0) {
                            completer.set(results);
                        }
                    }
                }, Runnable::run);
            }
            return "successfulAsList";
        });
    }

    public static <V> ListenableFuture<V> makeTimeoutFuture(long timeoutMillis, ScheduledExecutorService scheduledExecutor,
                                                            ListenableFuture<V> input) {
        return CallbackToFutureAdapter.getFuture(completer -> {
            ScheduledFuture<?> timeout = scheduledExecutor.schedule(() -> {
                completer.setException(new TimeoutException("Future[" + input + "] is not done within " + timeoutMillis + " ms."));
                input.cancel(true);
            }, timeoutMillis, TimeUnit.MILLISECONDS);
            input.addListener(() -> {
                timeout.cancel(true);
                propagate(input, completer);
            }, Runnable::run);
            return "TimeoutFuture[" + input + "]";
        });
    }

    private static <V> void propagate(ListenableFuture<V> future, CallbackToFutureAdapter.Completer<V> completer) {
        try {
            completer.set(future.get());
        } catch (ExecutionException e) {
            completer.setException(e.getCause());
        } catch (Exception e) {
            completer.setCancelled();
        }
    }
}
