/*
 * Copies the current GPS fix from fixState into the latitude and longitude text states as strings,
 * when invoked as a no-argument callback.
 */
package app.setters;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.evidence.GpsFix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * "Use my current position": fills the latitude and longitude fields from the latest fix. Without
 * a fix the fields are left as they are. Kind 6 is the only kind.
 */
public final class CurrentPositionSetter implements Function0 {
    public final State fixState;
    public final MutableState latState;
    public final MutableState lonState;
    public final int kind;

    public CurrentPositionSetter(State fixState, MutableState latState, MutableState lonState, int kind) {
        this.fixState = fixState;
        this.latState = latState;
        this.lonState = lonState;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The state is read when the callback runs, not when it is built, so the fix used is the
        // one current at that moment; a null fix makes the call do nothing.
        GpsFix fix = (GpsFix) this.fixState.getValue();
        if (fix != null) {
            this.latState.setValue(String.valueOf(fix.latitude));
            this.lonState.setValue(String.valueOf(fix.longitude));
        }
        return Unit.INSTANCE;
    }
}
