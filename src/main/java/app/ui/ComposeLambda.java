package app.ui;

/**
 * Holds up to three arguments and an int for one of eleven calls chosen by kind. Each case casts
 * first, second and third to the types its call needs.
 */
public final class ComposeLambda implements g7.e_2 {
    public final int kind;

    public final Object first;
    public final Object second;
    public final int flags;
    public final Object third;

    /**
     * Always selects kind 1; the last int is ignored.
     */
    public ComposeLambda(e1.h_2 first, Object second, int flags, Object third, int unused) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.flags = flags;
        this.third = third;
    }

    @Override
    public final Object j(Object param_1, Object param_2) {
        final t6.x_2 unit = t6.x_2.a;
        switch (kind) {
            case 0: {
                b2.u_2 compose = (b2.u_2) param_1;
                ScreensKt.RecordSurface((y5.r_2) first, (g7.a_2) second, (g7.g_2) third, compose, b2.b_2.A(flags | 1));
                return unit;
            }
            case 1: {
                b2.u_2 compose = (b2.u_2) param_1;
                // Unlike most cases, flags goes through unchanged as a plain argument, and only
                // b2.b_2.A(1) is passed as the final flags.
                f1.w.d((e1.h_2) first, second, flags, third, compose, b2.b_2.A(1));
                return unit;
            }
            case 2: {
                b2.u_2 compose = (b2.u_2) param_1;
                ((f1.k0_2) first).a(second, (j2.d_2) third, compose, b2.b_2.A(flags | 1));
                return unit;
            }
            case 3: {
                b2.u_2 compose = (b2.u_2) param_1;
                ((j2.d_2) first).h(second, third, compose, b2.b_2.A(flags) | 1);
                return unit;
            }
            case 4: {
                b2.u_2 compose = (b2.u_2) param_1;
                ((k2.d_2) first).a(second, (j2.d_2) third, compose, b2.b_2.A(flags | 1));
                return unit;
            }
            case 5: {
                b2.u_2 compose = (b2.u_2) param_1;
                r8.k_2.e((androidx.lifecycle.t_2) first, (k5.b_2) second, (g7.c_2) third, compose, b2.b_2.A(flags | 1));
                return unit;
            }
            case 6: {
                b2.u_2 compose = (b2.u_2) param_1;
                o1.m_2.c((q1.b_2) first, (q1.e_2) third, (g7.a_2) second, compose, b2.b_2.A(flags | 1));
                return unit;
            }
            case 7: {
                b2.u_2 compose = (b2.u_2) param_1;
                a9.b_2.a((n2.p_2) first, (b2.b2_2) second, (j2.d_2) third, compose, b2.b_2.A(flags | 1));
                return unit;
            }
            case 8: {
                b2.u_2 compose = (b2.u_2) param_1;
                a.a_2.b((u1.l_2) first, (n2.d_2) second, (j2.d_2) third, compose, b2.b_2.A(flags | 1));
                return unit;
            }
            case 9: {
                b2.u_2 compose = (b2.u_2) param_1;
                // flags is passed last as a plain argument, and b2.b_2.A(1) fills the usual flags
                // slot.
                y0.g_2.b((n2.p_2) first, (y0.c_2) second, (g7.c_2) third, compose, b2.b_2.A(1), this.flags);
                return unit;
            }
            default: {
                b2.u_2 compose = (b2.u_2) param_1;
                y0.g_2.a((y0.c_2) first, (n2.p_2) second, (j2.d_2) third, compose, b2.b_2.A(flags | 1));
                return unit;
            }
        }
    }

    /**
     * The argument order first, second, third, flags, kind differs from the order of the other
     * constructors.
     */
    public ComposeLambda(Object first, Object second, Object third, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    public ComposeLambda(n2.p_2 first, b2.b2_2 second, j2.d_2 third, int flags) {
        kind = 7;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    /**
     * The fourth argument is ignored; kind is always 9.
     */
    public ComposeLambda(n2.p_2 first, y0.c_2 second, g7.c_2 third, int unused, int flags) {
        kind = 9;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    /**
     * third comes before second in the parameters. Case 6 passes them on as first, third, second.
     */
    public ComposeLambda(q1.b_2 first, q1.e_2 third, g7.a_2 second, int flags) {
        kind = 6;
        this.first = first;
        this.third = third;
        this.second = second;
        this.flags = flags;
    }
}
