package app.ui;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import com.lanlalor.bearing.BearingApplication;

import y1.g5_2;
import y1.m5_2;
import y1.n5_2;

/**
 * A link field above a row holding a secondary and a primary button, followed by an explanatory
 * note.
 */
public final class ShareSection implements g7.f_2 {
    public final String $text;
    public final g7.c_2 $onValueChange;
    public final Context $context;
    public final CaptureFlags $policy;
    public final BearingApplication $application;
    public final b2.i1_2 $expanded;

    public ShareSection(String str, g7.c_2 onValueChange, Context context, CaptureFlags captureFlags, BearingApplication bearingApplication, b2.i1_2 state) {
        this.$text = str;
        this.$onValueChange = onValueChange;
        this.$context = context;
        this.$policy = captureFlags;
        this.$application = bearingApplication;
        this.$expanded = state;
    }

    @Override
    public final Object c(final Object object, final Object object2, final Object object3) {
        final c1.u_2 section = (c1.u_2) object;
        final b2.u_2 composer = (b2.u_2) object2;
        final int n = (Integer) object3;
        h7.j_2.e(section, "$this$Section");
        if (composer.R(n & 1, (n & 0x11) != 16)) {
            final FillElement fill = androidx.compose.foundation.layout.c_2.a;
            final j2.d_2 label = ScreensKt.linkFieldLabel;
            final String text = this.$text;
            final g7.c_2 onValueChange = this.$onValueChange;
            y1.q2_2.a(text, onValueChange, fill, false, null, label, null, null, null, 3, 2, null, null, composer, 1573248, 905969664, 7602104);
            final c1.r0_2 rowPolicy = c1.q0_2.a(c1.j_2.g(12), n2.c_2.k, composer, 6);
            final int hashCode = Long.hashCode(composer.T);
            final b2.y1_2 locals = composer.l();
            final n2.p_2 modifier = n2.a_2.c(composer, n2.m_2.a);
            l3.j_2.H0.getClass();
            final l3.a0_2 nodeFactory = l3.i_2.b;
            composer.c0();
            if (composer.S) {
                composer.k(nodeFactory);
            }
            else {
                composer.m0();
            }
            b2.b_2.y(composer, l3.i_2.e, rowPolicy);
            b2.b_2.y(composer, l3.i_2.d, locals);
            final l3.h_2 setHash = l3.i_2.f;
            if (composer.S || !h7.j_2.a(composer.O(), hashCode)) {
                org.bouncycastle.jcajce.provider.symmetric.a_2.s(hashCode, composer, hashCode, setHash);
            }
            b2.b_2.y(composer, l3.i_2.c, modifier);
            final Context context = this.$context;
            // The secondary action holds context and onValueChange, so it is rebuilt when this
            // check is true or O() returned b2.n_2.a.
            final boolean changed = composer.h(context) | composer.f(onValueChange);
            Object secondary = composer.O();
            final b2.d1_2 empty = b2.n_2.a;
            if (changed || secondary == empty) {
                secondary = new b2.g2_2(5, context, onValueChange);
                composer.j0(secondary);
            }
            final CaptureFlags policy = this.$policy;
            // The secondary button depends only on policy not being busy; the field text does not
            // affect it.
            y1.z2_2.f((g7.a_2) secondary, null, !policy.isBusy(), null, null, null, null, ScreensKt.secondaryButtonLabel, composer, 805306368, 506);
            final BearingApplication application = this.$application;
            final boolean changed2 = composer.f(policy) | composer.h(application) | composer.f(text);
            Object primary = composer.O();
            if (changed2 || primary == empty) {
                // BearingTask keeps the text it was built with. A newer field value reaches it
                // only after this cached task is rebuilt, which is why text is part of the check
                // above.
                final BearingTask task = new BearingTask(policy, this.$expanded, application, text, 4);
                composer.j0(task);
                primary = task;
            }
            // The primary button also needs !p7.j_2.i0(text), so it can be disabled while the
            // secondary stays enabled.
            y1.z2_2.b((g7.a_2) primary, null, !p7.j_2.i0(text) && !policy.isBusy(), null, null, null, null, null, ScreensKt.primaryButtonLabel, composer, 805306368, 506);
            composer.p(true);
            g5_2.b("The seal is checked on this phone. Short links fetch an encrypted copy; the key stays on the phone.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((m5_2) composer.j(n5_2.a)).l, composer, 6, 65534);
        }
        else {
            composer.U();
        }
        return t6.x_2.a;
    }
}
