/*
 * Holds a shared package of evidence records and checks, in validate(), that each packaged record
 * still matches what was signed. The generated deserializer fills the fields through the
 * seenFields constructor. validate() then walks every PackageEntry in turn. It compares the
 * canonical metadata with the record, recomputes the seal hash for seal version 3 or 4 and
 * verifies the seal signature. It checks the image files through verifyPhotoFile, then the signed
 * addenda and annotations. Any mismatch throws, so a normal return means every record passed.
 */
package app.sharing;

import app.commitment.FieldCommitment;
import app.crypto.CryptoUtil;
import kotlinx.serialization.internal.PluginExceptionsKt;
import app.evidence.Derivative;
import app.evidence.RecordAnnotation;
import app.evidence.MetadataHelpers;
import app.evidence.Record;
import app.evidence.RecordSignature;
import app.evidence.Seal;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class EvidencePackage {
    public static final EvidencePackageSerializerProvider Companion = new EvidencePackageSerializerProvider();
    public final String format;
    public final List<PackageEntry> records;
    public final int version;
    /**
     * Only slot 2, the records list, gets a serializer, built lazily as a list of
     * PackageEntrySerializer. In PUBLICATION mode, concurrent first uses may each build one, but
     * all of them see the first value stored.
     */
    public static final Lazy[] $childSerializers = {null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(PackageEntrySerializer.INSTANCE))};

    // Used by the generated serializer; seenFields flags which properties were present.
    public EvidencePackage(int seenFields, String format, int version, List records) {
        // Bit 4 marks records, the one required property; format (bit 1) and version (bit 2) fall
        // back to defaults. For example, seenFields 4 yields the default format tag and version 1,
        // while seenFields 3 ends in the missing-field exception.
        if (4 != (seenFields & 4)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 4, EvidencePackageSerializer.instance.getDescriptor());
            throw null;
        }
        this.format = (seenFields & 1) == 0 ? "bearing-evidence" : format;
        if ((seenFields & 2) == 0) {
            this.version = 1;
        } else {
            this.version = version;
        }
        this.records = records;
    }

    // Checks every record's metadata, seal, files and signed additions; returns the record count.
    public final int validate() {
        // Rejects a package whose format tag or version differs from what this code reads, or that
        // holds no records or more than 200; 200 records passes, 201 fails.
        if (!Intrinsics.areEqual(this.format, "bearing-evidence") || this.version != 1 || this.records.isEmpty() || this.records.size() > 200) {
            throw new IllegalArgumentException("Unsupported or empty evidence package");
        }
        List<PackageEntry> list = this.records;
        // Gathers one recordId per entry in list order; the capacity hint is the list size because
        // list is a Collection.
        ArrayList recordIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<PackageEntry> it = list.iterator();
        while (it.hasNext()) {
            recordIds.add(it.next().record.recordId());
        }
        // A set collapses repeated ids, so any duplicate shrinks it: ids [a, b, a] give a set of 2
        // against 3 records, and the package is rejected.
        if (CollectionsKt.toSet(recordIds).size() != this.records.size()) {
            throw new IllegalArgumentException("Duplicate records in package");
        }
        List<PackageEntry> list2 = this.records;
        Iterator<PackageEntry> it2 = list2.iterator();
        while (it2.hasNext()) {
            PackageEntry entry = it2.next();
            Record record = entry.record;
            List<String> canonicalAnnotations = entry.canonicalAnnotations;
            List<String> canonicalAddenda = entry.canonicalAddenda;
            // canonicalMetadata is base64 text of the bytes that are hashed below; checkNotNull
            // turns a null decode result into a NullPointerException before the bytes are used.
            byte[] metadataBytes = CryptoUtil.unb64(entry.canonicalMetadata);
            Intrinsics.checkNotNull(metadataBytes);
            String metadataText = new String(metadataBytes, Charsets.UTF_8);
            // The parsed result is not kept here; the metadata is parsed again below when the seal
            // is version 4.
            FieldCommitment.parseMetadata(metadataText);
            Json jsonDecoder = MetadataHelpers.json;
            // Round-tripping the canonical text through a JsonElement and toJsonString renders it
            // the same way as the record's own metadata, so the comparison below is between
            // re-encoded forms rather than raw text.
            String stringified = MetadataHelpers.toJsonString((JsonElement) jsonDecoder.decodeFromString(JsonElementSerializer.INSTANCE, metadataText));
            JsonObject metadata = record.metadata;
            List<RecordAnnotation> annotations = record.annotations;
            List<RecordSignature> addenda = record.addenda;
            String stampedFilename = record.stampedFilename;
            Seal seal = record.seal;
            if (!Intrinsics.areEqual(stringified, MetadataHelpers.toJsonString(metadata))) {
                throw new IllegalArgumentException("Metadata does not match the sealed record");
            }
            int signaturePayloadVersion = seal.signaturePayloadVersion;
            String imageSHA256 = seal.imageSHA256;
            String metadataSHA256 = seal.metadataSHA256;
            String sourceImageSHA256 = seal.sourceImageSHA256;
            String publicKeyBase64 = seal.publicKeyBase64;
            // From here, stringified is reused for the metadata hash recomputed for the seal's
            // payload version. Version 3 hashes the raw canonical bytes. Version 4 commits each
            // parsed field with its salt and encodes the commitments. Any other version throws
            // IllegalStateException rather than IllegalArgumentException.
            if (signaturePayloadVersion != 3) {
                if (signaturePayloadVersion == 4) {
                    Map salts = entry.fieldSalts;
                    // An entry without fieldSalts is treated as having an empty salt map rather
                    // than failing here.
                    if (salts == null) {
                        salts = MapsKt.emptyMap();
                    }
                    stringified = FieldCommitment.encodeCommitments(FieldCommitment.commitFields(FieldCommitment.parseMetadata(metadataText), salts));
                } else {
                    throw new IllegalStateException("Unsupported seal version");
                }
            } else {
                stringified = CryptoUtil.sha256Hex(metadataBytes);
            }
            // The signature covers signingPayload(seal), so the other seal fields are checked along
            // with the hash.
            if (!Intrinsics.areEqual(stringified, metadataSHA256) || !CryptoUtil.verifySignature(seal.signatureBase64, publicKeyBase64, CryptoUtil.signingPayload(seal))) {
                throw new IllegalArgumentException("A record's metadata or seal changed");
            }
            // The packaged file names must equal the record's listed names as a set, and the list
            // itself must hold no repeats. For example, files {a, b} against a list [a, a, b] give
            // equal sets but 2 distinct names against 3, so the check fails.
            if (!CollectionsKt.toSet(record.listFilenames()).equals(entry.files.keySet()) || CollectionsKt.distinct(record.listFilenames()).size() != record.listFilenames().size()) {
                throw new IllegalArgumentException("Unexpected or missing files in package");
            }
            // The original photo is always checked, against the seal's source image hash.
            verifyPhotoFile(entry, record.originalFilename, sourceImageSHA256);
            // With a stamped image, stampedFilename must exist and match imageSHA256. Without
            // one, there must be no such file and both image hashes must be equal.
            if (seal.hasStampedImage) {
                if (stampedFilename == null) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                verifyPhotoFile(entry, stampedFilename, imageSHA256);
            } else if (stampedFilename != null || !Intrinsics.areEqual(imageSHA256, sourceImageSHA256)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            for (Derivative derivative : (List<Derivative>) record.derivatives) {
                // Each derivative needs payload version 1 and a signature by the seal's key over
                // the payload built from the record and that derivative; only then is its file
                // hashed.
                if (derivative.payloadVersion != 1 || !CryptoUtil.verifySignature(derivative.signatureBase64, publicKeyBase64, CryptoUtil.signingPayload(record, derivative))) {
                    throw new IllegalArgumentException("A later stamp changed");
                }
                verifyPhotoFile(entry, derivative.filename, derivative.sha256);
            }
            // Canonical and parsed lists are paired by position, so equal sizes keep every
            // get(index) below in range.
            if (canonicalAddenda.size() != addenda.size() || canonicalAnnotations.size() != annotations.size()) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            int addendumIndex = 0;
            for (Object obj : addenda) {
                int nextAddendumIndex = addendumIndex + 1;
                // The index grows by one per element, and a negative value means it wrapped past
                // Integer.MAX_VALUE.
                if (addendumIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                RecordSignature addendum = (RecordSignature) obj;
                // Rebuilds the addendum in canonical form from the record id and the parsed
                // addendum, to compare with the packaged canonical text.
                JsonObject addendumJson = RecordSignature.canonicalJson(record.recordId(), addendum);
                String sha256 = addendum.sha256;
                byte[] addendumBytes = CryptoUtil.unb64(canonicalAddenda.get(addendumIndex));
                Json addendumDecoder = MetadataHelpers.json;
                Intrinsics.checkNotNull(addendumBytes);
                String addendumText = new String(addendumBytes, Charsets.UTF_8);
                String stringifiedAddendum = MetadataHelpers.toJsonString((JsonElement) addendumDecoder.decodeFromString(JsonElementSerializer.INSTANCE, addendumText));
                // Three checks per addendum: the canonical text matches the rebuilt JSON, the
                // SHA-256 hex of the packaged bytes equals the addendum's stated hash, and the
                // seal's public key signed the fixed prefix plus that hash.
                if (!Intrinsics.areEqual(stringifiedAddendum, MetadataHelpers.toJsonString(addendumJson)) || !Intrinsics.areEqual(CryptoUtil.sha256Hex(addendumBytes), sha256) || !CryptoUtil.verifySignature(addendum.signatureBase64, publicKeyBase64, "bearing-addendum-v1\n" + sha256)) {
                    throw new IllegalArgumentException("A record addition changed");
                }
                addendumIndex = nextAddendumIndex;
            }
            int annotationIndex = 0;
            for (Object obj2 : annotations) {
                int nextAnnotationIndex = annotationIndex + 1;
                if (annotationIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                RecordAnnotation annotation = (RecordAnnotation) obj2;
                byte[] annotationBytes = CryptoUtil.unb64(canonicalAnnotations.get(annotationIndex));
                JsonObject annotationMetadata = annotation.payload;
                Json annotationDecoder = MetadataHelpers.json;
                Intrinsics.checkNotNull(annotationBytes);
                String annotationText = new String(annotationBytes, Charsets.UTF_8);
                String stringifiedAnnotation = MetadataHelpers.toJsonString((JsonElement) annotationDecoder.decodeFromString(JsonElementSerializer.INSTANCE, annotationText));
                // Unlike an addendum, an annotation is verified with its own public key. Its
                // payload must point at this record: recordID, sourceSHA256 and metadataSHA256
                // must equal the record id and the seal's source and metadata hashes. The signed
                // text is the prefix plus a hash computed here from the packaged bytes, not a
                // stored hash.
                if (!Intrinsics.areEqual(stringifiedAnnotation, MetadataHelpers.toJsonString(annotationMetadata)) || !MetadataHelpers.getStringOrDefault(annotationMetadata, "recordID", "").equals(record.recordId()) || !MetadataHelpers.getStringOrDefault(annotationMetadata, "sourceSHA256", "").equals(sourceImageSHA256) || !MetadataHelpers.getStringOrDefault(annotationMetadata, "metadataSHA256", "").equals(metadataSHA256) || !CryptoUtil.verifySignature(annotation.signatureBase64, annotation.publicKeyBase64, "bearing-addendum-v1\n" + CryptoUtil.sha256Hex(annotationBytes))) {
                    throw new IllegalArgumentException("A field addition changed");
                }
                annotationIndex = nextAnnotationIndex;
            }
        }
        // list is this.records, so this is the number of records that passed.
        return list.size();
    }

    // Rejects unsafe file names and checks the packaged file against the expected hash.
    public static final void verifyPhotoFile(PackageEntry packageEntry, String fileName, String expectedSha256) {
        // A name must be 1 to 160 characters, must not be . or .., and must contain neither slash
        // nor backslash, so it names a single entry and no path.
        if (fileName.length() <= 0 || fileName.length() > 160 || SetsKt.setOf(new String[]{".", ".."}).contains(fileName) || StringsKt.contains(fileName, '/', false)
                || StringsKt.contains(fileName, '\\', false)) {
            throw new IllegalArgumentException("Invalid file name");
        }
        // getValue throws NoSuchElementException when the name has no packaged file; otherwise the
        // stored base64 text is decoded before hashing.
        byte[] photoBytes = CryptoUtil.unb64((String) MapsKt.getValue(packageEntry.files, fileName));
        if (!Intrinsics.areEqual(CryptoUtil.sha256Hex(photoBytes), expectedSha256)) {
            throw new IllegalArgumentException("A photo changed: ".concat(fileName));
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EvidencePackage)) {
            return false;
        }
        EvidencePackage evidencePackage = (EvidencePackage) other;
        // Records are compared by list equality, so two packages with the same records in a
        // different order are not equal.
        if (!Intrinsics.areEqual(this.format, evidencePackage.format) || this.version != evidencePackage.version || !Intrinsics.areEqual(this.records, evidencePackage.records)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.records.hashCode() + (this.format.hashCode() * 31 + this.version) * 31;
    }

    @Override
    public final String toString() {
        return "EvidencePackage(format=" + this.format + ", version=" + this.version + ", records=" + this.records + ")";
    }

    /**
     * Builds a package in code with the default format tag and version 1 around the caller's
     * records list.
     */
    public EvidencePackage(ArrayList records) {
        this.format = "bearing-evidence";
        this.version = 1;
        this.records = records;
    }
}
