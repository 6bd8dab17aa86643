/*
 * Packs five composable bodies into one Function2, each picked by the screenIndex its constructor
 * fixes. 0 shows RecordDetailScreen, 1 shows CaptureOptionsScreen, 2 builds a scrolling form of
 * four text fields, and 3 builds a delete-links button. Any other value lays out a LazyLayout. The
 * four Object fields are untyped slots whose meaning depends on screenIndex, so each case casts
 * them back, and the constructor for that index must store each value where its case reads it.
 * Cases 0, 1 and default only forward their values; cases 2 and 3 build UI here and keep callbacks
 * in remembered slots.
 */
package app.ui;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import app.evidence.Record;
import com.lanlalor.bearing.BearingApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class RecordDetailsLambda implements Function2 {
    /**
     * Set only by the constructors: 2 for the form, 3 for the delete-links button, 1 for options,
     * 0 for the record screen and 4 for the lazy layout.
     */
    public final int screenIndex;
    /**
     * Slot contents by index: 0 holds app, record, onBack, onShare; 1 holds app, onAbout, onBack,
     * onZones; 2 holds the project, operator, note and fields states; 3 holds app, record, runner
     * and the dialog state; 4 holds modifier, prefetch state, item provider and measure policy.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public RecordDetailsLambda(MutableState projectState, MutableState operatorState, MutableState noteState, MutableState fieldsState) {
        this.screenIndex = 2;
        this.first = projectState;
        this.second = operatorState;
        this.third = noteState;
        this.fourth = fieldsState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Cases 0, 1 and default break to the shared return after the switch, while 2 and 3 return
        // from inside; the result is Unit either way.
        switch (this.screenIndex) {
            case 0:
                {
                    BearingApplication bearingApplication = (BearingApplication) this.first;
                    Record record = (Record) this.second;
                    Function0 onBack = (Function0) this.third;
                    Function0 onShare = (Function0) this.fourth;
                    Composer $composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    // The cast and getClass call above force p2 to be a non-null Integer, throwing
                    // otherwise, but its value is not used; updateChangedFlags(73) is passed
                    // instead.
                    ScreensKt.RecordDetailScreen(bearingApplication, record, onBack, onShare, $composer, RecomposeScopeImplKt.updateChangedFlags(73));
                    break;
                }
            case 1:
                {
                    BearingApplication bearingApplication = (BearingApplication) this.first;
                    // The third action passed to CaptureOptionsScreen is read from second,
                    // matching where the index-1 constructor stored onAbout.
                    Function0 onBack = (Function0) this.third;
                    Function0 onZones = (Function0) this.fourth;
                    Function0 onAbout = (Function0) this.second;
                    Composer $composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    // Unlike case 0, this passes updateChangedFlags(9).
                    ScreensKt.CaptureOptionsScreen(bearingApplication, onBack, onZones, onAbout, $composer, RecomposeScopeImplKt.updateChangedFlags(9));
                    break;
                }
            case 2:
                {
                    MutableState projectState = (MutableState) this.first;
                    MutableState operatorState = (MutableState) this.second;
                    MutableState noteState = (MutableState) this.third;
                    MutableState fieldsState = (MutableState) this.fourth;
                    Composer composer = (Composer) p1;
                    int $changed = (Integer) p2;
                    if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                        // The whole form scrolls vertically; rememberScrollState keeps the offset,
                        // starting at 0, across recompositions.
                        Modifier modifier = ScrollKt.verticalScroll(Modifier.Companion, ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
                        // Fields are spaced 8 apart and aligned to the start edge.
                        MeasurePolicy measurePolicy$iv = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy(8), Alignment.Companion.getStart(), composer, 6);
                        int compoundKeyHash$iv = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap localMap$iv = composer.getCurrentCompositionLocalMap();
                        Modifier materialized$iv = ComposedModifierKt.materializeModifier(composer, modifier);
                        Function0 factory$iv$iv = ComposeUiNode.Companion.getConstructor();
                        // Emit the column layout node
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory$iv$iv);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, measurePolicy$iv, ComposeUiNode.Companion.getSetMeasurePolicy());
                        Updater.set(composer, localMap$iv, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        Function2 setKeyHash$iv = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compoundKeyHash$iv))) {
                            composer.updateRememberedValue(Integer.valueOf(compoundKeyHash$iv));
                            composer.apply(Integer.valueOf(compoundKeyHash$iv), setKeyHash$iv);
                        }
                        Updater.set(composer, materialized$iv, ComposeUiNode.Companion.getSetModifier());
                        TextKt.Text("This dated addition is signed separately. The original metadata and stamps are retained.",
                                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                        String value = (String) projectState.getValue();
                        Object rememberedValue = composer.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        // The four callbacks are remembered in call order, and the composer
                        // returns remembered values by position. Adding, removing or reordering
                        // fields changes which slot each read gets back.
                        if (rememberedValue == empty) {
                            // The int after the state (7, 8, 9 and 10 for the four fields) is
                            // fixed per field. With only the empty-marker check, the callback is
                            // built once and reused with the state it captured then.
                            rememberedValue = new StateSetterCallback(projectState, 7);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        // The field shows projectState's value as read in this composition, so its
                        // text updates only when that state changes and the body recomposes.
                        OutlinedTextFieldKt.OutlinedTextField(value, (Function1) rememberedValue, null, false, false, null, ScreensKt.additionProjectLabel, null, null, null, null, null, null, false, null, null, null,
                                false, 0, 0, null, null, null, composer, 1572912, 0, 0, 8388540);
                        String value2 = (String) operatorState.getValue();
                        Object rememberedValue2 = composer.rememberedValue();
                        if (rememberedValue2 == empty) {
                            rememberedValue2 = new StateSetterCallback(operatorState, 8);
                            composer.updateRememberedValue(rememberedValue2);
                        }
                        OutlinedTextFieldKt.OutlinedTextField(value2, (Function1) rememberedValue2, null, false, false, null, ScreensKt.additionOperatorLabel, null, null, null, null, null, null, false, null, null, null,
                                false, 0, 0, null, null, null, composer, 1572912, 0, 0, 8388540);
                        String value3 = (String) noteState.getValue();
                        Object rememberedValue3 = composer.rememberedValue();
                        if (rememberedValue3 == empty) {
                            rememberedValue3 = new StateSetterCallback(noteState, 9);
                            composer.updateRememberedValue(rememberedValue3);
                        }
                        OutlinedTextFieldKt.OutlinedTextField(value3, (Function1) rememberedValue3, null, false, false, null, ScreensKt.additionNoteLabel, null, null, null, null, null, null, false, null, null, null,
                                false, 0, 0, null, null, null, composer, 1572912, 0, 0, 8388540);
                        String value4 = (String) fieldsState.getValue();
                        Object rememberedValue4 = composer.rememberedValue();
                        if (rememberedValue4 == empty) {
                            rememberedValue4 = new StateSetterCallback(fieldsState, 10);
                            composer.updateRememberedValue(rememberedValue4);
                        }
                        OutlinedTextFieldKt.OutlinedTextField(value4, (Function1) rememberedValue4, null, false, false, null, ScreensKt.additionFieldsLabel, null, null, null, null, null, null, false, null, null, null,
                                false, 0, 0, null, null, null, composer, 1572912, 0, 0, 8388540);
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // In index 3, third holds the TaskRunner and fourth the delete-links
                    // dialog state, not actions.
                    TaskRunner runner = (TaskRunner) this.third;
                    BearingApplication bearingApplication = (BearingApplication) this.first;
                    Record record = (Record) this.second;
                    MutableState deleteLinksDialog = (MutableState) this.fourth;
                    Composer composer = (Composer) p1;
                    int $changed = (Integer) p2;
                    if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                        // Uses | rather than || so every change check runs on each pass, since
                        // each call also records the current value for the next comparison. runner
                        // is compared with changed, while application and record use
                        // changedInstance.
                        boolean changedInputs = composer.changed(runner) | composer.changedInstance(bearingApplication) | composer.changedInstance(record);
                        Object rememberedValue5 = composer.rememberedValue();
                        if (changedInputs || rememberedValue5 == Composer.Companion.getEmpty()) {
                            // The task is rebuilt when runner, application or record
                            // changes. deleteLinksDialog is not checked, so the task keeps the
                            // holder it was first built with.
                            rememberedValue5 = new BearingTask(deleteLinksDialog, runner, bearingApplication, record);
                            composer.updateRememberedValue(rememberedValue5);
                        }
                        // The label is the shared ScreensKt.deleteLinksLabel; a click runs the
                        // remembered BearingTask.
                        ButtonKt.TextButton((Function0) rememberedValue5, null, false, null, null, null, null, null, null, ScreensKt.deleteLinksLabel, composer, 805306368, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Relays the four values to LazyLayout as itemProvider, modifier,
                    // prefetchState, measurePolicy, read from the third, first, second and fourth
                    // slots where the index-4 constructor put them.
                    Function0 itemProvider = (Function0) this.third;
                    Modifier modifier = (Modifier) this.first;
                    LazyLayoutPrefetchState prefetchState = (LazyLayoutPrefetchState) this.second;
                    Function2 measurePolicy = (Function2) this.fourth;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    // updateChangedFlags(1) and a trailing 0 are passed whatever p2 held.
                    LazyLayoutKt.LazyLayout(itemProvider, modifier, prefetchState, measurePolicy, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * The parameter order differs from the slot order: the dialog state, listed first, goes to
     * fourth, and runner goes to third.
     */
    public RecordDetailsLambda(MutableState deleteLinksDialog, TaskRunner runner, BearingApplication bearingApplication, Record record) {
        this.screenIndex = 3;
        this.third = runner;
        this.first = bearingApplication;
        this.second = record;
        this.fourth = deleteLinksDialog;
    }

    /**
     * $changed is ignored; the signature alone selects this constructor over the one taking a Record.
     */
    public RecordDetailsLambda(BearingApplication bearingApplication, Function0 onBack, Function0 onZones, Function0 onAbout, int $changed) {
        this.screenIndex = 1;
        this.first = bearingApplication;
        this.third = onBack;
        this.fourth = onZones;
        this.second = onAbout;
    }

    /**
     * Here the parameter order and the slot order agree: application, record, onBack and onShare
     * fill first through fourth.
     */
    public RecordDetailsLambda(BearingApplication bearingApplication, Record record, Function0 onBack, Function0 onShare, int $changed) {
        this.screenIndex = 0;
        this.first = bearingApplication;
        this.second = record;
        this.third = onBack;
        this.fourth = onShare;
    }

    /**
     * $changed is ignored here as well.
     */
    public RecordDetailsLambda(Function0 itemProvider, Modifier modifier, LazyLayoutPrefetchState prefetchState, Function2 measurePolicy, int $changed) {
        // No case is labelled 4, so this index is handled by the default branch.
        this.screenIndex = 4;
        this.third = itemProvider;
        this.first = modifier;
        this.second = prefetchState;
        this.fourth = measurePolicy;
    }
}
