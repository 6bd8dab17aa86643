package app.ui;

import app.evidence.Record;

import com.lanlalor.bearing.BearingApplication;

import y1.y4_2;

import java.util.List;
import java.util.Set;

public final class LicenseContent implements g7.g_2 {
    public final List key;
    public final boolean param;
    public final g7.c_2 update;
    public final g7.c_2 field;
    public final Set owner;
    public final BearingApplication state;

    public LicenseContent(List records, boolean enabled, g7.c_2 firstCallback, g7.c_2 secondCallback, Set expanded, BearingApplication app) {
        this.key = records;
        this.param = enabled;
        this.update = firstCallback;
        this.field = secondCallback;
        this.owner = expanded;
        this.state = app;
    }

    @Override
    public final Object g(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        // The index selects the record from key; one out of range throws
        // IndexOutOfBoundsException.
        int scheme = ((Number) indexArg).intValue();
        b2.u_2 composer = (b2.u_2) composerArg;
        int flags = ((Number) changedArg).intValue();
        e1.c_2 colorScheme = (e1.c_2) scopeArg;
        // With neither bit of mask 6 set, bits 4 or 2 are filled from composer.f: 4 when it
        // returns true, else 2. Mask 48 gets 32 or 16 the same way.
        if ((flags & 6) == 0) {
            flags = (composer.f(colorScheme) ? 4 : 2) | flags;
        }
        if ((flags & 48) == 0) {
            flags |= composer.d(scheme) ? 32 : 16;
        }
        // 147 is 1|2|16|128; the second argument is false only when bits 2, 16 and 128 are set and
        // bit 1 is clear. If R returns false, the row is skipped.
        if (!composer.R(flags & 1, (flags & 147) != 146)) {
            composer.U();
            return t6.x_2.a;
        } else {
            Record item = (Record) this.key.get(scheme);
            // Every Z call here is matched by p(false) before returning; the skip path calls
            // neither.
            composer.Z(544560922);
            boolean enabled = this.param;
            // Non-short-circuit | makes every composer check run, even after one has returned
            // true.
            boolean flag1 = composer.g(enabled) | composer.f(this.update);
            boolean dataChanged = flag1 | composer.h(item);
            g7.c_2 onClick = this.field;
            boolean cond = dataChanged | composer.f(onClick);
            Object slot = composer.O();
            // RecallAction is rebuilt only when a check reports true or the slot holds b2.n_2.a;
            // otherwise the stored one is reused.
            if (cond || slot == b2.n_2.a) {
                g7.c_2 saved1 = this.update;
                g7.c_2 saved2 = this.field;
                slot = new RecallAction(enabled, saved1, item, saved2);
                composer.j0(slot);
            }
            g7.a_2 onClickAction = (g7.a_2) slot;
            i1.d_2 containerShape = i1.e_2.a(20);
            y1.s0_2 elevation = (y1.s0_2) composer.j(y1.u0_2.a);
            long shadowElevation = elevation.I;
            g7.c_2 savedCallback = this.update;
            BearingApplication app = this.state;
            boolean savedEnabled = this.param;
            Set expandedSet = this.owner;
            y4_2.b(
                    onClickAction,
                    null,
                    false,
                    containerShape,
                    shadowElevation,
                    0L, 0.0f, null, null,
                    j2.i_2.d(-194343682, new RecordRow(savedEnabled, expandedSet, item, savedCallback, app), composer),
                    composer, 0, 998);
            composer.p(false);
            return t6.x_2.a;
        }
    }
}
