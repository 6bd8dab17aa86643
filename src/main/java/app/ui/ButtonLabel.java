package app.ui;

import y1.g5_2;

/**
 * The variant picks the label. Variant 0 reads a Number from state, while 1 and any other value
 * read a Boolean, so a state of the other type fails the cast.
 */
public final class ButtonLabel implements g7.f_2 {
    public final int variant;
    public final b2.i1_2 state;

    public ButtonLabel(b2.i1_2 state, int i) {
        this.variant = i;
        this.state = state;
    }

    @Override // g7.f_2
    public final Object c(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                c1.s0_2 TextButton = (c1.s0_2) obj;
                b2.u_2 composer = (b2.u_2) obj2;
                int intValue = (Integer) obj3;
                h7.j_2.e(TextButton, "$this$TextButton");
                // When R returns false the label is skipped and U() runs instead.
                if (composer.R(intValue & 1, (intValue & 17) != 16)) {
                    // Only counts above 1 use the plural: 2 gives "Cancel holds", while 1 and 0
                    // give "Cancel hold".
                    g5_2.b(((Number) this.state.getValue()).intValue() > 1 ? "Cancel holds" : "Cancel hold", null, RecordComponents.surfaceColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 131066);
                } else {
                    composer.U();
                }
                return t6.x_2.a;
            case 1:
                c1.s0_2 TextButton2 = (c1.s0_2) obj;
                b2.u_2 composer2 = (b2.u_2) obj2;
                int intValue2 = (Integer) obj3;
                h7.j_2.e(TextButton2, "$this$TextButton");
                if (composer2.R(intValue2 & 1, (intValue2 & 17) != 16)) {
                    g5_2.b(((Boolean) this.state.getValue()).booleanValue() ? "Done" : "Select", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 131070);
                } else {
                    composer2.U();
                }
                return t6.x_2.a;
            default:
                c1.s0_2 OutlinedButton = (c1.s0_2) obj;
                b2.u_2 composer3 = (b2.u_2) obj2;
                int intValue3 = (Integer) obj3;
                h7.j_2.e(OutlinedButton, "$this$OutlinedButton");
                if (composer3.R(intValue3 & 1, (intValue3 & 17) != 16)) {
                    g5_2.b(((Boolean) this.state.getValue()).booleanValue() ? "Link copied" : "Copy link only", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 131070);
                } else {
                    composer3.U();
                }
                return t6.x_2.a;
        }
    }
}
