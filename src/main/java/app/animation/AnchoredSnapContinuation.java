/*
 * A one-argument suspend block that AnimatedValue.snapTo runs inside its MutatorMutex. It halts
 * any running motion, clamps the requested target to the value's bounds, and writes the result as
 * both the current value and the target.
 */
package app.animation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class AnchoredSnapContinuation extends SuspendLambda implements Function1<Object, Object> {
    public final AnimatedValue animatable;
    public final Object target;

    public AnchoredSnapContinuation(AnimatedValue animatable, Object target, Continuation continuation) {
        super(1, continuation);
        this.animatable = animatable;
        this.target = target;
    }

    @Override
    public final Object invoke(Object completion) {
        // Each invoke builds a fresh instance bound to the supplied completion, so this object's
        // fields serve only as the template for animatable and target.
        AnchoredSnapContinuation anchoredSnapContinuation = new AnchoredSnapContinuation(this.animatable, this.target, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        anchoredSnapContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AnimatedValue animatedValue = this.animatable;
        // Stopping first zeroes the velocity and clears the frame time, so the snapped value
        // starts at rest.
        AnimatedValue.stopAnimation(animatedValue);
        Object clamped = AnimatedValue.snapToBounds(animatedValue, this.target);
        // Both states get the clamped value, so getCurrentValue and the target agree once the snap
        // is done.
        animatedValue.animationState.setValue(clamped);
        animatedValue.targetState.setValue(clamped);
        return Unit.INSTANCE;
    }
}
