/*
 * Converts LinkSeal to and from kotlinx.serialization formats as four string elements named h, o,
 * m and sig. A single shared instance holds the static descriptor that fixes each element's index.
 * deserialize() accepts elements in any order and marks each one with its own bit in seenFields.
 * It passes the result to LinkSeal's seenFields constructor, which checks that all four arrived.
 * serialize() writes the four fields in index order.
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

public final class LinkSealSerializer implements GeneratedSerializer {
    /**
     * INSTANCE is assigned before the static block, so the descriptor constructor receives a
     * non-null serializer.
     */
    public static final LinkSealSerializer INSTANCE = new LinkSealSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The order of these declarations fixes indexes 0 to 3 in deserialize() and serialize(). Note that the
        // fields are declared in a different order in LinkSeal.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.lanlalor.bearing.sharing.LinkSeal", INSTANCE, 4);
        pluginGeneratedSerialDescriptor.addElement("h", false);
        pluginGeneratedSerialDescriptor.addElement("o", false);
        pluginGeneratedSerialDescriptor.addElement("m", false);
        pluginGeneratedSerialDescriptor.addElement("sig", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // All four elements are plain strings, one serializer per index in descriptor order.
        KSerializer[] childSerializers = new KSerializer[4];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        childSerializers[0] = stringSerializer;
        childSerializers[1] = stringSerializer;
        childSerializers[2] = stringSerializer;
        childSerializers[3] = stringSerializer;
        return childSerializers;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = LinkSealSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        String hash = null;
        String owner = null;
        String mac = null;
        String signature = null;
        int seenFields = 0;
        boolean decoding = true;
        while (decoding) {
            // -1 ends the loop; other indexes may arrive in any order, and a repeated one
            // overwrites the earlier value.
            int index = input.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index == 0) {
                    hash = input.decodeStringElement(serialDescriptor, 0);
                    // Index 0 is h with bit 1, 1 is o with bit 2, 2 is m with bit 4, and 3 is sig
                    // with bit 8. These bits must keep matching mask 15 in LinkSeal.
                    seenFields |= 1;
                } else if (index == 1) {
                    owner = input.decodeStringElement(serialDescriptor, 1);
                    seenFields |= 2;
                } else if (index == 2) {
                    mac = input.decodeStringElement(serialDescriptor, 2);
                    seenFields |= 4;
                } else {
                    if (index != 3) {
                        // Any index above 3 is outside the descriptor and aborts decoding.
                        throw new UnknownFieldException(index);
                    }
                    signature = input.decodeStringElement(serialDescriptor, 3);
                    seenFields |= 8;
                }
            } else {
                decoding = false;
            }
        }
        input.endStructure(serialDescriptor);
        // Arguments go in serial order h, o, m, sig, matching the constructor's parameters rather
        // than the field declaration order.
        return new LinkSeal(seenFields, hash, owner, mac, signature);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        LinkSeal linkSeal = (LinkSeal) value;
        SerialDescriptor serialDescriptor = LinkSealSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        // owner goes to index 1 and mac to index 2, so the output follows the descriptor, not the
        // field declarations.
        output.encodeStringElement(serialDescriptor, 0, linkSeal.hash);
        output.encodeStringElement(serialDescriptor, 1, linkSeal.owner);
        output.encodeStringElement(serialDescriptor, 2, linkSeal.mac);
        output.encodeStringElement(serialDescriptor, 3, linkSeal.signature);
        output.endStructure(serialDescriptor);
    }
}
