/*
 * Suspension frame for SensorLocationTracker.awaitBestFix: it keeps the values saved across a
 * suspension and re-enters that method on resume.
 */
package app.camera;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CaptureContinuation extends ContinuationImpl {
    public boolean savedHold;
    public long savedDeadline;
    public long savedExposure;
    public int savedAttempt;
    public int label;
    public final SensorLocationTracker owner;
    public Object result;

    public CaptureContinuation(SensorLocationTracker owner, Continuation $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resume while the lower bits keep the resume point; the real state
        // travels in this frame, not in the zeros passed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitBestFix(0L, 0, false, this);
    }
}
