/*
 * Converts `SharedLink` to and from a structure of six string elements. The static block builds
 * one shared descriptor, and its element order fixes the indices 0–5 used by both directions.
 * `deserialize` accepts elements in whatever order the decoder reports them and sets one bit per
 * index read. It then hands the mask to `SharedLink`'s checking constructor, which throws if any
 * element was absent.
 */
package app.sharing;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

public final class SharedLinkSerializer implements GeneratedSerializer {
    public static final SharedLinkSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        SharedLinkSerializer sharedLinkSerializer = new SharedLinkSerializer();
        INSTANCE = sharedLinkSerializer;
        // The string is the serial type name seen by formats. The count 6 must equal the number of
        // `addElement` calls below.
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.lanlalor.bearing.sharing.SharedLink", sharedLinkSerializer, 6);
        // `false` marks the element as required. The names are the JSON keys written by
        // `SharedLinkStore`, so renaming one changes the saved file format.
        generated.addElement("id", false);
        generated.addElement("key", false);
        generated.addElement("deleteToken", false);
        generated.addElement("recordID", false);
        generated.addElement("createdAt", false);
        generated.addElement("payloadSHA256", false);
        descriptor = generated;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        SharedLink value = (SharedLink) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(desc);
        // Element indices must match the descriptor order above.
        beginStructure.encodeStringElement(desc, 0, value.id);
        beginStructure.encodeStringElement(desc, 1, value.key);
        beginStructure.encodeStringElement(desc, 2, value.deleteToken);
        beginStructure.encodeStringElement(desc, 3, value.recordID);
        beginStructure.encodeStringElement(desc, 4, value.createdAt);
        beginStructure.encodeStringElement(desc, 5, value.payloadSHA256);
        beginStructure.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(desc);
        String id = null;
        String key = null;
        String deleteToken = null;
        String recordID = null;
        String createdAt = null;
        String payloadSHA256 = null;
        // Bit i is set when element i is read, so all six present gives 63.
        int seenFields = 0;
        boolean reading = true;
        while (reading) {
            // -1 signals the end of the structure. A repeated element overwrites the earlier
            // value, and its bit simply stays set.
            int index = beginStructure.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = beginStructure.decodeStringElement(desc, 0);
                    seenFields |= 1;
                    break;
                case 1:
                    key = beginStructure.decodeStringElement(desc, 1);
                    seenFields |= 2;
                    break;
                case 2:
                    deleteToken = beginStructure.decodeStringElement(desc, 2);
                    seenFields |= 4;
                    break;
                case 3:
                    recordID = beginStructure.decodeStringElement(desc, 3);
                    seenFields |= 8;
                    break;
                case 4:
                    createdAt = beginStructure.decodeStringElement(desc, 4);
                    seenFields |= 16;
                    break;
                case 5:
                    payloadSHA256 = beginStructure.decodeStringElement(desc, 5);
                    seenFields |= 32;
                    break;
                default:
                    // Any index beyond the six known elements is rejected.
                    throw new UnknownFieldException(index);
            }
        }
        beginStructure.endStructure(desc);
        // For example, input lacking `deleteToken` gives mask 59, and the constructor throws a
        // missing-field error.
        return new SharedLink(seenFields, id, key, deleteToken, recordID, createdAt, payloadSHA256);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
