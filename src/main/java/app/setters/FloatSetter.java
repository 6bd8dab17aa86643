/*
 * Writes each value it is invoked with into a MutableFloatState, acting as a one-argument callback
 * such as a slider's change handler.
 */
package app.setters;

import androidx.compose.runtime.MutableFloatState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 8 writes a slider value into a float state (the muted-zone radius, 75 to 1000 m).
 */
public final class FloatSetter implements Function1 {
    public final int kind;
    public final MutableFloatState state;

    public FloatSetter(int kind, MutableFloatState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument must be a Float; any other type fails the cast with ClassCastException.
        this.state.setFloatValue(((Float) value).floatValue());
        return Unit.INSTANCE;
    }
}
