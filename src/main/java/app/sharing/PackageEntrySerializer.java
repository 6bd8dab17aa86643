/*
 * Converts PackageEntry to and from kotlinx.serialization formats as a six-element structure. The
 * elements are the record, its canonical metadata text, the canonical addenda and annotations, the
 * file map and optional field salts. Serializers for elements 2 to 5 come lazily from
 * PackageEntry.childSerializers, while elements 0 and 1 use RecordSerializer and the string
 * serializer directly. deserialize() gathers elements in any order into locals, marks each in a
 * seenFields bit and passes the total to PackageEntry's serializer constructor. serialize() writes
 * the five required elements in order and fieldSalts only when needed. EvidencePackage reaches
 * this serializer through its records list serializer.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import app.evidence.Record;
import app.evidence.RecordSerializer;

import java.util.List;
import java.util.Map;

public final class PackageEntrySerializer implements GeneratedSerializer {
    /**
     * INSTANCE is assigned before the static block, so the descriptor can hold it.
     */
    public static final PackageEntrySerializer INSTANCE = new PackageEntrySerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Six elements are indexed 0 to 5 in this order; the second argument of addElement marks
        // whether an element may be absent from input.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.lanlalor.bearing.sharing.PackageEntry", INSTANCE, 6);
        pluginGeneratedSerialDescriptor.addElement("record", false);
        pluginGeneratedSerialDescriptor.addElement("canonicalMetadata", false);
        pluginGeneratedSerialDescriptor.addElement("canonicalAddenda", false);
        pluginGeneratedSerialDescriptor.addElement("canonicalAnnotations", false);
        pluginGeneratedSerialDescriptor.addElement("files", false);
        // fieldSalts is the only element declared with true, matching the conditional write in
        // serialize().
        pluginGeneratedSerialDescriptor.addElement("fieldSalts", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Slots 2 to 5 are read through Lazy.getValue, which builds each serializer on first use.
        // Slot 5 is wrapped with getNullable because fieldSalts can be null.
        Lazy[] childSerializers = PackageEntry.childSerializers;
        // Each index uses the matching slot of PackageEntry.childSerializers. Index 0 uses
        // RecordSerializer and index 1 the string serializer directly.
        return new KSerializer[]{RecordSerializer.INSTANCE, StringSerializer.INSTANCE, (KSerializer) childSerializers[2].getValue(), (KSerializer) childSerializers[3].getValue(),
                (KSerializer) childSerializers[4].getValue(), BuiltinSerializersKt.getNullable((KSerializer) childSerializers[5].getValue())};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        PackageEntry entry = (PackageEntry) value;
        SerialDescriptor serialDescriptor = PackageEntrySerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        // Uses the same lazily built serializers as childSerializers(), so reading and writing
        // agree per element.
        Lazy[] childSerializers = PackageEntry.childSerializers;
        RecordSerializer recordSerializer = RecordSerializer.INSTANCE;
        Record record = entry.record;
        Map fieldSalts = entry.fieldSalts;
        // Elements 0 to 4 are written in index order for every entry.
        output.encodeSerializableElement(serialDescriptor, 0, recordSerializer, record);
        output.encodeStringElement(serialDescriptor, 1, entry.canonicalMetadata);
        output.encodeSerializableElement(serialDescriptor, 2, (KSerializer) childSerializers[2].getValue(), entry.canonicalAddenda);
        output.encodeSerializableElement(serialDescriptor, 3, (KSerializer) childSerializers[3].getValue(), entry.canonicalAnnotations);
        output.encodeSerializableElement(serialDescriptor, 4, (KSerializer) childSerializers[4].getValue(), entry.files);
        // fieldSalts is optional and only written when present or when defaults are encoded.
        if (output.shouldEncodeElementDefault(serialDescriptor, 5) || fieldSalts != null) {
            // A null fieldSalts is written, as an explicit null, only when the format asks for
            // default values.
            output.encodeNullableSerializableElement(serialDescriptor, 5, (KSerializer) childSerializers[5].getValue(), fieldSalts);
        }
        output.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = PackageEntrySerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        Lazy[] childSerializers = PackageEntry.childSerializers;
        // Bits 1, 2, 4, 8, 16 and 32 stand for elements 0 to 5; the constructor receives the
        // total.
        int seenFields = 0;
        Record record = null;
        String canonicalMetadata = null;
        List canonicalAddenda = null;
        List canonicalAnnotations = null;
        Map files = null;
        Map fieldSalts = null;
        boolean decoding = true;
        while (decoding) {
            int index = input.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    // The earlier value, null when first seen, is passed to
                    // decodeSerializableElement as the previous value.
                    record = (Record) input.decodeSerializableElement(serialDescriptor, 0, RecordSerializer.INSTANCE, record);
                    seenFields |= 1;
                    break;
                case 1:
                    canonicalMetadata = input.decodeStringElement(serialDescriptor, 1);
                    seenFields |= 2;
                    break;
                case 2:
                    canonicalAddenda = (List) input.decodeSerializableElement(serialDescriptor, 2, (KSerializer) childSerializers[2].getValue(), canonicalAddenda);
                    seenFields |= 4;
                    break;
                case 3:
                    canonicalAnnotations = (List) input.decodeSerializableElement(serialDescriptor, 3, (KSerializer) childSerializers[3].getValue(), canonicalAnnotations);
                    seenFields |= 8;
                    break;
                case 4:
                    files = (Map) input.decodeSerializableElement(serialDescriptor, 4, (KSerializer) childSerializers[4].getValue(), files);
                    seenFields |= 16;
                    break;
                case 5:
                    // fieldSalts is read as nullable, unlike the required elements, and sets
                    // bit 32.
                    fieldSalts = (Map) input.decodeNullableSerializableElement(serialDescriptor, 5, (KSerializer) childSerializers[5].getValue(), fieldSalts);
                    seenFields |= 32;
                    break;
                default:
                    // An index outside 0 to 5 is not in the descriptor, and decoding stops with
                    // UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(serialDescriptor);
        // Locals for elements never seen are still null when passed on.
        return new PackageEntry(seenFields, record, canonicalMetadata, canonicalAddenda, canonicalAnnotations, files, fieldSalts);
    }
}
