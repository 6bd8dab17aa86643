package app.ui;

import y1.g5_2;

/**
 * Draws one of nine bodies chosen by screenIndex. Cases 0 to 7 are buttons that differ only in
 * setter class, setter argument and label content. Every index above 7 falls to the default
 * column.
 */
public final class ScreenContentLambda implements g7.e_2 {
    public final int screenIndex;
    public final b2.i1_2 stateHolder;

    public ScreenContentLambda(b2.i1_2 stateHolder, int screenIndex) {
        this.screenIndex = screenIndex;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object j(Object p1, Object p2) {
        // screenIndex is fixed at construction, so one instance always renders the same body.
        switch (this.screenIndex) {
            case 0:
                {
                    b2.u_2 composer = (b2.u_2) p1;
                    int $changed = (Integer) p2;
                    // Bit 0 and the low two bits of $changed decide whether the body runs. For
                    // example, $changed 2 gives (2 & 3) != 2 false, while 3 gives true. When R
                    // returns false, the else branch runs instead.
                    if (composer.R($changed & 1, ($changed & 3) != 2)) {
                        Object rememberedValue = composer.O();
                        // The setter is built only when the value read back equals the b2.n_2.a
                        // sentinel. Later passes reuse that first StateSetter instead of making a
                        // new one.
                        if (rememberedValue == b2.n_2.a) {
                            rememberedValue = new StateSetter(this.stateHolder, 1);
                            composer.j0(rememberedValue);
                        }
                        y1.z2_2.h((g7.a_2) rememberedValue, null, false, null, null, null, ScreensKt.CloseIconContent, composer, 805306374, 510);
                    } else {
                        composer.U();
                    }
                    return t6.x_2.a;
                }
            case 1:
                {
                    b2.u_2 composer = (b2.u_2) p1;
                    int $changed = (Integer) p2;
                    if (composer.R($changed & 1, ($changed & 3) != 2)) {
                        Object rememberedValue = composer.O();
                        if (rememberedValue == b2.n_2.a) {
                            rememberedValue = new StateSetter(this.stateHolder, 0);
                            composer.j0(rememberedValue);
                        }
                        y1.z2_2.h((g7.a_2) rememberedValue, null, false, null, null, null, ScreensKt.ListRowContent, composer, 805306374, 510);
                    } else {
                        composer.U();
                    }
                    return t6.x_2.a;
                }
            case 2:
                {
                    b2.u_2 composer = (b2.u_2) p1;
                    int $changed = (Integer) p2;
                    if (composer.R($changed & 1, ($changed & 3) != 2)) {
                        Object rememberedValue = composer.O();
                        if (rememberedValue == b2.n_2.a) {
                            rememberedValue = new StateSetter(this.stateHolder, 21);
                            composer.j0(rememberedValue);
                        }
                        y1.z2_2.h((g7.a_2) rememberedValue, null, false, null, null, null, ScreensKt.SubtitleContent, composer, 805306374, 510);
                    } else {
                        composer.U();
                    }
                    return t6.x_2.a;
                }
            case 3:
                {
                    b2.u_2 composer = (b2.u_2) p1;
                    int $changed = (Integer) p2;
                    if (composer.R($changed & 1, ($changed & 3) != 2)) {
                        Object rememberedValue = composer.O();
                        if (rememberedValue == b2.n_2.a) {
                            rememberedValue = new StateSetter(this.stateHolder, 20);
                            composer.j0(rememberedValue);
                        }
                        y1.z2_2.h((g7.a_2) rememberedValue, null, false, null, null, null, ScreensKt.TitleContent, composer, 805306374, 510);
                    } else {
                        composer.U();
                    }
                    return t6.x_2.a;
                }
            case 4:
                {
                    b2.u_2 composer = (b2.u_2) p1;
                    int $changed = (Integer) p2;
                    if (composer.R($changed & 1, ($changed & 3) != 2)) {
                        Object rememberedValue = composer.O();
                        if (rememberedValue == b2.n_2.a) {
                            rememberedValue = new StateSetter(this.stateHolder, 24);
                            composer.j0(rememberedValue);
                        }
                        y1.z2_2.h((g7.a_2) rememberedValue, null, false, null, null, null, ScreensKt.HeaderContent, composer, 805306374, 510);
                    } else {
                        composer.U();
                    }
                    return t6.x_2.a;
                }
            case 5:
                {
                    b2.u_2 composer = (b2.u_2) p1;
                    int $changed = (Integer) p2;
                    if (composer.R($changed & 1, ($changed & 3) != 2)) {
                        Object rememberedValue = composer.O();
                        if (rememberedValue == b2.n_2.a) {
                            // From here on the setter class is StateSetter2 rather than
                            // StateSetter. Keep the class and its int argument paired when editing
                            // a case.
                            rememberedValue = new StateSetter2(this.stateHolder, 0);
                            composer.j0(rememberedValue);
                        }
                        y1.z2_2.h((g7.a_2) rememberedValue, null, false, null, null, null, ScreensKt.CaptionContent, composer, 805306374, 510);
                    } else {
                        composer.U();
                    }
                    return t6.x_2.a;
                }
            case 6:
                {
                    b2.u_2 composer = (b2.u_2) p1;
                    int $changed = (Integer) p2;
                    if (composer.R($changed & 1, ($changed & 3) != 2)) {
                        Object rememberedValue = composer.O();
                        if (rememberedValue == b2.n_2.a) {
                            rememberedValue = new StateSetter2(this.stateHolder, 5);
                            composer.j0(rememberedValue);
                        }
                        y1.z2_2.h((g7.a_2) rememberedValue, null, false, null, null, null, ScreensKt.FieldValueContent, composer, 805306374, 510);
                    } else {
                        composer.U();
                    }
                    return t6.x_2.a;
                }
            case 7:
                {
                    b2.u_2 composer = (b2.u_2) p1;
                    int $changed = (Integer) p2;
                    if (composer.R($changed & 1, ($changed & 3) != 2)) {
                        Object rememberedValue = composer.O();
                        if (rememberedValue == b2.n_2.a) {
                            rememberedValue = new StateSetter2(this.stateHolder, 7);
                            composer.j0(rememberedValue);
                        }
                        y1.z2_2.h((g7.a_2) rememberedValue, null, false, null, null, null, ScreensKt.MenuDividerContent, composer, 805306374, 510);
                    } else {
                        composer.U();
                    }
                    return t6.x_2.a;
                }
            default:
                {
                    b2.u_2 composer2 = (b2.u_2) p1;
                    int $changed2 = (Integer) p2;
                    if (composer2.R($changed2 & 1, ($changed2 & 3) != 2)) {
                        // Any index above 7 builds a column holding the locked-record message and
                        // one text field.
                        c1.t_2 measurePolicy$iv = c1.r_2.a(c1.j_2.c, n2.c_2.m, composer2, 0);
                        int compoundKeyHash$iv = Long.hashCode(composer2.T);
                        b2.y1_2 localMap$iv = composer2.l();
                        n2.p_2 materialized$iv = n2.a_2.c(composer2, n2.m_2.a);
                        l3.j_2.H0.getClass();
                        l3.a0_2 factory$iv$iv = l3.i_2.b;
                        // Emit the column layout node
                        composer2.c0();
                        // Only the branch where composer2.S is set passes the factory. The policy,
                        // local map and modifier writes follow either branch.
                        if (composer2.S) {
                            composer2.k(factory$iv$iv);
                        } else {
                            composer2.m0();
                        }
                        b2.b_2.y(composer2, l3.i_2.e, measurePolicy$iv);
                        b2.b_2.y(composer2, l3.i_2.d, localMap$iv);
                        l3.h_2 setKeyHash$iv = l3.i_2.f;
                        // The key hash is written when composer2.S is set, or when the value read
                        // back no longer equals compoundKeyHash$iv.
                        if (composer2.S || !h7.j_2.a(composer2.O(), compoundKeyHash$iv)) {
                            org.bouncycastle.jcajce.provider.symmetric.a_2.s(compoundKeyHash$iv, composer2, compoundKeyHash$iv, setKeyHash$iv);
                        }
                        b2.b_2.y(composer2, l3.i_2.c, materialized$iv);
                        // The prompt asks for 12 characters, but nothing here checks the length or
                        // content of the entered text.
                        g5_2.b("This Capture Record is locked. Use the 12 characters after RECORD on the photo's stamp.",
                                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 131070);
                        b2.i1_2 holder = this.stateHolder;
                        // The shown text is read from stateHolder on every pass. Edits reach it
                        // only through the remembered StateSetterCallback.
                        String value = (String) holder.getValue();
                        Object rememberedValue3 = composer2.O();
                        if (rememberedValue3 == b2.n_2.a) {
                            rememberedValue3 = new StateSetterCallback(holder, 15);
                            composer2.j0(rememberedValue3);
                        }
                        y1.q2_2.a(value, (g7.c_2) rememberedValue3, null, false, null, ScreensKt.VerifyIconContent, null, null, null, 0, 0, null, null,
                                composer2, 1572912, 0, 8388540);
                        // This pairs with the column emission above, and both sit inside the same
                        // branch.
                        composer2.p(true);
                    } else {
                        composer2.U();
                    }
                    return t6.x_2.a;
                }
        }
    }
}
