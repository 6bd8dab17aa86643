package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public final class ClipboardCopier implements g7.c_2 {
    public final int mode;
    public final Context context;
    public final b2.i1_2 state;

    public ClipboardCopier(Context context, b2.i1_2 state, int mode) {
        this.mode = mode;
        this.context = context;
        this.state = state;
    }

    /**
     * Every mode copies the string as plain text labelled "Bearing check link" and then sets the
     * state to true. The mode only selects between two identical branches.
     */
    @Override
    public final Object e(Object obj) {
        int mode = this.mode;
        String it = (String) obj;
        switch (mode) {
        case 0:
            h7.j_2.e(it, "it");
            context.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("Bearing check link", it));
            Boolean copied = Boolean.TRUE;
            state.setValue(copied);
            break;
        default:
            h7.j_2.e(it, "it");
            context.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("Bearing check link", it));
            Boolean linkCopied = Boolean.TRUE;
            state.setValue(linkCopied);
            break;
        }
        return t6.x_2.a;
    }
}
