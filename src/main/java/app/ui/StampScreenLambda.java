package app.ui;

import java.util.List;

/**
 * One class for three call sites, chosen by kind. 0 draws the screen top bar and 1 a single-choice
 * group. Any other value forwards to the stored content.
 */
public final class StampScreenLambda implements g7.e_2 {
    public final Object label;
    public final Object items;
    public final Object value;
    public final int kind;
    public final int changed;
    public final t6.e_2 content;

    /**
     * Kind is the last argument here. The other constructor always uses kind 2.
     */
    public StampScreenLambda(String label, Object items, Object value, t6.e_2 content, int changed, int kind) {
        this.kind = kind;
        this.label = label;
        this.items = items;
        this.value = value;
        this.content = content;
        this.changed = changed;
    }

    public StampScreenLambda(j2.d_2 content, q1.b_2 label, Object items, Object value, int changed) {
        this.kind = 2;
        this.content = content;
        this.label = label;
        this.items = items;
        this.value = value;
        this.changed = changed;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The casts rely on the constructor having stored matching types for this kind. A
                // mismatch throws ClassCastException.
                java.lang.String title = (java.lang.String) this.label;
                g7.a_2 onBack = (g7.a_2) this.items;
                g7.f_2 actions = (g7.f_2) this.value;
                j2.d_2 bottomBar = (j2.d_2) this.content;
                RecordComponents.ScreenTopBar(title, onBack, actions, bottomBar, (b2.u_2) obj, b2.b_2.A(this.changed | 1));
                break;
            case 1:
                java.lang.String label = (java.lang.String) this.label;
                List options = (List) this.items;
                java.lang.String selected = (java.lang.String) this.value;
                g7.c_2 onSelected = (g7.c_2) this.content;
                ScreensKt.SingleChoiceGroup(label, options, selected, onSelected, (b2.u_2) obj, b2.b_2.A(this.changed | 1));
                break;
            default:
                j2.d_2 content = (j2.d_2) this.content;
                q1.b_2 innerPadding = (q1.b_2) this.label;
                b2.u_2 composer = (b2.u_2) obj;
                // Here bit 0 is or-ed in after the b2.b_2.A call, while cases 0 and 1 or it in
                // before.
                int changedFlags = b2.b_2.A(this.changed) | 1;
                content.i(innerPadding, this.items, this.value, composer, changedFlags);
                break;
        }
        return t6.x_2.a;
    }
}
