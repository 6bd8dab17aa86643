/*
 * Converts LinkRender to and from kotlinx.serialization formats as a structure of three string
 * elements, d, at and sig. A single shared instance owns a static descriptor that both directions
 * use for element indexes. deserialize() reads elements in whatever order the input gives and
 * records each one in a bit of seenFields. It leaves the required-field check to the LinkRender
 * constructor. serialize() always writes all three elements in index order.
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

public final class LinkRenderSerializer implements GeneratedSerializer {
    /**
     * INSTANCE is assigned before the static block runs, so the descriptor receives a non-null
     * serializer.
     */
    public static final LinkRenderSerializer INSTANCE = new LinkRenderSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The order of these declarations fixes the element indexes that deserialize() and serialize() use.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.lanlalor.bearing.sharing.LinkRender", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.addElement("d", false);
        pluginGeneratedSerialDescriptor.addElement("at", false);
        pluginGeneratedSerialDescriptor.addElement("sig", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] childSerializers = new KSerializer[3];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        childSerializers[0] = stringSerializer;
        childSerializers[1] = stringSerializer;
        childSerializers[2] = stringSerializer;
        return childSerializers;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = LinkRenderSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        String target = null;
        String timestamp = null;
        String signature = null;
        int seenFields = 0;
        boolean decoding = true;
        while (decoding) {
            // decodeElementIndex returns -1 once the structure has no more elements, which ends
            // the loop. Indexes may come in any order or repeat, and the later value wins.
            int index = input.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index == 0) {
                    target = input.decodeStringElement(serialDescriptor, 0);
                    // The bit values 1, 2 and 4 must keep matching mask 7 in LinkRender's
                    // seenFields constructor.
                    seenFields |= 1;
                } else if (index == 1) {
                    timestamp = input.decodeStringElement(serialDescriptor, 1);
                    seenFields |= 2;
                } else {
                    if (index != 2) {
                        // An index past 2 is outside the descriptor, and decoding stops with
                        // UnknownFieldException.
                        throw new UnknownFieldException(index);
                    }
                    signature = input.decodeStringElement(serialDescriptor, 2);
                    seenFields |= 4;
                }
            } else {
                decoding = false;
            }
        }
        // endStructure must follow the last element before the object is built.
        input.endStructure(serialDescriptor);
        // Any field never seen is still null here and is rejected by the constructor's mask check.
        return new LinkRender(seenFields, target, timestamp, signature);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        LinkRender linkRender = (LinkRender) value;
        SerialDescriptor serialDescriptor = LinkRenderSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        output.encodeStringElement(serialDescriptor, 0, linkRender.target);
        output.encodeStringElement(serialDescriptor, 1, linkRender.timestamp);
        output.encodeStringElement(serialDescriptor, 2, linkRender.signature);
        output.endStructure(serialDescriptor);
    }
}
