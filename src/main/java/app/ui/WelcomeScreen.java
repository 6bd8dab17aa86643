package app.ui;

import androidx.compose.foundation.layout.LayoutWeightElement;

import b2.j3_2;

import java.util.ArrayList;

import y1.g5_2;
import y1.m5_2;
import y1.n5_2;

/**
 * Runs one of four composable bodies chosen by kind. The two-argument constructor always selects
 * kind 1; the three-argument one accepts any kind.
 */
public final class WelcomeScreen implements g7.e_2 {
    public final int kind;
    public final g7.a_2 onClick;

    /**
     * The flags argument is ignored and kind is fixed at 1.
     */
    public WelcomeScreen(final g7.a_2 onClick, final int flags) {
        this.kind = 1;
        this.onClick = onClick;
    }

    @Override
    public final Object j(final Object o, final Object o2) {
        final t6.x_2 unit = t6.x_2.a;
        switch (this.kind) {
            case 0: {
                final b2.u_2 composer = (b2.u_2) o;
                final int changed = (int) o2;
                // The second argument is false only when the low two bits of changed are exactly
                // binary 10. For example, changed = 2 gives false and changed = 3 gives true. When
                // R returns false, U runs instead of the body.
                if (composer.R(changed & 1, ((changed & 0x3) == 0x2) ^ true)) {
                    final c1.b1_2 paddingElement = new c1.b1_2(1);
                    final n2.m_2 modifier = n2.m_2.a;
                    final n2.p_2 columnModifier = p7.k_2.D(androidx.compose.foundation.layout.b_2.f(n2.a_2.a(modifier, paddingElement), 28), p7.k_2.A(composer), true);
                    final c1.t_2 measurePolicy = c1.r_2.a(c1.j_2.g(24), n2.c_2.m, composer, 6);
                    final int keyHash = Long.hashCode(composer.T);
                    final b2.y1_2 locals = composer.l();
                    final n2.p_2 materialized = n2.a_2.c(composer, columnModifier);
                    final l3.a0_2 nodeFactory = l3.i_2.b;
                    // The group opened by c0 here is closed by p(true) at the end of the body.
                    // Both calls must stay paired.
                    composer.c0();
                    // k with the node factory runs only while S is set; otherwise m0 is called.
                    if (composer.S) {
                        composer.k(nodeFactory);
                    }
                    else {
                        composer.m0();
                    }
                    b2.b_2.y(composer, l3.i_2.e, measurePolicy);
                    b2.b_2.y(composer, l3.i_2.d, locals);
                    final l3.h_2 setKeyHash = l3.i_2.f;
                    // The key hash is written only while S is set or when the stored value differs
                    // from keyHash, so an unchanged hash is not rewritten.
                    if (composer.S || !h7.j_2.a(composer.O(), keyHash)) {
                        org.bouncycastle.jcajce.provider.symmetric.a_2.s(keyHash, composer, keyHash, setKeyHash);
                    }
                    b2.b_2.y(composer, l3.i_2.c, materialized);
                    c1.d_2.a(composer, androidx.compose.foundation.layout.c_2.d(modifier, 40));
                    z2.f_2 icon = c0.g_2.b;
                    // The icon is kept in the static c0.g_2.b. It is built only on the first call
                    // that finds it null; every later call reuses that instance.
                    if (icon == null) {
                        // Builds and caches the "Filled.Explore" vector icon
                        final z2.e_2 iconBuilder = new z2.e_2("Filled.Explore", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        final u2.j0_2 fill = new u2.j0_2(u2.p_2.b);
                        final a0.y1_2 path = new a0.y1_2(3);
                        path.m(12.0f, 10.9f);
                        path.g(-0.61f, 0.0f, -1.1f, 0.49f, -1.1f, 1.1f);
                        path.n(0.49f, 1.1f, 1.1f, 1.1f);
                        path.g(0.61f, 0.0f, 1.1f, -0.49f, 1.1f, -1.1f);
                        path.n(-0.49f, -1.1f, -1.1f, -1.1f);
                        path.d();
                        path.m(12.0f, 2.0f);
                        path.f(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                        path.n(4.48f, 10.0f, 10.0f, 10.0f);
                        path.n(10.0f, -4.48f, 10.0f, -10.0f);
                        final z2.p_2 arc = new z2.p_2(17.52f, 2.0f, 12.0f, 2.0f);
                        final ArrayList nodes = path.a;
                        nodes.add(arc);
                        path.d();
                        path.m(14.19f, 14.19f);
                        path.k(6.0f, 18.0f);
                        path.l(3.81f, -8.19f);
                        path.k(18.0f, 6.0f);
                        path.l(-3.81f, 8.19f);
                        path.d();
                        z2.e_2.a(iconBuilder, nodes, fill);
                        icon = iconBuilder.b();
                        c0.g_2.b = icon;
                    }
                    // The same colour tints the icon and the "Bearing" title, so changing it here
                    // changes both.
                    final long accentColor = RecordComponents.surfaceColor;
                    y1.o1_2.b(icon, null, androidx.compose.foundation.layout.c_2.j(modifier, 72), accentColor, composer, 3504, 0);
                    final j3_2 typography = n5_2.a;
                    final long textColor = u2.p_2.d;
                    y1.g5_2.b("Know where.\nKeep the record.", null, textColor, 0L, a4.l_2.e, 0L, null, 0L, 0, false, 0, 0, ((m5_2)composer.j(typography)).c, composer, 196998, 65498);
                    y1.g5_2.b("Bearing", null, accentColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((m5_2)composer.j(typography)).g, composer, 390, 65530);
                    y1.g5_2.b("Take the photo when it matters. Bearing records the location, its uncertainty and the direction of your lens, then seals the record on your phone.", null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((m5_2)composer.j(typography)).j, composer, 390, 65530);
                    y1.g5_2.b("Works offline. No account, ads or analytics. Your originals stay on this phone.", null, u2.d0_2.d(4290495952L), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 131066);
                    y1.g5_2.b("Camera and location access are used while you use Bearing. Photos are saved to your gallery only when you choose.", null, u2.d0_2.d(4290495952L), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 131066);
                    // The weight must stay above zero. Otherwise d1.a_2.a is called with the
                    // message below before the element is built.
                    final float weight = 1.0f;
                    if (weight <= 0.0) {
                        d1.a_2.a("invalid weight; must be greater than zero");
                    }
                    // A weight-1, fill element is placed ahead of the button.
                    c1.d_2.a(composer, new LayoutWeightElement(weight, true));
                    final n2.p_2 buttonModifier = androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.a, 56, 0.0F, 2);
                    final j2.d_2 buttonContent = ScreensKt.ActionIconContent;
                    y1.z2_2.b(this.onClick, buttonModifier, false, null, null, null, null, null, buttonContent, composer, 805306416, 508);
                    composer.p(true);
                }
                else {
                    composer.U();
                }
                return unit;
            }
            // o2 is not read here; the flags passed on are always b2.b_2.A(1).
            case 1: {
                final b2.u_2 composer = (b2.u_2) o;
                final int updatedFlags = b2.b_2.A(1);
                RecordComponents.ContinueButton(this.onClick, composer, updatedFlags);
                return unit;
            }
            case 2: {
                final b2.u_2 composer = (b2.u_2) o;
                final int changed = (int) o2;
                if (composer.R(changed & 1, ((changed & 0x3) == 0x2) ^ true)) {
                    final j2.d_2 content = ScreensKt.TextButtonContent;
                    y1.z2_2.e(this.onClick, null, false, null, content, composer, 196608, 30);
                }
                else {
                    composer.U();
                }
                return unit;
            }
            // Every kind other than 0, 1 and 2 takes this branch.
            default: {
                final b2.u_2 composer = (b2.u_2) o;
                final int changed = (int) o2;
                if (composer.R(changed & 1, ((changed & 0x3) == 0x2) ^ true)) {
                    final j2.d_2 content = ScreensKt.IconButtonContent;
                    y1.z2_2.h(this.onClick, null, false, null, null, null, content, composer, 805306368, 510);
                }
                else {
                    composer.U();
                }
                return unit;
            }
        }
    }

    /**
     * The byte only tells this constructor apart from the two-argument one; its value is never
     * stored.
     */
    public WelcomeScreen(final g7.a_2 onClick, final int kind, final byte marker) {
        this.kind = kind;
        this.onClick = onClick;
    }
}
