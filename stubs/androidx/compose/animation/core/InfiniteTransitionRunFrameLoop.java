// Stand-in for the frame loop Compose's InfiniteTransition.run launches as its LaunchedEffect block (private there, compiled as InfiniteTransition$run$1$1); the stand-in draws no frames, so the loop ends at once.
package androidx.compose.animation.core;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class InfiniteTransitionRunFrameLoop extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState toolingOverride;
    /** The InfiniteTransition in Compose; typed Object so a copy of InfiniteTransition can hand itself in. */
    public final Object transition;

    public InfiniteTransitionRunFrameLoop(MutableState toolingOverride, Object transition, Continuation continuation) {
        super(2, continuation);
        this.toolingOverride = toolingOverride;
        this.transition = transition;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InfiniteTransitionRunFrameLoop(this.toolingOverride, this.transition, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((InfiniteTransitionRunFrameLoop) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // This reads neither field and returns Unit on the first resume. Compose's loop instead
        // awaits frames until it is cancelled.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
