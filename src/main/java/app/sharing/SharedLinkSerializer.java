package app.sharing;

import f8.p0;
import f8.z0_2;
import h7.Intrinsics;

/**
 * Writes and reads SharedLink as a six-element structure. Element indices 0-5 must match the bit
 * positions that SharedLink's constructor checks.
 */
public final class SharedLinkSerializer implements f8.w {
    public static final SharedLinkSerializer INSTANCE;
    private static final d8.e_2 descriptor;

    static {
        SharedLinkSerializer sharedLinkSerializer = new SharedLinkSerializer();
        INSTANCE = sharedLinkSerializer;
        // These element names become the stored JSON keys, and false marks each element as
        // required. Renaming any of them stops links saved earlier from being read.
        p0 generated = new p0("com.lanlalor.bearing.sharing.SharedLink", sharedLinkSerializer, 6);
        generated.l("id", false);
        generated.l("key", false);
        generated.l("deleteToken", false);
        generated.l("recordID", false);
        generated.l("createdAt", false);
        generated.l("payloadSHA256", false);
        descriptor = generated;
    }

    @Override
    public final void a(e8.d_2 encoder, Object obj) {
        SharedLink value = (SharedLink) obj;
        Intrinsics.e(value, "value");
        d8.e_2 desc = descriptor;
        e8.b_2 beginStructure = encoder.b(desc);
        beginStructure.p(desc, 0, value.id);
        beginStructure.p(desc, 1, value.key);
        beginStructure.p(desc, 2, value.deleteToken);
        beginStructure.p(desc, 3, value.recordID);
        beginStructure.p(desc, 4, value.createdAt);
        beginStructure.p(desc, 5, value.payloadSHA256);
        beginStructure.a(desc);
    }

    @Override
    public final Object b(e8.c_2 decoder) {
        d8.e_2 desc = descriptor;
        e8.a_2 beginStructure = decoder.b(desc);
        String id = null;
        String key = null;
        String deleteToken = null;
        String recordID = null;
        String createdAt = null;
        String payloadSHA256 = null;
        int seenFields = 0;
        boolean reading = true;
        // Elements may arrive in any order, and each one sets its own bit, so all six give 63.
        // Index -1 ends the structure, and any index outside 0-5 throws.
        while (reading) {
            int index = beginStructure.f(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = beginStructure.u(desc, 0);
                    seenFields |= 1;
                    break;
                case 1:
                    key = beginStructure.u(desc, 1);
                    seenFields |= 2;
                    break;
                case 2:
                    deleteToken = beginStructure.u(desc, 2);
                    seenFields |= 4;
                    break;
                case 3:
                    recordID = beginStructure.u(desc, 3);
                    seenFields |= 8;
                    break;
                case 4:
                    createdAt = beginStructure.u(desc, 4);
                    seenFields |= 16;
                    break;
                case 5:
                    payloadSHA256 = beginStructure.u(desc, 5);
                    seenFields |= 32;
                    break;
                default:
                    throw new b8.e_2(index);
            }
        }
        beginStructure.a(desc);
        // A missing element leaves its bit clear, and the constructor then rejects the object, so
        // none of the nulls above reach a built SharedLink.
        return new SharedLink(seenFields, id, key, deleteToken, recordID, createdAt, payloadSHA256);
    }

    @Override
    public final b8.a_2[] c() {
        // One string serializer per element, in element order.
        z0_2 stringSerializer = z0_2.a;
        return new b8.a_2[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final d8.e_2 d() {
        return descriptor;
    }
}
