package app.sharing;

import f8.c0_2;
import f8.p0;
import f8.z0_2;

import java.util.List;

public final class EvidencePackageSerializer implements f8.w {
    public static final EvidencePackageSerializer instance;
    private static final d8.e_2 descriptor;

    static {
        final EvidencePackageSerializer created = new EvidencePackageSerializer();
        instance = created;
        final p0 serialDesc = new p0("com.lanlalor.bearing.sharing.EvidencePackage", created, 3);
        serialDesc.l("format", true);
        serialDesc.l("version", true);
        serialDesc.l("records", false);
        descriptor = serialDesc;
    }

    @Override
    public final void a(final e8.d_2 encoder, final Object value) {
        final EvidencePackage value2 = (EvidencePackage)value;
        final d8.e_2 serialDesc = EvidencePackageSerializer.descriptor;
        final e8.b_2 output = encoder.b(serialDesc);
        final t6.f_2[] childSerializers = EvidencePackage.childSerializers;
        final int version = value2.version;
        final String format = value2.format;
        if (output.g(serialDesc) || !h7.j_2.a(format, "bearing-evidence")) {
            output.p(serialDesc, 0, format);
        }
        if (output.g(serialDesc) || version != 1) {
            output.v(1, version, serialDesc);
        }
        output.y(serialDesc, 2, (b8.a_2)childSerializers[2].getValue(), value2.records);
        output.a(serialDesc);
    }

    @Override
    public final Object b(final e8.c_2 decoder) {
        final d8.e_2 descriptor = EvidencePackageSerializer.descriptor;
        final e8.a_2 beginStructure = decoder.b(descriptor);
        final t6.f_2[] childSerializers = EvidencePackage.childSerializers;
        int i = 1;
        int n = 0;
        int n2 = 0;
        String format = null;
        List list = null;
        while (i != 0) {
            final int f = beginStructure.f(descriptor);
            if (f == -1) {
                i = 0;
            }
            else if (f != 0) {
                if (f != 1) {
                    if (f != 2) {
                        throw new b8.e_2(f);
                    }
                    list = (List)beginStructure.s(descriptor, 2, (b8.a_2)childSerializers[2].getValue(), list);
                    n |= 0x4;
                }
                else {
                    final int y = beginStructure.y(descriptor, 1);
                    n |= 0x2;
                    n2 = y;
                }
            }
            else {
                format = beginStructure.u(descriptor, 0);
                n |= 0x1;
            }
        }
        beginStructure.a(descriptor);
        return new EvidencePackage(n, format, n2, list);
    }

    @Override
    public final d8.e_2 d() {
        return EvidencePackageSerializer.descriptor;
    }

    @Override
    public final b8.a_2[] c() {
        final t6.f_2[] childSerializers = EvidencePackage.childSerializers;
        return new b8.a_2[] {
            z0_2.a,
            c0_2.a,
            (b8.a_2)childSerializers[2].getValue()
        };
    }
}
