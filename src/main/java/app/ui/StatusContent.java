package app.ui;

import b2.i3_2;
import b2.j3_2;

import com.lanlalor.bearing.BearingApplication;
import com.lanlalor.bearing.MainActivity;

import java.util.Arrays;
import java.util.Locale;

import app.evidence.BearingPlace;
import app.evidence.GpsFix;
import app.evidence.StampOptions;

import y1.g5_2;
import y1.m5_2;
import y1.n5_2;

/**
 * Two modes set by the constructor. Mode 0 builds three cached callbacks and draws the main
 * screen. Mode 1 draws the status column: title, coordinates, muted zone and pending saves.
 */
public final class StatusContent implements g7.e_2 {
    public final int mode;
    public final Object primary;
    public final Object secondary;
    public final boolean cleanPhoto;
    public final Object extra;
    public final b2.i1_2 sealedState;

    public StatusContent(BearingApplication application, MainActivity activity, boolean cleanPhoto, c.m_2 requester, b2.i1_2 sealedState) {
        this.mode = 0;
        this.primary = application;
        this.secondary = activity;
        this.cleanPhoto = cleanPhoto;
        this.extra = requester;
        this.sealedState = sealedState;
    }

    /**
     * In this mode sealedState holds the stamp options, secondary the location fix and extra the
     * pending save count.
     */
    public StatusContent(boolean cleanPhoto, BearingPlace place, b2.i1_2 stampOptions, b2.i1_2 location, b2.i1_2 pendingSaves) {
        this.mode = 1;
        this.cleanPhoto = cleanPhoto;
        this.primary = place;
        this.sealedState = stampOptions;
        this.secondary = location;
        this.extra = pendingSaves;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        int mode = this.mode;
        t6.x_2 unit = t6.x_2.a;
        Object extra = this.extra;
        Object secondary = this.secondary;
        b2.i1_2 state = this.sealedState;
        Object primary = this.primary;
        switch (mode) {
            case 0: {
                BearingApplication application = (BearingApplication) primary;
                MainActivity activity = (MainActivity) secondary;
                c.m_2 requester = (c.m_2) extra;
                b2.u_2 composer = (b2.u_2) obj;
                int flag = (Integer) obj2;
                // Skips to the else branch only when the low two flag bits equal exactly 2.
                if (composer.R(1 & flag, (flag & 3) != 2)) {
                    boolean changed = composer.h(requester);
                    Object onPick = composer.O();
                    b2.d1_2 empty = b2.n_2.a;
                    // The callback is rebuilt only when the requester changed or the slot holds
                    // the empty marker. Otherwise the stored one is reused.
                    if (changed || onPick == empty) {
                        onPick = new PermissionRequestAction(requester, 0);
                        composer.j0(onPick);
                    }
                    g7.a_2 onRequest = (g7.a_2) onPick;
                    boolean changed2 = composer.f(state);
                    Object stampChoice = composer.O();
                    if (changed2 || stampChoice == empty) {
                        // Both setters wrap the same state and differ only by kind, 9 or 10. Each
                        // is cached in its own slot.
                        stampChoice = new StateSetter(state, 9);
                        composer.j0(stampChoice);
                    }
                    g7.a_2 onStampChoice = (g7.a_2) stampChoice;
                    boolean seal = composer.f(state);
                    Object onSeal = composer.O();
                    if (seal || onSeal == empty) {
                        onSeal = new StateSetter(state, 10);
                        composer.j0(onSeal);
                    }
                    g7.a_2 onSeal2 = (g7.a_2) onSeal;
                    int version = BearingApplication.version;
                    int activityVersion = MainActivity.version;
                    ScreensKt.MainScreen(application, activity, this.cleanPhoto, onRequest, onStampChoice, onSeal2, composer, 72);
                } else {
                    composer.U();
                }
                return unit;
            }

            default: {
                BearingPlace currentPlace = (BearingPlace) primary;
                i3_2 location = (b2.i1_2) secondary;
                i3_2 pendingSaves = (i3_2) extra;
                b2.u_2 composer = (b2.u_2) obj;
                int flag = (Integer) obj2;
                if (composer.R(1 & flag, (flag & 3) != 2)) {
                    int i = 12;
                    n2.p_2 modifier = androidx.compose.foundation.layout.b_2.f(n2.m_2.a, i);
                    int i2 = 4;
                    c1.t_2 policy = c1.r_2.a(c1.j_2.g(i2), n2.c_2.m, composer, 6);
                    int currentHash = Long.hashCode(composer.T);
                    b2.y1_2 density = composer.l();
                    n2.p_2 mergedModifier = n2.a_2.c(composer, modifier);
                    l3.j_2.H0.getClass();
                    l3.a0_2 factory = l3.i_2.b;
                    composer.c0();
                    if (composer.S) composer.k(factory);
                    else composer.m0();
                    b2.b_2.y(composer, l3.i_2.e, policy);
                    b2.b_2.y(composer, l3.i_2.d, density);
                    l3.h_2 setHash = l3.i_2.f;
                    if (composer.S || !h7.j_2.a(composer.O(), currentHash))
                        org.bouncycastle.jcajce.provider.symmetric.a_2.s(currentHash, composer, currentHash, setHash);
                    b2.b_2.y(composer, l3.i_2.c, mergedModifier);

                    // cleanPhoto switches both the title text and its colour.
                    java.lang.String title = this.cleanPhoto ? "CLEAN PHOTO · FULL RECORD SEALED" : "BEARING CAPTURE";
                    long color = this.cleanPhoto ? RecordComponents.textColor : RecordComponents.surfaceColor;
                    j3_2 typography = n5_2.a;
                    g5_2.b(title, null, color, 0L, null, 0L,
                        null, 0L, 0, false, 0, 0, ((m5_2) composer.j(typography)).n,
                        composer, 0, 65530);

                    java.lang.String text;
                    // "hidden" is checked first, so no coordinates are shown even when a fix is
                    // available.
                    if (h7.j_2.a(((StampOptions) state.getValue()).precision, "hidden")) {
                        text = "Location withheld on stamp";
                    } else {
                        GpsFix fix = (GpsFix) location.getValue();
                        if (fix != null) {
                            // Number of decimal places follows the stamp precision setting.
                            int precision = h7.j_2.a(((StampOptions) state.getValue()).precision, "exact")
                                ? 6
                                : (h7.j_2.a(((StampOptions) state.getValue()).precision, "approximate100m") ? 3 : 2);
                            // Locale.US keeps '.' as the decimal separator on every device. For
                            // example, with "approximate100m" a fix of 51.5, -0.12 shows as
                            // "51.500°, -0.120°". "exact" gives 6 places, and any other value 2.
                            text = String.format(Locale.US, "%." + precision + "f°, %." + precision + "f°",
                                Arrays.copyOf(new Object[]{fix.latitude, fix.longitude}, 2));
                        } else {
                            text = "Waiting for a location measurement";
                        }
                    }
                    g5_2.b(text, null, u2.p_2.d, 0L, null, 0L,
                        null, 0L, 0, false, 0, 0, ((m5_2) composer.j(typography)).k,
                        composer, 384, 65530);

                    // Each branch opens and closes its own group. The empty branches share key
                    // 1026833589.
                    if (currentPlace != null) {
                        composer.Z(1003218089);
                        long color2 = RecordComponents.textColor;
                        g5_2.b(r.w.e("Muted zone: ", currentPlace.name), null, color2, 0L, null, 0L,
                            null, 0L, 0, false, 0, 0, ((m5_2) composer.j(typography)).l,
                            composer, 384, 65530);
                        composer.p(false);
                    } else {
                        composer.Z(1026833589);
                        composer.p(false);
                    }

                    // Only a positive count is shown. 1 gives "1 photo saving and sealing", 3
                    // gives "3 photos saving and sealing", and zero or less shows nothing.
                    if (((Number) pendingSaves.getValue()).intValue() > 0) {
                        composer.Z(1003222209);
                        long color3 = RecordComponents.surfaceColor;
                        java.lang.String suffix = (((Number) pendingSaves.getValue()).intValue() == 1) ? "" : "s";
                        g5_2.b(
                            ((Number) pendingSaves.getValue()).intValue() + " photo" + suffix + " saving and sealing",
                            null, color3, 0L, null, 0L,
                            null, 0L, 0, false, 0, 0, ((m5_2) composer.j(typography)).l,
                            composer, 384, 65530);
                        composer.p(false);
                    } else {
                        composer.Z(1026833589);
                        composer.p(false);
                    }

                    // Closes the layout node opened above.
                    composer.p(true);
                } else {
                    composer.U();
                }
                return unit;
            }
        }
    }
}
