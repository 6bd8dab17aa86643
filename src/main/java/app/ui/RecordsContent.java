/*
 * Supplies the body of a padded screen for two screens, chosen by kind. Kind 0 reads the records
 * list state and shows either an empty-state message with a photo library icon or the record list,
 * whose selection callback updates the selected-id and screen states. Kind 1 lays out a vertically
 * scrolling, centered column of four settings sections and a full-width about button, building the
 * column's layout node by hand. The fields are shared between kinds and cast back per kind inside
 * invoke.
 */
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
 * Takes the scaffold padding, the composer and the boxed change flags; the Unit it returns is what
 * Function3 requires.
 */
public final class RecordsContent implements Function3 {
    public final int kind;
    public final BearingApplication application;
    /**
     * Selected-id state in kind 0, about action in kind 1.
     */
    public final Object first;
    /**
     * Screen state in kind 0, options state in kind 1; kind 0 casts it back to MutableState.
     */
    public final State second;
    /**
     * Records list state in kind 0, zones action in kind 1.
     */
    public final Object third;

    /**
     * Kind 0 stores the two states for the location updater in first and second, and the
     * records list state in third.
     */
    public RecordsContent(BearingApplication application, MutableState selectedIdState, MutableState screenState, State recordsState) {
        this.kind = 0;
        this.application = application;
        this.first = selectedIdState;
        this.second = screenState;
        this.third = recordsState;
    }

    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Modifier.Companion companion = Modifier.Companion;
        Object third = this.third;
        State second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    MutableState selectedIdState = (MutableState) first;
                    MutableState screenState = (MutableState) second;
                    State recordsState = (State) third;
                    PaddingValues padding = (PaddingValues) paddingArg;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    Intrinsics.checkNotNullParameter(padding, "padding");
                    // When the caller gave no stability bits for padding, they are filled here
                    // from the composer: 4 if padding changed since the last pass, 2 if it is the
                    // same.
                    if ((flags & 6) == 0) {
                        flags |= !composer.changed(padding) ? 2 : 4;
                    }
                    // flags & 19 equals 18 only when padding's bits are 2 and bit 16 is set, and
                    // only then may the composer skip; with padding changed the bits are 4, the
                    // masked value cannot be 18, and the body runs.
                    if (composer.shouldExecute((flags & 19) != 18, flags & 1)) {
                        // Reading the list here ties this group to the records state, so adding
                        // the first record swaps the empty message for the list on the next
                        // recomposition.
                        if (((List) recordsState.getValue()).isEmpty()) {
                            // The two branches use distinct group keys, so switching between them
                            // replaces the content rather than reusing its slots.
                            composer.startReplaceGroup(-2064132245);
                            RecordComponents.DetailSection("Your field records appear here", "Take a photo to start a local, sealed library.", SealUtilsKt.getPhotoLibrary(Icons.Filled.INSTANCE), composer, 54);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-2064127856);
                            List records = (List) recordsState.getValue();
                            Modifier listModifier = PaddingKt.padding(companion, padding);
                            // The bitwise or keeps both changed calls running, since each call
                            // records its argument in the composer's slots; a short-circuit would
                            // skip one and leave the slots out of step.
                            boolean changed = composer.changed(selectedIdState) | composer.changed(screenState);
                            Object rememberedValue = composer.rememberedValue();
                            // The callback is rebuilt on the first pass or when either state
                            // compares as changed; otherwise the remembered one is reused, keeping
                            // the lambda stable across recompositions.
                            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                                rememberedValue = new StatePairUpdater(selectedIdState, screenState, 0);
                                composer.updateRememberedValue(rememberedValue);
                            }
                            Function1 onSelect = (Function1) rememberedValue;
                            int stability = BearingApplication.$stable;
                            // The list fills the area inside the scaffold padding, and the
                            // remembered callback is handed on as its selection handler; the other
                            // arguments stay null or false as passed.
                            ScreensKt.RecordList(this.application, records, listModifier, false, null, null, onSelect, composer, 8, 56);
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Function0 onAbout = (Function0) first;
                    Function0 onZones = (Function0) third;
                    PaddingValues padding = (PaddingValues) paddingArg;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    Intrinsics.checkNotNullParameter(padding, "padding");
                    if ((flags & 6) == 0) {
                        flags |= !composer.changed(padding) ? 2 : 4;
                    }
                    if (composer.shouldExecute((flags & 19) != 18, flags & 1)) {
                        // Modifier order matters: the scaffold padding is applied outside the
                        // scroll, while the 20 padding sits inside it and scrolls with the
                        // content.
                        Modifier scrollModifier = PaddingKt.padding(ScrollKt.verticalScroll(PaddingKt.padding(companion, padding), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false), 20);
                        // Items are centered horizontally with a gap of 24 between them.
                        MeasurePolicy columnMeasure = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy(24), Alignment.Companion.getCenterHorizontally(), composer, 6);
                        // The composite key hash identifies this node's position in the
                        // composition and is written to the node below.
                        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap currentCompositionLocalScope = composer.getCurrentCompositionLocalMap();
                        Modifier column = ComposedModifierKt.materializeModifier(composer, scrollModifier);
                        Function0 constructor = ComposeUiNode.Companion.getConstructor();
                        // On the first composition a new layout node is created; on later passes
                        // the existing node is reused, and the Updater calls below write only
                        // values that differ.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, columnMeasure, ComposeUiNode.Companion.getSetMeasurePolicy());
                        Updater.set(composer, currentCompositionLocalScope, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        Function2 nodeSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The key-hash setter runs on insertion, or when the remembered key hash
                        // differs from this pass's hash.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), (Object) Integer.valueOf(hashCode))) {
                            composer.updateRememberedValue(Integer.valueOf(hashCode));
                            composer.apply(Integer.valueOf(hashCode), nodeSetter);
                        }
                        // The materialized modifier is set after the measure policy, the locals
                        // and the key hash.
                        Updater.set(composer, column, ComposeUiNode.Companion.getSetModifier());
                        BearingApplication bearingApplication = this.application;
                        // All four sections share the same options state. Only the stamp section
                        // also gets the zones action.
                        RecordComponents.SectionHeader("The visible stamp", ComposableLambdaKt.rememberComposableLambda(-395952627, true, new SettingsContent(bearingApplication, second, onZones, 1), composer, 54), composer, 54);
                        RecordComponents.SectionHeader("Fields for the next photo", ComposableLambdaKt.rememberComposableLambda(344422340, true, new SettingsSection(bearingApplication, second, 0), composer, 54), composer, 54);
                        RecordComponents.SectionHeader("Location and capture", ComposableLambdaKt.rememberComposableLambda(1897509701, true, new SettingsSection(bearingApplication, second, 1), composer, 54), composer, 54);
                        RecordComponents.SectionHeader("Local seal and time", ComposableLambdaKt.rememberComposableLambda(-844370234, true, new SettingsSection(bearingApplication, second, 2), composer, 54), composer, 54);
                        // The about button spans the full width and calls onAbout when clicked;
                        // its label is ScreensKt.aboutButtonLabel.
                        ButtonKt.OutlinedButton(onAbout, SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), false, null, null, null, null, null, null, ScreensKt.aboutButtonLabel, composer, 805306416, 508);
                        // This closes the node opened by startReusableNode above.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Kind 1 stores the about action in first, the options state in second, and the zones
     * action in third.
     */
    public RecordsContent(Function0 onAbout, BearingApplication application, MutableState optionsState, Function0 onZones) {
        // Kind 1 also keeps the application, which all four section bodies receive.
        this.kind = 1;
        this.first = onAbout;
        this.application = application;
        this.second = optionsState;
        this.third = onZones;
    }
}
