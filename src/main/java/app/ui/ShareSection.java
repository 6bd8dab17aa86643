/*
 * Composes a link-checking section: a full-width text field, then a row holding a secondary button
 * (PasteAction) and a primary button (BearingTask), then an explanatory note. The field text comes
 * in from the caller and edits go back out through onValueChange, so the section holds no text of
 * its own. Both actions are remembered and rebuilt only when the objects they capture change, and
 * both buttons are disabled while the runner is busy.
 */
package app.ui;

import android.content.Context;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import com.lanlalor.bearing.BearingApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ShareSection implements Function3 {
    /**
     * The current field text, which is also the input captured by the primary action.
     */
    public final String $text;
    public final Function1 $onValueChange;
    public final Context $context;
    public final TaskRunner $runner;
    public final BearingApplication $application;
    /**
     * Passed into the BearingTask together with the runner, the application and the text.
     */
    public final MutableState $result;

    public ShareSection(String link, Function1 onValueChange, Context context, TaskRunner runner, BearingApplication application, MutableState result) {
        this.$text = link;
        this.$onValueChange = onValueChange;
        this.$context = context;
        this.$runner = runner;
        this.$application = application;
        this.$result = result;
    }

    @Override
    public final Object invoke(final Object scopeArg, final Object composerArg, final Object changedArg) {
        final ColumnScope section = (ColumnScope) scopeArg;
        final Composer composer = (Composer) composerArg;
        final int flags = (Integer) changedArg;
        Intrinsics.checkNotNullParameter(section, "$this$Section");
        if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
            final Modifier fill = SizeKt.fillMaxWidth(Modifier.Companion, 1f);
            final Function2 label = ScreensKt.linkFieldLabel;
            final String text = this.$text;
            final Function1 onValueChange = this.$onValueChange;
            // The field is bound to the caller's text. By the library's parameter order, 3 and 2
            // are the maximum and minimum line counts, so the field shows between two and three
            // lines.
            OutlinedTextFieldKt.OutlinedTextField(text, onValueChange, fill, false, false, null, label, null, null, null, null, null, null, false, null, null, null, false, 3, 2, null, null, null, composer, 1573248, 905969664, 0, 7602104);
            // Buttons sit in a row 12 apart and top-aligned; the row is a layout node that the
            // endNode below closes.
            final MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.spacedBy(12), Alignment.Companion.getTop(), composer, 6);
            final int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            final CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            final Modifier modifier = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
            final Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            }
            else {
                composer.useNode();
            }
            Updater.set(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            final Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The hash is applied to the node only on insertion or when it differs from the
            // remembered copy.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCode)) {
                composer.updateRememberedValue(Integer.valueOf(hashCode));
                composer.apply(Integer.valueOf(hashCode), setHash);
            }
            Updater.set(composer, modifier, ComposeUiNode.Companion.getSetModifier());
            final Context context = this.$context;
            // The secondary action holds context and onValueChange, so it is rebuilt when this
            // check is true or rememberedValue() returned Composer.Empty.
            final boolean changed = composer.changedInstance(context) | composer.changed(onValueChange);
            Object secondary = composer.rememberedValue();
            final Object empty = Composer.Companion.getEmpty();
            if (changed || secondary == empty) {
                secondary = new PasteAction(context, onValueChange);
                composer.updateRememberedValue(secondary);
            }
            final TaskRunner runner = this.$runner;
            // The secondary button depends only on runner not being busy; the field text does not
            // affect it.
            ButtonKt.OutlinedButton((Function0) secondary, null, !runner.isBusy(), null, null, null, null, null, null, ScreensKt.pasteLabel, composer, 805306368, 506);
            final BearingApplication application = this.$application;
            // The primary task captures the runner, the application and the current text, so every
            // edit to the text produces a new BearingTask that acts on the text as typed.
            final boolean changed2 = composer.changed(runner) | composer.changedInstance(application) | composer.changed(text);
            Object primary = composer.rememberedValue();
            if (changed2 || primary == empty) {
                final BearingTask task = new BearingTask(runner, this.$result, application, text, 4);
                composer.updateRememberedValue(task);
                primary = task;
            }
            // The primary button also needs a non-blank text, so it can be disabled while the
            // secondary stays enabled.
            ButtonKt.Button((Function0) primary, null, !StringsKt.isBlank(text) && !runner.isBusy(), null, null, null, null, null, null, ScreensKt.checkLinkLabel, composer, 805306368, 506);
            // Closes the button row; the note below sits directly in the section column.
            composer.endNode();
            TextKt.Text("The seal is checked on this phone. Short links fetch an encrypted copy; the key stays on the phone.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodySmall(), composer, 6, 0, 65534);
        }
        else {
            // Skipping keeps the field, buttons and note from the previous composition.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
