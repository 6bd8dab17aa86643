/*
 * Builds the body of one of two settings sections, chosen by kind. Kind 0 lays out Support,
 * Licensing and a developer link separated by dividers. Every other kind lays out stamp options
 * read from a State holding StampOptions. Each click or change handler is a small action object
 * remembered in the composition and rebuilt only when the objects it captures change. The choice
 * rows read their current value from the stamp State on every composition and hand changes to
 * SettingsUpdater instances that hold the application and that State. Both branches skip their
 * content when the composer reports nothing changed.
 */
package app.ui;

import android.content.Context;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.DividerKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.UriHandler;

import app.evidence.StampOptions;

import com.lanlalor.bearing.BearingApplication;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsContent implements Function3 {
    public final int kind;
    public final Context context;
    public final Object state;
    public final Object stateHolder;

    /**
     * state and holder must match kind. For 0 they are a UriHandler and a MutableState. For any other
     * kind they are a State and a Function0, and ctx must be the BearingApplication itself, because
     * the default branch casts it.
     */
    public SettingsContent(
            Context ctx, Object state, Object holder, int kind) {
        this.kind = kind;
        context = ctx;
        this.state = state;
        stateHolder = holder;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // Only 0 is matched explicitly; every other kind, negatives included, takes the default
        // branch.
        switch (kind) {
            case 0: {
                // The handler passed on to the developer link, which opens its page through
                // LinkAction kind 4.
                final UriHandler browser = (UriHandler) state;
                // Captured into both SupportEmailAction instances.
                MutableState contactState = (MutableState) stateHolder;
                ColumnScope section = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // The section scope is only checked for null; the content does not otherwise use
                // it.
                Intrinsics.checkNotNullParameter(section, "$this$Section");
                // The second argument is false only when the 0x11 bits of changed equal 16: changed 16
                // gives false, while 17 or 0 give true.
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    Context ctx = this.context;
                    // Only ctx is compared here. contactState is captured at the moment the action
                    // is built.
                    boolean supportChanged = composer.changedInstance(ctx);
                    Object onSupport = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // Each action is built once and kept. It is rebuilt only when the preceding
                    // check is true or rememberedValue() returned the empty marker.
                    if (supportChanged || onSupport == empty) {
                        // The Support and Licensing actions differ only in this SupportEmailAction index,
                        // 0 here and 1 below.
                        onSupport = new SupportEmailAction(ctx, contactState, 0);
                        composer.updateRememberedValue(onSupport);
                    }
                    // Remembered values are read in call order, so the Support, Licensing and
                    // developer actions must stay in this sequence for each rememberedValue to
                    // find its own entry.
                    ScreensKt.SettingsLink("Support", (Function0) onSupport, composer, 6);
                    ProvidableCompositionLocal colorScheme = ColorSchemeKt.getLocalColorScheme();
                    // Each divider takes its colour from the theme's outlineVariant every time it
                    // composes.
                    DividerKt.HorizontalDivider(null, 0.0F, ((ColorScheme) composer.consume(colorScheme)).getOutlineVariant(), composer, 0, 3);
                    boolean licensingChanged = composer.changedInstance(ctx);
                    Object onLicensing = composer.rememberedValue();
                    if (licensingChanged || onLicensing == empty) {
                        onLicensing = new SupportEmailAction(ctx, contactState, 1);
                        composer.updateRememberedValue(onLicensing);
                    }
                    ScreensKt.SettingsLink("Licensing", (Function0) onLicensing, composer, 6);
                    DividerKt.HorizontalDivider(null, 0.0F, ((ColorScheme) composer.consume(colorScheme)).getOutlineVariant(), composer, 0, 3);
                    // The developer action depends only on the UriHandler instance.
                    boolean browserChanged = composer.changedInstance(browser);
                    Object onDeveloperSite = composer.rememberedValue();
                    if (browserChanged || onDeveloperSite == empty) {
                        onDeveloperSite = new LinkAction(browser, 4);
                        composer.updateRememberedValue(onDeveloperSite);
                    }
                    ScreensKt.SettingsLink("developer.example", (Function0) onDeveloperSite, composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                BearingApplication app = (BearingApplication) context;
                State stamp = (State) state;
                Function0 onZones = (Function0) stateHolder;
                ColumnScope section = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(section, "$this$Section");
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // Each option is a key paired with its label. The key that is currently
                    // selected comes from stampMode.
                    List density = CollectionsKt.listOf(new Pair[]{new Pair(
                                    "minimal",
                                    "Minimal"),
                            new Pair("standard", "Standard"),
                            new Pair("survey", "Survey")});
                    // Reading the State value during composition makes this content recompose when
                    // StampOptions changes, so the selection follows the latest value.
                    String selectedDensity = ((StampOptions) stamp.getValue()).stampMode;
                    // SettingsUpdater keeps the app and stamp it was built with. A new instance is
                    // made only when this check is true or rememberedValue() returned the empty marker.
                    boolean densityChanged = composer.changedInstance(app) | composer.changed(stamp);
                    Object onDensityChange = composer.rememberedValue();
                    // empty is fetched once here and reused by every later remembered check in
                    // this branch.
                    Object empty = Composer.Companion.getEmpty();
                    if (densityChanged || onDensityChange == empty) {
                        onDensityChange =
                                new SettingsUpdater(
                                        app,
                                        stamp,
                                        5);
                        composer.updateRememberedValue(onDensityChange);
                    }
                    ScreensKt.ChoiceSetting("Density", density, selectedDensity, (Function1) onDensityChange, composer, 54);
                    List preset = CollectionsKt.listOf(new Pair[]{new Pair(
                                    "classic",
                                    "Classic"),
                            new Pair(
                                    "highContrast",
                                    "High contrast"),
                            new Pair("largeText", "Large text")});
                    // The preset selection comes from the same StampOptions snapshot source as the
                    // density.
                    String selectedPreset = ((StampOptions) stamp.getValue()).stampPreset;
                    boolean presetChanged = composer.changedInstance(app) | composer.changed(stamp);
                    Object onPresetChange = composer.rememberedValue();
                    if (presetChanged || onPresetChange == empty) {
                        onPresetChange =
                                new SettingsUpdater(
                                        app,
                                        stamp,
                                        6);
                        composer.updateRememberedValue(onPresetChange);
                    }
                    ScreensKt.ChoiceSetting("Stamp preset", preset, selectedPreset, (Function1) onPresetChange, composer, 54);
                    List precision = CollectionsKt.listOf(new Pair[]{new Pair(
                                    "exact",
                                    "Exact"),
                            new Pair(
                                    "approximate100m",
                                    "≈100 m"),
                            new Pair(
                                    "approximate1km",
                                    "≈1 km"),
                            new Pair(
                                    "hidden",
                                    "Hidden")});
                    // The precision selection is read from the precision field; its four keys run
                    // from exact to hidden.
                    String selectedPrecision = ((StampOptions) stamp.getValue()).precision;
                    boolean precisionChanged = composer.changedInstance(app) | composer.changed(stamp);
                    Object onPrecisionChange = composer.rememberedValue();
                    if (precisionChanged || onPrecisionChange == empty) {
                        onPrecisionChange =
                                new SettingsUpdater(
                                        app,
                                        stamp,
                                        7);
                        composer.updateRememberedValue(onPrecisionChange);
                    }
                    ScreensKt.ChoiceSetting(
                            "Location on stamp",
                            precision,
                            selectedPrecision,
                            (Function1) onPrecisionChange,
                            composer,
                            54);
                    ProvidableCompositionLocal textTheme = TypographyKt.getLocalTypography();
                    TextKt.Text(
                            "The seal keeps full precision. A check link reveals only the location"
                                    + " level chosen when sharing.",
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            ((Typography) composer.consume(textTheme)).getBodySmall(),
                            composer,
                            6,
                            0,
                            65534);
                    // Muted is a boolean switch rather than a choice, and it is read from the same
                    // StampOptions.
                    boolean muted = ((StampOptions) stamp.getValue()).muted;
                    boolean mutedChanged = composer.changedInstance(app) | composer.changed(stamp);
                    Object onMutedChange = composer.rememberedValue();
                    if (mutedChanged || onMutedChange == empty) {
                        onMutedChange =
                                new SettingsUpdater(
                                        app,
                                        stamp,
                                        8);
                        composer.updateRememberedValue(onMutedChange);
                    }
                    ScreensKt.SwitchSetting(
                            "Muted capture",
                            "Save a clean photo with the complete sealed record. Recall a signed"
                                    + " stamp later.",
                            muted,
                            (Function1) onMutedChange,
                            composer,
                            54);
                    // onZones is passed straight in as the click action; unlike the
                    // settings updaters, it is not rebuilt or cached here.
                    ButtonKt.TextButton(
                            onZones,
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            ScreensKt.mutedZonesLabel,
                            composer,
                            805306368,
                            510);
                    List grid = CollectionsKt.listOf(new Pair[]{new Pair(
                                    "none",
                                    "Off"),
                            new Pair("utm", "UTM"),
                            new Pair("mgrs", "MGRS"),
                            new Pair("both", "Both")});
                    // The grid selection comes from surveyGrid; its keys are none, utm, mgrs and
                    // both.
                    String selectedGrid = ((StampOptions) stamp.getValue()).surveyGrid;
                    boolean gridChanged = composer.changedInstance(app) | composer.changed(stamp);
                    Object onGridChange = composer.rememberedValue();
                    if (gridChanged || onGridChange == empty) {
                        onGridChange =
                                new SettingsUpdater(
                                        app,
                                        stamp,
                                        9);
                        composer.updateRememberedValue(onGridChange);
                    }
                    ScreensKt.ChoiceSetting("Survey grid", grid, selectedGrid, (Function1) onGridChange, composer, 54);
                    TextKt.Text(
                            "Grid digits describe the reference, not GPS accuracy. UTM/MGRS cover"
                                    + " 80°S to 84°N. Exact stamp disclosure is required.",
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            ((Typography) composer.consume(textTheme)).getBodySmall(),
                            composer,
                            6,
                            0,
                            65534);
                    // The info note closes the section and depends on no state.
                    WidgetsKt.InfoNote(
                            "Maps",
                            "Free street maps from OpenFreeMap. No account or map key needed."
                                    + " Satellite imagery is unavailable.",
                            composer,
                            54);
                } else {
                    // Skipping keeps the section's previous output in place.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
