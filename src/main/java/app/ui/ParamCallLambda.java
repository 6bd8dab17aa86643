package app.ui;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Two uses share this class, chosen by variant. Variant 0 draws a ToggleRow and variant 1 draws a
 * RecordMapSection, and the fields hold that call's arguments.
 */
public final class ParamCallLambda implements g7.e_2 {
    public final int variant;
    public final g7.c_2 onChange;
    /**
     * Typed Serializable because it holds either the String title or the ArrayList of records.
     */
    public final Serializable primary;
    public final Object secondary;
    public final boolean flag;
    public final int changed;

    public ParamCallLambda(String title, String subtitle, boolean checked, g7.c_2 onToggle, int changed) {
        this.variant = 0;
        this.primary = title;
        this.secondary = subtitle;
        this.flag = checked;
        this.onChange = onToggle;
        this.changed = changed;
    }

    @Override // g7.e_2
    public final Object j(Object p0, Object p1) {
        switch (this.variant) {
            case 0:
                b2.u_2 composer = (b2.u_2) p0;
                ((Integer) p1).getClass();
                // The low bit is always set on the value passed on, so changed 6 becomes 7.
                ScreensKt.ToggleRow((String) this.primary, (String) this.secondary, this.flag, this.onChange, composer, b2.b_2.A(this.changed | 1));
                return t6.x_2.a;
            default:
                b2.u_2 composer2 = (b2.u_2) p0;
                ((Integer) p1).getClass();
                ScreensKt.RecordMapSection((ArrayList) this.primary, this.flag, (g7.a_2) this.secondary, this.onChange, composer2, b2.b_2.A(this.changed | 1));
                return t6.x_2.a;
        }
    }

    public ParamCallLambda(ArrayList records, boolean z, g7.a_2 action, g7.c_2 callback, int changed) {
        this.variant = 1;
        this.primary = records;
        this.flag = z;
        this.secondary = action;
        this.onChange = callback;
        this.changed = changed;
    }
}
