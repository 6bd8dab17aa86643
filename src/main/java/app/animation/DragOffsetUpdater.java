/*
 * A per-frame callback that advances a Transition's play time from frame timestamps, scaled by a
 * duration factor, and does nothing while the transition is being seeked.
 */
package app.animation;

import androidx.compose.animation.core.Transition;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

public final class DragOffsetUpdater implements Function1 {
    public final Transition transition;
    public final float durationScale;

    public DragOffsetUpdater(Transition transition, float durationScale) {
        this.transition = transition;
        this.durationScale = durationScale;
    }

    @Override
    public final Object invoke(Object frameTimeNanos) {
        long frameTime = (Long) frameTimeNanos;
        Transition transition = this.transition;
        if (!transition.isSeeking()) {
            // The first frame seen fixes the start time and marks the transition running, so play
            // time counts from zero.
            if (transition.getStartTimeNanos() == Long.MIN_VALUE) {
                transition.setStartTimeNanos(frameTime);
                transition.getTransitionState().setRunning(true);
            }
            long playTime = frameTime - transition.getStartTimeNanos();
            float scale = this.durationScale;
            // Play time is divided by the scale; for example, 200 ms elapsed at scale 2.0 gives
            // 100 ms. A scale of 0 leaves the time raw and tells onFrame to jump to the end.
            if (scale != 0.0f) {
                playTime = MathKt.roundToLong((double) playTime / scale);
            }
            transition.setPlayTimeNanos(playTime);
            transition.onFrame(playTime, scale == 0.0f);
        }
        return Unit.INSTANCE;
    }
}
