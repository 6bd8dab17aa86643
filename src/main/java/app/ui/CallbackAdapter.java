package app.ui;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.unit.Density;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackAdapter implements Function1 {
    public final Function0 action;
    public final int mode;

    public CallbackAdapter(Function0 action, int mode) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final Object invoke(Object value) {
        // Mode 0 ignores the action's result and returns Unit.INSTANCE. Other modes return the
        // action's result cast to Offset.
        switch (this.mode) {
            case 0:
                Unit event = (Unit) value;
                Intrinsics.checkNotNullParameter(event, "it");
                this.action.invoke();
                break;
            default:
                // The value must be a Density, or the cast throws.
                Density density = (Density) value;
                return (Offset) this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
