/*
 * Packs the arguments of one composable call into an object that can be invoked again later with
 * only a Composer and a changed value. The kind field picks the target: 0 calls the screen top
 * bar, 1 calls a single-choice group, and any other value applies a stored content lambda.
 * Arguments are kept in untyped fields and cast back in invoke, so a kind that does not match the
 * stored field types fails with ClassCastException.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class StampScreenLambda implements Function2 {
    public final Object label;
    public final Object items;
    public final Object value;
    public final int kind;
    public final int changed;
    public final Function content;

    /**
     * The caller chooses the kind here. Both kind 0 and kind 1 cast label to a String.
     */
    public StampScreenLambda(String label, Object items, Object value, Function content, int changed, int kind) {
        this.kind = kind;
        this.label = label;
        this.items = items;
        this.value = value;
        this.content = content;
        this.changed = changed;
    }

    /**
     * The label's class (a Compose foundation type, not named here) is not identified; it is only passed
     * on to the content.
     */
    public StampScreenLambda(ComposableLambda content, Object label, Object items, Object value, int changed) {
        this.kind = 2;
        this.content = content;
        this.label = label;
        this.items = items;
        this.value = value;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                java.lang.String title = (java.lang.String) this.label;
                Function0 onBack = (Function0) this.items;
                Function3 actions = (Function3) this.value;
                ComposableLambda screenContent = (ComposableLambda) this.content;
                // Bit 0 is set on the stored flags before they pass through updateChangedFlags for
                // the restarted call.
                RecordComponents.ScreenTopBar(title, onBack, actions, screenContent, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 1:
                java.lang.String label = (java.lang.String) this.label;
                List options = (List) this.items;
                java.lang.String selected = (java.lang.String) this.value;
                Function1 onSelected = (Function1) this.content;
                ScreensKt.SingleChoiceGroup(label, options, selected, onSelected, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            default:
                ComposableLambda content = (ComposableLambda) this.content;
                Object innerPadding = this.label;
                Composer composer = (Composer) composerArg;
                // Here bit 0 is or-ed in after the updateChangedFlags call, while cases 0 and 1 or
                // it in before.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed) | 1;
                // The content lambda receives the label, items and value as its three leading
                // arguments, followed by the composer and the adjusted flags.
                content.invoke(innerPadding, this.items, this.value, composer, changedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
