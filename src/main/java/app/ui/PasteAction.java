/*
 * Zero-argument action that reads the first clipboard item as text and hands it, trimmed, to
 * onValueChange.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * "Paste" on the Verify tab: puts the clipboard's text into the link field. An empty clipboard
 * changes nothing.
 */
public final class PasteAction implements Function0 {
    public final Context context;
    public final Function1 onValueChange;

    public PasteAction(Context context, Function1 onValueChange) {
        this.context = context;
        this.onValueChange = onValueChange;
    }

    @Override
    public final Object invoke() {
        ClipboardManager clipboard = this.context.getSystemService(ClipboardManager.class);
        // A missing clipboard service is treated the same as an empty clipboard.
        ClipData clip = clipboard != null ? clipboard.getPrimaryClip() : null;
        if (clip != null && clip.getItemCount() > 0) {
            // Only the first item is used. coerceToText also turns a Uri or Intent item into text.
            CharSequence text = clip.getItemAt(0).coerceToText(this.context);
            if (text != null) {
                // Surrounding whitespace is dropped, so a copied link with a trailing newline
                // arrives without it.
                this.onValueChange.invoke(text.toString().trim());
            }
        }
        return Unit.INSTANCE;
    }
}
