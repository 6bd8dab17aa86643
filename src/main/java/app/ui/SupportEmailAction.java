package app.ui;

import android.content.Context;

public final class SupportEmailAction implements g7.a_2 {
    public final Context context;
    public final b2.i1_2 state;
    public final int mode;

    public SupportEmailAction(Context context, b2.i1_2 state, int mode) {
        this.mode = mode;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object a() {
        // Mode 0 uses the support address; every other mode uses the licensing one.
        switch (this.mode) {
            case 0:
                ScreensKt.openEmailCompose(this.context, this.state, "support@app.example", "support");
                break;
            default:
                ScreensKt.openEmailCompose(this.context, this.state, "licensing@app.example", "licensing");
                break;
        }
        return t6.x_2.a;
    }
}
