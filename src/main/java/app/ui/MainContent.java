package app.ui;

import b2.j3_2;
import com.lanlalor.bearing.BearingApplication;
import com.lanlalor.bearing.MainActivity;

public final class MainContent implements g7.f_2 {
    public final BearingApplication application;
    public final b2.i1_2 placesState;
    public final b2.i1_2 verifyNameState;
    public final b2.o1_2 screenState;
    public final MainActivity activity;
    public final boolean statusFlag;
    public final c.m_2 statusHandle;
    public final b2.i1_2 statusState;

    public MainContent(BearingApplication bearingApplication, b2.i1_2 placesState, b2.i1_2 verifyNameState, b2.o1_2 screenState, MainActivity mainActivity, boolean z, c.m_2 statusHandle, b2.i1_2 statusState) {
        this.application = bearingApplication;
        this.placesState = placesState;
        this.verifyNameState = verifyNameState;
        this.screenState = screenState;
        this.activity = mainActivity;
        this.statusFlag = z;
        this.statusHandle = statusHandle;
        this.statusState = statusState;
    }

    @Override // g7.f_2
    public final Object c(Object p0, Object p1, Object p2) {
        b2.i1_2 composeRegistry;
        b2.i1_2 composeRegistry2;
        c1.m0_2 it = (c1.m0_2) p0;
        b2.u_2 composer = (b2.u_2) p1;
        int intValue = (Integer) p2;
        h7.j_2.e(it, "padding");
        // Bits 1 and 2 are filled in only when both are clear, with 4 if f(it) is true and 2
        // otherwise.
        if ((intValue & 6) == 0) {
            intValue |= composer.f(it) ? 4 : 2;
        }
        // The second argument is false only when intValue & 19 equals 18, as with 18 or 50. In
        // that case U() runs and nothing is drawn.
        if (composer.R(intValue & 1, (intValue & 19) != 18)) {
            n2.p_2 paddingModifier = androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.c_2.b, it);
            j3.m0_2 measurePolicy = c1.n_2.d(n2.c_2.a, false);
            int hashCode = Long.hashCode(composer.T);
            b2.y1_2 currentMap = composer.l();
            n2.p_2 composedModifier = n2.a_2.c(composer, paddingModifier);
            l3.j_2.H0.getClass();
            l3.a0_2 factory = l3.i_2.b;
            // c0() here pairs with the p(true) that closes this branch, and the b2.b_2.y calls and
            // the hash check sit between them.
            composer.c0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.m0();
            }
            b2.b_2.y(composer, l3.i_2.e, measurePolicy);
            b2.b_2.y(composer, l3.i_2.d, currentMap);
            l3.h_2 setBlock = l3.i_2.f;
            // The hash is written only when S is set or the value read back differs from it.
            if (composer.S || !h7.j_2.a(composer.O(), Integer.valueOf(hashCode))) {
                org.bouncycastle.jcajce.provider.symmetric.a_2.s(hashCode, composer, hashCode, setBlock);
            }
            b2.b_2.y(composer, l3.i_2.c, composedModifier);
            // 0 shows status, 1 shows places and 2 shows the verify check. Any other value draws
            // nothing but still pairs a Z call with p(false).
            int g = this.screenState.g();
            BearingApplication bearingApplication = this.application;
            if (g == 0) {
                composer.Z(-685283730);
                j3_2 localDensity = m3.i1_2.h;
                i4.c_2 density = (i4.c_2) composer.j(localDensity);
                float densityValue = density.a();
                // Font scale is capped at 1.3
                float min = Math.min(density.T(), 1.3f);
                // Only the second value is clamped and density is kept, so a scale of 1.5 becomes
                // 1.3 and 1.0 stays 1.0.
                i4.d_2 boundedScale = new i4.d_2(densityValue, min);
                b2.b_2.a(localDensity.a(boundedScale), j2.i_2.d(1026785312, new StatusContent(bearingApplication, this.activity, this.statusFlag, this.statusHandle, this.statusState), composer), composer, 56);
                composer.p(false);
            } else {
                b2.d1_2 empty = b2.n_2.a;
                if (g != 1) {
                    if (g != 2) {
                        composer.Z(-692221158);
                    } else {
                        composer.Z(-1269010574);
                        composeRegistry = this.verifyNameState;
                        String name = (String) composeRegistry.getValue();
                        boolean invalid = composer.f(composeRegistry);
                        Object nextSlot = composer.O();
                        // The callback is built and stored only when f reports true or the slot
                        // still holds the b2.n_2.a marker. Otherwise the stored object is reused.
                        if (invalid || nextSlot == empty) {
                            nextSlot = new StateSetterCallback(composeRegistry, 1);
                            composer.j0(nextSlot);
                        }
                        g7.c_2 onName = (g7.c_2) nextSlot;
                        int i = BearingApplication.version;
                        ScreensKt.VerifyCheckScreen(bearingApplication, name, onName, composer, 8);
                    }
                    composer.p(false);
                } else {
                    composer.Z(-1269012692);
                    composeRegistry2 = this.placesState;
                    boolean invalid2 = composer.f(composeRegistry2);
                    Object nextSlot2 = composer.O();
                    if (invalid2 || nextSlot2 == empty) {
                        nextSlot2 = new StateSetterCallback(composeRegistry2, 0);
                        composer.j0(nextSlot2);
                    }
                    g7.c_2 onDone = (g7.c_2) nextSlot2;
                    int i2 = BearingApplication.version;
                    ScreensKt.PlacesScreen(bearingApplication, onDone, composer, 8);
                    composer.p(false);
                }
            }
            composer.p(true);
        } else {
            composer.U();
        }
        return t6.x_2.a;
    }
}
