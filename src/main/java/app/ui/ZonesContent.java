package app.ui;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import app.compose.runtime.ToggleSetter;
import app.evidence.BearingPlace;
import app.setters.FloatSetter;

import com.lanlalor.bearing.BearingApplication;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

/**
 * Kind 0 renders the zones screen: an intro, one card per saved zone, then the add-zone section.
 * Kind 1 is that section's body, built by kind 0.
 */
public final class ZonesContent implements Function3 {

    public final int kind;
    public final State zonesState;
    public final BearingApplication application;
    public final State radiusOwner;
    public final MutableState nameState;
    public final MutableState labelState;
    public final MutableState noteState;
    public final MutableFloatState radiusState;
    public final MutableState subtitleState;

    public ZonesContent(State zonesState, BearingApplication application, State radiusOwner, MutableState nameState, MutableState labelState, MutableState noteState, MutableFloatState radiusState, MutableState subtitleState, int kind) {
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
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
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
                    if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
                        Modifier scrolled = ScrollKt.verticalScroll(PaddingKt.padding(Modifier.Companion, paddingValues), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
                        // One value of 20 sets both the outer padding and the gap between
                        // children.
                        float spacing = 20;
                        Modifier padded = PaddingKt.padding(scrolled, spacing);
                        MeasurePolicy columnMeasure = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy(spacing), Alignment.Companion.getCenterHorizontally(), composer, 6);
                        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap localValues = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
                        ComposeUiNode.Companion.getClass();
                        Function0 constructor = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        }
                        else {
                            composer.useNode();
                        }
                        Updater.set(composer, columnMeasure, ComposeUiNode.Companion.getSetMeasurePolicy());
                        Updater.set(composer, localValues, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        Function2 nodeSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The composition-local setter reruns only on insertion or when the
                        // remembered hash no longer matches.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(hashCode))) {
                            composer.updateRememberedValue(Integer.valueOf(hashCode));
                            composer.apply(Integer.valueOf(hashCode), nodeSetter);
                        }
                        Updater.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
                        TextKt.Text("Bearing saves a clean photo automatically inside these zones. The full location remains sealed in the private record. Zones are checked only while using the app.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1FFFE);
                        // The variable number of zone cards sits inside one group of its own. An
                        // empty list draws no cards.
                        composer.startReplaceGroup(1331393681);
                        State zones = this.zonesState;
                        for (Object item : (List) zones.getValue()) {
                            BearingPlace place = (BearingPlace) item;
                            SurfaceKt.Surface(null, RoundedCornerShapeKt.RoundedCornerShape(16), ((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())).getSurfaceContainer(), 0L, 0.0f, 0.0f, null, ComposableLambdaKt.rememberComposableLambda(603801555, true, new ScreenContent(this.application, zones, place, 3), composer, 54), composer, 0xC00000, 0x79);
                        }
                        composer.endReplaceGroup();
                        // The nested instance receives radiusOwner and zonesState in swapped
                        // positions. Inside kind 1, this.zonesState is the outer radiusOwner and
                        // this.radiusOwner is the outer zone list.
                        RecordComponents.SectionHeader("Add a muted zone", ComposableLambdaKt.rememberComposableLambda(-1160479956, true, new ZonesContent(this.radiusOwner, this.application, zones, this.nameState, this.labelState, this.noteState, this.radiusState, this.subtitleState, 1), composer, 54), composer, 54);
                        composer.endNode();
                    }
                    else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ColumnScope sectionScope = (ColumnScope) scopeArg;
                    Composer composer1 = (Composer) composerArg;
                    int intValue1 = (Integer) changedArg;
                    Intrinsics.checkNotNullParameter(sectionScope, "$this$Section");
                    // This body has no parameter change bits, so the mask is 17. It skips only
                    // when the masked flags equal 16.
                    if (composer1.shouldExecute((intValue1 & 17) != 16, intValue1 & 1)) {
                        MutableState nameRegistry = this.nameState;
                        String name = (String) nameRegistry.getValue();
                        Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1f);
                        // Each text field's setter is created only when nothing is remembered.
                        // Later passes reuse it without comparing the registry.
                        Object nameSetter = composer1.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        if (nameSetter == empty) {
                            nameSetter = new StateSetterCallback(nameRegistry, 4);
                            composer1.updateRememberedValue(nameSetter);
                        }
                        OutlinedTextFieldKt.OutlinedTextField(name, (Function1) nameSetter, fillWidth, false, false, null, ScreensKt.zoneNameLabel, null, null, null, null, null, null, false, null, null, null, false, 0, 0, null, null, null, composer1, 1573296, 0, 0, 8388536);
                        MutableState labelRegistry = this.labelState;
                        String label = (String) labelRegistry.getValue();
                        Object labelSetter = composer1.rememberedValue();
                        if (labelSetter == empty) {
                            labelSetter = new StateSetterCallback(labelRegistry, 5);
                            composer1.updateRememberedValue(labelSetter);
                        }
                        OutlinedTextFieldKt.OutlinedTextField(label, (Function1) labelSetter, fillWidth, false, false, null, ScreensKt.zoneLatitudeLabel, null, null, null, null, null, null, false, null, null, null, false, 0, 0, null, null, null, composer1, 1573296, 0, 0, 8388536);
                        MutableState noteRegistry = this.noteState;
                        String note = (String) noteRegistry.getValue();
                        Object noteSetter = composer1.rememberedValue();
                        if (noteSetter == empty) {
                            noteSetter = new StateSetterCallback(noteRegistry, 6);
                            composer1.updateRememberedValue(noteSetter);
                        }
                        OutlinedTextFieldKt.OutlinedTextField(note, (Function1) noteSetter, fillWidth, false, false, null, ScreensKt.zoneLongitudeLabel, null, null, null, null, null, null, false, null, null, null, false, 0, 0, null, null, null, composer1, 1573296, 0, 0, 8388536);
                        State zones = this.zonesState;
                        boolean zonesChanged = composer1.changed(zones);
                        Object toggle = composer1.rememberedValue();
                        // Unlike the field setters, the location toggle is rebuilt whenever the
                        // zonesState instance changes.
                        if (zonesChanged || toggle == empty) {
                            toggle = new ToggleSetter(zones, labelRegistry, noteRegistry, 6);
                            composer1.updateRememberedValue(toggle);
                        }
                        ButtonKt.TextButton(((Function0) toggle), null, false, null, null, null, null, null, null, ScreensKt.locationButtonContent, composer1, 0x30000000, 510);
                        MutableFloatState radius = this.radiusState;
                        // The label rounds the float, so a radius of 137.6 reads "Radius: 138 m".
                        TextKt.Text("Radius: " + MathKt.roundToInt(radius.getFloatValue()) + " m", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer1, 0, 0, 0x1FFFE);
                        float radiusValue = radius.getFloatValue();
                        Object radiusSetter = composer1.rememberedValue();
                        if (radiusSetter == empty) {
                            radiusSetter = new FloatSetter(8, radius);
                            composer1.updateRememberedValue(radiusSetter);
                        }
                        // The slider limits user changes to the range 75 to 1000 metres.
                        SliderKt.Slider(radiusValue, ((Function1) radiusSetter), null, false, RangesKt.rangeTo(75.0f, 1000.0f), 0, null, null, null, composer1, 0x30, 0x1EC);
                        MutableState subtitleRegistry = this.subtitleState;
                        String subtitle = (String) subtitleRegistry.getValue();
                        // A null subtitle shows nothing. Otherwise it appears in the palette's
                        // error color. The two branches use separate group keys.
                        if (subtitle == null) {
                            composer1.startReplaceGroup(-1665973089);
                            composer1.endReplaceGroup();
                        }
                        else {
                            composer1.startReplaceGroup(-1665973088);
                            TextKt.Text(subtitle, null, ((ColorScheme) composer1.consume(ColorSchemeKt.getLocalColorScheme())).getError(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer1, 0, 0, 0x1FFFA);
                            composer1.endReplaceGroup();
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
                            SaveCentreAction setter = new SaveCentreAction(bearingApplication, labelRegistry, noteRegistry, nameRegistry, subtitleRegistry, owner, radius);
                            composer1.updateRememberedValue(setter);
                            save = setter;
                        }
                        ButtonKt.Button(((Function0) save), null, false, null, null, null, null, null, null, ScreensKt.addZoneButtonContent, composer1, 0x30000000, 510);
                    }
                    else {
                        composer1.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
