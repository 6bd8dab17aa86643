package app.ui;

import java.util.List;

/**
 * Re-invokes RecordMapView with the arguments this instance was created with.
 */
public final class ImageListLambda implements g7.e_2 {
    public final List items;
    public final n2.p_2 modifier;
    public final boolean enabled;
    public final String label;
    public final g7.c_2 onClick;
    public final int changedFlags;
    public final int extraFlags;

    public ImageListLambda(List items, n2.p_2 modifier, boolean enabled, String label, g7.c_2 onClick, int $i, int $i2) {
        this.items = items;
        this.modifier = modifier;
        this.enabled = enabled;
        this.label = label;
        this.onClick = onClick;
        this.changedFlags = $i;
        this.extraFlags = $i2;
    }

    @Override
    public final Object j(Object p1, Object p2) {
        b2.u_2 composer = (b2.u_2) p1;
        ((Integer) p2).getClass();
        // Bit 0 is always set before the call: changedFlags 4 becomes 5, and 5 stays 5. extraFlags
        // is passed on unchanged.
        int new$changed = b2.b_2.A(this.changedFlags | 1);
        ScreensKt.RecordMapView(this.items, this.modifier, this.enabled, this.label, this.onClick, composer, new$changed, this.extraFlags);
        return t6.x_2.a;
    }
}
