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

/**
 * One class serves five bodies. screenIndex is set by whichever constructor is used (0 to 4), and
 * the four Object fields change meaning with it. Each case casts them back the way its constructor
 * stored them.
 */
public final class RecordDetailsLambda implements Function2 {
    public final int screenIndex;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * This constructor sets index 2: four text-field states for the dated-addition form.
     */
    public RecordDetailsLambda(MutableState stateHolder, MutableState stateSetSignature, MutableState stateLock, MutableState stateAction) {
        this.screenIndex = 2;
        this.first = stateHolder;
        this.second = stateSetSignature;
        this.third = stateLock;
        this.fourth = stateAction;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Cases 0, 1 and 4 break to the shared return at the end; cases 2 and 3 return from
        // inside.
        switch (this.screenIndex) {
            case 0:
                {
                    // These casts rely on the index-0 constructor: first holds the application,
                    // second the record, and third and fourth the actions.
                    BearingApplication bearingApplication = (BearingApplication) this.first;
                    Record record = (Record) this.second;
                    Function0 action = (Function0) this.third;
                    Function0 action2 = (Function0) this.fourth;
                    Composer $composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    ScreensKt.RecordDetailScreen(bearingApplication, record, action, action2, $composer, RecomposeScopeImplKt.updateChangedFlags(73));
                    break;
                }
            case 1:
                {
                    BearingApplication bearingApplication = (BearingApplication) this.first;
                    // The third action passed to CaptureOptionsScreen is read from second,
                    // matching where the index-1 constructor stored action3.
                    Function0 action = (Function0) this.third;
                    Function0 action2 = (Function0) this.fourth;
                    Function0 action3 = (Function0) this.second;
                    Composer $composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    ScreensKt.CaptureOptionsScreen(bearingApplication, action, action2, action3, $composer, RecomposeScopeImplKt.updateChangedFlags(9));
                    break;
                }
            case 2:
                {
                    MutableState stateHolder = (MutableState) this.first;
                    MutableState stateSetSignature = (MutableState) this.second;
                    MutableState stateLock = (MutableState) this.third;
                    MutableState stateAction = (MutableState) this.fourth;
                    Composer thisComposer2 = (Composer) p1;
                    int $changed2 = (Integer) p2;
                    if (thisComposer2.shouldExecute(($changed2 & 3) != 2, $changed2 & 1)) {
                        Modifier modifier = ScrollKt.verticalScroll(Modifier.Companion, ScrollKt.rememberScrollState(0, thisComposer2, 0, 1), true, null, false);
                        MeasurePolicy measurePolicy$iv = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy(8), Alignment.Companion.getStart(), thisComposer2, 6);
                        int compoundKeyHash$iv = Long.hashCode(thisComposer2.getCompositeKeyHashCode());
                        CompositionLocalMap localMap$iv = thisComposer2.getCurrentCompositionLocalMap();
                        Modifier materialized$iv = ComposedModifierKt.materializeModifier(thisComposer2, modifier);
                        Function0 factory$iv$iv = ComposeUiNode.Companion.getConstructor();
                        // Emit the column layout node
                        thisComposer2.startReusableNode();
                        if (thisComposer2.getInserting()) {
                            thisComposer2.createNode(factory$iv$iv);
                        } else {
                            thisComposer2.useNode();
                        }
                        Updater.set(thisComposer2, measurePolicy$iv, ComposeUiNode.Companion.getSetMeasurePolicy());
                        Updater.set(thisComposer2, localMap$iv, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        Function2 setKeyHash$iv = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (thisComposer2.getInserting() || !Intrinsics.areEqual(thisComposer2.rememberedValue(), Integer.valueOf(compoundKeyHash$iv))) {
                            thisComposer2.updateRememberedValue(Integer.valueOf(compoundKeyHash$iv));
                            thisComposer2.apply(Integer.valueOf(compoundKeyHash$iv), setKeyHash$iv);
                        }
                        Updater.set(thisComposer2, materialized$iv, ComposeUiNode.Companion.getSetModifier());
                        TextKt.Text("This dated addition is signed separately. The original metadata and stamps are retained.",
                                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, thisComposer2, 6, 0, 131070);
                        // Each field reads its own state on every pass and writes back through a
                        // StateSetterCallback tagged 7 to 10. Every callback is built once, when
                        // the sentinel is read back.
                        String value = (String) stateHolder.getValue();
                        Object rememberedValue = thisComposer2.rememberedValue();
                        // The sentinel is read once and reused for all four checks.
                        Object empty = Composer.Companion.getEmpty();
                        if (rememberedValue == empty) {
                            rememberedValue = new StateSetterCallback(stateHolder, 7);
                            thisComposer2.updateRememberedValue(rememberedValue);
                        }
                        OutlinedTextFieldKt.OutlinedTextField(value, (Function1) rememberedValue, null, false, false, null, ScreensKt.additionProjectLabel, null, null, null, null, null, null, false, null, null, null,
                                false, 0, 0, null, null, null, thisComposer2, 1572912, 0, 0, 8388540);
                        String value2 = (String) stateSetSignature.getValue();
                        Object rememberedValue2 = thisComposer2.rememberedValue();
                        if (rememberedValue2 == empty) {
                            rememberedValue2 = new StateSetterCallback(stateSetSignature, 8);
                            thisComposer2.updateRememberedValue(rememberedValue2);
                        }
                        OutlinedTextFieldKt.OutlinedTextField(value2, (Function1) rememberedValue2, null, false, false, null, ScreensKt.additionOperatorLabel, null, null, null, null, null, null, false, null, null, null,
                                false, 0, 0, null, null, null, thisComposer2, 1572912, 0, 0, 8388540);
                        String value3 = (String) stateLock.getValue();
                        Object rememberedValue3 = thisComposer2.rememberedValue();
                        if (rememberedValue3 == empty) {
                            rememberedValue3 = new StateSetterCallback(stateLock, 9);
                            thisComposer2.updateRememberedValue(rememberedValue3);
                        }
                        OutlinedTextFieldKt.OutlinedTextField(value3, (Function1) rememberedValue3, null, false, false, null, ScreensKt.additionNoteLabel, null, null, null, null, null, null, false, null, null, null,
                                false, 0, 0, null, null, null, thisComposer2, 1572912, 0, 0, 8388540);
                        String value4 = (String) stateAction.getValue();
                        Object rememberedValue4 = thisComposer2.rememberedValue();
                        if (rememberedValue4 == empty) {
                            rememberedValue4 = new StateSetterCallback(stateAction, 10);
                            thisComposer2.updateRememberedValue(rememberedValue4);
                        }
                        OutlinedTextFieldKt.OutlinedTextField(value4, (Function1) rememberedValue4, null, false, false, null, ScreensKt.additionFieldsLabel, null, null, null, null, null, null, false, null, null, null,
                                false, 0, 0, null, null, null, thisComposer2, 1572912, 0, 0, 8388540);
                        thisComposer2.endNode();
                    } else {
                        thisComposer2.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // In index 3, third holds the TaskRunner and fourth the camera-permission
                    // state, not actions.
                    TaskRunner captureFlags = (TaskRunner) this.third;
                    BearingApplication bearingApplication = (BearingApplication) this.first;
                    Record record = (Record) this.second;
                    MutableState cameraPermission = (MutableState) this.fourth;
                    Composer thisComposer = (Composer) p1;
                    int $changed = (Integer) p2;
                    if (thisComposer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                        // Plain | runs all three change checks on every pass rather than stopping
                        // at the first change.
                        boolean changedInputs = thisComposer.changed(captureFlags) | thisComposer.changedInstance(bearingApplication) | thisComposer.changedInstance(record);
                        Object rememberedValue5 = thisComposer.rememberedValue();
                        if (changedInputs || rememberedValue5 == Composer.Companion.getEmpty()) {
                            // The task is rebuilt when captureFlags, application or record
                            // changes. cameraPermission is not checked, so the task keeps the
                            // holder it was first built with.
                            rememberedValue5 = new BearingTask(cameraPermission, captureFlags, bearingApplication, record);
                            thisComposer.updateRememberedValue(rememberedValue5);
                        }
                        ButtonKt.TextButton((Function0) rememberedValue5, null, false, null, null, null, null, null, null, ScreensKt.deleteLinksLabel, thisComposer, 805306368, 510);
                    } else {
                        thisComposer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Any index other than 0 to 3 lands here; only the last constructor sets 4.
            default:
                {
                    Function0 action = (Function0) this.third;
                    Modifier modifier2 = (Modifier) this.first;
                    LazyLayoutPrefetchState colorScheme = (LazyLayoutPrefetchState) this.second;
                    Function2 typography = (Function2) this.fourth;
                    Composer thisComposer = (Composer) p1;
                    ((Integer) p2).getClass();
                    LazyLayoutKt.LazyLayout(action, modifier2, colorScheme, typography, thisComposer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * For index 3, arguments are stored in different slots than their parameter order.
     */
    public RecordDetailsLambda(MutableState cameraPermission, TaskRunner captureFlags, BearingApplication bearingApplication, Record record) {
        this.screenIndex = 3;
        this.third = captureFlags;
        this.first = bearingApplication;
        this.second = record;
        this.fourth = cameraPermission;
    }

    /**
     * $i is ignored; the signature alone selects this constructor over the one taking a Record.
     */
    public RecordDetailsLambda(BearingApplication bearingApplication, Function0 action, Function0 action2, Function0 action3, int $i) {
        this.screenIndex = 1;
        this.first = bearingApplication;
        this.third = action;
        this.fourth = action2;
        this.second = action3;
    }

    public RecordDetailsLambda(BearingApplication bearingApplication, Record record, Function0 action, Function0 action2, int $i) {
        this.screenIndex = 0;
        this.first = bearingApplication;
        this.second = record;
        this.third = action;
        this.fourth = action2;
    }

    /**
     * $i is ignored here as well.
     */
    public RecordDetailsLambda(Function0 action, Modifier modifier, LazyLayoutPrefetchState colorScheme, Function2 typography, int $i) {
        this.screenIndex = 4;
        this.third = action;
        this.first = modifier;
        this.second = colorScheme;
        this.fourth = typography;
    }
}
