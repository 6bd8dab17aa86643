/*
 * Stores signed evidence records, each in its own subdirectory of the no-backup Evidence
 * directory, and publishes them as a StateFlow list sorted newest first. The constructor loads
 * every committed record.json. createRecord hashes the source image, commits to the metadata
 * fields with salts, signs a Seal, stages files in a dot-prefixed directory and renames it into
 * place. sealRecords and addFieldAddendum add signed annotations or addenda to records that still
 * pass export validation. Both go through replaceRecord, which writes record.json atomically
 * before swapping the record into the flow. buildExportBundle turns records and their files into a
 * validated EvidencePackage.
 */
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

public final class EvidenceStore {
    /**
     * One subdirectory per record, named by its id, holding record.json and the image files. Names
     * starting with a dot are staging directories.
     */
    public final File directory;
    /**
     * Every change in this class sets a newly built list rather than editing the current one.
     */
    public final MutableStateFlow<List<Record>> records;
    /**
     * Read-only view of records for observers outside the store.
     */
    public final StateFlow<List<Record>> recordsView;
    /**
     * One message per record directory that could not be read at construction. statusText reports
     * their count.
     */
    public final ArrayList loadErrors;
    /**
     * Signs every seal, addendum and annotation. Its public key is stored alongside each
     * signature.
     */
    public final TaggedHolder signer;

    public EvidenceStore(Context context, TaggedHolder taggedHolder) {
        this.signer = taggedHolder;
        // getNoBackupFilesDir keeps these files out of Android's automatic backup.
        File directory = new File(context.getNoBackupFilesDir(), "Evidence");
        directory.mkdirs();
        this.directory = directory;
        MutableStateFlow flow = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
        this.records = flow;
        this.recordsView = FlowKt.asStateFlow(flow);
        this.loadErrors = new ArrayList();
        // listFiles returns null when the directory cannot be listed. That case loads no records
        // instead of failing.
        File[] listFiles = directory.listFiles();
        if (listFiles == null) {
            listFiles = new File[0];
        }
        ArrayList recordDirs = new ArrayList();
        for (File entry : listFiles) {
            if (entry.isDirectory()) {
                String name = entry.getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                // Staging directories made by createRecord start with a dot, so only committed
                // record directories are loaded.
                if (!StringsKt.startsWith(name, ".", false)) {
                    recordDirs.add(entry);
                } else {
                    // A leftover pending directory of an interrupted capture is removed.
                    FilesKt.deleteRecursively(entry);
                }
            }
        }
        ArrayList loadedRecords = new ArrayList();
        // Each directory is decoded on its own. A missing or malformed record.json adds a load
        // error and skips that record, so one bad record does not stop the rest from loading.
        for (Object obj : recordDirs) {
            Object result;
            File recordDir = (File) obj;
            try {
                Json json = MetadataHelpers.json;
                KSerializer serializer = (KSerializer) Record.Companion.serializer();
                byte[] bytes = new AtomicFile(new File(recordDir, "record.json")).readFully();
                Intrinsics.checkNotNullExpressionValue(bytes, "readFully(...)");
                Charset charset = Charsets.UTF_8;
                result = (Record) json.decodeFromString(serializer, new String(bytes, charset));
            } catch (Throwable th) {
                result = ResultKt.createFailure(th);
            }
            if (result instanceof Result.Failure) {
                this.loadErrors.add("A saved record could not be read: " + recordDir.getName());
            }
            Object loaded = null;
            if (!(result instanceof Result.Failure)) {
                loaded = result;
            }
            Record record = (Record) loaded;
            if (record != null) {
                loadedRecords.add(record);
            }
        }
        // RecordOrder sorts by capture time, newest first. Variant 1 compares the same way as the
        // 0 used in createRecord.
        this.records.setValue(CollectionsKt.sortedWith(loadedRecords, new RecordOrder(1)));
    }

    /**
     * Hashes, signs and stores a new capture, then adds it to records and returns it. Metadata
     * "id" must be a 36-character string of uppercase hex digits and hyphens, and its staging
     * directory must be creatable. Otherwise IllegalArgumentException is thrown before anything is
     * copied. Synchronized so creations and replacements cannot interleave their flow updates.
     */
    public final synchronized Record createRecord(File original, JsonObject metadata, File stamped, byte[] preview, boolean makeTrustedStamp) throws IOException, NoSuchAlgorithmException {
        Intrinsics.checkNotNullParameter(original, "original");
        // The metadata is reduced to its fields and a salt is made for each. The salts are passed
        // into the new Record, while only the encoded commitments go into the seal.
        LinkedHashMap parseMetadata = FieldCommitment.parseMetadata(MetadataHelpers.toJsonString(metadata));
        LinkedHashMap generateSalts = FieldCommitment.generateSalts(parseMetadata);
        FileInputStream fis = new FileInputStream(original);
        String sourceHash;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            // Reads the original in 64 KiB chunks so a large image is never held in memory whole.
            // A zero-length read is simply skipped.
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
            // On failure closeFinally closes the stream while keeping the first exception, which
            // is then rethrown. The success path closes it below.
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(fis, th);
            }
        }
        fis.close();
        String stampedHash;
        if (stamped != null) {
            // The stamped copy, when present, is hashed by reading it fully into memory.
            stampedHash = CryptoUtil.sha256Hex(FilesKt.readBytes(stamped));
        } else {
            stampedHash = null;
        }
        String encodeCommitments = FieldCommitment.encodeCommitments(FieldCommitment.commitFields(parseMetadata, generateSalts));
        // The seal's primary hash is the stamped copy's SHA-256 when there is one, otherwise the
        // original's. The original's hash is also passed on its own, and the final flag records
        // whether a stamped copy exists.
        Seal seal = new Seal("ECDSA-P256-SHA256", stampedHash != null ? stampedHash : sourceHash, "", this.signer.publicKeyBase64(), sourceHash, 4, encodeCommitments, stamped != null);
        // The payload is built from the unsigned seal, and the signature is then put into a copy,
        // so the signature is not part of the bytes it signs.
        String payload = CryptoUtil.signingPayload(seal);
        TaggedHolder taggedHolder = this.signer;
        Seal signedSeal = Seal.copy(seal, taggedHolder.sign(payload));
        String id = MetadataHelpers.getStringOrDefault(metadata, "id", "");
        Pattern compile = Pattern.compile("[A-F0-9-]{36}");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        // Only uppercase UUID-shaped ids pass. A lowercase id fails this check and the method
        // throws.
        if (compile.matcher(id).matches()) {
            // Example: id X becomes ".X-pending". Because of the leading dot, the constructor
            // deletes it if the app stops before the rename.
            String pendingName = ".".concat(id).concat("-pending");
            File pendingDir = new File(this.directory, pendingName);
            // mkdirs returns false when the directory already exists or cannot be made. Either
            // case ends in the throw below.
            if (pendingDir.mkdirs()) {
                String extension = FilesKt.getExtension(original);
                // The original keeps its own extension, or jpg when it has none. The stamped copy
                // and preview are always named .jpg.
                String originalName = id + "-original." + (StringsKt.isBlank(extension) ? "jpg" : extension);
                String stampedName = stamped != null ? id + "-stamped.jpg" : null;
                String previewName = id + "-preview.jpg";
                LinkedHashMap imageHashes = new LinkedHashMap(MapsKt.mapCapacity(1));
                // One perceptual hash per stored image, keyed by its file name. The preview gets
                // none.
                MapsKt.putAll(imageHashes, new Pair[]{new Pair(originalName, StampRenderer.perceptualHash(original))});
                if (stamped != null && stampedName != null) {
                    imageHashes.put(stampedName, StampRenderer.perceptualHash(stamped));
                }
                // Place resolution stays pending unless the fixUnavailable flag is true or
                // importedSource is present. A resolvedPlace addendum clears it later.
                boolean pendingPlaceResolution = !MetadataHelpers.getBoolean(metadata, "fixUnavailable")
                        && MetadataHelpers.getObject(metadata, "importedSource") == null;

                Record record = new Record(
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
                    // With overwrite false, copyTo throws if the target already exists rather than
                    // replacing it.
                    FilesKt.copyTo(original, new File(pendingDir, originalName), false, 8192);
                    if (stamped != null) {
                        Intrinsics.checkNotNull(stampedName);
                        FilesKt.copyTo(stamped, new File(pendingDir, stampedName), false, 8192);
                    }
                    FilesKt.writeBytes(new File(pendingDir, previewName), preview);
                    // record.json is written inside the staging directory, so the directory
                    // appears under its real id already complete.
                    writeRecord(pendingDir, record);
                    // renameTo returns false rather than throwing, for example when a directory
                    // with this id already exists. The throw routes that case through the cleanup
                    // below.
                    if (!pendingDir.renameTo(new File(this.directory, id))) {
                        throw new IllegalArgumentException("The capture could not be committed");
                    }
                    MutableStateFlow flow = this.records;
                    // The new record is appended and the list is re-sorted newest first before it
                    // is published.
                    List sorted = CollectionsKt.sortedWith(CollectionsKt.plus((Collection) flow.getValue(), record), new RecordOrder(0));
                    flow.setValue(sorted);
                    return record;
                } catch (Exception e) {
                    FilesKt.deleteRecursively(pendingDir);
                    throw e;
                }
            }
            throw new IllegalArgumentException("Failed requirement.");
        }
        throw new IllegalArgumentException("Failed requirement.");
    }

    /**
     * Adds a signed annotation carrying project, operator, note and custom fields to each selected
     * record. Each record is looked up again by id and must still pass isExportable. Records are
     * saved one at a time. If a later one is missing (IllegalStateException) or fails validation
     * (IllegalArgumentException), the earlier ones keep their annotation.
     */
    public final synchronized void sealRecords(List selected, String project, String operator, String note, Map customFields) {
        Intrinsics.checkNotNullParameter(project, "project");
        Intrinsics.checkNotNullParameter(operator, "operator");
        Intrinsics.checkNotNullParameter(note, "note");
        Iterator it = selected.iterator();
        while (it.hasNext()) {
            Record findRecord = findRecord(((Record) it.next()).recordId());
            if (findRecord != null) {
                if (isExportable(findRecord)) {
                    Pair[] pairs = new Pair[8];
                    // The annotation refers to its record through the id and the seal's source and
                    // metadata hashes.
                    pairs[0] = new Pair("recordID", findRecord.recordId());
                    pairs[1] = new Pair("sourceSHA256", findRecord.seal.sourceImageSHA256);
                    pairs[2] = new Pair("metadataSHA256", findRecord.seal.metadataSHA256);
                    pairs[3] = new Pair("createdAt", MetadataHelpers.utcNowIso());
                    pairs[4] = new Pair("project", project);
                    pairs[5] = new Pair("operatorName", operator);
                    pairs[6] = new Pair("note", note);
                    Map fields = new LinkedHashMap(MapsKt.mapCapacity(customFields.size()));
                    // Custom field values must be strings, and each becomes a JSON string
                    // primitive.
                    for (Object entry : customFields.entrySet()) {
                        fields.put(((Map.Entry) entry).getKey(), JsonElementKt.JsonPrimitive((String) ((Map.Entry) entry).getValue()));
                    }
                    pairs[7] = new Pair("fields", new JsonObject(fields));
                    JsonObject payload = MetadataHelpers.metadataOf(pairs);
                    // The signed text is a fixed prefix line followed by the hex SHA-256 of the
                    // payload's JSON string, the same form addenda use.
                    RecordAnnotation annotation = new RecordAnnotation(payload, this.signer.sign("bearing-addendum-v1\n" + CryptoUtil.sha256Hex(MetadataHelpers.toJsonString(payload))), this.signer.publicKeyBase64());
                    // The current record is copied with the annotation appended to its annotations
                    // and saved through replaceRecord.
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
        // Example: defaults 12 clears both, 4 clears only data, and 0 keeps both as passed.
        JsonObject dataValue = (defaults & 4) != 0 ? null : data;
        JsonObject detailsValue = (defaults & 8) != 0 ? null : details;
        // Locks the same monitor as the synchronized instance methods, so this cannot interleave
        // with createRecord, sealRecords or replaceRecord.
        synchronized (store) {
            Intrinsics.checkNotNullParameter(record, "record");
            Record findRecord = store.findRecord(record.recordId());
            if (findRecord != null) {
                if (store.isExportable(findRecord)) {
                    // Only a record whose seal carries this store's current public key can take an
                    // addendum. Any other record throws.
                    if (Intrinsics.areEqual(findRecord.seal.publicKeyBase64, store.signer.publicKeyBase64())) {
                        String createdAt = MetadataHelpers.utcNowIso();
                        String addendumId = MetadataHelpers.randomUuid();
                        // sha256 and signatureBase64 start empty. canonicalAddendum leaves them
                        // out, so filling them in the copy below does not change the digest.
                        RecordSignature recordSignature = new RecordSignature(addendumId, kind, createdAt, dataValue, detailsValue, "", "");
                        // Because the record id is part of the hashed JSON, the signature also
                        // covers which record the addendum belongs to.
                        String digest = CryptoUtil.sha256Hex(MetadataHelpers.toJsonString(canonicalAddendum(findRecord.recordId(), recordSignature)));
                        TaggedHolder taggedHolder = store.signer;
                        String signature = taggedHolder.sign("bearing-addendum-v1\n" + digest);
                        // A trustedTimestamp addendum clears pendingTimestamp and a resolvedPlace
                        // addendum clears pendingPlaceResolution. Any other kind leaves both flags
                        // as they were.
                        store.replaceRecord(Record.copy(findRecord, null, (ArrayList) CollectionsKt.plus((Collection) findRecord.addenda, RecordSignature.copy(recordSignature, digest, signature)), null, null, !kind.equals("trustedTimestamp") ? findRecord.pendingTimestamp : false, !kind.equals("resolvedPlace") ? findRecord.pendingPlaceResolution : false, null, 4991));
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
        // Example: with two load errors the text ends with " 2 saved record(s) could not be read."
        String text = "Records are sealed on this phone with a signing key kept in " + this.signer.securityLevelDescription() + ".";
        if (!this.loadErrors.isEmpty()) {
            text = text + " " + this.loadErrors.size() + " saved record(s) could not be read.";
        }
        return text;
    }

    public final Record findRecord(String recordId) {
        // Scans the current snapshot in order and returns the first record with an equal id, or
        // null when none matches.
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
        // The name must be one plain file name. Blank names, "." and "..", any slash or backslash,
        // and anything File.getName would change are rejected, so the result stays directly inside
        // the record's directory.
        if (StringsKt.isBlank(name) || !Intrinsics.areEqual(new File(name).getName(), name) || StringsKt.contains(name, '/', false) || StringsKt.contains(name, '\\', false) || name.equals("..") || name.equals(".")) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Unlike createRecord, this also accepts lowercase hex. The id must still be UUID-shaped
        // before it is used as a directory name.
        Pattern compile = Pattern.compile("[A-Fa-f0-9-]{36}");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        if (compile.matcher(record.recordId()).matches()) {
            return new File(new File(this.directory, record.recordId()), name);
        }
        throw new IllegalArgumentException("Failed requirement.");
    }

    /**
     * True only when a one-record bundle can be built and validated. Any Throwable, such as an
     * unreadable file or a failed validation, yields false. Each call reads every file of the
     * record.
     */
    public final boolean isExportable(Record record) {
        Object result;
        try {
            EvidencePackage buildExportBundle = buildExportBundle(CollectionsKt.listOf(record));
            buildExportBundle.validate();
            result = Boolean.TRUE;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        return ((Boolean) (result instanceof Result.Failure ? Boolean.FALSE : result)).booleanValue();
    }

    /**
     * Builds one PackageEntry per record in list order, then validates the whole package, so a
     * failing record makes this throw rather than return a partial bundle. An empty list still
     * gives a validated package with no entries.
     */
    public final EvidencePackage buildExportBundle(List records) {
        Intrinsics.checkNotNullParameter(records, "records");
        ArrayList entries = new ArrayList(CollectionsKt.collectionSizeOrDefault(records, 10));
        Iterator it = records.iterator();
        while (it.hasNext()) {
            Record record = (Record) it.next();
            Charset charset = Charsets.UTF_8;
            String jsonString = MetadataHelpers.toJsonString(record.metadata);
            byte[] bytes = jsonString.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            String metadataBase64 = Base64.getEncoder().encodeToString(bytes);
            Intrinsics.checkNotNullExpressionValue(metadataBase64, "b64(...)");
            Iterable addenda = record.addenda;
            ArrayList addendaBase64 = new ArrayList(CollectionsKt.collectionSizeOrDefault(addenda, 10));
            Iterator it2 = addenda.iterator();
            while (it2.hasNext()) {
                RecordSignature addendum = (RecordSignature) it2.next();
                Charset charset2 = Charsets.UTF_8;
                // Each addendum is encoded as the same canonical JSON that was hashed when it was
                // signed, not as stored with its hash and signature.
                String jsonString2 = MetadataHelpers.toJsonString(canonicalAddendum(record.recordId(), addendum));
                byte[] bytes2 = jsonString2.getBytes(charset2);
                Intrinsics.checkNotNullExpressionValue(bytes2, "getBytes(...)");
                addendaBase64.add(Base64.getEncoder().encodeToString(bytes2));
            }
            Iterable annotations = record.annotations;
            ArrayList annotationsBase64 = new ArrayList(CollectionsKt.collectionSizeOrDefault(annotations, 10));
            Iterator it3 = annotations.iterator();
            while (it3.hasNext()) {
                RecordAnnotation annotation = (RecordAnnotation) it3.next();
                Charset charset3 = Charsets.UTF_8;
                // Only the annotation payload is encoded here. The entry also carries the record
                // object itself.
                String jsonString3 = MetadataHelpers.toJsonString(annotation.payload);
                byte[] bytes3 = jsonString3.getBytes(charset3);
                Intrinsics.checkNotNullExpressionValue(bytes3, "getBytes(...)");
                annotationsBase64.add(Base64.getEncoder().encodeToString(bytes3));
            }
            ArrayList listFilenames = record.listFilenames();
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(listFilenames, 10));
            // Map capacity is at least 16.
            LinkedHashMap files = new LinkedHashMap(capacity < 16 ? 16 : capacity);
            Iterator it4 = listFilenames.iterator();
            while (it4.hasNext()) {
                String filename = (String) it4.next();
                // Every listed file goes through recordFile, so a bad name or id throws, and
                // readBytes throws for a missing file.
                files.put(filename, Base64.getEncoder().encodeToString(FilesKt.readBytes(recordFile(record, filename))));
            }
            entries.add(new PackageEntry(record, metadataBase64, addendaBase64, annotationsBase64, files, record.fieldSalts));
        }
        EvidencePackage evidencePackage = new EvidencePackage(entries);
        evidencePackage.validate();
        return evidencePackage;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Saves a changed version of an existing record and swaps it into records at the same
     * position, without re-sorting. Throws IllegalArgumentException when no record with that id is
     * present, including when the list is empty.
     */
    public final synchronized void replaceRecord(Record record) {
        Iterable iterable = (Iterable) this.records.getValue();
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            if (((Record) it.next()).recordId().equals(record.recordId())) {
                // Disk is written before the flow is updated, so if writeRecord throws, the
                // published list stays unchanged.
                writeRecord(new File(this.directory, record.recordId()), record);
                MutableStateFlow flow = this.records;
                Iterable iterable2 = (Iterable) flow.getValue();
                ArrayList updated = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                Iterator it2 = iterable2.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        flow.setValue(updated);
                        return;
                    }
                    Object next = it2.next();
                    if (((Record) next).recordId().equals(record.recordId())) {
                        next = record;
                    }
                    updated.add(next);
                }
            }
        }
        throw new IllegalArgumentException("Failed requirement.");
    }

    public static void writeRecord(File file, Record record) {
        try {
            // AtomicFile writes to a separate file and replaces record.json only on finishWrite.
            // failWrite discards the partial write and leaves the previous record.json in place.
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
            // rethrow always throws the original Throwable, checked ones included. Its
            // RuntimeException return type only lets this line be written as a throw.
            throw rethrow(thrown);
        }
    }
}
