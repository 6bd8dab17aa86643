package app.animation;

import app.runtime.DisposableHandle;

public final class NoOpDisposable implements DisposableHandle {
    /**
     * Disposing has no effect, so calling it repeatedly changes nothing.
     */
    @Override // app.runtime.DisposableHandle
    public final void dispose() {
    }
}
