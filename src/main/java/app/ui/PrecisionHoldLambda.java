package app.ui;

import app.refs.BoundMethodReference;
import com.lanlalor.bearing.BearingApplication;

import y1.g5_2;
import y1.m5_2;
import y1.n5_2;

/**
 * This class has two bodies. Index 0 is a cancel-labelled button, and any other index is the
 * precision-hold panel.
 */
public final class PrecisionHoldLambda implements g7.e_2 {
    public final int screenIndex;
    public final BearingApplication application;
    public final b2.i1_2 stateHolder;

    public PrecisionHoldLambda(BearingApplication application, b2.i1_2 stateHolder, int screenIndex) {
        this.screenIndex = screenIndex;
        this.application = application;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object j(Object p1, Object p2) {
        switch (this.screenIndex) {
            case 0:
                {
                    b2.u_2 composer = (b2.u_2) p1;
                    int $changed = (Integer) p2;
                    if (composer.R($changed & 1, ($changed & 3) != 2)) {
                        BearingApplication bearingApplication = application;
                        // Unlike setters that capture only stateHolder, this action captures
                        // application. It is rebuilt whenever the change check on application
                        // reports a change, not just on the first pass.
                        boolean changedApplication = composer.h(bearingApplication);
                        Object rememberedValue = composer.O();
                        if (changedApplication || rememberedValue == b2.n_2.a) {
                            rememberedValue = new SettingsAction(bearingApplication, this.stateHolder, 1);
                            composer.j0(rememberedValue);
                        }
                        y1.z2_2.h((g7.a_2) rememberedValue, null, false, null, null, null, ScreensKt.CancelLabelContent, composer, 805306368, 510);
                    } else {
                        composer.U();
                    }
                    return t6.x_2.a;
                }
            default:
                {
                    b2.u_2 composer = (b2.u_2) p1;
                    int $changed = (Integer) p2;
                    if (composer.R($changed & 1, ($changed & 3) != 2)) {
                        n2.p_2 modifier = androidx.compose.foundation.layout.b_2.f(n2.m_2.a, 16);
                        c1.t_2 measurePolicy$iv = c1.r_2.a(c1.j_2.c, n2.c_2.m, composer, 0);
                        int compoundKeyHash$iv = Long.hashCode(composer.T);
                        b2.y1_2 localMap$iv = composer.l();
                        n2.p_2 materialized$iv = n2.a_2.c(composer, modifier);
                        l3.j_2.H0.getClass();
                        l3.a0_2 factory$iv$iv = l3.i_2.b;
                        // Emit the column layout node
                        composer.c0();
                        if (composer.S) {
                            composer.k(factory$iv$iv);
                        } else {
                            composer.m0();
                        }
                        b2.b_2.y(composer, l3.i_2.e, measurePolicy$iv);
                        b2.b_2.y(composer, l3.i_2.d, localMap$iv);
                        l3.h_2 setKeyHash$iv = l3.i_2.f;
                        if (composer.S || !h7.j_2.a(composer.O(), compoundKeyHash$iv)) {
                            org.bouncycastle.jcajce.provider.symmetric.a_2.s(compoundKeyHash$iv, composer, compoundKeyHash$iv, setKeyHash$iv);
                        }
                        b2.b_2.y(composer, l3.i_2.c, materialized$iv);
                        // The same surfaceColor tints the heading and the x2_2.a element below.
                        long color$iv2 = RecordComponents.surfaceColor;
                        // The eight-second figure is fixed text; no timer or duration is set in
                        // this class.
                        g5_2.b("Precision hold \u00b7 8 seconds", null, color$iv2, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 390, 131066);
                        g5_2.b("Keep the phone still while fixes are averaged.", null, u2.p_2.d, 0L, null, 0L, null, 0L,
                                0, false, 0, 0, ((m5_2) composer.j(n5_2.a)).l, composer, 390, 65530);
                        y1.x2_2.a(androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.layout.c_2.a,
                                0.0F, 8, 0.0F, 13), color$iv2, 0L, 0, 0.0F, composer, 54, 28);
                        BearingApplication bearingApplication = application;
                        boolean changedApplication = composer.h(bearingApplication);
                        Object rememberedValue2 = composer.O();
                        if (changedApplication || rememberedValue2 == b2.n_2.a) {
                            // This reference is bound to cancelPrecisionHolds on the current
                            // application. It is rebuilt on the same condition as the case 0
                            // action, so it never keeps an older application.
                            BoundMethodReference cancelReference = new BoundMethodReference(0, bearingApplication, BearingApplication.class, "cancelPrecisionHolds",
                                    "cancelPrecisionHolds()V", 0, 0, 2);
                            composer.j0(cancelReference);
                            rememberedValue2 = cancelReference;
                        }
                        // The button label comes from a ButtonContentLambda built with stateHolder
                        // and index 0, under key 1235361401.
                        y1.z2_2.h((g7.a_2) (h7.h_2) rememberedValue2, null, false, null, null, null,
                                j2.i_2.d(1235361401, new ButtonContentLambda(this.stateHolder, 0), composer), composer, 805306368, 510);
                        composer.p(true);
                    } else {
                        composer.U();
                    }
                    return t6.x_2.a;
                }
        }
    }
}
