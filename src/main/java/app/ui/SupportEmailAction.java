/*
 * Opens an email compose flow through ScreensKt, passing the stored context and state. Mode 0 uses
 * the support address and "support" label; every other mode uses the licensing pair.
 */
package app.ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SupportEmailAction implements Function0 {
    public final Context context;
    public final MutableState state;
    public final int mode;

    public SupportEmailAction(Context context, MutableState state, int mode) {
        this.mode = mode;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ScreensKt.openEmailCompose(this.context, this.state, "support@app.example", "support");
                break;
            // Any nonzero mode takes this branch, not only 1.
            default:
                ScreensKt.openEmailCompose(this.context, this.state, "licensing@app.example", "licensing");
                break;
        }
        return Unit.INSTANCE;
    }
}
