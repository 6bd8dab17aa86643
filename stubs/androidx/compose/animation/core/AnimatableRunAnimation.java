// Stand-in for the block Compose's Animatable.runAnimation hands its MutatorMutex (private there, compiled as Animatable$runAnimation$2); the stand-in runs no frames, so the block ends at once as Finished.
package androidx.compose.animation.core;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class AnimatableRunAnimation extends SuspendLambda implements Function1<Object, Object> {
    /** The Animatable in Compose; typed Object so a copy of Animatable can hand itself in. */
    public final Object animatable;
    public final Object initialVelocity;
    public final TargetBasedAnimation animation;
    public final long startTime;
    public final Function1 block;

    public AnimatableRunAnimation(Object animatable, Object initialVelocity, TargetBasedAnimation animation, long startTime, Function1 block, Continuation continuation) {
        super(1, continuation);
        this.animatable = animatable;
        this.initialVelocity = initialVelocity;
        this.animation = animation;
        this.startTime = startTime;
        this.block = block;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new AnimatableRunAnimation(this.animatable, this.initialVelocity, this.animation, this.startTime, this.block, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        return ((AnimatableRunAnimation) create((Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return new AnimationResult(AnimationEndReason.Finished);
    }
}
