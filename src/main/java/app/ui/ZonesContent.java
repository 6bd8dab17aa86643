package app.ui;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import app.compose.functions.Action;
import app.compose.functions.Callback;
import app.compose.functions.ComposableSlot;
import app.compose.internal.Derivative;
import app.compose.material.ModalSheetKt;
import app.compose.material.Palette;
import app.compose.material.PaletteLocals;
import app.compose.material.Sliders;
import app.compose.material.Surfaces;
import app.compose.material.TextFields;
import app.compose.material.Texts;
import app.compose.node.ComposeNode;
import app.compose.node.NodeConstructor;
import app.compose.node.NodeSetter;
import app.compose.node.UiNode;
import app.compose.runtime.ComposeRegistry;
import app.compose.runtime.Composer;
import app.compose.runtime.ComposerSentinels;
import app.compose.runtime.FloatState;
import app.compose.runtime.LocalValues;
import app.compose.runtime.Sentinel;
import app.compose.runtime.State;
import app.compose.runtime.ToggleSetter;
import app.compose.runtime.Updater;
import app.compose.scroll.Scrolling;
import app.compose.shape.RoundedCorner;
import app.compose.ui.AlignmentKt;
import app.compose.ui.BoxKt;
import app.compose.ui.Modifier;
import app.compose.ui.ModifierCompanion;
import app.evidence.BearingPlace;
import app.panels.Arrangement;
import app.panels.ColumnLayouts;
import app.panels.ColumnMeasure;
import app.panels.PaddingValues;
import app.panels.SectionScope;
import app.ranges.FloatRange;
import app.setters.FloatSetter;
import app.text.Strings;
import app.util.ContextUtils;

import com.lanlalor.bearing.BearingApplication;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.bouncycastle.jcajce.provider.symmetric.NodeInit;

/**
 * Kind 0 renders the zones screen: an intro, one card per saved zone, then the add-zone section.
 * Kind 1 is that section's body, built by kind 0.
 */
public final class ZonesContent implements ComposableSlot {

    public final int kind;
    public final State zonesState;
    public final BearingApplication application;
    public final State radiusOwner;
    public final ComposeRegistry nameState;
    public final ComposeRegistry labelState;
    public final ComposeRegistry noteState;
    public final FloatState radiusState;
    public final ComposeRegistry subtitleState;

    public ZonesContent(State zonesState, BearingApplication application, State radiusOwner, ComposeRegistry nameState, ComposeRegistry labelState, ComposeRegistry noteState, FloatState radiusState, ComposeRegistry subtitleState, int kind) {
        this.kind = kind;
        this.zonesState = zonesState;
        this.application = application;
        this.radiusOwner = radiusOwner;
        this.nameState = nameState;
        this.labelState = labelState;
        this.noteState = noteState;
        this.radiusState = radiusState;
        this.subtitleState = subtitleState;
    }

    @Override
    public final Object render(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    PaddingValues paddingValues = (PaddingValues) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    Intrinsics.checkNotNullParameter(paddingValues, "padding");
                    if ((intValue & 6) == 0) {
                        // This is the same 4 for changed and 2 for unchanged as elsewhere, only
                        // with the test written the other way round.
                        intValue |= composer.changed(paddingValues) ? 4 : 2;
                    }
                    if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
                        Modifier scrolled = Scrolling.verticalScroll(PaddingKt.padding(ModifierCompanion.instance, paddingValues), Scrolling.rememberScrollState(composer), true);
                        // One value of 20 sets both the outer padding and the gap between
                        // children.
                        float spacing = 20;
                        Modifier padded = PaddingKt.padding(scrolled, spacing);
                        ColumnMeasure columnMeasure = ColumnLayouts.columnPolicy(Arrangement.spacedBy(spacing), AlignmentKt.centerHorizontal, composer, 6);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        LocalValues localValues = composer.currentCompositionLocalScope();
                        Modifier materialized = BoxKt.materialize(composer, padded);
                        UiNode.companion.getClass();
                        NodeConstructor constructor = ComposeNode.createNode;
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        }
                        else {
                            composer.useNode();
                        }
                        Updater.set(composer, ComposeNode.setMeasurePolicy, columnMeasure);
                        Updater.set(composer, ComposeNode.setDensity, localValues);
                        NodeSetter nodeSetter = ComposeNode.setCompositionLocalMap;
                        // The composition-local setter reruns only on insertion or when the
                        // remembered hash no longer matches.
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hashCode)) {
                            NodeInit.init(hashCode, composer, hashCode, nodeSetter);
                        }
                        Updater.set(composer, ComposeNode.setModifier, materialized);
                        Texts.text("Bearing saves a clean photo automatically inside these zones. The full location remains sealed in the private record. Zones are checked only while using the app.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0x1FFFE);
                        // The variable number of zone cards sits inside one group of its own. An
                        // empty list draws no cards.
                        composer.startReplaceableGroup(1331393681);
                        State zones = this.zonesState;
                        for (Object item : (List) zones.getValue()) {
                            BearingPlace place = (BearingPlace) item;
                            Surfaces.surface(null, RoundedCorner.roundedCorner(16), ((Palette) composer.consume(PaletteLocals.localPalette)).containerColor, 0L, 0.0f, 0.0f, Derivative.lambda(603801555, new ScreenContent(this.application, zones, place, 3), composer), composer, 0xC00000, 0x79);
                        }
                        composer.endReplaceableGroup(false);
                        // The nested instance receives radiusOwner and zonesState in swapped
                        // positions. Inside kind 1, this.zonesState is the outer radiusOwner and
                        // this.radiusOwner is the outer zone list.
                        RecordComponents.SectionHeader("Add a muted zone", Derivative.lambda(-1160479956, new ZonesContent(this.radiusOwner, this.application, zones, this.nameState, this.labelState, this.noteState, this.radiusState, this.subtitleState, 1), composer), composer, 54);
                        composer.endReplaceableGroup(true);
                    }
                    else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    SectionScope sectionScope = (SectionScope) scopeArg;
                    Composer composer1 = (Composer) composerArg;
                    int intValue1 = (Integer) changedArg;
                    Intrinsics.checkNotNullParameter(sectionScope, "$this$Section");
                    // This body has no parameter change bits, so the mask is 17. It skips only
                    // when the masked flags equal 16.
                    if (composer1.shouldExecute(intValue1 & 1, (intValue1 & 17) != 16)) {
                        ComposeRegistry nameRegistry = this.nameState;
                        String name = (String) nameRegistry.getValue();
                        FillElement fillWidth = SizeKt.FillWholeMaxWidth;
                        // Each text field's setter is created only when nothing is remembered.
                        // Later passes reuse it without comparing the registry.
                        Object nameSetter = composer1.rememberedValue();
                        Sentinel empty = ComposerSentinels.empty;
                        if (nameSetter == empty) {
                            nameSetter = new ZonesField(nameRegistry, 4);
                            composer1.updateRememberedValue(nameSetter);
                        }
                        TextFields.textField(name, (Callback) nameSetter, fillWidth, false, null, ScreensKt.zoneNameLabel, null, null, null, 0, 0, null, null, composer1, 1573296, 0, 8388536);
                        ComposeRegistry labelRegistry = this.labelState;
                        String label = (String) labelRegistry.getValue();
                        Object labelSetter = composer1.rememberedValue();
                        if (labelSetter == empty) {
                            labelSetter = new ZonesField(labelRegistry, 5);
                            composer1.updateRememberedValue(labelSetter);
                        }
                        TextFields.textField(label, (Callback) labelSetter, fillWidth, false, null, ScreensKt.zoneLabelLabel, null, null, null, 0, 0, null, null, composer1, 1573296, 0, 8388536);
                        ComposeRegistry noteRegistry = this.noteState;
                        String note = (String) noteRegistry.getValue();
                        Object noteSetter = composer1.rememberedValue();
                        if (noteSetter == empty) {
                            noteSetter = new ZonesField(noteRegistry, 6);
                            composer1.updateRememberedValue(noteSetter);
                        }
                        TextFields.textField(note, (Callback) noteSetter, fillWidth, false, null, ScreensKt.zoneNoteLabel, null, null, null, 0, 0, null, null, composer1, 1573296, 0, 8388536);
                        State zones = this.zonesState;
                        boolean zonesChanged = composer1.changed(zones);
                        Object toggle = composer1.rememberedValue();
                        // Unlike the field setters, the location toggle is rebuilt whenever the
                        // zonesState instance changes.
                        if (zonesChanged || toggle == empty) {
                            toggle = new ToggleSetter(zones, labelRegistry, noteRegistry, 6);
                            composer1.updateRememberedValue(toggle);
                        }
                        ModalSheetKt.textButton(((Action) toggle), null, false, null, null, null, ScreensKt.locationButtonContent, composer1, 0x30000000, 510);
                        FloatState radius = this.radiusState;
                        // The label rounds the float, so a radius of 137.6 reads "Radius: 138 m".
                        Texts.text(Strings.concat(ContextUtils.roundToInt(radius.getFloatValue()), "Radius: ", " m"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer1, 0, 0x1FFFE);
                        float radiusValue = radius.getFloatValue();
                        Object radiusSetter = composer1.rememberedValue();
                        if (radiusSetter == empty) {
                            radiusSetter = new FloatSetter(8, radius);
                            composer1.updateRememberedValue(radiusSetter);
                        }
                        // The slider limits user changes to the range 75 to 1000 metres.
                        Sliders.slider(radiusValue, ((Callback) radiusSetter), null, false, new FloatRange(75.0f, 1000.0f), 0, null, null, composer1, 0x30, 0x1EC);
                        ComposeRegistry subtitleRegistry = this.subtitleState;
                        String subtitle = (String) subtitleRegistry.getValue();
                        // A null subtitle shows nothing. Otherwise it appears in the palette's
                        // error color. The two branches use separate group keys.
                        if (subtitle == null) {
                            composer1.startReplaceableGroup(-1665973089);
                            composer1.endReplaceableGroup(false);
                        }
                        else {
                            composer1.startReplaceableGroup(-1665973088);
                            Texts.text(subtitle, null, ((Palette) composer1.consume(PaletteLocals.localPalette)).errorColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer1, 0, 0x1FFFA);
                            composer1.endReplaceableGroup(false);
                        }
                        BearingApplication bearingApplication = this.application;
                        // The save action is rebuilt when the application instance or the owner
                        // state changes. It captures all four registries and the radius, to read
                        // them when pressed.
                        boolean applicationChanged = composer1.changedInstance(bearingApplication);
                        State owner = this.radiusOwner;
                        boolean changed = composer1.changed(owner) | applicationChanged;
                        Object save = composer1.rememberedValue();
                        if (changed || save == empty) {
                            RadiusSetter setter = new RadiusSetter(bearingApplication, labelRegistry, noteRegistry, nameRegistry, subtitleRegistry, owner, radius);
                            composer1.updateRememberedValue(setter);
                            save = setter;
                        }
                        ModalSheetKt.button(((Action) save), null, false, null, null, null, null, null, ScreensKt.addZoneButtonContent, composer1, 0x30000000, 510);
                    }
                    else {
                        composer1.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
