/*
 * Reads and writes EvidencePackage as a JSON object with keys format, version and records. format
 * defaults to the text bearing-evidence and version to 1, so serialize leaves them out at those
 * values unless the format asks for defaults. records is always written through the lazy
 * serializer at index 2 of EvidencePackage.$childSerializers. deserialize notes which keys it saw
 * in a bit mask and passes that mask, with the decoded values, to the EvidencePackage mask
 * constructor.
 */
package app.sharing;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;

public final class EvidencePackageSerializer implements GeneratedSerializer {
    public static final EvidencePackageSerializer instance;
    private static final SerialDescriptor descriptor;

    static {
        final EvidencePackageSerializer created = new EvidencePackageSerializer();
        instance = created;
        final PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.lanlalor.bearing.sharing.EvidencePackage", created, 3);
        // Element order fixes the bit values used in deserialize: format 0x1, version 0x2, records
        // 0x4.
        serialDesc.addElement("format", true);
        serialDesc.addElement("version", true);
        serialDesc.addElement("records", false);
        descriptor = serialDesc;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object value) {
        final EvidencePackage evidencePackage = (EvidencePackage)value;
        final SerialDescriptor serialDesc = EvidencePackageSerializer.descriptor;
        final CompositeEncoder output = encoder.beginStructure(serialDesc);
        final Lazy[] childSerializers = EvidencePackage.$childSerializers;
        final int version = evidencePackage.version;
        final String format = evidencePackage.format;
        // Example: format bearing-evidence with version 1 writes only records, while version 2
        // adds a version key.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(format, "bearing-evidence")) {
            output.encodeStringElement(serialDesc, 0, format);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || version != 1) {
            output.encodeIntElement(serialDesc, 1, version);
        }
        output.encodeSerializableElement(serialDesc, 2, (KSerializer)childSerializers[2].getValue(), evidencePackage.records);
        output.endStructure(serialDesc);
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = EvidencePackageSerializer.descriptor;
        final CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        final Lazy[] childSerializers = EvidencePackage.$childSerializers;
        int decoding = 1;
        int seenFields = 0;
        // version and format start at 0 and null; the mask tells the constructor which of them
        // were actually read.
        int version = 0;
        String format = null;
        List records = null;
        while (decoding != 0) {
            final int index = beginStructure.decodeElementIndex(descriptor);
            // -1 ends the loop; the nested branches dispatch on 0, 1 and 2, and anything else
            // throws UnknownFieldException.
            if (index == -1) {
                decoding = 0;
            }
            else if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        throw new UnknownFieldException(index);
                    }
                    records = (List)beginStructure.decodeSerializableElement(descriptor, 2, (KSerializer)childSerializers[2].getValue(), records);
                    seenFields |= 0x4;
                }
                else {
                    final int decodedVersion = beginStructure.decodeIntElement(descriptor, 1);
                    seenFields |= 0x2;
                    version = decodedVersion;
                }
            }
            else {
                format = beginStructure.decodeStringElement(descriptor, 0);
                seenFields |= 0x1;
            }
        }
        beginStructure.endStructure(descriptor);
        // Example: input with only records gives mask 0x4, with format null and version 0 passed
        // along.
        return new EvidencePackage(seenFields, format, version, records);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return EvidencePackageSerializer.descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        final Lazy[] childSerializers = EvidencePackage.$childSerializers;
        // Order matches the descriptor elements format, version and records.
        return new KSerializer[] {
            StringSerializer.INSTANCE,
            IntSerializer.INSTANCE,
            (KSerializer)childSerializers[2].getValue()
        };
    }
}
