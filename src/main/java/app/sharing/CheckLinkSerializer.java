/*
 * Reads and writes CheckLink as a JSON object with the short keys v, k, s, c, d, t, ts and r. The
 * descriptor fixes element order and which keys are optional. serialize always writes the required
 * keys and writes optional ones only when they differ from their default. deserialize collects
 * whatever keys arrive into a presence mask, which the CheckLink mask constructor checks. Nested
 * values go through LinkSealSerializer, LinkRenderSerializer and the map serializers held lazily
 * in CheckLink.childSerializers.
 */
package app.sharing;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectSerializer;

import java.util.Map;

public final class CheckLinkSerializer implements GeneratedSerializer {
    public static final CheckLinkSerializer instance;
    private static final SerialDescriptor descriptor;

    static {
        final CheckLinkSerializer created = new CheckLinkSerializer();
        instance = created;
        // Element indexes 0 to 7 here must match the bit positions in the CheckLink mask
        // constructor and the cases in deserialize; true marks an element that may be absent.
        final PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.lanlalor.bearing.sharing.CheckLink", created, 8);
        serialDesc.addElement("v", true);
        serialDesc.addElement("k", false);
        serialDesc.addElement("s", false);
        serialDesc.addElement("c", false);
        serialDesc.addElement("d", false);
        serialDesc.addElement("t", true);
        serialDesc.addElement("ts", true);
        serialDesc.addElement("r", true);
        descriptor = serialDesc;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object value) {
        final CheckLink link = (CheckLink)value;
        final SerialDescriptor serialDesc = CheckLinkSerializer.descriptor;
        final CompositeEncoder output = encoder.beginStructure(serialDesc);
        final Lazy[] childSerializers = CheckLink.childSerializers;
        int v = link.v;
        // v is written only when it is not 1, unless the format asks for defaults; decoding
        // restores 1 for an absent v.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || v != 1) {
            output.encodeIntElement(serialDesc, 0, v);
        }
        output.encodeStringElement(serialDesc, 1, link.k);
        output.encodeSerializableElement(serialDesc, 2, LinkSealSerializer.INSTANCE, link.s);
        output.encodeSerializableElement(serialDesc, 3, (KSerializer)childSerializers[3].getValue(), link.c);
        output.encodeSerializableElement(serialDesc, 4, (KSerializer)childSerializers[4].getValue(), link.d);
        // Null optional elements are left out, so a link without preview, timestamp or render has
        // no t, ts or r keys.
        if (output.shouldEncodeElementDefault(serialDesc, 5) || link.t != null) {
            output.encodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, link.t);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 6) || link.ts != null) {
            output.encodeNullableSerializableElement(serialDesc, 6, JsonObjectSerializer.INSTANCE, link.ts);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 7) || link.r != null) {
            output.encodeNullableSerializableElement(serialDesc, 7, LinkRenderSerializer.INSTANCE, link.r);
        }
        output.endStructure(serialDesc);
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = CheckLinkSerializer.descriptor;
        final CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        final Lazy[] childSerializers = CheckLink.childSerializers;
        int decoding = 1;
        String publicKey = null;
        LinkSeal seal = null;
        Map c = null;
        Map d = null;
        String t = null;
        JsonObject ts = null;
        LinkRender r = null;
        int seenFields = 0;
        // version starts at 0, but the constructor discards it while bit 0 stays clear.
        int version = 0;
        while (decoding != 0) {
            // -1 signals the end of the object; any index outside 0 to 7 throws
            // UnknownFieldException.
            final int index = beginStructure.decodeElementIndex(descriptor);
            switch (index) {
                default: {
                    throw new UnknownFieldException(index);
                }
                case -1: {
                    decoding = 0;
                    continue;
                }
                case 0: {
                    version = beginStructure.decodeIntElement(descriptor, 0);
                    seenFields |= 0x1;
                    continue;
                }
                case 1: {
                    publicKey = beginStructure.decodeStringElement(descriptor, 1);
                    seenFields |= 0x2;
                    continue;
                }
                case 2: {
                    // A repeated key decodes again and sets the same bit, so it never counts twice
                    // toward the mask.
                    seal = (LinkSeal)beginStructure.decodeSerializableElement(descriptor, 2, LinkSealSerializer.INSTANCE, seal);
                    seenFields |= 0x4;
                    continue;
                }
                case 3: {
                    c = (Map)beginStructure.decodeSerializableElement(descriptor, 3, (KSerializer)childSerializers[3].getValue(), c);
                    seenFields |= 0x8;
                    continue;
                }
                case 4: {
                    d = (Map)beginStructure.decodeSerializableElement(descriptor, 4, (KSerializer)childSerializers[4].getValue(), d);
                    seenFields |= 0x10;
                    continue;
                }
                case 5: {
                    t = (String)beginStructure.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, t);
                    seenFields |= 0x20;
                    continue;
                }
                case 6: {
                    ts = (JsonObject)beginStructure.decodeNullableSerializableElement(descriptor, 6, JsonObjectSerializer.INSTANCE, ts);
                    seenFields |= 0x40;
                    continue;
                }
                case 7: {
                    r = (LinkRender)beginStructure.decodeNullableSerializableElement(descriptor, 7, LinkRenderSerializer.INSTANCE, r);
                    seenFields |= 0x80;
                    continue;
                }
            }
        }
        beginStructure.endStructure(descriptor);
        return new CheckLink(seenFields, version, publicKey, seal, c, d, t, ts, r);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return CheckLinkSerializer.descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        final Lazy[] childSerializers = CheckLink.childSerializers;
        return new KSerializer[] {
            IntSerializer.INSTANCE,
            StringSerializer.INSTANCE,
            LinkSealSerializer.INSTANCE,
            (KSerializer)childSerializers[3].getValue(),
            (KSerializer)childSerializers[4].getValue(),
            BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
            BuiltinSerializersKt.getNullable(JsonObjectSerializer.INSTANCE),
            BuiltinSerializersKt.getNullable(LinkRenderSerializer.INSTANCE)
        };
    }
}
