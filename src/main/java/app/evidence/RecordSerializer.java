/*
 * Converts Record values to and from kotlinx.serialization encoders and decoders using a fixed
 * thirteen-element descriptor, where each element is identified by an index from 0 to 12.
 * serialize reads every Record field first and then writes elements in ascending index order. It
 * always writes metadata, originalFilename and seal, and writes the other ten elements only when
 * they hold a non-default value or the encoder asks for defaults. deserialize accepts element
 * indices in whatever order the decoder reports them, sets one bit per element in a mask, and
 * passes the mask with all values to a Record constructor. serialize, deserialize and
 * childSerializers share one static descriptor and the lazily built collection serializers held by
 * Record.
 */
package app.evidence;

import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectSerializer;

/**
 * Holds no per-call state beyond the static descriptor, so the single INSTANCE can be shared by
 * every caller.
 */
public final class RecordSerializer implements GeneratedSerializer {
    public static final RecordSerializer INSTANCE = new RecordSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // INSTANCE is declared above this static block, so it is already set when it is passed
        // here as the descriptor's generated serializer; the descriptor later asks it for
        // childSerializers to describe each element. The capacity of 13 must equal the number of
        // addElement calls that follow.
        PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("com.lanlalor.bearing.core.Record", INSTANCE, 13);
        // The boolean marks whether an element is optional. False, as here and for
        // originalFilename and seal, means the element is required; true means it may be left out
        // of the input.
        descriptorBuilder.addElement("metadata", false);
        descriptorBuilder.addElement("originalFilename", false);
        descriptorBuilder.addElement("stampedFilename", true);
        descriptorBuilder.addElement("seal", false);
        descriptorBuilder.addElement("fieldSalts", true);
        descriptorBuilder.addElement("previewFilename", true);
        descriptorBuilder.addElement("derivatives", true);
        descriptorBuilder.addElement("addenda", true);
        descriptorBuilder.addElement("annotations", true);
        descriptorBuilder.addElement("visualHashes", true);
        descriptorBuilder.addElement("pendingTimestamp", true);
        descriptorBuilder.addElement("pendingPlaceResolution", true);
        descriptorBuilder.addElement("photosSavedAt", true);
        descriptor = descriptorBuilder;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // Anything other than a Record fails here with ClassCastException. A null value passes the
        // cast and is then rejected by the null check.
        Record record = (Record) value;
        Intrinsics.checkNotNullParameter(record, "value");
        SerialDescriptor descriptor = RecordSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // Only slots 4 and 6 through 9 of Record's lazy serializer array are read, for the map and
        // list elements; the other elements use fixed serializers.
        Lazy[] serializers = Record.serializers;
        JsonObjectSerializer metadataSerializer = JsonObjectSerializer.INSTANCE;
        JsonObject metadata = record.metadata;
        String photosSavedAt = record.photosSavedAt;
        boolean pendingPlaceResolution = record.pendingPlaceResolution;
        boolean pendingTimestamp = record.pendingTimestamp;
        Map visualHashes = record.visualHashes;
        List annotations = record.annotations;
        List addenda = record.addenda;
        List derivatives = record.derivatives;
        String previewFilename = record.previewFilename;
        Map fieldSalts = record.fieldSalts;
        String stampedFilename = record.stampedFilename;
        // The three required elements (metadata at 0, originalFilename at 1 and seal at 3) are
        // written unconditionally, with no default check.
        output.encodeSerializableElement(descriptor, 0, metadataSerializer, metadata);
        output.encodeStringElement(descriptor, 1, record.originalFilename);
        // Optional elements are written only when they differ from their defaults, unless defaults are encoded.
        if (output.shouldEncodeElementDefault(descriptor, 2) || stampedFilename != null) {
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, stampedFilename);
        }
        output.encodeSerializableElement(descriptor, 3, SealSerializer.INSTANCE, record.seal);
        boolean shouldEncodeFieldSalts = output.shouldEncodeElementDefault(descriptor, 4);
        // The comparison uses Map equality, so any empty map counts as the default, not just this
        // shared instance. For example, an empty fieldSalts with defaults not requested writes
        // nothing at index 4.
        Map emptyMap = MapsKt.emptyMap();
        if (shouldEncodeFieldSalts || !Intrinsics.areEqual(fieldSalts, emptyMap)) {
            output.encodeSerializableElement(descriptor, 4, (KSerializer) serializers[4].getValue(), fieldSalts);
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || previewFilename != null) {
            output.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, previewFilename);
        }
        boolean shouldEncodeDerivatives = output.shouldEncodeElementDefault(descriptor, 6);
        // EmptyList equals any empty List, so derivatives, addenda and annotations are each left
        // out when empty, whatever list type holds them.
        EmptyList emptyList = EmptyList.INSTANCE;
        if (shouldEncodeDerivatives || !Intrinsics.areEqual(derivatives, emptyList)) {
            output.encodeSerializableElement(descriptor, 6, (KSerializer) serializers[6].getValue(), derivatives);
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || !Intrinsics.areEqual(addenda, emptyList)) {
            output.encodeSerializableElement(descriptor, 7, (KSerializer) serializers[7].getValue(), addenda);
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || !Intrinsics.areEqual(annotations, emptyList)) {
            output.encodeSerializableElement(descriptor, 8, (KSerializer) serializers[8].getValue(), annotations);
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || !Intrinsics.areEqual(visualHashes, emptyMap)) {
            output.encodeSerializableElement(descriptor, 9, (KSerializer) serializers[9].getValue(), visualHashes);
        }
        // Both flags default to false. For example, pendingTimestamp false is left out, while true
        // is written as element 10.
        if (output.shouldEncodeElementDefault(descriptor, 10) || pendingTimestamp) {
            output.encodeBooleanElement(descriptor, 10, pendingTimestamp);
        }
        if (output.shouldEncodeElementDefault(descriptor, 11) || pendingPlaceResolution) {
            output.encodeBooleanElement(descriptor, 11, pendingPlaceResolution);
        }
        if (output.shouldEncodeElementDefault(descriptor, 12) || photosSavedAt != null) {
            output.encodeNullableSerializableElement(descriptor, 12, StringSerializer.INSTANCE, photosSavedAt);
        }
        // Closes the structure opened by beginStructure; it must come after the last element
        // write.
        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = RecordSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        Lazy[] serializers = Record.serializers;
        // Every element starts unset, as null for objects and false for the two flags. An element
        // missing from the input keeps this value when it is handed to the Record constructor.
        List annotations = null;
        Map visualHashes = null;
        String photosSavedAt = null;
        JsonObject metadata = null;
        String originalFilename = null;
        String stampedFilename = null;
        Seal seal = null;
        Map fieldSalts = null;
        String previewFilename = null;
        List derivatives = null;
        List addenda = null;
        // seen gets bit 1 << index for each element decoded. For example, input holding only
        // metadata, originalFilename and seal yields 1 | 2 | 8 = 11.
        int seen = 0;
        // Serves as a loop flag: it stays 1 until the decoder signals the end of the structure.
        int decoding = 1;
        boolean pendingTimestamp = false;
        boolean pendingPlaceResolution = false;
        while (decoding != 0) {
            // Indices arrive in the order the input holds them, so each case stores its value
            // independently of the others.
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                // -1 is the decoder's end-of-structure signal and the only normal way out of the
                // loop.
                case -1:
                    decoding = 0;
                    break;
                case 0:
                    // The value decoded so far is passed back as the previous value, so if an
                    // element appears twice the decoder receives the earlier result instead of
                    // null.
                    metadata = (JsonObject) input.decodeSerializableElement(descriptor, 0, JsonObjectSerializer.INSTANCE, metadata);
                    seen |= 1;
                    break;
                case 1:
                    originalFilename = input.decodeStringElement(descriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    stampedFilename = (String) input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, stampedFilename);
                    seen |= 4;
                    break;
                case 3:
                    seal = (Seal) input.decodeSerializableElement(descriptor, 3, SealSerializer.INSTANCE, seal);
                    seen |= 8;
                    break;
                case 4:
                    fieldSalts = (Map) input.decodeSerializableElement(descriptor, 4, (KSerializer) serializers[4].getValue(), fieldSalts);
                    seen |= 16;
                    break;
                case 5:
                    previewFilename = (String) input.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, previewFilename);
                    seen |= 32;
                    break;
                case 6:
                    derivatives = (List) input.decodeSerializableElement(descriptor, 6, (KSerializer) serializers[6].getValue(), derivatives);
                    seen |= 64;
                    break;
                case 7:
                    addenda = (List) input.decodeSerializableElement(descriptor, 7, (KSerializer) serializers[7].getValue(), addenda);
                    seen |= 128;
                    break;
                case 8:
                    annotations = (List) input.decodeSerializableElement(descriptor, 8, (KSerializer) serializers[8].getValue(), annotations);
                    seen |= 256;
                    break;
                case 9:
                    visualHashes = (Map) input.decodeSerializableElement(descriptor, 9, (KSerializer) serializers[9].getValue(), visualHashes);
                    seen |= 512;
                    break;
                case 10:
                    // Booleans are decoded directly, so a repeated flag simply overwrites the
                    // earlier one.
                    pendingTimestamp = input.decodeBooleanElement(descriptor, 10);
                    seen |= 1024;
                    break;
                case 11:
                    pendingPlaceResolution = input.decodeBooleanElement(descriptor, 11);
                    seen |= 2048;
                    break;
                case 12:
                    photosSavedAt = (String) input.decodeNullableSerializableElement(descriptor, 12, StringSerializer.INSTANCE, photosSavedAt);
                    seen |= 4096;
                    break;
                // Any other index, including negative values other than -1, stops decoding with
                // UnknownFieldException carrying that index.
                default:
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor);
        // The structure is closed before the Record is built. The mask goes along with the values
        // so the constructor can tell which elements were present.
        return new Record(seen, metadata, originalFilename, stampedFilename, seal, fieldSalts, previewFilename, derivatives, addenda, annotations, visualHashes, pendingTimestamp, pendingPlaceResolution, photosSavedAt);
    }

    /**
     * The descriptor reads element descriptors from this array. Slot i must therefore hold the
     * serializer used for element i in serialize and deserialize, with nullable wrappers at
     * exactly the nullable string elements 2, 5 and 12.
     */
    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] serializers = Record.serializers;
        Object[] children = new KSerializer[13];
        children[0] = JsonObjectSerializer.INSTANCE;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        children[1] = stringSerializer;
        children[2] = BuiltinSerializersKt.getNullable(stringSerializer);
        children[3] = SealSerializer.INSTANCE;
        // getValue forces creation of the lazy collection serializers here; these are the same
        // Lazy holders the encode and decode paths read.
        children[4] = serializers[4].getValue();
        children[5] = BuiltinSerializersKt.getNullable(stringSerializer);
        children[6] = serializers[6].getValue();
        children[7] = serializers[7].getValue();
        children[8] = serializers[8].getValue();
        children[9] = serializers[9].getValue();
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        children[10] = booleanSerializer;
        children[11] = booleanSerializer;
        children[12] = BuiltinSerializersKt.getNullable(stringSerializer);
        return (KSerializer[]) children;
    }

    /**
     * Returns the one static descriptor, the same object on every call.
     */
    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
