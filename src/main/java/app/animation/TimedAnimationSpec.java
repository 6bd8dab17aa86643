package app.animation;

import app.motion.AnimationWrapper;

public final class TimedAnimationSpec implements MotionSpec {
    public final long delay;
    public final AnimationSpecDelegate spec;

    public TimedAnimationSpec(AnimationSpecDelegate animationSpecDelegate, long delay) {
        this.spec = animationSpecDelegate;
        this.delay = delay;
    }

    @Override // app.animation.MotionSpec
    public final VectorAnimation createAnimation(VectorConverter converter) {
        // The delay is applied by wrapping the delegate's animation, not by changing it.
        return new AnimationWrapper(this.spec.createAnimation(converter), this.delay);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof TimedAnimationSpec) {
            TimedAnimationSpec timedAnimationSpec = (TimedAnimationSpec) obj;
            if (timedAnimationSpec.spec.equals(this.spec) && timedAnimationSpec.delay == this.delay) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Includes the fixed Restart mode hash; as a constant, it keeps hashCode consistent with
        // equals, which compares only spec and delay.
        return Long.hashCode(this.delay) + ((RepeatMode.Restart.hashCode() + (this.spec.hashCode() * 31)) * 31);
    }
}
