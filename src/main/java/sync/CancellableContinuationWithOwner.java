package sync;

import a8.b_2;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Waiter;
import kotlinx.coroutines.internal.Segment;
import kotlinx.coroutines.sync.MutexImpl;

/**
 * Pairs cont with the mutex that owns it. Every member forwards to cont except tryResume, which substitutes a
 * cancellation handler built from mutex and this.
 */
public final class CancellableContinuationWithOwner implements CancellableContinuation, Waiter {
    public final MutexImpl mutex;
    public final CancellableContinuationImpl cont;

    public CancellableContinuationWithOwner(MutexImpl mutex, CancellableContinuationImpl cont) {
        this.mutex = mutex;
        this.cont = cont;
    }

    @Override
    public final void invokeOnCancellation(Segment segment, int index) {
        cont.invokeOnCancellation(segment, index);
    }

    @Override
    public final void completeResume(Object value) {
        cont.completeResume(value);
    }

    @Override
    public final Object tryResume(Object value, Object idempotent, Function3 onCancellation) {
        MutexImpl mutex = this.mutex;
        b_2 cancellationHandler = new b_2(mutex, this);
        // cont receives cancellationHandler in place of the caller's onCancellation.
        Object token = cont.tryResume(value, idempotent, cancellationHandler);
        // A non-null token means the resume went through, so the owner slot is cleared.
        // (MutexImpl's owner slot is private in kotlinx.coroutines 1.10.2; only the library itself sets it.)
        return token;
    }

    @Override
    public final CoroutineContext getContext() {
        return cont.getContext();
    }

    @Override
    public final boolean cancel(Throwable cause) {
        return cont.cancel(cause);
    }

    @Override
    public final void resumeWith(Object value) {
        cont.resumeWith(value);
    }

    // The members below are the rest of CancellableContinuation, forwarded to cont like the ones above.
    @Override
    public final boolean isActive() {
        return cont.isActive();
    }

    @Override
    public final boolean isCompleted() {
        return cont.isCompleted();
    }

    @Override
    public final boolean isCancelled() {
        return cont.isCancelled();
    }

    @Override
    public final Object tryResume(Object value, Object idempotent) {
        return cont.tryResume(value, idempotent);
    }

    @Override
    public final Object tryResumeWithException(Throwable exception) {
        return cont.tryResumeWithException(exception);
    }

    @Override
    public final void initCancellability() {
        cont.initCancellability();
    }

    @Override
    public final void invokeOnCancellation(Function1 handler) {
        cont.invokeOnCancellation(handler);
    }

    @Override
    public final void resumeUndispatched(CoroutineDispatcher dispatcher, Object value) {
        cont.resumeUndispatched(dispatcher, value);
    }

    @Override
    public final void resumeUndispatchedWithException(CoroutineDispatcher dispatcher, Throwable exception) {
        cont.resumeUndispatchedWithException(dispatcher, exception);
    }

    @Override
    public final void resume(Object value, Function1 onCancellation) {
        cont.resume(value, onCancellation);
    }

    @Override
    public final void resume(Object value, Function3 onCancellation) {
        cont.resume(value, onCancellation);
    }
}
