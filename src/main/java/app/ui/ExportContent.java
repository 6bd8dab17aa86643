/*
 * Supplies the content of a Compose text button, or of a column of export buttons, chosen by kind;
 * invoke receives the composer and the changed flags like any composable lambda. Kinds 0 and 2 and
 * the default branch each draw one text button whose click handler is a LoadTask. Kind 1 draws a
 * warning text and five buttons, each of which builds a RecordAction for one export format. Every
 * branch keeps its click handler in the composer's remembered slots and rebuilds it only when the
 * inputs it checks change, so any capture it does not check keeps its first-build value. The
 * untyped slots first to fourth change meaning with kind, and the constructor used decides which
 * casts invoke performs.
 */
package app.ui;

import android.content.Context;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.TextKt;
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

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import labels.LabelContent;

import java.util.ArrayList;
import java.util.List;

public final class ExportContent implements Function2 {
    /**
     * Selects the branch in invoke: 0, 1 and 2 have their own cases, and every other value,
     * including the 3 set by the first constructor, falls to the default case.
     */
    public final int kind;
    /**
     * Holds the TaskRunner for kinds 0 and 1 and the default branch, and the Function4 handler for
     * kind 2.
     */
    public final Object first;
    /**
     * Holds the BearingApplication, except in kind 2, where it holds a MutableState.
     */
    public final Object second;
    /**
     * Passed into the click action built by every branch, but never part of any change check.
     */
    public final MutableState state;
    /**
     * Typed by kind: an onDone Function0 for kind 0, a Context for kind 1, and a MutableState
     * otherwise.
     */
    public final Object third;
    /**
     * Typed by kind: a Record for kind 0, an ArrayList of items for kind 1, and a MutableState
     * otherwise.
     */
    public final Object fourth;

    /**
     * Builds the default-branch variant: no case matches kind 3, so invoke casts third and fourth
     * to MutableState and builds the five-argument LoadTask.
     */
    public ExportContent(MutableState state, MutableState third, MutableState fourth, TaskRunner runner,
            BearingApplication application) {
        this.kind = 3;
        this.first = runner;
        this.second = application;
        this.state = state;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    TaskRunner runner = (TaskRunner) first;
                    Function0 onDone = (Function0) third;
                    BearingApplication application = (BearingApplication) second;
                    Record record = (Record) fourth;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // The body runs unless the low two bits of changed equal 2 and the composer
                    // allows skipping; when it is skipped, skipToGroupEnd keeps the button emitted
                    // earlier.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // The action is rebuilt when runner, onDone, application or record changes.
                        // state is captured at build time.
                        boolean invalid = composer.changedInstance(runner) | composer.changedInstance(onDone)
                                | composer.changed(application) | composer.changed(record);
                        Object onClick = composer.rememberedValue();
                        // Composer.Companion.getEmpty() marks a slot that holds nothing yet, which
                        // is the case on the first composition.
                        if (invalid || onClick == Composer.Companion.getEmpty()) {
                            // LoadTask gets the four checked values plus state, with a trailing 0;
                            // kind 2 passes 1 in the same position with its own arguments.
                            onClick = new LoadTask(runner, state, onDone, application, record, 0);
                            composer.updateRememberedValue(onClick);
                        }
                        // The label is the shared ScreensKt.deleteRecordConfirmLabel composable,
                        // so only the click handler can differ between compositions.
                        ButtonKt.TextButton((Function0) onClick, null, false, null, null, null, null, null, null, ScreensKt.deleteRecordConfirmLabel,
                                composer, 805306368, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    TaskRunner runner = (TaskRunner) first;
                    Context context = (Context) third;
                    BearingApplication application = (BearingApplication) second;
                    ArrayList items = (ArrayList) fourth;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // Starts a column whose children are spaced 8 apart and aligned to the
                        // start edge; the steps through the modifier update emit that column's
                        // layout node.
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy(8), Alignment.Companion.getStart(),
                                composer, 6);
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap localValues = composer.getCurrentCompositionLocalMap();
                        Modifier modifier = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
                        Function0 factory = ComposeUiNode.Companion.getConstructor();
                        // A new layout node is created only while the composer is inserting; on
                        // recomposition the existing node is reused and only its properties are
                        // updated.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        Updater.set(composer, localValues, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The composite key hash is remembered, so the setter runs only on
                        // insertion or when the hash differs from the one stored last time.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            composer.updateRememberedValue(Integer.valueOf(keyHash));
                            composer.apply(Integer.valueOf(keyHash), setKeyHash);
                        }
                        Updater.set(composer, modifier, ComposeUiNode.Companion.getSetModifier());
                        TextKt.Text("These exports include full precision locations and field notes. Evidence packages and PDFs also include original photos and signatures. Share with people you trust.",
                                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                        // The loop's buttons and their remembered handlers sit in one replace
                        // group nested inside the column node.
                        composer.startReplaceGroup(1641319775);
                        // Each pair is a format key and its button text. List order is the button
                        // order, and each iteration reads the next remembered slot, so handlers
                        // line up with buttons by position.
                        for (Pair option : (List<Pair>) CollectionsKt.listOf(new Pair[]{
                                new Pair("bearing", "Evidence package"),
                                new Pair("pdf", "Capture Record PDF"), new Pair("csv", "CSV"),
                                new Pair("kml", "KML"), new Pair("kmz", "KMZ with photo previews")})) {
                            String key = (String) option.getFirst();
                            String label = (String) option.getSecond();
                            // key is part of the check because each slot belongs to one format, so
                            // a handler remembered for one key is never reused for another.
                            boolean invalid = composer.changedInstance(runner) | composer.changed(context)
                                    | composer.changed(application) | composer.changed(items)
                                    | composer.changedInstance(key);
                            Object onClick = composer.rememberedValue();
                            if (invalid || onClick == Composer.Companion.getEmpty()) {
                                // For the "csv" button, for example, the RecordAction receives key
                                // "csv" along with runner, state, context, application and items.
                                onClick = new RecordAction(runner, state, context, application, items, key);
                                composer.updateRememberedValue(onClick);
                            }
                            // The label text is wrapped in a remembered composable lambda so it
                            // can be passed as the button content.
                            ButtonKt.TextButton((Function0) onClick, null, false, null, null, null, null, null, null,
                                    ComposableLambdaKt.rememberComposableLambda(-1320138975, true, new LabelContent(4, label), composer, 54),
                                    composer, 805306368, 510);
                        }
                        composer.endReplaceGroup();
                        // Closes the column node opened by startReusableNode above; it comes after
                        // endReplaceGroup so the groups nest correctly.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Function4 handler = (Function4) first;
                    MutableState firstState = (MutableState) third;
                    MutableState secondState = (MutableState) second;
                    MutableState thirdState = (MutableState) fourth;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // Only handler is checked; state and the three MutableState slots stay as
                        // they were when the handler was first built.
                        boolean invalid = composer.changedInstance(handler);
                        Object onClick = composer.rememberedValue();
                        if (invalid || onClick == Composer.Companion.getEmpty()) {
                            onClick = new LoadTask(handler, state, firstState, secondState, thirdState, 1);
                            composer.updateRememberedValue(onClick);
                        }
                        ButtonKt.TextButton((Function0) onClick, null, false, null, null, null, null, null, null, ScreensKt.signAdditionButtonLabel,
                                composer, 805306368, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Reached for kind 3 from the first constructor, and for any other kind besides 0, 1
            // and 2.
            default:
                {
                    TaskRunner runner = (TaskRunner) first;
                    BearingApplication application = (BearingApplication) second;
                    MutableState firstState = (MutableState) third;
                    MutableState secondState = (MutableState) fourth;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // Only runner and application are checked. state and both registries stay
                        // as they were captured at the first build.
                        boolean invalid = composer.changedInstance(runner) | composer.changed(application);
                        Object onClick = composer.rememberedValue();
                        if (invalid || onClick == Composer.Companion.getEmpty()) {
                            // This LoadTask constructor takes state first, then the two
                            // MutableStates, runner and application, with no trailing selector.
                            onClick = new LoadTask(state, firstState, secondState, runner, application);
                            composer.updateRememberedValue(onClick);
                        }
                        ButtonKt.TextButton((Function0) onClick, null, false, null, null, null, null, null, null, ScreensKt.unlockAndCheckLabel,
                                composer, 805306368, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * General constructor. Kind 0 expects third to be a Function0 and fourth a Record, and kind 1
     * expects a Context and an ArrayList. invoke casts by kind, so a mismatched pair fails with
     * ClassCastException only when invoke runs.
     */
    public ExportContent(TaskRunner runner, Object third, BearingApplication application, Object fourth,
            MutableState state, int kind) {
        this.kind = kind;
        this.first = runner;
        this.third = third;
        this.second = application;
        this.fourth = fourth;
        this.state = state;
    }

    /**
     * Builds the kind 2 variant, in which second holds a MutableState rather than an application.
     */
    public ExportContent(Function4 handler, MutableState state, MutableState third,
            MutableState second, MutableState fourth) {
        this.kind = 2;
        this.first = handler;
        this.state = state;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
    }
}
