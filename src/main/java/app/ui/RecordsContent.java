package app.ui;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import app.compose.functions.Action;
import app.compose.functions.Callback;
import app.compose.functions.ComposableSlot;
import app.compose.internal.Derivative;
import app.compose.material.ModalSheetKt;
import app.compose.node.ComposeNode;
import app.compose.node.NodeConstructor;
import app.compose.node.NodeSetter;
import app.compose.node.UiNode;
import app.compose.runtime.ComposeRegistry;
import app.compose.runtime.Composer;
import app.compose.runtime.ComposerSentinels;
import app.compose.runtime.LocalValues;
import app.compose.runtime.State;
import app.compose.runtime.Updater;
import app.compose.scroll.Scrolling;
import app.compose.ui.AlignmentKt;
import app.compose.ui.BoxKt;
import app.compose.ui.Modifier;
import app.compose.ui.ModifierCompanion;
import app.panels.Arrangement;
import app.panels.ColumnLayouts;
import app.panels.ColumnMeasure;
import app.panels.PaddingValues;
import app.seal.SealUtils;

import com.lanlalor.bearing.BearingApplication;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.bouncycastle.jcajce.provider.symmetric.NodeInit;

/**
 * One slot class serves two screens, chosen by kind. Kind 0 renders the records list or its empty
 * placeholder. Kind 1 renders the settings column. The fields are typed loosely because each kind
 * stores different objects in them.
 */
public final class RecordsContent implements ComposableSlot {
    public final int kind;
    public final BearingApplication application;
    public final Object primary;
    public final State variant;
    public final Object triggerSignedIn;

    /**
     * Kind 0 stores the two states for the location updater in primary and variant, and the
     * records list state in triggerSignedIn.
     */
    public RecordsContent(BearingApplication application, ComposeRegistry state, ComposeRegistry list, ComposeRegistry records) {
        this.kind = 0;
        this.application = application;
        this.primary = state;
        this.variant = list;
        this.triggerSignedIn = records;
    }

    @Override
    public final Object render(Object paddingArg, Object composerArg, Object changedArg) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        ModifierCompanion companion = ModifierCompanion.instance;
        Object records = this.triggerSignedIn;
        State list = this.variant;
        Object liveOptions = this.primary;
        switch (i) {
            case 0:
                {
                    ComposeRegistry firstState = (ComposeRegistry) liveOptions;
                    ComposeRegistry secondState = (ComposeRegistry) list;
                    State recordsState = (ComposeRegistry) records;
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
                    if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
                        // An empty list shows a placeholder section instead of the list. Each
                        // branch opens a group with its own key, so switching between them
                        // replaces the content rather than reusing it.
                        if (((List) recordsState.getValue()).isEmpty()) {
                            composer.startReplaceableGroup(-2064132245);
                            RecordComponents.DetailSection("Your field records appear here", "Take a photo to start a local, sealed library.", SealUtils.photoLibrary(), composer, 54);
                            composer.endReplaceableGroup(false);
                        } else {
                            composer.startReplaceableGroup(-2064127856);
                            List records2 = (List) recordsState.getValue();
                            Modifier fillMax = PaddingKt.padding(companion, values);
                            // The select callback is rebuilt when either state instance changes,
                            // or when nothing is remembered yet. Otherwise the same instance is
                            // handed to RecordList again.
                            boolean changed = composer.changed(firstState) | composer.changed(secondState);
                            Object rememberedValue = composer.rememberedValue();
                            if (changed || rememberedValue == ComposerSentinels.empty) {
                                rememberedValue = new LocationStateUpdater(firstState, secondState, 0);
                                composer.updateRememberedValue(rememberedValue);
                            }
                            Callback onSelect = (Callback) rememberedValue;
                            int stability = BearingApplication.$stable;
                            ScreensKt.RecordList(this.application, records2, fillMax, false, null, null, onSelect, composer, 8, 56);
                            composer.endReplaceableGroup(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Action action = (Action) liveOptions;
                    Action action2 = (Action) records;
                    PaddingValues values2 = (PaddingValues) paddingArg;
                    Composer composer2 = (Composer) composerArg;
                    int intValue2 = (Integer) changedArg;
                    Intrinsics.checkNotNullParameter(values2, "padding");
                    if ((intValue2 & 6) == 0) {
                        intValue2 |= !composer2.changed(values2) ? 2 : 4;
                    }
                    if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 19) != 18)) {
                        // The scaffold padding goes outside the scroll and the fixed 20 inside it,
                        // so the inset never scrolls away.
                        Modifier fillMax2 = PaddingKt.padding(Scrolling.verticalScroll(PaddingKt.padding(companion, values2), Scrolling.rememberScrollState(composer2), true), 20);
                        ColumnMeasure columnMeasure = ColumnLayouts.columnPolicy(Arrangement.spacedBy(24), AlignmentKt.centerHorizontal, composer2, 6);
                        int hashCode = Long.hashCode(composer2.compoundKeyHash);
                        LocalValues currentCompositionLocalScope = composer2.currentCompositionLocalScope();
                        Modifier column = BoxKt.materialize(composer2, fillMax2);
                        UiNode.companion.getClass();
                        NodeConstructor constructor = ComposeNode.createNode;
                        // While inserting, a new layout node is created; otherwise the existing
                        // node is reused. The setters below then update its measure policy, locals
                        // and modifier.
                        composer2.startNode();
                        if (composer2.inserting) {
                            composer2.createNode(constructor);
                        } else {
                            composer2.useNode();
                        }
                        Updater.set(composer2, ComposeNode.setMeasurePolicy, columnMeasure);
                        Updater.set(composer2, ComposeNode.setDensity, currentCompositionLocalScope);
                        NodeSetter nodeSetter = ComposeNode.setCompositionLocalMap;
                        // The composition-local map setter runs on insertion, or when the
                        // remembered key hash differs from this pass's hash.
                        if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), (Object) Integer.valueOf(hashCode))) {
                            NodeInit.init(hashCode, composer2, hashCode, nodeSetter);
                        }
                        Updater.set(composer2, ComposeNode.setModifier, column);
                        BearingApplication bearingApplication = this.application;
                        // All four sections share the same options state. Only the stamp section
                        // also gets the secondary action.
                        RecordComponents.SectionHeader("The visible stamp", Derivative.lambda(-395952627, new SettingsContent(bearingApplication, list, action2, 1), composer2), composer2, 54);
                        RecordComponents.SectionHeader("Fields for the next photo", Derivative.lambda(344422340, new SettingsSection(bearingApplication, list, 0), composer2), composer2, 54);
                        RecordComponents.SectionHeader("Location and capture", Derivative.lambda(1897509701, new SettingsSection(bearingApplication, list, 1), composer2), composer2, 54);
                        RecordComponents.SectionHeader("Local seal and time", Derivative.lambda(-844370234, new SettingsSection(bearingApplication, list, 2), composer2), composer2, 54);
                        ModalSheetKt.outlinedButton(action, SizeKt.FillWholeMaxWidth, false, null, null, null, null, ScreensKt.doneButtonContent, composer2, 805306416, 508);
                        // This closes the node opened by startNode above.
                        composer2.endReplaceableGroup(true);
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
    public RecordsContent(Action action, BearingApplication application, ComposeRegistry state, Action secondary) {
        this.kind = 1;
        this.primary = action;
        this.application = application;
        this.variant = state;
        this.triggerSignedIn = secondary;
    }
}
