package app.ui;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import app.evidence.Record;

import com.lanlalor.bearing.BearingApplication;

/**
 * Content lambda for the capture screen. It lays out a padded column with the photo/link section
 * and the record section. Below them sit a full-width capture button and, while the runner is
 * busy, a progress indicator.
 */
public final class CaptureScreen implements g7.f_2 {
    public final TaskRunner viewModel;
    public final Context context;
    public final BearingApplication application;
    public final Record settings;
    public final b2.i1_2 photoState;
    public final b2.i1_2 linkState;
    public final b2.i1_2 recordState;
    public final b2.i1_2 extraState;
    public final b2.i1_2 statusState;

    public CaptureScreen(TaskRunner viewModel, Context context, BearingApplication application, Record settings, b2.i1_2 photoState, b2.i1_2 linkState, b2.i1_2 recordState, b2.i1_2 extraState, b2.i1_2 statusState) {
        this.viewModel = viewModel;
        this.context = context;
        this.application = application;
        this.settings = settings;
        this.photoState = photoState;
        this.linkState = linkState;
        this.recordState = recordState;
        this.extraState = extraState;
        this.statusState = statusState;
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        c1.m0_2 innerPadding = (c1.m0_2) obj;
        b2.u_2 composer = (b2.u_2) obj2;
        int flag = (Integer) obj3;
        h7.j_2.e(innerPadding, "padding");
        // Mask 6 covers the two flag bits for the padding argument. When both are clear, they are
        // filled with 4 or 2 from the composer check, so the 0x13 test below sees a settled value.
        if ((flag & 6) == 0) {
            flag |= composer.f(innerPadding) ? 4 : 2;
        }
        // The body runs unless the masked flags equal exactly 18 (0x10 | 0x02). In that case the
        // else branch runs instead.
        if (composer.R(flag & 1, (flag & 0x13) != 18)) {
            n2.p_2 screenModifier = androidx.compose.foundation.layout.b_2.f(p7.k_2.D(androidx.compose.foundation.layout.b_2.e(n2.m_2.a, innerPadding), p7.k_2.A(composer), true), 20);
            c1.t_2 policy = c1.r_2.a(c1.j_2.g(24), n2.c_2.m, composer, 6);
            int currentHash = Long.hashCode(composer.T);
            b2.y1_2 density = composer.l();
            n2.p_2 mergedModifier = n2.a_2.c(composer, screenModifier);
            l3.j_2.H0.getClass();
            l3.a0_2 factory = l3.i_2.b;
            // The node is opened before the branch below, and the policy, density, hash and
            // modifier are written into it only afterwards. The p(true) call at the end closes it.
            composer.c0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.m0();
            }
            b2.b_2.y(composer, l3.i_2.e, policy);
            b2.b_2.y(composer, l3.i_2.d, density);
            l3.h_2 setHash = l3.i_2.f;
            // The hash is written only on the S path or when the stored slot differs from
            // currentHash.
            if (composer.S || !h7.j_2.a(composer.O(), currentHash)) {
                org.bouncycastle.jcajce.provider.symmetric.a_2.s(currentHash, composer, currentHash, setHash);
            }
            b2.b_2.y(composer, l3.i_2.c, mergedModifier);
            RecordComponents.SectionHeader("Photo and check link", j2.i_2.d(751046460, new SealDetailsLambda(this.photoState, this.linkState, this.viewModel, this.context, this.application, this.settings, this.recordState, this.extraState), composer), composer, 54);
            RecordComponents.SectionHeader("Capture Record", j2.i_2.d(-729336667, new AboutScreenContent(this.context, this.statusState, this.viewModel, this.application, this.settings), composer), composer, 54);
            // The capture button is disabled while a task is running.
            boolean enabled = !this.viewModel.isBusy();
            FillElement fill = androidx.compose.foundation.layout.c_2.a;
            // Uses non-short-circuit | so that all four checks are evaluated even after one
            // returns true. The cached action is replaced when any of them is true or the slot
            // holds the b2.n_2.a marker.
            boolean changed = composer.f(this.viewModel) | composer.h(this.context) | composer.h(this.application) | composer.h(this.settings);
            Object it = composer.O();
            if (changed || it == b2.n_2.a) {
                // Kind 1 selects LaunchCaptureAction's default branch.
                it = new LaunchCaptureAction(this.viewModel, this.context, this.application, this.settings, 1);
                composer.j0(it);
            }
            y1.z2_2.f((g7.a_2) it, fill, enabled, null, null, null, null, ScreensKt.FieldIconContent, composer, 805306416, 504);
            // Both branches open a group with their own key, and the single p(false) below closes
            // whichever one was opened.
            if (this.viewModel.isBusy()) {
                composer.Z(548179701);
                y1.x2_2.a(fill, 0L, 0L, 0, 0.0F, composer, 6, 30);
            } else {
                composer.Z(-191403779);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.U();
        }
        return t6.x_2.a;
    }
}
