/*
 * Button content lambda with a RowScope receiver that draws the stored text or lets Compose skip
 * the group.
 */
package labels;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * A button label showing one text with default styling (the export dialog's format buttons use
 * kind 4).
 */
public final class LabelContent implements Function3 {
    public final int kind;
    public final String text;

    public LabelContent(int kind, String text) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        RowScope row = (RowScope) scope;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        Intrinsics.checkNotNullParameter(row, "$this$Button");
        // Bit 4 set with bit 0 clear (value 16) is the only case that lets the composer skip.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            // Mask 131070 sets bits 1 to 16, so every Text parameter after the text takes its
            // default, and $changed 0 passes no stability information.
            TextKt.Text(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
