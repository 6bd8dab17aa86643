/*
 * Holds one record's share package: the record, its canonical metadata text, canonical addenda and
 * annotation lists, a file map and an optional map of field salts. The first constructor is the
 * decoding path. It takes a bitmask of the fields that were read, rejects input that lacks any
 * required field, and leaves the salts null when their bit is absent. The second constructor
 * stores the values directly, without checks. `childSerializers` supplies the element serializers
 * by field position, and `equals`, `hashCode` and `toString` cover all six fields.
 */
package app.sharing;

import app.evidence.Record;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PackageEntry {
    public final Record record;
    public final String canonicalMetadata;
    public final List canonicalAddenda;
    public final List canonicalAnnotations;
    public final Map files;
    public final Map fieldSalts;
    public static final PackageEntryCompanion Companion = new PackageEntryCompanion();
    /**
     * Slots follow field order. Slots 0 and 1 (record, metadata) are null. Slots 2–3 hold
     * string-list serializers and slots 4–5 hold string-to-string map serializers. `PUBLICATION`
     * mode lets racing threads build a serializer more than once, but all of them see a single
     * published value.
     */
    public static final Lazy[] childSerializers = {null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE))};

    /**
     * `seenFields` has one bit per field in declaration order, set by the decoder for each field
     * it read.
     */
    public PackageEntry(int seenFields, Record record, String canonicalMetadata, List canonicalAddenda, List canonicalAnnotations, Map files, Map fieldSalts) {
        // Bits 0-4 mark the required fields, bit 5 the optional field salts.
        if (31 != (seenFields & 31)) {
            // `throwMissingFieldException` always throws, so `throw null` is never reached. For
            // example, `seenFields` 47 gives 47 & 31 = 15: bit 4 (`files`) is missing, so the
            // constructor throws.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 31, PackageEntrySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.record = record;
        this.canonicalMetadata = canonicalMetadata;
        this.canonicalAddenda = canonicalAddenda;
        this.canonicalAnnotations = canonicalAnnotations;
        this.files = files;
        // If bit 5 is clear, `fieldSalts` is null whatever was passed. For example, `seenFields`
        // 31 yields null salts.
        if ((seenFields & 32) == 0) {
            this.fieldSalts = null;
        } else {
            this.fieldSalts = fieldSalts;
        }
    }

    /**
     * Compares all six fields. `areEqual` treats two null `fieldSalts` as equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PackageEntry)) {
            return false;
        }
        PackageEntry packageEntry = (PackageEntry) obj;
        if (!Intrinsics.areEqual(this.record, packageEntry.record)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.canonicalMetadata, packageEntry.canonicalMetadata)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.canonicalAddenda, packageEntry.canonicalAddenda)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.canonicalAnnotations, packageEntry.canonicalAnnotations)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.files, packageEntry.files)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fieldSalts, packageEntry.fieldSalts)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // `record`, `canonicalMetadata` and the three collections below are dereferenced without
        // null checks, so only `fieldSalts` may be null here.
        int hash = (this.record.hashCode() * 31 + this.canonicalMetadata.hashCode()) * 31;
        int withAddenda = (this.canonicalAddenda.hashCode() + hash) * 31;
        int withAnnotations = (this.canonicalAnnotations.hashCode() + withAddenda) * 31;
        int withFiles = (this.files.hashCode() + withAnnotations) * 31;
        Map map = this.fieldSalts;
        // A null `fieldSalts` adds 0 to the hash.
        return withFiles + (map == null ? 0 : map.hashCode());
    }

    public final String toString() {
        return "PackageEntry(record=" + this.record + ", canonicalMetadata=" + this.canonicalMetadata + ", canonicalAddenda=" + this.canonicalAddenda + ", canonicalAnnotations=" + this.canonicalAnnotations + ", files=" + this.files + ", fieldSalts=" + this.fieldSalts + ")";
    }

    /**
     * Performs no presence check. The lists and maps are stored as passed, not copied, and
     * `fieldSalts` may be null.
     */
    public PackageEntry(Record record, String canonicalMetadata, ArrayList canonicalAddenda, ArrayList canonicalAnnotations, LinkedHashMap files, Map fieldSalts) {
        this.record = record;
        this.canonicalMetadata = canonicalMetadata;
        this.canonicalAddenda = canonicalAddenda;
        this.canonicalAnnotations = canonicalAnnotations;
        this.files = files;
        this.fieldSalts = fieldSalts;
    }
}
