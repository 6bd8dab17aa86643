package app.sharing;

import f8.p0;
import f8.z0_2;

/**
 * Serializes LinkSeal under the keys "h", "o", "m" and "sig", which hold hash, owner, mac and
 * signature.
 */
public final class LinkSealSerializer implements f8.w {
    public static final LinkSealSerializer INSTANCE = new LinkSealSerializer();
    private static final d8.e_2 descriptor;

    static {
        // The order of these declarations fixes indexes 0 to 3 in b() and a(). Note that the
        // fields are declared in a different order in LinkSeal.
        p0 pluginGeneratedSerialDescriptor = new p0("com.lanlalor.bearing.sharing.LinkSeal", INSTANCE, 4);
        pluginGeneratedSerialDescriptor.l("h", false);
        pluginGeneratedSerialDescriptor.l("o", false);
        pluginGeneratedSerialDescriptor.l("m", false);
        pluginGeneratedSerialDescriptor.l("sig", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final b8.a_2[] c() {
        b8.a_2[] childSerializers = new b8.a_2[4];
        z0_2 stringSerializer = z0_2.a;
        childSerializers[0] = stringSerializer;
        childSerializers[1] = stringSerializer;
        childSerializers[2] = stringSerializer;
        childSerializers[3] = stringSerializer;
        return childSerializers;
    }

    @Override
    public final d8.e_2 d() {
        return descriptor;
    }

    @Override
    public final Object b(e8.c_2 decoder) {
        d8.e_2 serialDescriptor = LinkSealSerializer.descriptor;
        e8.a_2 input = decoder.b(serialDescriptor);
        String hash = null;
        String owner = null;
        String mac = null;
        String signature = null;
        int seenFields = 0;
        boolean decoding = true;
        while (decoding) {
            // An index of -1 ends the object. The bits 1, 2, 4 and 8 record which of the four
            // fields were read.
            int index = input.f(serialDescriptor);
            if (index != -1) {
                if (index == 0) {
                    hash = input.u(serialDescriptor, 0);
                    seenFields |= 1;
                } else if (index == 1) {
                    owner = input.u(serialDescriptor, 1);
                    seenFields |= 2;
                } else if (index == 2) {
                    mac = input.u(serialDescriptor, 2);
                    seenFields |= 4;
                } else {
                    if (index != 3) {
                        // An index outside 0..3 is rejected rather than skipped.
                        throw new b8.e_2(index);
                    }
                    signature = input.u(serialDescriptor, 3);
                    seenFields |= 8;
                }
            } else {
                decoding = false;
            }
        }
        input.a(serialDescriptor);
        return new LinkSeal(seenFields, hash, owner, mac, signature);
    }

    @Override
    public final void a(e8.d_2 encoder, Object value) {
        LinkSeal linkSeal = (LinkSeal) value;
        d8.e_2 serialDescriptor = LinkSealSerializer.descriptor;
        e8.b_2 output = encoder.b(serialDescriptor);
        output.p(serialDescriptor, 0, linkSeal.hash);
        output.p(serialDescriptor, 1, linkSeal.owner);
        output.p(serialDescriptor, 2, linkSeal.mac);
        output.p(serialDescriptor, 3, linkSeal.signature);
        output.a(serialDescriptor);
    }
}
