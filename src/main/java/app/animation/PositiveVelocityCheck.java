/*
 * A two-argument suspend predicate that reports whether a float velocity is greater than zero.
 * invoke builds a fresh instance through create, which stores the velocity in remainingVelocity,
 * then runs invokeSuspend at once. For example, 3.5 gives true, while 0.0, -1.0 and NaN give
 * false.
 */
package app.animation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PositiveVelocityCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public float remainingVelocity;

    @Override
    public final Object invoke(Object velocity, Object completion) {
        float floatValue = ((Number) velocity).floatValue();
        Continuation continuation = (Continuation) completion;
        return ((PositiveVelocityCheck) create(Float.valueOf(floatValue), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object velocity, Continuation continuation) {
        // Arity 2 matches the Function2 shape of a velocity plus a continuation.
        PositiveVelocityCheck positiveVelocityCheck = new PositiveVelocityCheck(2, continuation);
        positiveVelocityCheck.remainingVelocity = ((Number) velocity).floatValue();
        return positiveVelocityCheck;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Boolean.valueOf(this.remainingVelocity > 0.0f);
    }

    public PositiveVelocityCheck(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
