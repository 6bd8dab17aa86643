/*
 * Draws the scrolling body of a capture screen inside the inner padding supplied by its caller. It
 * builds one column layout node by hand and fills it with four children: two section headers, an
 * outlined share button, and a progress bar. The section headers' content lambdas receive the
 * record, context, application, task runner and MutableState holders stored in the fields. The
 * progress bar appears only while the task runner is busy. The button's click action is cached in
 * the composition and rebuilt only when the runner, context, application or record changes.
 */
package app.ui;

import android.content.Context;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import app.evidence.Record;

import com.lanlalor.bearing.BearingApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * The fields are set once by the constructor and read on each invocation. Four of the state
 * holders go to SealDetailsLambda and lockState goes to AboutScreenContent, so writes made inside
 * those lambdas reach whoever owns the holders.
 */
public final class CaptureScreen implements Function3 {
    public final TaskRunner taskRunner;
    public final Context context;
    public final BearingApplication application;
    public final Record record;
    public final MutableState locationState;
    public final MutableState includeState;
    public final MutableState copiedState;
    public final MutableState deleteLinksState;
    public final MutableState lockState;

    public CaptureScreen(TaskRunner taskRunner, Context context, BearingApplication application, Record record, MutableState locationState, MutableState includeState, MutableState copiedState, MutableState deleteLinksState, MutableState lockState) {
        this.taskRunner = taskRunner;
        this.context = context;
        this.application = application;
        this.record = record;
        this.locationState = locationState;
        this.includeState = includeState;
        this.copiedState = copiedState;
        this.deleteLinksState = deleteLinksState;
        this.lockState = lockState;
    }

    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        PaddingValues innerPadding = (PaddingValues) paddingArg;
        Composer composer = (Composer) composerArg;
        int changedFlags = (Integer) changedArg;
        Intrinsics.checkNotNullParameter(innerPadding, "padding");
        // Bits 1–2 record whether the padding changed. When the caller left both bits clear, the
        // composer is asked instead: 4 means changed and 2 means unchanged. For example, flags 0
        // with new padding become 4.
        if ((changedFlags & 6) == 0) {
            changedFlags |= composer.changed(innerPadding) ? 4 : 2;
        }
        // Masking with 0x13 keeps bits 0, 1 and 4, and the body is skipped only when they equal
        // exactly 18 (bits 1 and 4). For example, flags 18 skip to the group end, while flags 20
        // mask to 16 and execute.
        if (composer.shouldExecute((changedFlags & 0x13) != 18, changedFlags & 1)) {
            // Inner padding is applied first, then the vertical scroll, then 20 of padding inside
            // the scrolling region, so that inset scrolls with the content. The scroll state
            // starts at offset 0 and is remembered across recompositions.
            Modifier screenModifier = PaddingKt.padding(ScrollKt.verticalScroll(PaddingKt.padding(Modifier.Companion, innerPadding), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false), 20);
            // The children are stacked with 24 between them and aligned to the start edge.
            MeasurePolicy policy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy(24), Alignment.Companion.getStart(), composer, 6);
            // The 64-bit composite key hash is folded to an int so it can be compared with the
            // value remembered in the slot below.
            int currentHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier mergedModifier = ComposedModifierKt.materializeModifier(composer, screenModifier);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // The node is opened before the branch below, and the policy, locals, hash and
            // modifier are written into it only afterwards. The endNode call at the end closes it.
            composer.startReusableNode();
            // On first composition a new node is created from the factory; on later passes the
            // existing node is reused and only updated.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, policy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The hash is written only while inserting or when the stored slot differs from
            // currentHash.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), currentHash)) {
                composer.updateRememberedValue(Integer.valueOf(currentHash));
                composer.apply(Integer.valueOf(currentHash), setHash);
            }
            Updater.set(composer, mergedModifier, ComposeUiNode.Companion.getSetModifier());
            // The integer keys passed to rememberComposableLambda identify the remembered lambda
            // slots. Changing a key discards the remembered instance instead of updating it.
            RecordComponents.SectionHeader("Photo and check link", ComposableLambdaKt.rememberComposableLambda(751046460, true, new SealDetailsLambda(this.locationState, this.includeState, this.taskRunner, this.context, this.application, this.record, this.copiedState, this.deleteLinksState), composer, 54), composer, 54);
            RecordComponents.SectionHeader("Capture Record", ComposableLambdaKt.rememberComposableLambda(-729336667, true, new AboutScreenContent(this.context, this.lockState, this.taskRunner, this.application, this.record), composer, 54), composer, 54);
            // The capture button is disabled while a task is running.
            boolean enabled = !this.taskRunner.isBusy();
            // The same full-width modifier is shared by the button and the progress bar.
            Modifier fill = SizeKt.fillMaxWidth(Modifier.Companion, 1f);
            // Uses non-short-circuit | so that all four checks are evaluated even after one
            // returns true. The cached action is replaced when any of them is true or the slot
            // holds the Composer.Empty marker.
            boolean changed = composer.changed(this.taskRunner) | composer.changedInstance(this.context) | composer.changedInstance(this.application) | composer.changedInstance(this.record);
            Object action = composer.rememberedValue();
            if (changed || action == Composer.Companion.getEmpty()) {
                // Kind 1 selects ShareRecordAction's default branch.
                action = new ShareRecordAction(this.taskRunner, this.context, this.application, this.record, 1);
                composer.updateRememberedValue(action);
            }
            // The action is cast from the remembered slot, which at this point only ever holds the
            // ShareRecordAction stored just above.
            ButtonKt.OutlinedButton((Function0) action, fill, enabled, null, null, null, null, null, null, ScreensKt.sharePhotoOnlyLabel, composer, 805306416, 504);
            // Both branches open a group with their own key, and the single endReplaceGroup below
            // closes whichever one was opened.
            if (this.taskRunner.isBusy()) {
                composer.startReplaceGroup(548179701);
                ProgressIndicatorKt.LinearProgressIndicator(fill, 0L, 0L, 0, 0.0F, composer, 6, 30);
            } else {
                composer.startReplaceGroup(-191403779);
            }
            composer.endReplaceGroup();
            // This closes the column node. It has to come after every child call so that the
            // headers, button and progress bar attach to this column.
            composer.endNode();
        } else {
            // When skipped, the composer keeps this group's previous output unchanged.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
