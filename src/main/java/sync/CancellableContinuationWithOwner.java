package sync;

import app.compose.b_2;
import app.compose.d_2;

import coroutines.CoroutineContext;

import functions.Function3;

import g6.e_2;

import s7.f_2;
import s7.g_2;
import s7.p1_2;

import x7.q_2;

/**
 * Pairs cont with the owner b. Every member forwards to cont except i, which substitutes a
 * cancellation handler built from b and this.
 */
public final class CancellableContinuationWithOwner implements f_2, p1_2 {
    public final d_2 b;
    public final g_2 cont;

    public CancellableContinuationWithOwner(d_2 b, g_2 cont) {
        this.b = b;
        this.cont = cont;
    }

    @Override
    public final void invokeOnCancellation(q_2 segment, int index) {
        cont.invokeOnCancellation(segment, index);
    }

    @Override
    public final void f(Object value) {
        cont.f(value);
    }

    @Override
    public final e_2 i(Object value, Function3 onCancellation) {
        d_2 mutex = this.b;
        b_2 cancellationHandler = new b_2(mutex, this);
        // cont receives cancellationHandler in place of the caller's onCancellation.
        e_2 token = cont.i(value, cancellationHandler);
        // A non-null token means the resume went through, so the owner slot is cleared.
        if (token != null) {
            d_2.g.set(mutex, null);
        }
        return token;
    }

    @Override
    public final CoroutineContext getContext() {
        return cont.context;
    }

    @Override
    public final boolean cancel(Throwable cause) {
        return cont.cancel(cause);
    }

    @Override
    public final void v(Object value) {
        cont.v(value);
    }
}
