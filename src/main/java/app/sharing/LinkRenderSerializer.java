package app.sharing;

import f8.p0;
import f8.z0_2;

/**
 * Serializes LinkRender under the short keys "d", "at" and "sig", which hold target, timestamp and
 * signature.
 */
public final class LinkRenderSerializer implements f8.w {
    public static final LinkRenderSerializer INSTANCE = new LinkRenderSerializer();
    private static final d8.e_2 descriptor;

    static {
        // The order of these declarations fixes the element indexes that b() and a() use.
        p0 pluginGeneratedSerialDescriptor = new p0("com.lanlalor.bearing.sharing.LinkRender", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.l("d", false);
        pluginGeneratedSerialDescriptor.l("at", false);
        pluginGeneratedSerialDescriptor.l("sig", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final b8.a_2[] c() {
        b8.a_2[] childSerializers = new b8.a_2[3];
        z0_2 stringSerializer = z0_2.a;
        childSerializers[0] = stringSerializer;
        childSerializers[1] = stringSerializer;
        childSerializers[2] = stringSerializer;
        return childSerializers;
    }

    @Override
    public final d8.e_2 d() {
        return descriptor;
    }

    @Override
    public final Object b(e8.c_2 decoder) {
        d8.e_2 serialDescriptor = LinkRenderSerializer.descriptor;
        e8.a_2 input = decoder.b(serialDescriptor);
        String target = null;
        String timestamp = null;
        String signature = null;
        int seenFields = 0;
        boolean decoding = true;
        while (decoding) {
            // An index of -1 ends the object. Each field sets its own bit so LinkRender can
            // require all three.
            int index = input.f(serialDescriptor);
            if (index != -1) {
                if (index == 0) {
                    target = input.u(serialDescriptor, 0);
                    seenFields |= 1;
                } else if (index == 1) {
                    timestamp = input.u(serialDescriptor, 1);
                    seenFields |= 2;
                } else {
                    if (index != 2) {
                        // An index outside 0..2 is rejected rather than skipped.
                        throw new b8.e_2(index);
                    }
                    signature = input.u(serialDescriptor, 2);
                    seenFields |= 4;
                }
            } else {
                decoding = false;
            }
        }
        input.a(serialDescriptor);
        return new LinkRender(seenFields, target, timestamp, signature);
    }

    @Override
    public final void a(e8.d_2 encoder, Object value) {
        LinkRender linkRender = (LinkRender) value;
        d8.e_2 serialDescriptor = LinkRenderSerializer.descriptor;
        e8.b_2 output = encoder.b(serialDescriptor);
        // Fields are written in descriptor order, and all three always.
        output.p(serialDescriptor, 0, linkRender.target);
        output.p(serialDescriptor, 1, linkRender.timestamp);
        output.p(serialDescriptor, 2, linkRender.signature);
        output.a(serialDescriptor);
    }
}
