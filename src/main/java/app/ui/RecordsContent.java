package app.ui;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import app.seal.SealUtilsKt;

import com.lanlalor.bearing.BearingApplication;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * One slot class serves two screens, chosen by kind. Kind 0 renders the records list or its empty
 * placeholder. Kind 1 renders the settings column. The fields are typed loosely because each kind
 * stores different objects in them.
 */
public final class RecordsContent implements Function3 {
    public final int kind;
    public final BearingApplication application;
    public final Object primary;
    public final State variant;
    public final Object triggerSignedIn;

    /**
     * Kind 0 stores the two states for the location updater in primary and variant, and the
     * records list state in triggerSignedIn.
     */
    public RecordsContent(BearingApplication application, MutableState state, MutableState list, State records) {
        this.kind = 0;
        this.application = application;
        this.primary = state;
        this.variant = list;
        this.triggerSignedIn = records;
    }

    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Modifier.Companion companion = Modifier.Companion;
        Object records = this.triggerSignedIn;
        State list = this.variant;
        Object liveOptions = this.primary;
        switch (i) {
            case 0:
                {
                    MutableState firstState = (MutableState) liveOptions;
                    MutableState secondState = (MutableState) list;
                    State recordsState = (State) records;
                    PaddingValues values = (PaddingValues) paddingArg;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    Intrinsics.checkNotNullParameter(values, "padding");
                    // The padding's change state lives in bits 1–2 of the flags (mask 6). It is
                    // worked out here only when the caller left both bits clear: 4 means changed,
                    // 2 means unchanged.
                    if ((intValue & 6) == 0) {
                        intValue |= !composer.changed(values) ? 2 : 4;
                    }
                    // Skipping is allowed only when the flags masked with 19 equal exactly 18. A
                    // changed padding (bit 4) always renders.
                    if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
                        // An empty list shows a placeholder section instead of the list. Each
                        // branch opens a group with its own key, so switching between them
                        // replaces the content rather than reusing it.
                        if (((List) recordsState.getValue()).isEmpty()) {
                            composer.startReplaceGroup(-2064132245);
                            RecordComponents.DetailSection("Your field records appear here", "Take a photo to start a local, sealed library.", SealUtilsKt.getPhotoLibrary(Icons.Filled.INSTANCE), composer, 54);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-2064127856);
                            List records2 = (List) recordsState.getValue();
                            Modifier fillMax = PaddingKt.padding(companion, values);
                            // The select callback is rebuilt when either state instance changes,
                            // or when nothing is remembered yet. Otherwise the same instance is
                            // handed to RecordList again.
                            boolean changed = composer.changed(firstState) | composer.changed(secondState);
                            Object rememberedValue = composer.rememberedValue();
                            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                                rememberedValue = new LocationStateUpdater(firstState, secondState, 0);
                                composer.updateRememberedValue(rememberedValue);
                            }
                            Function1 onSelect = (Function1) rememberedValue;
                            int stability = BearingApplication.$stable;
                            ScreensKt.RecordList(this.application, records2, fillMax, false, null, null, onSelect, composer, 8, 56);
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Function0 action = (Function0) liveOptions;
                    Function0 action2 = (Function0) records;
                    PaddingValues values2 = (PaddingValues) paddingArg;
                    Composer composer2 = (Composer) composerArg;
                    int intValue2 = (Integer) changedArg;
                    Intrinsics.checkNotNullParameter(values2, "padding");
                    if ((intValue2 & 6) == 0) {
                        intValue2 |= !composer2.changed(values2) ? 2 : 4;
                    }
                    if (composer2.shouldExecute((intValue2 & 19) != 18, intValue2 & 1)) {
                        // The scaffold padding goes outside the scroll and the fixed 20 inside it,
                        // so the inset never scrolls away.
                        Modifier fillMax2 = PaddingKt.padding(ScrollKt.verticalScroll(PaddingKt.padding(companion, values2), ScrollKt.rememberScrollState(0, composer2, 0, 1), true, null, false), 20);
                        MeasurePolicy columnMeasure = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy(24), Alignment.Companion.getCenterHorizontally(), composer2, 6);
                        int hashCode = Long.hashCode(composer2.getCompositeKeyHashCode());
                        CompositionLocalMap currentCompositionLocalScope = composer2.getCurrentCompositionLocalMap();
                        Modifier column = ComposedModifierKt.materializeModifier(composer2, fillMax2);
                        Function0 constructor = ComposeUiNode.Companion.getConstructor();
                        // While inserting, a new layout node is created; otherwise the existing
                        // node is reused. The setters below then update its measure policy, locals
                        // and modifier.
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(constructor);
                        } else {
                            composer2.useNode();
                        }
                        Updater.set(composer2, columnMeasure, ComposeUiNode.Companion.getSetMeasurePolicy());
                        Updater.set(composer2, currentCompositionLocalScope, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        Function2 nodeSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The key-hash setter runs on insertion, or when the remembered key hash
                        // differs from this pass's hash.
                        if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), (Object) Integer.valueOf(hashCode))) {
                            composer2.updateRememberedValue(Integer.valueOf(hashCode));
                            composer2.apply(Integer.valueOf(hashCode), nodeSetter);
                        }
                        Updater.set(composer2, column, ComposeUiNode.Companion.getSetModifier());
                        BearingApplication bearingApplication = this.application;
                        // All four sections share the same options state. Only the stamp section
                        // also gets the secondary action.
                        RecordComponents.SectionHeader("The visible stamp", ComposableLambdaKt.rememberComposableLambda(-395952627, true, new SettingsContent(bearingApplication, list, action2, 1), composer2, 54), composer2, 54);
                        RecordComponents.SectionHeader("Fields for the next photo", ComposableLambdaKt.rememberComposableLambda(344422340, true, new SettingsSection(bearingApplication, list, 0), composer2, 54), composer2, 54);
                        RecordComponents.SectionHeader("Location and capture", ComposableLambdaKt.rememberComposableLambda(1897509701, true, new SettingsSection(bearingApplication, list, 1), composer2, 54), composer2, 54);
                        RecordComponents.SectionHeader("Local seal and time", ComposableLambdaKt.rememberComposableLambda(-844370234, true, new SettingsSection(bearingApplication, list, 2), composer2, 54), composer2, 54);
                        ButtonKt.OutlinedButton(action, SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), false, null, null, null, null, null, null, ScreensKt.aboutButtonLabel, composer2, 805306416, 508);
                        // This closes the node opened by startReusableNode above.
                        composer2.endNode();
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Kind 1 stores the done action in primary, the options state in variant, and the secondary
     * action in triggerSignedIn.
     */
    public RecordsContent(Function0 action, BearingApplication application, MutableState state, Function0 secondary) {
        this.kind = 1;
        this.primary = action;
        this.application = application;
        this.variant = state;
        this.triggerSignedIn = secondary;
    }
}
