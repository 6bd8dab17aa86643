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

/**
 * Serves two settings sections: kind 0 builds the about links, and any other kind builds the stamp
 * options. The constructor arguments are cast differently in each branch.
 */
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
    public final Object invoke(Object first, Object second, Object third) {
        switch (kind) {
            case 0: {
                final UriHandler browser = (UriHandler) state;
                MutableState aboutState = (MutableState) stateHolder;
                ColumnScope section = (ColumnScope) first;
                Composer composer = (Composer) second;
                int tick = (Integer) third;
                Intrinsics.checkNotNullParameter(section, "$this$Section");
                // The second argument is false only when the 0x11 bits of tick equal 16: tick 16
                // gives false, while 17 or 0 give true.
                if (composer.shouldExecute((tick & 0x11) != 16, tick & 1)) {
                    Context ctx = this.context;
                    boolean flag = composer.changedInstance(ctx);
                    Object value = composer.rememberedValue();
                    Object slotValue = Composer.Companion.getEmpty();
                    // Each action is built once and kept. It is rebuilt only when the preceding
                    // check is true or rememberedValue() returned the empty marker.
                    if (flag || value == slotValue) {
                        // The Support and Licensing actions differ only in this SupportEmailAction index,
                        // 0 here and 1 below.
                        value = new SupportEmailAction(ctx, aboutState, 0);
                        composer.updateRememberedValue(value);
                    }
                    ScreensKt.SettingsLink("Support", (Function0) value, composer, 6);
                    ProvidableCompositionLocal textTheme = ColorSchemeKt.getLocalColorScheme();
                    DividerKt.HorizontalDivider(null, 0.0F, ((ColorScheme) composer.consume(textTheme)).getOutlineVariant(), composer, 0, 3);
                    boolean c2 = composer.changedInstance(ctx);
                    Object v2 = composer.rememberedValue();
                    if (c2 || v2 == slotValue) {
                        v2 = new SupportEmailAction(ctx, aboutState, 1);
                        composer.updateRememberedValue(v2);
                    }
                    ScreensKt.SettingsLink("Licensing", (Function0) v2, composer, 6);
                    DividerKt.HorizontalDivider(null, 0.0F, ((ColorScheme) composer.consume(textTheme)).getOutlineVariant(), composer, 0, 3);
                    boolean c3 = composer.changedInstance(browser);
                    Object v3 = composer.rememberedValue();
                    if (c3 || v3 == slotValue) {
                        // LinkAction kind 4 is the one that opens the developer.example address.
                        // The other kinds open different addresses.
                        v3 = new LinkAction(browser, 4);
                        composer.updateRememberedValue(v3);
                    }
                    ScreensKt.SettingsLink("developer.example", (Function0) v3, composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                BearingApplication app = (BearingApplication) context;
                State stamp = (State) state;
                Function0 toggleExperimental = (Function0) stateHolder;
                ColumnScope section = (ColumnScope) first;
                Composer composer = (Composer) second;
                int tick = (Integer) third;
                Intrinsics.checkNotNullParameter(section, "$this$Section");
                if (composer.shouldExecute((tick & 0x11) != 16, tick & 1)) {
                    // Pairs list a key and then its display label, in the order the choices
                    // appear.
                    List density = CollectionsKt.listOf(new Pair[]{new Pair(
                                    "minimal",
                                    "Minimal"),
                            new Pair("standard", "Standard"),
                            new Pair("survey", "Survey")});
                    // stamp.getValue() is read again for each control, so each one shows the
                    // options value current at that point of this pass.
                    String selectedDensity = ((StampOptions) stamp.getValue()).stampMode;
                    // SettingsUpdater keeps the app and stamp it was built with. A new instance is
                    // made only when this check is true or rememberedValue() returned the empty marker.
                    boolean c4 = composer.changedInstance(app) | composer.changed(stamp);
                    Object v4 = composer.rememberedValue();
                    Object slotValue = Composer.Companion.getEmpty();
                    if (c4 || v4 == slotValue) {
                        v4 =
                                new SettingsUpdater(
                                        app,
                                        stamp,
                                        5);
                        composer.updateRememberedValue(v4);
                    }
                    ScreensKt.ChoiceSetting("Density", density, selectedDensity, (Function1) v4, composer, 54);
                    List preset = CollectionsKt.listOf(new Pair[]{new Pair(
                                    "classic",
                                    "Classic"),
                            new Pair(
                                    "highContrast",
                                    "High contrast"),
                            new Pair("largeText", "Large text")});
                    String selectedPreset = ((StampOptions) stamp.getValue()).stampPreset;
                    boolean c5 = composer.changedInstance(app) | composer.changed(stamp);
                    Object v5 = composer.rememberedValue();
                    if (c5 || v5 == slotValue) {
                        v5 =
                                new SettingsUpdater(
                                        app,
                                        stamp,
                                        6);
                        composer.updateRememberedValue(v5);
                    }
                    ScreensKt.ChoiceSetting("Stamp preset", preset, selectedPreset, (Function1) v5, composer, 54);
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
                    String selectedPrecision = ((StampOptions) stamp.getValue()).precision;
                    boolean c6 = composer.changedInstance(app) | composer.changed(stamp);
                    Object v6 = composer.rememberedValue();
                    if (c6 || v6 == slotValue) {
                        v6 =
                                new SettingsUpdater(
                                        app,
                                        stamp,
                                        7);
                        composer.updateRememberedValue(v6);
                    }
                    ScreensKt.ChoiceSetting(
                            "Location on stamp",
                            precision,
                            selectedPrecision,
                            (Function1) v6,
                            composer,
                            54);
                    // textTheme is looked up once here and reused for both explanatory notes in
                    // this branch.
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
                    boolean muted = ((StampOptions) stamp.getValue()).muted;
                    boolean c7 = composer.changedInstance(app) | composer.changed(stamp);
                    Object v7 = composer.rememberedValue();
                    if (c7 || v7 == slotValue) {
                        v7 =
                                new SettingsUpdater(
                                        app,
                                        stamp,
                                        8);
                        composer.updateRememberedValue(v7);
                    }
                    ScreensKt.SwitchSetting(
                            "Muted capture",
                            "Save a clean photo with the complete sealed record. Recall a signed"
                                    + " stamp later.",
                            muted,
                            (Function1) v7,
                            composer,
                            54);
                    // toggleExperimental is passed straight in as the click action; unlike the
                    // settings updaters, it is not rebuilt or cached here.
                    ButtonKt.TextButton(
                            toggleExperimental,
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
                    String selectedGrid = ((StampOptions) stamp.getValue()).surveyGrid;
                    boolean c8 = composer.changedInstance(app) | composer.changed(stamp);
                    Object v8 = composer.rememberedValue();
                    if (c8 || v8 == slotValue) {
                        v8 =
                                new SettingsUpdater(
                                        app,
                                        stamp,
                                        9);
                        composer.updateRememberedValue(v8);
                    }
                    ScreensKt.ChoiceSetting("Survey grid", grid, selectedGrid, (Function1) v8, composer, 54);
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
                    WidgetsKt.InfoNote(
                            "Maps",
                            "Free street maps from OpenFreeMap. No account or map key needed."
                                    + " Satellite imagery is unavailable.",
                            composer,
                            54);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
