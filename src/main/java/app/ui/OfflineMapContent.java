package app.ui;

import androidx.compose.foundation.layout.LayoutWeightElement;
import app.evidence.Record;
import com.lanlalor.bearing.BearingApplication;
import com.lanlalor.bearing.MainActivity;
import java.util.ArrayList;
import y1.g5_2;
import y1.m5_2;
import y1.n5_2;

/**
 * Variant 0 draws RecordScreen from the application, activity and string. Variant 1 draws the
 * offline locator column for the record list, and the meaning of primary, secondary and tertiary
 * changes with the variant.
 */
public final class OfflineMapContent implements g7.e_2 {
    public final int variant;
    public final long timestamp;
    public final Object primary;
    public final boolean flag;
    public final Object secondary;
    public final Object tertiary;

    public OfflineMapContent(long j, ArrayList arrayList, boolean z, g7.a_2 action, g7.c_2 callback) {
        this.variant = 1;
        this.timestamp = j;
        this.primary = arrayList;
        this.flag = z;
        this.secondary = action;
        this.tertiary = callback;
    }

    @Override // g7.e_2
    public final Object j(Object p0, Object p1) {
        switch (this.variant) {
            case 0:
                b2.u_2 composer = (b2.u_2) p0;
                ((Integer) p1).getClass();
                // The value passed on is always 9 here, whatever the caller supplied.
                RecordComponents.RecordScreen((BearingApplication) this.primary, (MainActivity) this.secondary, (String) this.tertiary, this.timestamp, this.flag, composer, b2.b_2.A(9));
                return t6.x_2.a;
            default:
                ArrayList arrayList = (ArrayList) this.primary;
                g7.a_2 action = (g7.a_2) this.secondary;
                g7.c_2 callback = (g7.c_2) this.tertiary;
                b2.u_2 composer2 = (b2.u_2) p0;
                int intValue = (Integer) p1;
                // Nothing is drawn when R returns false, and U() runs instead.
                if (composer2.R(intValue & 1, (intValue & 3) != 2)) {
                    n2.p_2 mapModifier = androidx.compose.foundation.layout.b_2.f(n2.m_2.a, 12);
                    c1.t_2 columnLayout = c1.r_2.a(c1.j_2.g(4), n2.c_2.m, composer2, 6);
                    int hashCode = Long.hashCode(composer2.T);
                    b2.y1_2 currentMap = composer2.l();
                    n2.p_2 composedModifier = n2.a_2.c(composer2, mapModifier);
                    l3.j_2.H0.getClass();
                    l3.a0_2 factory = l3.i_2.b;
                    // c0() pairs with the p(true) that follows the last button.
                    composer2.c0();
                    if (composer2.S) {
                        composer2.k(factory);
                    } else {
                        composer2.m0();
                    }
                    b2.b_2.y(composer2, l3.i_2.e, columnLayout);
                    b2.b_2.y(composer2, l3.i_2.d, currentMap);
                    l3.h_2 setBlock = l3.i_2.f;
                    if (composer2.S || !h7.j_2.a(composer2.O(), Integer.valueOf(hashCode))) {
                        org.bouncycastle.jcajce.provider.symmetric.a_2.s(hashCode, composer2, hashCode, setBlock);
                    }
                    b2.b_2.y(composer2, l3.i_2.c, composedModifier);
                    g5_2.b("Offline locator", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((m5_2) composer2.j(n5_2.a)).i, composer2, 6, 65534);
                    g5_2.b("Street map unavailable. Photo locations are still saved.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((m5_2) composer2.j(n5_2.a)).l, composer2, 6, 65534);
                    n2.p_2 weight = androidx.compose.foundation.layout.c_2.a;
                    if (!(1.0f > 0.0f)) {
                        d1.a_2.a("invalid weight; must be greater than zero");
                    }
                    // A weight of 1 with fill true lets the map area take the height left over
                    // after the two texts and the buttons.
                    n2.p_2 other = weight.d(new LayoutWeightElement(1.0f, true));
                    // | keeps all three checks running. The renderer is rebuilt when any check on
                    // timestamp, list or flag reports true, or when the slot holds the marker.
                    boolean e = composer2.e(this.timestamp) | composer2.h(arrayList);
                    boolean g = composer2.g(this.flag) | e;
                    Object next = composer2.O();
                    b2.d1_2 empty = b2.n_2.a;
                    Object obj = next;
                    if (g || next == empty) {
                        Object mapView = new RouteCanvasRenderer(this.timestamp, arrayList, this.flag, 0);
                        composer2.j0(mapView);
                        obj = mapView;
                    }
                    d3.c_2.D(0, composer2, (g7.c_2) obj, other);
                    // When S yields null, only an empty group is emitted and no record button
                    // shows. Z and p(false) are paired in both branches.
                    Record record = (Record) u6.l_2.S(arrayList);
                    if (record == null) {
                        composer2.Z(1597899233);
                        composer2.p(false);
                    } else {
                        composer2.Z(1597899234);
                        // The open-record action captures both callback and record, so either
                        // check reporting true rebuilds it.
                        boolean h = composer2.f(callback) | composer2.h(record);
                        Object next2 = composer2.O();
                        if (h || next2 == empty) {
                            next2 = new b2.g2_2(4, callback, record);
                            composer2.j0(next2);
                        }
                        g7.a_2 openRecord = (g7.a_2) next2;
                        c1.m0_2 CompatPadding = new c1.m0_2(0, 0, 0, 0);
                        y1.z2_2.h(openRecord, null, false, null, null, CompatPadding, j2.i_2.d(904830263, new StampScreenContent(record, 3), composer2), composer2, 817889280, 382);
                        composer2.p(false);
                    }
                    c1.m0_2 CompatPadding2 = new c1.m0_2(0, 0, 0, 0);
                    // The action button shows whether or not a record was found.
                    y1.z2_2.h(action, null, false, null, null, CompatPadding2, ScreensKt.GridLabelContent, composer2, 817889280, 382);
                    composer2.p(true);
                } else {
                    composer2.U();
                }
                return t6.x_2.a;
        }
    }

    public OfflineMapContent(BearingApplication bearingApplication, MainActivity mainActivity, String str, long j, boolean z, int i) {
        this.variant = 0;
        this.primary = bearingApplication;
        this.secondary = mainActivity;
        this.tertiary = str;
        this.timestamp = j;
        this.flag = z;
    }
}
