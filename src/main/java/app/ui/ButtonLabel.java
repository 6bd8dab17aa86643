/*
 * Supplies the text for a button's content slot, choosing one of three labels by variant and
 * reading the label's state from the shared MutableState each time it composes. Variant 0 reads
 * the state as a number and tints the text with RecordComponents.accentColor. Variant 1 reads a
 * Boolean for a select toggle, and every other variant reads a Boolean for a copy-link button.
 * Because the state is read during composition, a change to it recomposes the label.
 */
package app.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonLabel implements Function3 {
    /**
     * Set at construction and never changed; any value other than 0 or 1 falls through to the
     * copy-link branch.
     */
    public final int variant;
    /**
     * Its value type must match the variant, a Number for 0 and a Boolean otherwise, or the cast
     * throws ClassCastException.
     */
    public final MutableState state;

    public ButtonLabel(MutableState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override // Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                RowScope holdScope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int holdChanged = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(holdScope, "$this$TextButton");
                // When shouldExecute returns false the label is skipped and skipToGroupEnd() runs instead.
                if (composer.shouldExecute((holdChanged & 17) != 16, holdChanged & 1)) {
                    // The plural shows only for counts above 1: a value of 2 gives "Cancel holds",
                    // while 1 or 0 gives "Cancel hold".
                    TextKt.Text(((Number) this.state.getValue()).intValue() > 1 ? "Cancel holds" : "Cancel hold", null, RecordComponents.accentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                RowScope selectScope = (RowScope) scopeArg;
                Composer selectComposer = (Composer) composerArg;
                int selectChanged = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(selectScope, "$this$TextButton");
                if (selectComposer.shouldExecute((selectChanged & 17) != 16, selectChanged & 1)) {
                    TextKt.Text(((Boolean) this.state.getValue()).booleanValue() ? "Done" : "Select", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, selectComposer, 0, 0, 131070);
                } else {
                    selectComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                RowScope copyScope = (RowScope) scopeArg;
                Composer copyComposer = (Composer) composerArg;
                int copyChanged = (Integer) changedArg;
                // The receiver is checked under the OutlinedButton name, while the other two
                // branches check a TextButton receiver.
                Intrinsics.checkNotNullParameter(copyScope, "$this$OutlinedButton");
                if (copyComposer.shouldExecute((copyChanged & 17) != 16, copyChanged & 1)) {
                    TextKt.Text(((Boolean) this.state.getValue()).booleanValue() ? "Link copied" : "Copy link only", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, copyComposer, 0, 0, 131070);
                } else {
                    copyComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
