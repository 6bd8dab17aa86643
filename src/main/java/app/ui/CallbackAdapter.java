package app.ui;

public final class CallbackAdapter implements g7.c_2 {
    public final g7.a_2 action;
    public final int mode;

    public CallbackAdapter(g7.a_2 action, int mode) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final Object e(Object value) {
        // Mode 0 ignores the action's result and returns t6.x_2.a. Other modes return the action's
        // result cast to t2.b_2.
        switch (this.mode) {
            case 0:
                t6.x_2 event = (t6.x_2) value;
                h7.j_2.e(event, "it");
                this.action.a();
                break;
            default:
                // The value must be an i4.c_2, or the cast throws.
                i4.c_2 reg = (i4.c_2) value;
                return (t2.b_2) this.action.a();
        }
        return t6.x_2.a;
    }
}
