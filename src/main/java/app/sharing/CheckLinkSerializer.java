package app.sharing;

import f8.c0_2;
import f8.p0;
import f8.z0_2;

import g8.a0_2;

import java.util.Map;

public final class CheckLinkSerializer implements f8.w {
    public static final CheckLinkSerializer instance;
    private static final d8.e_2 descriptor;

    static {
        final CheckLinkSerializer created = new CheckLinkSerializer();
        instance = created;
        final p0 serialDesc = new p0("com.lanlalor.bearing.sharing.CheckLink", created, 8);
        serialDesc.l("v", true);
        serialDesc.l("k", false);
        serialDesc.l("s", false);
        serialDesc.l("c", false);
        serialDesc.l("d", false);
        serialDesc.l("t", true);
        serialDesc.l("ts", true);
        serialDesc.l("r", true);
        descriptor = serialDesc;
    }

    @Override
    public final void a(final e8.d_2 encoder, final Object value) {
        final CheckLink value2 = (CheckLink)value;
        final d8.e_2 serialDesc = CheckLinkSerializer.descriptor;
        final e8.b_2 output = encoder.b(serialDesc);
        final t6.f_2[] childSerializers = CheckLink.childSerializers;
        int v = value2.v;
        if (output.g(serialDesc) || v != 1) {
            output.v(0, v, serialDesc);
        }
        output.p(serialDesc, 1, value2.k);
        output.y(serialDesc, 2, LinkSealSerializer.instance, value2.s);
        output.y(serialDesc, 3, (b8.a_2)childSerializers[3].getValue(), value2.c);
        output.y(serialDesc, 4, (b8.a_2)childSerializers[4].getValue(), value2.d);
        if (output.g(serialDesc) || value2.t != null) {
            output.w(serialDesc, 5, z0_2.a, value2.t);
        }
        if (output.g(serialDesc) || value2.ts != null) {
            output.w(serialDesc, 6, a0_2.a, value2.ts);
        }
        if (output.g(serialDesc) || value2.r != null) {
            output.w(serialDesc, 7, LinkRenderSerializer.instance, value2.r);
        }
        output.a(serialDesc);
    }

    @Override
    public final Object b(final e8.c_2 decoder) {
        final d8.e_2 descriptor = CheckLinkSerializer.descriptor;
        final e8.a_2 beginStructure = decoder.b(descriptor);
        final t6.f_2[] childSerializers = CheckLink.childSerializers;
        int n = 1;
        String u = null;
        LinkSeal linkSeal = null;
        Map c = null;
        Map d = null;
        String t = null;
        g8.y_2 ts = null;
        LinkRender r = null;
        int n2 = 0;
        int y = 0;
        while (n != 0) {
            final int f2 = beginStructure.f(descriptor);
            switch (f2) {
                default: {
                    throw new b8.e_2(f2);
                }
                case -1: {
                    n = 0;
                    continue;
                }
                case 0: {
                    y = beginStructure.y(descriptor, 0);
                    n2 |= 0x1;
                    continue;
                }
                case 1: {
                    u = beginStructure.u(descriptor, 1);
                    n2 |= 0x2;
                    continue;
                }
                case 2: {
                    linkSeal = (LinkSeal)beginStructure.s(descriptor, 2, LinkSealSerializer.instance, linkSeal);
                    n2 |= 0x4;
                    continue;
                }
                case 3: {
                    c = (Map)beginStructure.s(descriptor, 3, (b8.a_2)childSerializers[3].getValue(), c);
                    n2 |= 0x8;
                    continue;
                }
                case 4: {
                    d = (Map)beginStructure.s(descriptor, 4, (b8.a_2)childSerializers[4].getValue(), d);
                    n2 |= 0x10;
                    continue;
                }
                case 5: {
                    t = (String)beginStructure.q(descriptor, 5, z0_2.a, t);
                    n2 |= 0x20;
                    continue;
                }
                case 6: {
                    ts = (g8.y_2)beginStructure.q(descriptor, 6, a0_2.a, ts);
                    n2 |= 0x40;
                    continue;
                }
                case 7: {
                    r = (LinkRender)beginStructure.q(descriptor, 7, LinkRenderSerializer.instance, r);
                    n2 |= 0x80;
                    continue;
                }
            }
        }
        beginStructure.a(descriptor);
        return new CheckLink(n2, y, u, linkSeal, c, d, t, ts, r);
    }

    @Override
    public final d8.e_2 d() {
        return CheckLinkSerializer.descriptor;
    }

    @Override
    public final b8.a_2[] c() {
        final t6.f_2[] childSerializers = CheckLink.childSerializers;
        return new b8.a_2[] {
            c0_2.a,
            z0_2.a,
            LinkSealSerializer.instance,
            (b8.a_2)childSerializers[3].getValue(),
            (b8.a_2)childSerializers[4].getValue(),
            a.a_2.z(z0_2.a),
            a.a_2.z(a0_2.a),
            a.a_2.z(LinkRenderSerializer.instance)
        };
    }
}
