/*
 * Builds the muted-zones screen in two parts chosen by kind. Kind 0 lays out a scrolling column
 * inside the scaffold padding: an explanation, one rounded card per saved zone, and an add section
 * whose body is a nested kind 1 instance. Kind 1 is the add form, with name, latitude and
 * longitude fields, a button that fills the coordinates from the current fix, a radius slider, an
 * optional error line and a save button. The form states come in from outside and are shared by
 * both kinds, so the nested form and the save action read and write the same values.
 */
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

import app.setters.CurrentPositionSetter;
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
 * Its invoke takes padding for kind 0 or a column scope for kind 1, plus the composer and the
 * boxed change flags.
 */
public final class ZonesContent implements Function3 {

    /**
     * 0 selects the screen body; any other value selects the add form.
     */
    public final int kind;
    /**
     * Read as the list of BearingPlace values only by kind 0.
     */
    public final State zonesState;
    public final BearingApplication application;
    public final State fixState;
    /**
     * Name, latitude and longitude are held as strings exactly as typed; the save action receives
     * them as states, not as values.
     */
    public final MutableState nameState;
    public final MutableState latitudeState;
    public final MutableState longitudeState;
    /**
     * Radius in meters, kept by the slider within 75 to 1000.
     */
    public final MutableFloatState radiusState;
    /**
     * Null hides the error line; any string is shown in the theme's error color.
     */
    public final MutableState errorState;

    public ZonesContent(State zonesState, BearingApplication application, State fixState, MutableState nameState, MutableState latitudeState, MutableState longitudeState, MutableFloatState radiusState, MutableState errorState, int kind) {
        this.kind = kind;
        this.zonesState = zonesState;
        this.application = application;
        this.fixState = fixState;
        this.nameState = nameState;
        this.latitudeState = latitudeState;
        this.longitudeState = longitudeState;
        this.radiusState = radiusState;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    PaddingValues paddingValues = (PaddingValues) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    Intrinsics.checkNotNullParameter(paddingValues, "padding");
                    if ((changed & 6) == 0) {
                        // Padding's bits become 4 when it changed and 2 when it did not, so the
                        // check below can skip only when padding is unchanged.
                        changed |= composer.changed(paddingValues) ? 4 : 2;
                    }
                    if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
                        Modifier scrolled = ScrollKt.verticalScroll(PaddingKt.padding(Modifier.Companion, paddingValues), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
                        // The same 20 serves as the inner padding and as the gap between column
                        // items.
                        float spacing = 20;
                        // Applied after the scroll, so this padding scrolls with the content while
                        // the scaffold padding stays outside it.
                        Modifier padded = PaddingKt.padding(scrolled, spacing);
                        MeasurePolicy columnMeasure = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy(spacing), Alignment.Companion.getCenterHorizontally(), composer, 6);
                        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap localValues = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
                        ComposeUiNode.Companion.getClass();
                        Function0 constructor = ComposeUiNode.Companion.getConstructor();
                        // Creates the column's layout node on the first composition and reuses it
                        // afterwards; the setters below run through Updater, which writes on
                        // insertion or change.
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
                        // The key hash is written on insertion or when the remembered hash differs
                        // from this pass's hash.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(hashCode))) {
                            composer.updateRememberedValue(Integer.valueOf(hashCode));
                            composer.apply(Integer.valueOf(hashCode), nodeSetter);
                        }
                        Updater.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
                        TextKt.Text("Bearing saves a clean photo automatically inside these zones. The full location remains sealed in the private record. Zones are checked only while using the app.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1FFFE);
                        // One replace group wraps the loop, so a change in the number of zones
                        // stays inside this group.
                        composer.startReplaceGroup(1331393681);
                        State zones = this.zonesState;
                        // Reading the zones state here recomposes the screen when zones are added
                        // or removed.
                        for (Object item : (List) zones.getValue()) {
                            BearingPlace place = (BearingPlace) item;
                            // Each card is a surface with corners rounded at 16, in the theme's
                            // surface container color, with a ScreenContent body that gets the
                            // application, the zones state and this place; with no key per item,
                            // cards are matched by position.
                            SurfaceKt.Surface(null, RoundedCornerShapeKt.RoundedCornerShape(16), ((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())).getSurfaceContainer(), 0L, 0.0f, 0.0f, null, ComposableLambdaKt.rememberComposableLambda(603801555, true, new ScreenContent(this.application, zones, place, 3), composer, 54), composer, 0xC00000, 0x79);
                        }
                        composer.endReplaceGroup();
                        // The nested instance receives fixState and zonesState in swapped
                        // positions. Inside kind 1, this.zonesState is the outer fixState and
                        // this.fixState is the outer zone list.
                        RecordComponents.SectionHeader("Add a muted zone", ComposableLambdaKt.rememberComposableLambda(-1160479956, true, new ZonesContent(this.fixState, this.application, zones, this.nameState, this.latitudeState, this.longitudeState, this.radiusState, this.errorState, 1), composer, 54), composer, 54);
                        // Closes the column node opened by startReusableNode.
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
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    Intrinsics.checkNotNullParameter(sectionScope, "$this$Section");
                    // changed & 17 equals 16 when the scope is marked unchanged and no forced run
                    // is asked for; only then may the composer skip.
                    if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                        MutableState nameState = this.nameState;
                        String name = (String) nameState.getValue();
                        Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1f);
                        // The three setters are remembered without keys, so they are built on the
                        // first pass and reused; each rememberedValue call takes the next slot, so
                        // their order must not change.
                        Object nameSetter = composer.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        if (nameSetter == empty) {
                            // The setter wraps nameState and becomes the field's change callback.
                            nameSetter = new StateSetterCallback(nameState, 4);
                            composer.updateRememberedValue(nameSetter);
                        }
                        // The field shows nameState's current text; its label comes from
                        // ScreensKt.zoneNameLabel.
                        OutlinedTextFieldKt.OutlinedTextField(name, (Function1) nameSetter, fillWidth, false, false, null, ScreensKt.zoneNameLabel, null, null, null, null, null, null, false, null, null, null, false, 0, 0, null, null, null, composer, 1573296, 0, 0, 8388536);
                        MutableState latitudeState = this.latitudeState;
                        String latitude = (String) latitudeState.getValue();
                        Object latitudeSetter = composer.rememberedValue();
                        if (latitudeSetter == empty) {
                            latitudeSetter = new StateSetterCallback(latitudeState, 5);
                            composer.updateRememberedValue(latitudeSetter);
                        }
                        OutlinedTextFieldKt.OutlinedTextField(latitude, (Function1) latitudeSetter, fillWidth, false, false, null, ScreensKt.zoneLatitudeLabel, null, null, null, null, null, null, false, null, null, null, false, 0, 0, null, null, null, composer, 1573296, 0, 0, 8388536);
                        MutableState longitudeState = this.longitudeState;
                        String longitude = (String) longitudeState.getValue();
                        Object longitudeSetter = composer.rememberedValue();
                        if (longitudeSetter == empty) {
                            longitudeSetter = new StateSetterCallback(longitudeState, 6);
                            composer.updateRememberedValue(longitudeSetter);
                        }
                        OutlinedTextFieldKt.OutlinedTextField(longitude, (Function1) longitudeSetter, fillWidth, false, false, null, ScreensKt.zoneLongitudeLabel, null, null, null, null, null, null, false, null, null, null, false, 0, 0, null, null, null, composer, 1573296, 0, 0, 8388536);
                        State fix = this.zonesState;
                        boolean fixChanged = composer.changed(fix);
                        Object toggle = composer.rememberedValue();
                        // Rebuilt when the fix state compares as changed, so the button uses the
                        // current fix state object.
                        if (fixChanged || toggle == empty) {
                            // The fix state and both coordinate states are handed to
                            // CurrentPositionSetter, which the button invokes on click.
                            toggle = new CurrentPositionSetter(fix, latitudeState, longitudeState, 6);
                            composer.updateRememberedValue(toggle);
                        }
                        ButtonKt.TextButton(((Function0) toggle), null, false, null, null, null, null, null, null, ScreensKt.locationButtonContent, composer, 0x30000000, 510);
                        MutableFloatState radius = this.radiusState;
                        // The label rounds to whole meters: a slider value of 237.6 shows "Radius:
                        // 238 m".
                        TextKt.Text("Radius: " + MathKt.roundToInt(radius.getFloatValue()) + " m", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x1FFFE);
                        float radiusValue = radius.getFloatValue();
                        Object radiusSetter = composer.rememberedValue();
                        if (radiusSetter == empty) {
                            // Built once around the radius state and passed as the slider's change
                            // callback.
                            radiusSetter = new FloatSetter(8, radius);
                            composer.updateRememberedValue(radiusSetter);
                        }
                        // Steps of 0 make the slider continuous across 75 to 1000, so any float in
                        // that range can be stored.
                        SliderKt.Slider(radiusValue, ((Function1) radiusSetter), null, false, RangesKt.rangeTo(75.0f, 1000.0f), 0, null, null, null, composer, 0x30, 0x1EC);
                        MutableState errorState = this.errorState;
                        String error = (String) errorState.getValue();
                        // Group keys one apart keep the empty branch and the error branch as
                        // distinct groups, so the error text's slots are added or removed when the
                        // error appears or clears.
                        if (error == null) {
                            composer.startReplaceGroup(-1665973089);
                            composer.endReplaceGroup();
                        }
                        else {
                            composer.startReplaceGroup(-1665973088);
                            TextKt.Text(error, null, ((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())).getError(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x1FFFA);
                            composer.endReplaceGroup();
                        }
                        BearingApplication bearingApplication = this.application;
                        // The save action is rebuilt when the application instance or the zones
                        // state changes. It captures all four registries and the radius, to read
                        // them when pressed.
                        boolean applicationChanged = composer.changedInstance(bearingApplication);
                        State zones = this.fixState;
                        boolean saveInputsChanged = composer.changed(zones) | applicationChanged;
                        Object save = composer.rememberedValue();
                        if (saveInputsChanged || save == empty) {
                            // The action gets the states rather than their values, so a press
                            // saves whatever the fields and the slider hold at that moment; the
                            // error state is passed as well.
                            SaveCentreAction setter = new SaveCentreAction(bearingApplication, latitudeState, longitudeState, nameState, errorState, zones, radius);
                            composer.updateRememberedValue(setter);
                            save = setter;
                        }
                        // The save button's label is ScreensKt.addZoneButtonContent.
                        ButtonKt.Button(((Function0) save), null, false, null, null, null, null, null, null, ScreensKt.addZoneButtonContent, composer, 0x30000000, 510);
                    }
                    else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
