package app.ui;

import core.Unit;
import functions.Action;
import runtime.ComposeRegistry;

/**
 * Action that writes a fixed value into a registry when run; every kind performs the same write
 * and returns Unit.
 */
public final class ValueSetter implements Action {
    public final int kind;
    public final String value;
    public final ComposeRegistry state;

    public ValueSetter(String value, ComposeRegistry state, int kind) {
        this.kind = kind;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object run() {
        switch (this.kind) {
            case 0:
                this.state.setValue(this.value);
                break;
            default:
                this.state.setValue(this.value);
                break;
        }
        return Unit.INSTANCE;
    }
}
