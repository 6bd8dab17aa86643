/*
 * Wraps a duration-based spec so that it repeats forever and restarts from the beginning each
 * cycle. The stored long is passed on as the start-offset argument. Equality and hashing cover the
 * inner spec and that long.
 */
package app.animation;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.DurationBasedAnimationSpec;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorizedAnimationSpec;
import androidx.compose.animation.core.VectorizedInfiniteRepeatableSpec;

public final class TimedAnimationSpec implements AnimationSpec {
    public final long delay;
    public final DurationBasedAnimationSpec spec;

    public TimedAnimationSpec(DurationBasedAnimationSpec spec, long delay) {
        this.spec = spec;
        this.delay = delay;
    }

    @Override // androidx.compose.animation.core.AnimationSpec
    public final VectorizedAnimationSpec vectorize(TwoWayConverter converter) {
        // The inner spec is vectorized with the same converter, so one cycle of the repeat is
        // exactly the wrapped animation.
        return new VectorizedInfiniteRepeatableSpec(this.spec.vectorize(converter), RepeatMode.Restart, this.delay);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof TimedAnimationSpec) {
            TimedAnimationSpec other = (TimedAnimationSpec) obj;
            // The repeat mode is not compared because it is always Restart; two wrappers match
            // when their inner specs are equal and their longs are equal.
            if (other.spec.equals(this.spec) && other.delay == this.delay) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash mixes the delay, the fixed Restart mode and the inner spec, so objects that are
        // equal hash alike.
        return Long.hashCode(this.delay) + ((RepeatMode.Restart.hashCode() + (this.spec.hashCode() * 31)) * 31);
    }
}
