package app.evidence;

import app.signing.TaggedHolder;

import android.content.Context;
import android.util.AtomicFile;

import app.sharing.EvidencePackage;
import app.sharing.PackageEntry;

import app.commitment.FieldCommitment;

import app.crypto.CryptoUtil;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Keeps each record in its own directory under the app's no-backup "Evidence" directory. Every
 * change writes that record's record.json to disk first and then publishes a new list to the
 * records flow.
 */
public final class EvidenceStore {
    public final File directory;
    public final MutableStateFlow<List<Record>> records;
    public final StateFlow<List<Record>> recordsView;
    public final ArrayList loadErrors;
    public final TaggedHolder signer;

    public EvidenceStore(Context context, TaggedHolder taggedHolder) {
        this.signer = taggedHolder;
        File file = new File(context.getNoBackupFilesDir(), "Evidence");
        file.mkdirs();
        this.directory = file;
        MutableStateFlow flow = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
        this.records = flow;
        this.recordsView = FlowKt.asStateFlow(flow);
        this.loadErrors = new ArrayList();
        // listFiles returns null when the directory cannot be listed, which is treated as no saved
        // records.
        File[] listFiles = file.listFiles();
        if (listFiles == null) {
            listFiles = new File[0];
        }
        ArrayList arrayList = new ArrayList();
        for (File file2 : listFiles) {
            if (file2.isDirectory()) {
                String name = file2.getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                // Directories are filtered by name against ".", the prefix createRecord gives its
                // pending staging directories.
                if (!StringsKt.startsWith(name, ".", false)) {
                    arrayList.add(file2);
                } else {
                    // A leftover pending directory of an interrupted capture is removed.
                    FilesKt.deleteRecursively(file2);
                }
            }
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            Object result;
            File file3 = (File) obj;
            // A record that cannot be read or parsed adds one message to loadErrors and is
            // skipped. The remaining records still load.
            try {
                Json json = MetadataHelpers.json;
                KSerializer serializer = (KSerializer) Record.Companion.serializer();
                byte[] readFully = new AtomicFile(new File(file3, "record.json")).readFully();
                Intrinsics.checkNotNullExpressionValue(readFully, "readFully(...)");
                Charset charset = Charsets.UTF_8;
                result = (Record) json.decodeFromString(serializer, new String(readFully, charset));
            } catch (Throwable th) {
                result = ResultKt.createFailure(th);
            }
            if (result instanceof Result.Failure) {
                this.loadErrors.add("A saved record could not be read: " + file3.getName());
            }
            Object loaded = null;
            if (!(result instanceof Result.Failure)) {
                loaded = result;
            }
            Record record = (Record) loaded;
            if (record != null) {
                arrayList2.add(record);
            }
        }
        // The initial list is sorted newest first, the same order createRecord keeps.
        this.records.setValue(CollectionsKt.sortedWith(arrayList2, new RecordOrder(1)));
    }

    /**
     * Throws IllegalArgumentException unless metadata "id" is exactly 36 characters of uppercase
     * hex and hyphens, and its staging directory can be newly created.
     */
    public final synchronized Record createRecord(File original, JsonObject metadata, File stamped, byte[] preview, boolean makeTrustedStamp) throws IOException, NoSuchAlgorithmException {
        Intrinsics.checkNotNullParameter(original, "original");
        LinkedHashMap parseMetadata = FieldCommitment.parseMetadata(MetadataHelpers.toJsonString(metadata));
        LinkedHashMap generateSalts = FieldCommitment.generateSalts(parseMetadata);
        FileInputStream fis = new FileInputStream(original);
        String sourceHash;
        try {
            // The original is hashed in 64 KiB chunks, so large files are never held whole in
            // memory.
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] buffer = new byte[65536];
            while (true) {
                int read = fis.read(buffer);
                if (read < 0) {
                    break;
                } else if (read > 0) {
                    messageDigest.update(buffer, 0, read);
                }
            }
            byte[] digest = messageDigest.digest();
            Intrinsics.checkNotNullExpressionValue(digest, "digest(...)");
            sourceHash = CryptoUtil.toHex(digest);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(fis, th);
            }
        }
        fis.close();
        String stampedHash;
        if (stamped != null) {
            stampedHash = CryptoUtil.sha256Hex(FilesKt.readBytes(stamped));
        } else {
            stampedHash = null;
        }
        String encodeCommitments = FieldCommitment.encodeCommitments(FieldCommitment.commitFields(parseMetadata, generateSalts));
        // The seal's primary hash is the stamped image's hash when one exists, otherwise the
        // original's. The signature starts empty because the signing payload is built from this
        // unsigned seal.
        Seal seal = new Seal("ECDSA-P256-SHA256", stampedHash != null ? stampedHash : sourceHash, "", this.signer.publicKeyBase64(), sourceHash, 4, encodeCommitments, stamped != null);
        String payload = CryptoUtil.signingPayload(seal);
        TaggedHolder taggedHolder = this.signer;
        // The signature is added only after the payload is computed, so the payload never covers
        // the signature.
        Seal signedSeal = Seal.copy(seal, taggedHolder.sign(payload));
        String id = MetadataHelpers.getStringOrDefault(metadata, "id", "");
        Pattern compile = Pattern.compile("[A-F0-9-]{36}");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        if (compile.matcher(id).matches()) {
            // Files are written into ".<id>-pending" and renamed to the bare id only at the end,
            // so a partial capture never sits under its final name.
            String concat = ".".concat(id).concat("-pending");
            File file = new File(this.directory, concat);
            // mkdirs returns false when the directory already exists, so a second capture with the
            // same pending id is rejected.
            if (file.mkdirs()) {
                File file2 = file;
                String extension = FilesKt.getExtension(original);
                String originalName = id + "-original." + (StringsKt.isBlank(extension) ? "jpg" : extension);
                String stampedName = stamped != null ? id + "-stamped.jpg" : null;
                String previewName = id + "-preview.jpg";
                LinkedHashMap imageHashes = new LinkedHashMap(MapsKt.mapCapacity(1));
                // Perceptual hashes are keyed by stored file name: the original always, the
                // stamped copy only when one exists.
                MapsKt.putAll(imageHashes, new Pair[]{new Pair(originalName, StampRenderer.perceptualHash(original))});
                if (stamped != null && stampedName != null) {
                    imageHashes.put(stampedName, StampRenderer.perceptualHash(stamped));
                }
                // Place resolution is left pending unless the metadata marks the fix as
                // unavailable or names an imported source.
                boolean pendingPlaceResolution = !MetadataHelpers.getBoolean(metadata, "fixUnavailable")
                        && MetadataHelpers.getObject(metadata, "importedSource") == null;

                Record record2 = new Record(
                        metadata,
                        originalName,
                        stampedName,
                        signedSeal,
                        generateSalts,
                        previewName,
                        EmptyList.INSTANCE,
                        EmptyList.INSTANCE,
                        EmptyList.INSTANCE,
                        imageHashes,
                        makeTrustedStamp,
                        pendingPlaceResolution,
                        null
                );

                // On any failure the staging directory is passed to FilesKt.deleteRecursively and the original
                // exception is rethrown. The flow is only updated after a successful rename.
                try {
                    FilesKt.copyTo(original, new File(file2, originalName), false, 8192);
                    if (stamped != null) {
                        Intrinsics.checkNotNull(stampedName);
                        FilesKt.copyTo(stamped, new File(file2, stampedName), false, 8192);
                    }
                    FilesKt.writeBytes(new File(file2, previewName), preview);
                    writeRecord(file2, record2);
                    if (!file2.renameTo(new File(this.directory, id))) {
                        throw new IllegalArgumentException("The capture could not be committed");
                    }
                    MutableStateFlow flow = this.records;
                    // The new record is appended and the whole list is re-sorted newest first.
                    List sorted = CollectionsKt.sortedWith(CollectionsKt.plus((Collection) flow.getValue(), record2), new RecordOrder(0));
                    flow.setValue(sorted);
                    return record2;
                } catch (Exception e) {
                    FilesKt.deleteRecursively(file2);
                    throw e;
                }
            }
            throw new IllegalArgumentException("Failed requirement.");
        }
        throw new IllegalArgumentException("Failed requirement.");
    }

    /**
     * Each listed record is looked up again by id. A missing record throws IllegalStateException,
     * and one that no longer builds a valid export throws IllegalArgumentException. Records
     * handled earlier in the list stay annotated.
     */
    public final synchronized void sealRecords(List list, String project, String operator, String note, Map map) {
        Intrinsics.checkNotNullParameter(project, "project");
        Intrinsics.checkNotNullParameter(operator, "operator");
        Intrinsics.checkNotNullParameter(note, "note");
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Record findRecord = findRecord(((Record) it.next()).recordId());
            if (findRecord != null) {
                if (isExportable(findRecord)) {
                    Pair[] pairs = new Pair[8];
                    pairs[0] = new Pair("recordID", findRecord.recordId());
                    pairs[1] = new Pair("sourceSHA256", findRecord.seal.sourceImageSHA256);
                    pairs[2] = new Pair("metadataSHA256", findRecord.seal.metadataSHA256);
                    pairs[3] = new Pair("createdAt", MetadataHelpers.utcNowIso());
                    pairs[4] = new Pair("project", project);
                    pairs[5] = new Pair("operatorName", operator);
                    pairs[6] = new Pair("note", note);
                    Map fields = new LinkedHashMap(MapsKt.mapCapacity(map.size()));
                    for (Object entry : map.entrySet()) {
                        fields.put(((Map.Entry) entry).getKey(), JsonElementKt.JsonPrimitive((String) ((Map.Entry) entry).getValue()));
                    }
                    pairs[7] = new Pair("fields", new JsonObject(fields));
                    JsonObject jsonObject2 = MetadataHelpers.metadataOf(pairs);
                    // The annotation signature covers "bearing-addendum-v1\n" followed by the
                    // SHA-256 hex of the annotation JSON.
                    RecordAnnotation annotation = new RecordAnnotation(jsonObject2, this.signer.sign("bearing-addendum-v1\n" + CryptoUtil.sha256Hex(MetadataHelpers.toJsonString(jsonObject2))), this.signer.publicKeyBase64());
                    // The copy is given the annotations list with the new annotation appended.
                    replaceRecord(Record.copy(findRecord, null, null, (ArrayList) CollectionsKt.plus((Collection) findRecord.annotations, annotation), null, false, false, null, 7935));
                } else {
                    throw new IllegalArgumentException("A selected record changed");
                }
            } else {
                throw new IllegalStateException("Record unavailable");
            }
        }
    }

    // Bits 4 and 8 of defaults leave the corresponding value unset.
    public static void addFieldAddendum(EvidenceStore store, Record record, String kind, JsonObject data, JsonObject details, int defaults) {
        JsonObject dataValue = (defaults & 4) != 0 ? null : data;
        JsonObject detailsValue = (defaults & 8) != 0 ? null : details;
        synchronized (store) {
            Intrinsics.checkNotNullParameter(record, "record");
            Record findRecord = store.findRecord(record.recordId());
            // A record id that is no longer in the store returns without any change or exception.
            if (findRecord != null) {
                if (store.isExportable(findRecord)) {
                    // Only records sealed with this store's own public key accept addenda.
                    if (Intrinsics.areEqual(findRecord.seal.publicKeyBase64, store.signer.publicKeyBase64())) {
                        String createdAt = MetadataHelpers.utcNowIso();
                        String addendumId = MetadataHelpers.randomUuid();
                        RecordSignature recordSignature = new RecordSignature(addendumId, kind, createdAt, dataValue, detailsValue, "", "");
                        // The digest covers the record id and the addendum with empty digest and
                        // signature fields. Both are filled in afterwards by the copy.
                        String digest = CryptoUtil.sha256Hex(MetadataHelpers.toJsonString(canonicalAddendum(findRecord.recordId(), recordSignature)));
                        TaggedHolder taggedHolder = store.signer;
                        String signPayload = taggedHolder.sign("bearing-addendum-v1\n" + digest);
                        // A "trustedTimestamp" addendum clears pendingTimestamp, and a
                        // "resolvedPlace" addendum clears pendingPlaceResolution. Any other kind
                        // keeps both flags.
                        store.replaceRecord(Record.copy(findRecord, null, (ArrayList) CollectionsKt.plus((Collection) findRecord.addenda, RecordSignature.copy(recordSignature, digest, signPayload)), null, null, !kind.equals("trustedTimestamp") ? findRecord.pendingTimestamp : false, !kind.equals("resolvedPlace") ? findRecord.pendingPlaceResolution : false, null, 4991));
                        return;
                    } else {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                } else {
                    throw new IllegalArgumentException("Failed requirement.");
                }
            }
        }
    }

    /**
     * The addendum as signed: record id, id, kind, createdAt, data and details, without sha256 and
     * signatureBase64 (they are computed over it). EvidencePackage.validate rebuilds the same JSON
     * from a stored addendum.
     */
    public static JsonObject canonicalAddendum(String recordId, RecordSignature addendum) {
        return MetadataHelpers.metadataOf(new Pair("recordID", recordId), new Pair("id", addendum.id), new Pair("kind", addendum.kind), new Pair("createdAt", addendum.createdAt), new Pair("data", addendum.data), new Pair("details", addendum.details));
    }

    /**
     * First paragraph of About "Trust and security": where the signing key is kept and how many
     * saved records could not be read.
     */
    public final String statusText() {
        String text = "Records are sealed on this phone with a signing key kept in " + this.signer.securityLevelDescription() + ".";
        if (!this.loadErrors.isEmpty()) {
            text = text + " " + this.loadErrors.size() + " saved record(s) could not be read.";
        }
        return text;
    }

    /**
     * Linear scan that returns the first record with a matching id, or null.
     */
    public final Record findRecord(String recordId) {
        Iterator it = ((Iterable) this.records.getValue()).iterator();
        while (true) {
            Object next;
            if (it.hasNext()) {
                next = it.next();
                if (!((Record) next).recordId().equals(recordId)) {
                    continue;
                }
            } else {
                next = null;
            }
            return (Record) next;
        }
    }

    public final File recordFile(Record record, String name) {
        Intrinsics.checkNotNullParameter(record, "r");
        Intrinsics.checkNotNullParameter(name, "name");
        // The name must be a single path component: no separators, not "." or "..", and unchanged
        // by File.getName. This keeps the result inside the record's directory.
        if (StringsKt.isBlank(name) || !Intrinsics.areEqual(new File(name).getName(), name) || StringsKt.contains(name, '/', false) || StringsKt.contains(name, '\\', false) || name.equals("..") || name.equals(".")) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Unlike createRecord, lowercase hex is accepted here.
        Pattern compile = Pattern.compile("[A-Fa-f0-9-]{36}");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        if (compile.matcher(record.recordId()).matches()) {
            return new File(new File(this.directory, record.recordId()), name);
        }
        throw new IllegalArgumentException("Failed requirement.");
    }

    /**
     * Any exception while building or validating the bundle counts as not exportable. This reads
     * every file of the record.
     */
    public final boolean isExportable(Record record) {
        Object obj;
        try {
            EvidencePackage buildExportBundle = buildExportBundle(CollectionsKt.listOf(record));
            buildExportBundle.validate();
            obj = Boolean.TRUE;
        } catch (Throwable th) {
            obj = ResultKt.createFailure(th);
        }
        return ((Boolean) (obj instanceof Result.Failure ? Boolean.FALSE : obj)).booleanValue();
    }

    public final EvidencePackage buildExportBundle(List records) {
        Intrinsics.checkNotNullParameter(records, "records");
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(records, 10));
        Iterator it = records.iterator();
        while (it.hasNext()) {
            Record record = (Record) it.next();
            Charset charset = Charsets.UTF_8;
            String jsonString = MetadataHelpers.toJsonString(record.metadata);
            byte[] bytes = jsonString.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            String encodeToString = Base64.getEncoder().encodeToString(bytes);
            Intrinsics.checkNotNullExpressionValue(encodeToString, "b64(...)");
            Iterable iterable = record.addenda;
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it2 = iterable.iterator();
            while (it2.hasNext()) {
                RecordSignature recordSignature = (RecordSignature) it2.next();
                Charset charset2 = Charsets.UTF_8;
                String jsonString2 = MetadataHelpers.toJsonString(canonicalAddendum(record.recordId(), recordSignature));
                byte[] bytes2 = jsonString2.getBytes(charset2);
                Intrinsics.checkNotNullExpressionValue(bytes2, "getBytes(...)");
                arrayList2.add(Base64.getEncoder().encodeToString(bytes2));
            }
            Iterable iterable2 = record.annotations;
            ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
            Iterator it3 = iterable2.iterator();
            while (it3.hasNext()) {
                RecordAnnotation annotation = (RecordAnnotation) it3.next();
                Charset charset3 = Charsets.UTF_8;
                String jsonString3 = MetadataHelpers.toJsonString(annotation.payload);
                byte[] bytes3 = jsonString3.getBytes(charset3);
                Intrinsics.checkNotNullExpressionValue(bytes3, "getBytes(...)");
                arrayList3.add(Base64.getEncoder().encodeToString(bytes3));
            }
            // Every listed file is read fully and Base64-encoded in memory.
            ArrayList listFilenames = record.listFilenames();
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(listFilenames, 10));
            // A capacity below 16 is raised to 16.
            LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
            Iterator it4 = listFilenames.iterator();
            while (it4.hasNext()) {
                String str = (String) it4.next();
                linkedHashMap.put(str, Base64.getEncoder().encodeToString(FilesKt.readBytes(recordFile(record, str))));
            }
            arrayList.add(new PackageEntry(record, encodeToString, arrayList2, arrayList3, linkedHashMap, record.fieldSalts));
        }
        EvidencePackage evidencePackage = new EvidencePackage(arrayList);
        evidencePackage.validate();
        return evidencePackage;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Throws when the store is empty or no record has this id. The record is written to disk
     * before the flow changes, and list order is kept without re-sorting.
     */
    public final synchronized void replaceRecord(Record record) {
        Iterable iterable = (Iterable) this.records.getValue();
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            if (((Record) it.next()).recordId().equals(record.recordId())) {
                writeRecord(new File(this.directory, record.recordId()), record);
                MutableStateFlow flow = this.records;
                Iterable iterable2 = (Iterable) flow.getValue();
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                Iterator it2 = iterable2.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        flow.setValue(arrayList);
                        return;
                    }
                    Object next = it2.next();
                    if (((Record) next).recordId().equals(record.recordId())) {
                        next = record;
                    }
                    arrayList.add(next);
                }
            }
        }
        throw new IllegalArgumentException("Failed requirement.");
    }

    public static void writeRecord(File file, Record record) {
        try {
            // AtomicFile writes to a separate file until finishWrite. failWrite discards it, so
            // the previous record.json stays intact on error.
            AtomicFile atomicFile = new AtomicFile(new File(file, "record.json"));
            FileOutputStream stream = atomicFile.startWrite();
            try {
                String json = MetadataHelpers.json.encodeToString((KSerializer) Record.Companion.serializer(), record);
                Charset charset = Charsets.UTF_8;
                byte[] bytes = json.getBytes(charset);
                Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                stream.write(bytes);
                atomicFile.finishWrite(stream);
            } catch (Exception e) {
                atomicFile.failWrite(stream);
                throw e;
            }
        } catch (Throwable thrown) {
            // Lets the IOException from AtomicFile propagate without a throws clause.
            throw rethrow(thrown);
        }
    }
}
