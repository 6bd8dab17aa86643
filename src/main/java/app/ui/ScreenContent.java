package app.ui;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.evidence.BearingPlace;
import app.evidence.GpsFix;
import app.evidence.Record;
import app.input.PointerInput;

import channels.EventSink;

import checks.Checks;

import collections.ArrayHelpers;

import com.lanlalor.bearing.BearingApplication;

import core.UnitValue;
import core.ValueSource;

import functions.Action;
import functions.Callback;
import functions.TwoArgFunction;

import gestures.ImportEvent;
import gestures.ImportState;
import gestures.Scale;
import gestures.ScaleState;

import lambdas.ComposableLambdas;
import lambdas.ComposeLambda;

import layout.Arrangements;
import layout.ColumnPolicy;
import layout.Columns;
import layout.RowPolicy;
import layout.Rows;

import material.Components;
import material.Texts;
import material.TypeScale;
import material.TypeScales;

import media.Photo;

import modifier.Alignments;
import modifier.ComposedModifiers;
import modifier.ModifierChain;
import modifier.ModifierDefaults;
import modifier.VerticalAlignment;

import node.CompositeKeyOp;
import node.ConstructorFactory;
import node.ElapsedClock;
import node.NodeSetters;

import progress.Progress;

import refs.Equality;
import refs.FloatBox;
import refs.LongBox;

import runtime.ActionLambda;
import runtime.ComposeRegistry;
import runtime.ComposerDefaults;
import runtime.ContentLambda;
import runtime.LocalKey;
import runtime.LocalValues;
import runtime.NodeUpdates;
import runtime.ObservableValue;
import runtime.UiComposer;

import strings.StringConcat;

import thumbnails.PhotoThumbnailKt;

import time.Nanos;

import util.ContextUtils;

import vector.VectorIcon;

/**
 * Composable bodies and callbacks; {@code kind} selects which one runs.
 */
public final class ScreenContent implements TwoArgFunction {
    /**
     * The meaning of first, second and third depends on kind. Each branch casts them to the types
     * it expects, so a constructor call with mismatched arguments fails with a ClassCastException
     * only when invoke runs.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ScreenContent(Object obj, Object obj2, Object obj3, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * For kinds 0 to 6, obj is the composer and obj2 is the changed flags. Kind 7 takes a pointer
     * input and a Nanos. Any other kind takes a Float drag delta.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    Context context = (Context) first;
                    String text = (String) second;
                    ComposeRegistry navigator = (ComposeRegistry) third;
                    UiComposer composer = (UiComposer) obj;
                    int changed = (Integer) obj2;
                    // The body runs unless the composer reports that it may be skipped. In that
                    // case the else branch skips to the group end, so the previous content stays
                    // in place.
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // The non-short-circuit | makes both checks run on every pass. The lambda
                        // is rebuilt only when context or text changes, or when nothing is
                        // remembered yet. Otherwise the navigator captured at build time is kept.
                        boolean invalid = composer.changed(context) | composer.changedInstance(text);
                        Object onClick = composer.rememberedValue();
                        if (invalid || onClick == ComposerDefaults.Empty) {
                            onClick = new ActionLambda(context, text, navigator, 2);
                            composer.updateRememberedValue(onClick);
                        }
                        Components.button((Action) onClick, null, false, null, null, null, ScreensKt.contextButtonLabel,
                                composer, 805306368, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return UnitValue.INSTANCE;
                }
            case 1:
                {
                    String title = (String) second;
                    String detail = (String) first;
                    VectorIcon icon = (VectorIcon) third;
                    UiComposer composer = (UiComposer) obj;
                    // obj2 is not read here. The value passed on comes from
                    // NodeUpdates.stringResource instead.
                    RecordComponents.DetailSection(title, detail, icon, composer, NodeUpdates.stringResource(55));
                    break;
                }
            case 2:
                {
                    String label = (String) second;
                    BearingApplication application = (BearingApplication) first;
                    ObservableValue state = (ComposeRegistry) third;
                    UiComposer composer = (UiComposer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // A column with a spacing of 12 between children, aligned to the start.
                        ColumnPolicy columnPolicy = Columns.measurePolicy(Arrangements.spacedBy(12), Alignments.start,
                                composer, 6);
                        int keyHash = Long.hashCode(composer.compositeKeyHash);
                        LocalValues localValues = composer.currentCompositionLocalMap();
                        ModifierChain modifier = ComposedModifiers.materialize(composer, ModifierDefaults.EMPTY);
                        ConstructorFactory factory = NodeSetters.constructor;
                        // A new node is created only while inserting. On recomposition the
                        // existing node is reused and its properties are updated below.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(composer, NodeSetters.setMeasurePolicy, columnPolicy);
                        NodeUpdates.set(composer, NodeSetters.setLocalMap, localValues);
                        CompositeKeyOp setKeyHash = NodeSetters.setCompositeKeyHash;
                        // The composite key hash is written only on insert, or when it differs
                        // from the remembered value.
                        if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                            org.bouncycastle.jcajce.provider.symmetric.a_2.s(keyHash, composer, keyHash, setKeyHash);
                        }
                        NodeUpdates.set(composer, NodeSetters.setModifier, modifier);
                        GpsFix fix = (GpsFix) state.getValue();
                        String accuracy;
                        // With no fix yet, the label is shown alone. Otherwise the formatted
                        // accuracy is appended to it.
                        if (fix != null) {
                            accuracy = StringConcat.join(ContextUtils.formatMeters(fix.accuracy), " \u00b7 \u00b1", " m");
                        } else {
                            accuracy = null;
                        }
                        Texts.text(label.concat(accuracy == null ? "" : accuracy), null, 0L, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, null, composer, 0, 131070);
                        Texts.text("The shutter fires immediately. Bearing chooses the best fix around the exposure, includes motion uncertainty, and grades the result afterwards.",
                                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                        Texts.text("Evidence grade needs \u00b125 m or better, a fix within 15 seconds, and no simulated source. GPS accuracy is an estimate, not a guarantee.",
                                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                        // A result of 0 is PackageManager.PERMISSION_GRANTED, so the hint below
                        // shows only when fine location has not been granted.
                        if (ContextUtils.checkSelfPermission(application.getLocationProvider().context,
                                "android.permission.ACCESS_FINE_LOCATION") == 0) {
                            // Each branch opens a replaceable group with its own key. Switching
                            // between granted and not granted therefore replaces the hint instead
                            // of reusing its slots.
                            composer.startReplaceableGroup(-261188698);
                        } else {
                            composer.startReplaceableGroup(2070154074);
                            Texts.text("Precise location is off. Enable it in Android app permissions for better measurements.",
                                    null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                        }
                        // Closes the replaceable group, then the column node opened above.
                        composer.endGroup(false);
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return UnitValue.INSTANCE;
                }
            case 3:
                {
                    BearingApplication application = (BearingApplication) first;
                    ObservableValue state = (ObservableValue) second;
                    BearingPlace place = (BearingPlace) third;
                    UiComposer composer = (UiComposer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // A row with a padding of 16, with its children centered vertically.
                        ModifierChain padded = androidx.compose.foundation.layout.b_2.f(ModifierDefaults.EMPTY, 16);
                        VerticalAlignment centerVertically = Alignments.centerVertically;
                        RowPolicy rowPolicy = Rows.measurePolicy(Arrangements.start, centerVertically, composer, 48);
                        int keyHash = Long.hashCode(composer.compositeKeyHash);
                        LocalValues localValues = composer.currentCompositionLocalMap();
                        ModifierChain rowModifier = ComposedModifiers.materialize(composer, padded);
                        ConstructorFactory factory = NodeSetters.constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        CompositeKeyOp setPolicy = NodeSetters.setMeasurePolicy;
                        NodeUpdates.set(composer, setPolicy, rowPolicy);
                        CompositeKeyOp setLocals = NodeSetters.setLocalMap;
                        NodeUpdates.set(composer, setLocals, localValues);
                        CompositeKeyOp setKeyHash = NodeSetters.setCompositeKeyHash;
                        if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                            org.bouncycastle.jcajce.provider.symmetric.a_2.s(keyHash, composer, keyHash, setKeyHash);
                        }
                        CompositeKeyOp setModifier = NodeSetters.setModifier;
                        NodeUpdates.set(composer, setModifier, rowModifier);
                        if (!(1.0F > 0.0)) {
                            Checks.throwIllegalArgument("invalid weight; must be greater than zero");
                        }
                        // A weight of 1 with fill, so the text column takes the row width left
                        // over after its siblings.
                        LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
                        ColumnPolicy columnPolicy = Columns.measurePolicy(Arrangements.center, Alignments.start, composer, 0);
                        int columnKeyHash = Long.hashCode(composer.compositeKeyHash);
                        LocalValues columnLocals = composer.currentCompositionLocalMap();
                        ModifierChain columnModifier = ComposedModifiers.materialize(composer, weight);
                        // The inner column is a second node inside the row. Its key hash and
                        // modifier are tracked apart from the row's.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(composer, setPolicy, columnPolicy);
                        NodeUpdates.set(composer, setLocals, columnLocals);
                        if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), columnKeyHash)) {
                            org.bouncycastle.jcajce.provider.symmetric.a_2.s(columnKeyHash, composer, columnKeyHash,
                                    setKeyHash);
                        }
                        NodeUpdates.set(composer, setModifier, columnModifier);
                        String name = place.name;
                        LocalKey typography = TypeScales.LOCAL;
                        Texts.text(name, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                ((TypeScale) composer.consume(typography)).titleMedium, composer, 0, 65534);
                        // The int cast truncates the radius: 149.9 shows as "149 m radius".
                        Texts.text((int) place.radius + " m radius", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                ((TypeScale) composer.consume(typography)).bodySmall, composer, 0, 65534);
                        // Closes the inner column. The card below is its sibling inside the row.
                        composer.endGroup(true);
                        // The card's click lambda is rebuilt whenever application, state or place
                        // changes.
                        boolean invalid = composer.changed(application) | composer.changedInstance(state)
                                | composer.changedInstance(place);
                        Object onClick = composer.rememberedValue();
                        if (invalid || onClick == ComposerDefaults.Empty) {
                            onClick = new ActionLambda(application, state, place, 4);
                            composer.updateRememberedValue(onClick);
                        }
                        Components.card((Action) onClick, null, false, null,
                                ComposableLambdas.rememberLambda(1915066772, new ContentLambda(7, place), composer),
                                composer, 196608, 30);
                        // Closes the row node.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return UnitValue.INSTANCE;
                }
            case 4:
                {
                    BearingApplication application = (BearingApplication) first;
                    Record record = (Record) second;
                    Action onDone = (Action) third;
                    UiComposer composer = (UiComposer) obj;
                    ScreensKt.ShareRecordScreen(application, record, onDone, composer, NodeUpdates.stringResource(73));
                    break;
                }
            case 5:
                {
                    BearingApplication application = (BearingApplication) first;
                    String text = (String) second;
                    Callback callback = (Callback) third;
                    UiComposer composer = (UiComposer) obj;
                    ScreensKt.VerifyCheckScreen(application, text, callback, composer, NodeUpdates.stringResource(9));
                    break;
                }
            case 6:
                {
                    ModifierChain modifier = (ModifierChain) first;
                    Photo photo = (Photo) second;
                    ComposeLambda content = (ComposeLambda) third;
                    UiComposer composer = (UiComposer) obj;
                    PhotoThumbnailKt.PhotoThumbnail(modifier, photo, content, composer, NodeUpdates.stringResource(385));
                    break;
                }
            case 7:
                {
                    ImportState importState = (ImportState) first;
                    LongBox last = (LongBox) second;
                    Progress progress = (Progress) third;
                    PointerInput pointerInput = (PointerInput) obj;
                    Nanos elapsed = (Nanos) obj2;
                    // Time comes from the window clock, or is 0 when there is none.
                    long now = ElapsedClock.forWindow(importState).nanosOr(0L);
                    // Only forward steps add to the total. A clock that goes back adds nothing but
                    // still resets last. Example: with last at 100, a now of 160 adds 60; a later
                    // now of 90 adds 0 and last becomes 90.
                    if (!Nanos.isBefore(now, last.element)) {
                        long delta = Nanos.diff(now, last.element);
                        importState.accumulated = Nanos.plus(importState.accumulated, delta);
                    }
                    last.element = now;
                    ArrayHelpers.applyElapsed(progress, pointerInput, importState.accumulated);
                    // The event is sent only while an import job exists.
                    EventSink job = importState.job;
                    if (job != null) {
                        job.send(new ImportEvent(elapsed.value));
                    }
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    FloatBox dragOffset = (FloatBox) first;
                    Scale initialScale = (Scale) second;
                    ScaleState scaleState = (ScaleState) third;
                    float delta = (Float) obj;
                    // dragOffset holds how much of this drag has already been consumed, so only
                    // the remainder is scrolled. Example with no reversal: a delta of 30 and a
                    // dragOffset of 10 scroll 20. If 15 is consumed, dragOffset becomes 25.
                    long offset = initialScale.toOffset(initialScale.reverseIfNeeded(delta - dragOffset.element));
                    Scale current = scaleState.scale;
                    float consumed = initialScale.reverseIfNeeded(
                            initialScale.toFloat(current.performScroll(current.scrollScope, offset, 1)));
                    // Adding the consumed amount rather than the requested one keeps the
                    // unconsumed part for the next call.
                    dragOffset.element += consumed;
                    break;
                }
        }
        return UnitValue.INSTANCE;
    }

    /**
     * The int argument is ignored. The ValueSource is stored as third.
     */
    public ScreenContent(Object obj, Object obj2, ValueSource source, int unused, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = source;
    }

    /**
     * Always kind 2. The label goes to second and the application to first, so the argument order
     * differs from the field order.
     */
    public ScreenContent(String str, BearingApplication application, ComposeRegistry state) {
        this.kind = 2;
        this.second = str;
        this.first = application;
        this.third = state;
    }

    /**
     * Always kind 1. The title is stored in second and the detail in first. The int argument is
     * ignored.
     */
    public ScreenContent(String str, String str2, VectorIcon icon, int unused) {
        this.kind = 1;
        this.second = str;
        this.first = str2;
        this.third = icon;
    }
}
