package app.sharing;

import f8.p0;
import f8.z0_2;
import app.evidence.Record;
import app.evidence.RecordSerializer;

import java.util.List;
import java.util.Map;

/**
 * Serializes PackageEntry as six elements. Only fieldSalts, at index 5, may be left out.
 */
public final class PackageEntrySerializer implements f8.w {
    public static final PackageEntrySerializer INSTANCE = new PackageEntrySerializer();
    private static final d8.e_2 descriptor;

    static {
        p0 pluginGeneratedSerialDescriptor = new p0("com.lanlalor.bearing.sharing.PackageEntry", INSTANCE, 6);
        pluginGeneratedSerialDescriptor.l("record", false);
        pluginGeneratedSerialDescriptor.l("canonicalMetadata", false);
        pluginGeneratedSerialDescriptor.l("canonicalAddenda", false);
        pluginGeneratedSerialDescriptor.l("canonicalAnnotations", false);
        pluginGeneratedSerialDescriptor.l("files", false);
        // fieldSalts is the only element declared with true, matching the conditional write in
        // a().
        pluginGeneratedSerialDescriptor.l("fieldSalts", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final b8.a_2[] c() {
        t6.f_2[] childSerializers = PackageEntry.$childSerializers;
        // Each index uses the matching slot of PackageEntry.$childSerializers. Index 0 uses
        // RecordSerializer and index 1 the string serializer directly.
        return new b8.a_2[]{RecordSerializer.INSTANCE, z0_2.a, (b8.a_2) childSerializers[2].getValue(), (b8.a_2) childSerializers[3].getValue(),
                (b8.a_2) childSerializers[4].getValue(), a.a_2.z((b8.a_2) childSerializers[5].getValue())};
    }

    @Override
    public final d8.e_2 d() {
        return descriptor;
    }

    @Override
    public final void a(e8.d_2 encoder, Object value) {
        PackageEntry entry = (PackageEntry) value;
        d8.e_2 serialDescriptor = PackageEntrySerializer.descriptor;
        e8.b_2 output = encoder.b(serialDescriptor);
        t6.f_2[] childSerializers = PackageEntry.$childSerializers;
        RecordSerializer recordSerializer = RecordSerializer.INSTANCE;
        Record record = entry.record;
        Map fieldSalts = entry.fieldSalts;
        // Elements are written in descriptor order, 0 through 4, followed by the optional 5.
        output.y(serialDescriptor, 0, recordSerializer, record);
        output.p(serialDescriptor, 1, entry.canonicalMetadata);
        output.y(serialDescriptor, 2, (b8.a_2) childSerializers[2].getValue(), entry.canonicalAddenda);
        output.y(serialDescriptor, 3, (b8.a_2) childSerializers[3].getValue(), entry.canonicalAnnotations);
        output.y(serialDescriptor, 4, (b8.a_2) childSerializers[4].getValue(), entry.files);
        // fieldSalts is optional and only written when present or when defaults are encoded.
        if (output.g(serialDescriptor) || fieldSalts != null) {
            output.w(serialDescriptor, 5, (b8.a_2) childSerializers[5].getValue(), fieldSalts);
        }
        output.a(serialDescriptor);
    }

    @Override
    public final Object b(e8.c_2 decoder) {
        d8.e_2 serialDescriptor = PackageEntrySerializer.descriptor;
        e8.a_2 input = decoder.b(serialDescriptor);
        t6.f_2[] childSerializers = PackageEntry.$childSerializers;
        int seenFields = 0;
        Record record = null;
        String canonicalMetadata = null;
        List canonicalAddenda = null;
        List canonicalAnnotations = null;
        Map files = null;
        Map fieldSalts = null;
        boolean decoding = true;
        while (decoding) {
            int index = input.f(serialDescriptor);
            // An index of -1 ends the object. Each element sets the bit 1 << index so PackageEntry
            // can tell which were present.
            switch (index) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    record = (Record) input.s(serialDescriptor, 0, RecordSerializer.INSTANCE, record);
                    seenFields |= 1;
                    break;
                case 1:
                    canonicalMetadata = input.u(serialDescriptor, 1);
                    seenFields |= 2;
                    break;
                case 2:
                    canonicalAddenda = (List) input.s(serialDescriptor, 2, (b8.a_2) childSerializers[2].getValue(), canonicalAddenda);
                    seenFields |= 4;
                    break;
                case 3:
                    canonicalAnnotations = (List) input.s(serialDescriptor, 3, (b8.a_2) childSerializers[3].getValue(), canonicalAnnotations);
                    seenFields |= 8;
                    break;
                case 4:
                    files = (Map) input.s(serialDescriptor, 4, (b8.a_2) childSerializers[4].getValue(), files);
                    seenFields |= 16;
                    break;
                case 5:
                    // fieldSalts is read through q rather than s, unlike the required elements,
                    // and sets bit 32.
                    fieldSalts = (Map) input.q(serialDescriptor, 5, (b8.a_2) childSerializers[5].getValue(), fieldSalts);
                    seenFields |= 32;
                    break;
                default:
                    // An index outside 0..5 is rejected rather than skipped.
                    throw new b8.e_2(index);
            }
        }
        input.a(serialDescriptor);
        return new PackageEntry(seenFields, record, canonicalMetadata, canonicalAddenda, canonicalAnnotations, files, fieldSalts);
    }
}
