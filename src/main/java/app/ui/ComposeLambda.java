/*
 * Packs one composable call and its captured arguments into a single Function2, so the Compose
 * runtime can replay that call when the scope recomposes. The constructor fixes kind, and invoke
 * switches on it. Each branch casts first, second and third to the types its target needs, then
 * calls that composable with the Composer it is handed. Most branches pass
 * updateChangedFlags(flags | 1) as the changed argument, but kinds 1, 3 and 9 treat flags
 * differently. All fields are final, so an instance always replays the same call with the same
 * arguments.
 */
package app.ui;

import androidx.compose.foundation.contextmenu.ContextMenuArea_androidKt;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.foundation.contextmenu.ContextMenuUi_androidKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import static androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags;

public final class ComposeLambda implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 9 have their own case, and any other value falls
     * to the default ContextMenuColumn call.
     */
    public final int kind;

    /**
     * The runtime types of first, second and third must match the casts in the branch for this
     * kind. A mismatch surfaces as a ClassCastException only when invoke runs, not at
     * construction.
     */
    public final Object first;
    public final Object second;
    /**
     * For most kinds this holds the changed bits captured at the original call. Kinds 1 and 9 pass
     * it on as a plain argument instead.
     */
    public final int flags;
    public final Object third;

    /**
     * Always builds a kind 1 instance. The trailing int is ignored, and flags holds the value that
     * branch passes through as a plain argument.
     */
    public ComposeLambda(LazyLayoutItemProvider first, Object second, int flags, Object third, int unused) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.flags = flags;
        this.third = third;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Only second and third are cast here. first goes to RecordSurface as a plain
                // Object.
                ScreensKt.RecordSurface(first, (Function0) second, (Function4) third, composer, updateChangedFlags(flags | 1));
                return unit;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                // Unlike most cases, flags goes through unchanged as a plain argument (the index), and
                // only updateChangedFlags(1) is passed as the final flags.
                LazyLayoutItemContentFactoryKt.SkippableItem((LazyLayoutItemProvider) first, second, flags, third, composer, updateChangedFlags(1));
                return unit;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((LazySaveableStateHolder) first).SaveableStateProvider(second, (ComposableLambda) third, composer, updateChangedFlags(flags | 1));
                return unit;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((ComposableLambda) first).invoke(second, third, composer, updateChangedFlags(flags) | 1);
                return unit;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                ((SaveableStateHolder) first).SaveableStateProvider(second, (ComposableLambda) third, composer, updateChangedFlags(flags | 1));
                return unit;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                LifecycleEffectKt.LifecycleResumeEffectImpl((LifecycleOwner) first, (LifecycleResumePauseEffectScope) second, (Function1) third, composer, updateChangedFlags(flags | 1));
                return unit;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                // Probably the context menu of a text field (state, onDismiss, builder block), given
                // here in the library's argument order.
                ContextMenuArea_androidKt.ContextMenu((ContextMenuState) first, (Function0) second, (Function1) third, composer, updateChangedFlags(flags | 1));
                return unit;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                // Probably CoreTextField's root box (modifier, selection manager, content).
                CoreTextFieldKt.CoreTextFieldRootBox((Modifier) first, (TextFieldSelectionManager) second, (ComposableLambda) third, composer, updateChangedFlags(flags | 1));
                return unit;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                AndroidSelectionHandles_androidKt.HandlePopup((OffsetProvider) first, (Alignment) second, (ComposableLambda) third, composer, updateChangedFlags(flags | 1));
                return unit;
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                // flags is passed last as a plain argument ($default), and updateChangedFlags(1)
                // fills the usual flags slot.
                ContextMenuUi_androidKt.ContextMenuColumnBuilder((Modifier) first, (ContextMenuColors) second, (Function1) third, composer, updateChangedFlags(1), this.flags);
                return unit;
            }
            default: {
                Composer composer = (Composer) composerArg;
                // Receives colors first and modifier second, the reverse of the
                // Modifier-then-colors order that kind 9 stores.
                ContextMenuUi_androidKt.ContextMenuColumn((ContextMenuColors) first, (Modifier) second, (ComposableLambda) third, composer, updateChangedFlags(flags | 1));
                return unit;
            }
        }
    }

    /**
     * General constructor. Note the parameter order: third comes before flags, and kind comes
     * last. Any kind can be chosen here, including those that have a dedicated constructor below.
     */
    public ComposeLambda(Object first, Object second, Object third, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    /**
     * Always builds kind 7, with flags taken as the changed bits.
     */
    public ComposeLambda(Modifier first, TextFieldSelectionManager second, ComposableLambda third, int flags) {
        kind = 7;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    /**
     * Always builds kind 9. The fourth int is dropped, and the fifth becomes flags, which case 9
     * passes as its last plain argument.
     */
    public ComposeLambda(Modifier first, ContextMenuColors second, Function1 third, int unused, int flags) {
        kind = 9;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    /**
     * third comes before second in the parameters. Case 6 passes them on as first, second, third.
     */
    public ComposeLambda(ContextMenuState first, Function1 third, Function0 second, int flags) {
        kind = 6;
        this.first = first;
        this.third = third;
        this.second = second;
        this.flags = flags;
    }
}
