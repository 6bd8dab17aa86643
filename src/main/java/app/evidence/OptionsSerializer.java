/*
 * Converts StampOptions to and from any kotlinx.serialization format through an eighteen-element
 * descriptor whose indices tie the three methods together. serialize tests each field against a
 * hard-coded default and writes it only when the value differs or the encoder wants defaults.
 * deserialize takes elements in whatever order the decoder yields them, ORs one bit per index into
 * a seen mask, and hands the mask and raw values to a StampOptions constructor. customFields is
 * the only element whose serializer comes from StampOptions.lazySerializers (slot 6); the others
 * use the built-in string, boolean and int serializers.
 */
package app.evidence;

import java.util.Map;

import kotlin.Lazy;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for {@link StampOptions}. A field that still holds its default value is only written
 * when the output asks for defaults.
 */
public final class OptionsSerializer implements GeneratedSerializer {
    /**
     * Declared before the static block, so Java's textual static initialization has already
     * created it when the descriptor below is built with it as owner.
     */
    public static final OptionsSerializer INSTANCE = new OptionsSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // This order fixes the indices 0–17 used by serialize, deserialize and
        // childSerializers. Inserting or moving a name shifts
        // every later index.
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.lanlalor.bearing.core.Options", INSTANCE, 18);
        builder.addElement("stampMode", true);
        builder.addElement("precision", true);
        builder.addElement("muted", true);
        builder.addElement("project", true);
        builder.addElement("operator", true);
        builder.addElement("note", true);
        // customFields is the one map-valued element; the others are strings, booleans and the
        // single int settleSeconds.
        builder.addElement("customFields", true);
        builder.addElement("requiredNote", true);
        builder.addElement("settleSeconds", true);
        builder.addElement("barometer", true);
        builder.addElement("trustedTimestamp", true);
        builder.addElement("saveToPhotos", true);
        builder.addElement("ultraHdr", true);
        builder.addElement("largeControls", true);
        builder.addElement("previewStamp", true);
        builder.addElement("surveyGrid", true);
        builder.addElement("mapStyle", true);
        builder.addElement("stampPreset", true);
        descriptor = builder;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        StampOptions options = (StampOptions) value;
        // beginStructure is paired with endStructure at the end; every write in between uses this
        // descriptor and the element's fixed index.
        CompositeEncoder output = encoder.beginStructure(descriptor);
        Lazy[] serializers = StampOptions.lazySerializers;
        // Each default tested below must equal what StampOptions fills in when a field is absent.
        // Otherwise a value dropped on write would read back changed.
        if (output.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(options.stampMode, "standard")) {
            output.encodeStringElement(descriptor, 0, options.stampMode);
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(options.precision, "exact")) {
            output.encodeStringElement(descriptor, 1, options.precision);
        }
        // Booleans that default to false are written only when true. muted, requiredNote,
        // barometer, trustedTimestamp, saveToPhotos and largeControls all follow this pattern.
        if (output.shouldEncodeElementDefault(descriptor, 2) || options.muted) {
            output.encodeBooleanElement(descriptor, 2, options.muted);
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(options.project, "")) {
            output.encodeStringElement(descriptor, 3, options.project);
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || !Intrinsics.areEqual(options.operator, "")) {
            output.encodeStringElement(descriptor, 4, options.operator);
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || !Intrinsics.areEqual(options.note, "")) {
            output.encodeStringElement(descriptor, 5, options.note);
        }
        // Map equality is by content, so any empty map counts as the default and is skipped, not
        // only the emptyMap instance.
        if (output.shouldEncodeElementDefault(descriptor, 6) || !Intrinsics.areEqual(options.customFields, MapsKt.emptyMap())) {
            // Reading the lazy slot forces the map serializer on first use. It must be the same
            // serializer that deserialize and childSerializers use for index 6.
            output.encodeSerializableElement(descriptor, 6, (KSerializer) serializers[6].getValue(), options.customFields);
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || options.requiredNote) {
            output.encodeBooleanElement(descriptor, 7, options.requiredNote);
        }
        // settleSeconds defaults to 8, so only other values are written; 0 is written because it
        // differs.
        if (output.shouldEncodeElementDefault(descriptor, 8) || options.settleSeconds != 8) {
            output.encodeIntElement(descriptor, 8, options.settleSeconds);
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || options.barometer) {
            output.encodeBooleanElement(descriptor, 9, options.barometer);
        }
        if (output.shouldEncodeElementDefault(descriptor, 10) || options.trustedTimestamp) {
            output.encodeBooleanElement(descriptor, 10, options.trustedTimestamp);
        }
        if (output.shouldEncodeElementDefault(descriptor, 11) || options.saveToPhotos) {
            output.encodeBooleanElement(descriptor, 11, options.saveToPhotos);
        }
        // ultraHdr, and previewStamp below, default to true, so these two are written only when
        // false.
        if (output.shouldEncodeElementDefault(descriptor, 12) || !options.ultraHdr) {
            output.encodeBooleanElement(descriptor, 12, options.ultraHdr);
        }
        if (output.shouldEncodeElementDefault(descriptor, 13) || options.largeControls) {
            output.encodeBooleanElement(descriptor, 13, options.largeControls);
        }
        if (output.shouldEncodeElementDefault(descriptor, 14) || !options.previewStamp) {
            output.encodeBooleanElement(descriptor, 14, options.previewStamp);
        }
        if (output.shouldEncodeElementDefault(descriptor, 15) || !Intrinsics.areEqual(options.surveyGrid, "none")) {
            output.encodeStringElement(descriptor, 15, options.surveyGrid);
        }
        if (output.shouldEncodeElementDefault(descriptor, 16) || !Intrinsics.areEqual(options.mapStyle, "standard")) {
            output.encodeStringElement(descriptor, 16, options.mapStyle);
        }
        if (output.shouldEncodeElementDefault(descriptor, 17) || !Intrinsics.areEqual(options.stampPreset, "classic")) {
            output.encodeStringElement(descriptor, 17, options.stampPreset);
        }
        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // Locals hold placeholders until read. StampOptions uses the seen mask, not these values, to
        // tell absent fields apart.
        CompositeDecoder input = decoder.beginStructure(descriptor);
        Lazy[] serializers = StampOptions.lazySerializers;
        String stampMode = null;
        String precision = null;
        String project = null;
        String operator = null;
        String note = null;
        Map customFields = null;
        String surveyGrid = null;
        String mapStyle = null;
        String stampPreset = null;
        // one bit per field that was present
        int seen = 0;
        boolean muted = false;
        boolean requiredNote = false;
        int settleSeconds = 0;
        boolean barometer = false;
        boolean trustedTimestamp = false;
        boolean saveToPhotos = false;
        boolean ultraHdr = false;
        boolean largeControls = false;
        boolean previewStamp = false;
        boolean reading = true;
        while (reading) {
            // Returns the index of the next element present in the input, in input order, or -1
            // once the structure is exhausted. Absent elements are never returned, so their locals
            // keep their initial values.
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    stampMode = input.decodeStringElement(descriptor, 0);
                    // Bit n of seen stands for index n: index 0 sets 1, index 8 sets 0x100 and
                    // index 17 sets 0x20000. Example: input holding only muted and settleSeconds
                    // ends with seen = 0x4 | 0x100 = 0x104.
                    seen |= 1;
                    break;
                case 1:
                    precision = input.decodeStringElement(descriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    // If a key repeats, the later value overwrites the earlier one, and ORing the
                    // same bit again leaves seen unchanged.
                    muted = input.decodeBooleanElement(descriptor, 2);
                    seen |= 4;
                    break;
                case 3:
                    project = input.decodeStringElement(descriptor, 3);
                    seen |= 8;
                    break;
                case 4:
                    operator = input.decodeStringElement(descriptor, 4);
                    seen |= 0x10;
                    break;
                case 5:
                    note = input.decodeStringElement(descriptor, 5);
                    seen |= 0x20;
                    break;
                case 6:
                    // The current customFields is passed as the previous value, so a repeated
                    // element hands the decoder the map read earlier.
                    customFields = (Map) input.decodeSerializableElement(descriptor, 6, (KSerializer) serializers[6].getValue(), customFields);
                    seen |= 0x40;
                    break;
                case 7:
                    requiredNote = input.decodeBooleanElement(descriptor, 7);
                    seen |= 0x80;
                    break;
                case 8:
                    settleSeconds = input.decodeIntElement(descriptor, 8);
                    seen |= 0x100;
                    break;
                case 9:
                    barometer = input.decodeBooleanElement(descriptor, 9);
                    seen |= 0x200;
                    break;
                case 10:
                    trustedTimestamp = input.decodeBooleanElement(descriptor, 10);
                    seen |= 0x400;
                    break;
                case 11:
                    saveToPhotos = input.decodeBooleanElement(descriptor, 11);
                    seen |= 0x800;
                    break;
                case 12:
                    ultraHdr = input.decodeBooleanElement(descriptor, 12);
                    seen |= 0x1000;
                    break;
                case 13:
                    largeControls = input.decodeBooleanElement(descriptor, 13);
                    seen |= 0x2000;
                    break;
                case 14:
                    previewStamp = input.decodeBooleanElement(descriptor, 14);
                    seen |= 0x4000;
                    break;
                case 15:
                    surveyGrid = input.decodeStringElement(descriptor, 15);
                    seen |= 0x8000;
                    break;
                case 16:
                    mapStyle = input.decodeStringElement(descriptor, 16);
                    seen |= 0x10000;
                    break;
                case 17:
                    stampPreset = input.decodeStringElement(descriptor, 17);
                    seen |= 0x20000;
                    break;
                // An index outside 0–17 means the decoder and descriptor disagree, so decoding
                // stops with UnknownFieldException.
                default:
                    throw new UnknownFieldException(index);
            }
        }
        // Finishes the decoder's structure before the object is built, mirroring beginStructure
        // above.
        input.endStructure(descriptor);
        // The mask comes first, then the values in descriptor order, so reordering the descriptor
        // means reordering this call too.
        return new StampOptions(seen, stampMode, precision, muted, project, operator, note, customFields, requiredNote, settleSeconds, barometer, trustedTimestamp, saveToPhotos, ultraHdr, largeControls, previewStamp, surveyGrid, mapStyle, stampPreset);
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] serializers = StampOptions.lazySerializers;
        Object[] children = new KSerializer[18];
        StringSerializer string = StringSerializer.INSTANCE;
        children[0] = string;
        children[1] = string;
        BooleanSerializer bool = BooleanSerializer.INSTANCE;
        children[2] = bool;
        children[3] = string;
        children[4] = string;
        children[5] = string;
        // Forcing the lazy value yields the same map serializer used at index 6 by serialize and
        // deserialize.
        children[6] = serializers[6].getValue();
        children[7] = bool;
        children[8] = IntSerializer.INSTANCE;
        children[9] = bool;
        children[10] = bool;
        children[11] = bool;
        children[12] = bool;
        children[13] = bool;
        children[14] = bool;
        children[15] = string;
        children[16] = string;
        children[17] = string;
        return (KSerializer[]) children;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // Every caller gets the single descriptor built in the static block, so all share the same
        // element names and indices.
        return descriptor;
    }
}
