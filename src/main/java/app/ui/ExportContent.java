package app.ui;

import android.content.Context;

import app.evidence.Record;

import collections.ArrayHelpers;

import com.lanlalor.bearing.BearingApplication;

import core.KeyValue;
import core.UnitValue;

import functions.Action;
import functions.FourArgFunction;
import functions.TwoArgFunction;

import labels.LabelContent;

import lambdas.ComposableLambdas;

import layout.Arrangements;
import layout.ColumnPolicy;
import layout.Columns;

import material.Components;
import material.Texts;

import modifier.Alignments;
import modifier.ComposedModifiers;
import modifier.ModifierChain;
import modifier.ModifierDefaults;

import node.CompositeKeyOp;
import node.ConstructorFactory;
import node.NodeSetters;

import refs.Equality;

import runtime.ComposeRegistry;
import runtime.ComposerDefaults;
import runtime.LocalValues;
import runtime.NodeUpdates;
import runtime.UiComposer;

import java.util.ArrayList;
import java.util.List;

/**
 * Button bodies for the record and export screens. kind picks the branch, and kind 3 falls through
 * to default.
 */
public final class ExportContent implements TwoArgFunction {
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * state is passed to every action built here but never takes part in the change checks. A new
     * state alone therefore does not rebuild a remembered action.
     */
    public final ComposeRegistry state;
    public final Object third;
    public final Object fourth;

    /**
     * Always kind 3, which runs the default branch.
     */
    public ExportContent(ComposeRegistry state, ComposeRegistry third, ComposeRegistry fourth, CaptureFlags flags,
            BearingApplication application) {
        this.kind = 3;
        this.first = flags;
        this.second = application;
        this.state = state;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    CaptureFlags flags = (CaptureFlags) first;
                    Action onDone = (Action) third;
                    BearingApplication application = (BearingApplication) second;
                    Record record = (Record) fourth;
                    UiComposer composer = (UiComposer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // The action is rebuilt when flags, onDone, application or record changes.
                        // state is captured at build time.
                        boolean invalid = composer.changedInstance(flags) | composer.changedInstance(onDone)
                                | composer.changed(application) | composer.changed(record);
                        Object onClick = composer.rememberedValue();
                        if (invalid || onClick == ComposerDefaults.Empty) {
                            onClick = new RecordAction(flags, state, onDone, application, record, 0);
                            composer.updateRememberedValue(onClick);
                        }
                        Components.button((Action) onClick, null, false, null, null, null, ScreensKt.recordButtonLabel,
                                composer, 805306368, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return UnitValue.INSTANCE;
                }
            case 1:
                {
                    CaptureFlags flags = (CaptureFlags) first;
                    Context context = (Context) third;
                    BearingApplication application = (BearingApplication) second;
                    ArrayList items = (ArrayList) fourth;
                    UiComposer composer = (UiComposer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // A column with a spacing of 8, holding the notice and one button per
                        // export format.
                        ColumnPolicy columnPolicy = Columns.measurePolicy(Arrangements.spacedBy(8), Alignments.start,
                                composer, 6);
                        int keyHash = Long.hashCode(composer.compositeKeyHash);
                        LocalValues localValues = composer.currentCompositionLocalMap();
                        ModifierChain modifier = ComposedModifiers.materialize(composer, ModifierDefaults.EMPTY);
                        ConstructorFactory factory = NodeSetters.constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(composer, NodeSetters.setMeasurePolicy, columnPolicy);
                        NodeUpdates.set(composer, NodeSetters.setLocalMap, localValues);
                        CompositeKeyOp setKeyHash = NodeSetters.setCompositeKeyHash;
                        if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                            org.bouncycastle.jcajce.provider.symmetric.a_2.s(keyHash, composer, keyHash, setKeyHash);
                        }
                        NodeUpdates.set(composer, NodeSetters.setModifier, modifier);
                        Texts.text("These exports include full precision locations and field notes. Evidence packages and PDFs also include original photos and signatures. Share with people you trust.",
                                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                        // The replaceable group wraps the loop. The list is fixed at five entries,
                        // so each pass walks the same slots in the same order.
                        composer.startReplaceableGroup(1641319775);
                        for (KeyValue option : (List<KeyValue>) ArrayHelpers.listOf(new KeyValue[]{
                                new KeyValue("bearing", "Evidence package"),
                                new KeyValue("pdf", "Capture Record PDF"), new KeyValue("csv", "CSV"),
                                new KeyValue("kml", "KML"), new KeyValue("kmz", "KMZ with photo previews")})) {
                            // The key selects the export format inside ExportAction. The label is
                            // only shown on the button.
                            String key = (String) option.key;
                            String label = (String) option.label;
                            // These checks run per format. The key is included so that each
                            // button's action is rebuilt for its own format if the entries change.
                            boolean invalid = composer.changedInstance(flags) | composer.changed(context)
                                    | composer.changed(application) | composer.changed(items)
                                    | composer.changedInstance(key);
                            Object onClick = composer.rememberedValue();
                            if (invalid || onClick == ComposerDefaults.Empty) {
                                onClick = new ExportAction(flags, state, context, application, items, key);
                                composer.updateRememberedValue(onClick);
                            }
                            Components.button((Action) onClick, null, false, null, null, null,
                                    ComposableLambdas.rememberLambda(-1320138975, new LabelContent(4, label), composer),
                                    composer, 805306368, 510);
                        }
                        // Closes the loop's group, then the column node.
                        composer.endGroup(false);
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return UnitValue.INSTANCE;
                }
            case 2:
                {
                    // The constructor's third argument becomes firstState and its fourth becomes
                    // secondState.
                    FourArgFunction handler = (FourArgFunction) first;
                    ComposeRegistry firstState = (ComposeRegistry) third;
                    ComposeRegistry secondState = (ComposeRegistry) second;
                    ComposeRegistry thirdState = (ComposeRegistry) fourth;
                    UiComposer composer = (UiComposer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // Only handler is checked. The three states are captured when the action
                        // is first built and kept until handler changes.
                        boolean invalid = composer.changedInstance(handler);
                        Object onClick = composer.rememberedValue();
                        if (invalid || onClick == ComposerDefaults.Empty) {
                            onClick = new RecordAction(handler, state, firstState, secondState, thirdState, 1);
                            composer.updateRememberedValue(onClick);
                        }
                        Components.button((Action) onClick, null, false, null, null, null, ScreensKt.listButtonLabel,
                                composer, 805306368, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    CaptureFlags flags = (CaptureFlags) first;
                    BearingApplication application = (BearingApplication) second;
                    ComposeRegistry firstState = (ComposeRegistry) third;
                    ComposeRegistry secondState = (ComposeRegistry) fourth;
                    UiComposer composer = (UiComposer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // Only flags and application are checked. state and both registries stay
                        // as they were captured at the first build.
                        boolean invalid = composer.changedInstance(flags) | composer.changed(application);
                        Object onClick = composer.rememberedValue();
                        if (invalid || onClick == ComposerDefaults.Empty) {
                            onClick = new RecordAction(state, firstState, secondState, flags, application);
                            composer.updateRememberedValue(onClick);
                        }
                        Components.button((Action) onClick, null, false, null, null, null, ScreensKt.menuButtonLabel,
                                composer, 805306368, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return UnitValue.INSTANCE;
                }
        }
    }

    /**
     * The second argument is stored in third and the third argument in second.
     */
    public ExportContent(CaptureFlags flags, Object third, BearingApplication application, Object fourth,
            ComposeRegistry state, int kind) {
        this.kind = kind;
        this.first = flags;
        this.third = third;
        this.second = application;
        this.fourth = fourth;
        this.state = state;
    }

    /**
     * Always kind 2. The state argument is the shared field that is never checked for changes.
     */
    public ExportContent(FourArgFunction handler, ComposeRegistry state, ComposeRegistry third,
            ComposeRegistry second, ComposeRegistry fourth) {
        this.kind = 2;
        this.first = handler;
        this.state = state;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
    }
}
