package app.animation;

import app.runtime.FrameClockHost;
import app.runtime.ObservableState;
import app.util.ContextUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DragOffsetUpdater implements Function1 {
    public final TimedTransition state;
    public final float velocityScale;

    public DragOffsetUpdater(TimedTransition timedTransition, float velocityScale) {
        this.state = timedTransition;
        this.velocityScale = velocityScale;
    }

    /**
     * Receives the frame time in nanoseconds and advances the transition by it.
     */
    @Override
    public final Object invoke(Object obj) {
        long longValue = (Long) obj;
        TimedTransition transition = this.state;
        ObservableState seekingState = transition.isSeeking;
        FrameClockHost startTime = transition.startTimeNanos;
        // While seeking, frames leave play time untouched.
        if (!((Boolean) seekingState.getValue()).booleanValue()) {
            // Long.MIN_VALUE marks that no frame has arrived; the first frame sets the start and
            // marks it running.
            if (startTime.getLongValue() == Long.MIN_VALUE) {
                startTime.setLongValue(longValue);
                ((ObservableState) transition.transitionState.runningState).setValue(Boolean.TRUE);
            }
            long playTime = longValue - startTime.getLongValue();
            float scale = this.velocityScale;
            if (scale != 0.0f) {
                // Divides elapsed time by the scale; 100 ms at scale 2 plays as 50 ms.
                playTime = ContextUtils.roundToLong((double) playTime / scale);
            }
            transition.playTimeNanos.setLongValue(playTime);
            // A zero scale keeps raw elapsed time and tells onFrame so.
            transition.onFrame(playTime, scale == 0.0f);
        }
        return Unit.INSTANCE;
    }
}
