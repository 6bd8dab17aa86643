/*
 * A DisposableHandle whose dispose does nothing, for callers that need a handle but have nothing
 * to release.
 */
package app.animation;

import kotlinx.coroutines.DisposableHandle;

public final class NoOpDisposable implements DisposableHandle {
    @Override // kotlinx.coroutines.DisposableHandle
    public final void dispose() {
    }
}
