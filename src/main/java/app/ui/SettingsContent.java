package app.ui;

import android.content.Context;

import app.evidence.StampOptions;

import b2.i3_2;
import b2.j3_2;

import com.lanlalor.bearing.BearingApplication;

import java.util.List;

import y1.g5_2;
import y1.m5_2;
import y1.n5_2;

/**
 * Serves two settings sections: kind 0 builds the about links, and any other kind builds the stamp
 * options. The constructor arguments are cast differently in each branch.
 */
public final class SettingsContent implements g7.f_2 {
    public final int kind;
    public final Context context;
    public final Object state;
    public final Object stateHolder;

    /**
     * state and holder must match kind. For 0 they are an m3.v0_2 and a b2.i1_2. For any other
     * kind they are an i3_2 and a g7.a_2, and ctx must be the BearingApplication itself, because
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
    public final Object c(Object first, Object second, Object third) {
        switch (kind) {
            case 0: {
                final m3.v0_2 browser = (m3.v0_2) state;
                b2.i1_2 aboutState = (b2.i1_2) stateHolder;
                c1.u_2 section = (c1.u_2) first;
                b2.u_2 composer = (b2.u_2) second;
                int tick = (Integer) third;
                h7.j_2.e(section, "$this$Section");
                // The second argument is false only when the 0x11 bits of tick equal 16: tick 16
                // gives false, while 17 or 0 give true.
                if (composer.R(tick & 1, (tick & 0x11) != 16)) {
                    Context ctx = this.context;
                    boolean flag = composer.h(ctx);
                    Object value = composer.O();
                    b2.d1_2 slotValue = b2.n_2.a;
                    // Each action is built once and kept. It is rebuilt only when the preceding
                    // check is true or O() returned b2.n_2.a.
                    if (flag || value == slotValue) {
                        // The Support and Licensing actions differ only in this AboutAction index,
                        // 0 here and 1 below.
                        value = new AboutAction(ctx, aboutState, 0);
                        composer.j0(value);
                    }
                    ScreensKt.SettingsLink("Support", (g7.a_2) value, composer, 6);
                    j3_2 textTheme = y1.u0_2.a;
                    y1.z2_2.d(null, 0.0F, ((y1.s0_2) composer.j(textTheme)).B, composer, 0);
                    boolean c2 = composer.h(ctx);
                    Object v2 = composer.O();
                    if (c2 || v2 == slotValue) {
                        v2 = new AboutAction(ctx, aboutState, 1);
                        composer.j0(v2);
                    }
                    ScreensKt.SettingsLink("Licensing", (g7.a_2) v2, composer, 6);
                    y1.z2_2.d(null, 0.0F, ((y1.s0_2) composer.j(textTheme)).B, composer, 0);
                    boolean c3 = composer.h(browser);
                    Object v3 = composer.O();
                    if (c3 || v3 == slotValue) {
                        // LinkAction kind 4 is the one that opens the developer.example address.
                        // The other kinds open different addresses.
                        v3 = new LinkAction(browser, 4);
                        composer.j0(v3);
                    }
                    ScreensKt.SettingsLink("developer.example", (g7.a_2) v3, composer, 6);
                } else {
                    composer.U();
                }
                return t6.x_2.a;
            }
            default: {
                BearingApplication app = (BearingApplication) context;
                i3_2 stamp = (i3_2) state;
                g7.a_2 toggleExperimental = (g7.a_2) stateHolder;
                c1.u_2 section = (c1.u_2) first;
                b2.u_2 composer = (b2.u_2) second;
                int tick = (Integer) third;
                h7.j_2.e(section, "$this$Section");
                if (composer.R(tick & 1, (tick & 0x11) != 16)) {
                    // Pairs list a key and then its display label, in the order the choices
                    // appear.
                    List density = b0.o_2.A(new t6.h_2[]{new t6.h_2(
                                    "minimal",
                                    "Minimal"),
                            new t6.h_2("standard", "Standard"),
                            new t6.h_2("survey", "Survey")});
                    // stamp.getValue() is read again for each control, so each one shows the
                    // options value current at that point of this pass.
                    String selectedDensity = ((StampOptions) stamp.getValue()).stampMode;
                    // SettingsUpdater keeps the app and stamp it was built with. A new instance is
                    // made only when this check is true or O() returned b2.n_2.a.
                    boolean c4 = composer.h(app) | composer.f(stamp);
                    Object v4 = composer.O();
                    b2.d1_2 slotValue = b2.n_2.a;
                    if (c4 || v4 == slotValue) {
                        v4 =
                                new SettingsUpdater(
                                        app,
                                        stamp,
                                        5);
                        composer.j0(v4);
                    }
                    ScreensKt.ChoiceSetting("Density", density, selectedDensity, (g7.c_2) v4, composer, 54);
                    List preset = b0.o_2.A(new t6.h_2[]{new t6.h_2(
                                    "classic",
                                    "Classic"),
                            new t6.h_2(
                                    "highContrast",
                                    "High contrast"),
                            new t6.h_2("largeText", "Large text")});
                    String selectedPreset = ((StampOptions) stamp.getValue()).stampPreset;
                    boolean c5 = composer.h(app) | composer.f(stamp);
                    Object v5 = composer.O();
                    if (c5 || v5 == slotValue) {
                        v5 =
                                new SettingsUpdater(
                                        app,
                                        stamp,
                                        6);
                        composer.j0(v5);
                    }
                    ScreensKt.ChoiceSetting("Stamp preset", preset, selectedPreset, (g7.c_2) v5, composer, 54);
                    List precision = b0.o_2.A(new t6.h_2[]{new t6.h_2(
                                    "exact",
                                    "Exact"),
                            new t6.h_2(
                                    "approximate100m",
                                    "≈100 m"),
                            new t6.h_2(
                                    "approximate1km",
                                    "≈1 km"),
                            new t6.h_2(
                                    "hidden",
                                    "Hidden")});
                    String selectedPrecision = ((StampOptions) stamp.getValue()).precision;
                    boolean c6 = composer.h(app) | composer.f(stamp);
                    Object v6 = composer.O();
                    if (c6 || v6 == slotValue) {
                        v6 =
                                new SettingsUpdater(
                                        app,
                                        stamp,
                                        7);
                        composer.j0(v6);
                    }
                    ScreensKt.ChoiceSetting(
                            "Location on stamp",
                            precision,
                            selectedPrecision,
                            (g7.c_2) v6,
                            composer,
                            54);
                    // textTheme is looked up once here and reused for both explanatory notes in
                    // this branch.
                    j3_2 textTheme = n5_2.a;
                    g5_2.b(
                            "The seal keeps full precision. A check link reveals only the location"
                                    + " level chosen when sharing.",
                            null,
                            0L,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            ((m5_2) composer.j(textTheme)).l,
                            composer,
                            6,
                            65534);
                    boolean muted = ((StampOptions) stamp.getValue()).muted;
                    boolean c7 = composer.h(app) | composer.f(stamp);
                    Object v7 = composer.O();
                    if (c7 || v7 == slotValue) {
                        v7 =
                                new SettingsUpdater(
                                        app,
                                        stamp,
                                        8);
                        composer.j0(v7);
                    }
                    ScreensKt.SwitchSetting(
                            "Muted capture",
                            "Save a clean photo with the complete sealed record. Recall a signed"
                                    + " stamp later.",
                            muted,
                            (g7.c_2) v7,
                            composer,
                            54);
                    // toggleExperimental is passed straight in as the click action; unlike the
                    // settings updaters, it is not rebuilt or cached here.
                    y1.z2_2.h(
                            toggleExperimental,
                            null,
                            false,
                            null,
                            null,
                            null,
                            ScreensKt.optionsButtonLabel,
                            composer,
                            805306368,
                            510);
                    List grid = b0.o_2.A(new t6.h_2[]{new t6.h_2(
                                    "none",
                                    "Off"),
                            new t6.h_2("utm", "UTM"),
                            new t6.h_2("mgrs", "MGRS"),
                            new t6.h_2("both", "Both")});
                    String selectedGrid = ((StampOptions) stamp.getValue()).surveyGrid;
                    boolean c8 = composer.h(app) | composer.f(stamp);
                    Object v8 = composer.O();
                    if (c8 || v8 == slotValue) {
                        v8 =
                                new SettingsUpdater(
                                        app,
                                        stamp,
                                        9);
                        composer.j0(v8);
                    }
                    ScreensKt.ChoiceSetting("Survey grid", grid, selectedGrid, (g7.c_2) v8, composer, 54);
                    g5_2.b(
                            "Grid digits describe the reference, not GPS accuracy. UTM/MGRS cover"
                                    + " 80°S to 84°N. Exact stamp disclosure is required.",
                            null,
                            0L,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            ((m5_2) composer.j(textTheme)).l,
                            composer,
                            6,
                            65534);
                    WidgetsKt.InfoNote(
                            "Maps",
                            "Free street maps from OpenFreeMap. No account or map key needed."
                                    + " Satellite imagery is unavailable.",
                            composer,
                            54);
                } else {
                    composer.U();
                }
                return t6.x_2.a;
            }
        }
    }
}
