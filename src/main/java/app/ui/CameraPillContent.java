package app.ui;

import b2.i3_2;

import y1.g5_2;
import y1.m5_2;
import y1.n5_2;

public final class CameraPillContent implements g7.f_2 {
    public final long backgroundColor;

    public final String label;

    public final b2.i1_2 distanceState;

    public CameraPillContent(long backgroundColor, String label, b2.i1_2 distanceState) {
        super();
        this.backgroundColor = backgroundColor;
        this.label = label;
        this.distanceState = distanceState;
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        b2.u_2 composer = (b2.u_2) obj2;
        int changed = (Integer) obj3;
        // Passes when bit 0 is set or when bits 0 and 4 differ from exactly bit 4 (16). For
        // example, changed = 16 takes the U() branch.
        if (composer.R(changed & 1, (changed & 0x11) != 16)) {
            n2.p_2 modifier = androidx.compose.foundation.layout.c_2.j(n2.m_2.a, 8);
            i1.d_2 shape = i1.e_2.a;
            c1.n_2.a(androidx.compose.foundation.a_2.b(modifier, this.backgroundColor, shape), composer, 0);
            i3_2 distanceState = this.distanceState;
            String accuracyText;
            // Without a location fix the suffix is empty, so only the label shows. With a fix,
            // j7.a_2.I(fix.accuracy) is wrapped with " ±" and " m".
            if ((app.evidence.LocationFix) distanceState.getValue() != null) {
                app.evidence.LocationFix fix = (app.evidence.LocationFix) distanceState.getValue();
                accuracyText = r.w.d(j7.a_2.I(fix.accuracy), " \u00b1", " m");
            } else {
                accuracyText = "";
            }
            g5_2.b(a0.e_2.k(label, accuracyText), null, u2.p_2.d, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((m5_2) composer.j(n5_2.a)).m, composer,
                    384, 65530);
        } else {
            composer.U();
        }
        return t6.x_2.a;
    }
}
