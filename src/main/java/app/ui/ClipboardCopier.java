/*
 * Copies a link string to the system clipboard as plain text labelled "Bearing check link", then
 * sets the held state to true; both modes do the same.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ClipboardCopier implements Function1 {
    public final int mode;
    public final Context context;
    public final MutableState state;

    public ClipboardCopier(Context context, MutableState state, int mode) {
        this.mode = mode;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke(Object linkArg) {
        int mode = this.mode;
        String link = (String) linkArg;
        switch (mode) {
        case 0:
            // The null check throws before the clipboard is touched, so a null link never sets the
            // state.
            Intrinsics.checkNotNullParameter(link, "it");
            context.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("Bearing check link", link));
            Boolean copied = Boolean.TRUE;
            // The state is set only after the clip has been placed.
            state.setValue(copied);
            break;
        default:
            Intrinsics.checkNotNullParameter(link, "it");
            context.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("Bearing check link", link));
            Boolean linkCopied = Boolean.TRUE;
            state.setValue(linkCopied);
            break;
        }
        return Unit.INSTANCE;
    }
}
