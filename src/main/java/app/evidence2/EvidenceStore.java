package app.evidence2;

import app.signing.TaggedHolder;

import android.content.Context;
import android.util.AtomicFile;

import app.sharing.EvidencePackage;
import app.sharing.PackageEntry;

import app.commitment.FieldCommitment;

import app.crypto.CryptoUtil;

import app.evidence.Annotation;
import app.evidence.MetadataHelpers;
import app.evidence.Record;
import app.evidence.RecordSignature;
import app.evidence.Seal;

import g8.JsonObject;
import g8.c_2;
import g8.m_2;

import h7.Intrinsics;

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

import p7.Charsets;
import p7.StringsKt;
import p7.q_2;

import t6.h_2;
import t6.k_2;

import u6.s_2;
import u6.w;

import v7.b0_2;
import v7.o_2;

/**
 * Keeps each record in its own directory under the app's no-backup "Evidence" directory. Every
 * change writes that record's record.json to disk first and then publishes a new list to the
 * records flow.
 */
public final class EvidenceStore {
    public final File directory;
    public final b0_2 records;
    public final o_2 recordsView;
    public final ArrayList loadErrors;
    public final TaggedHolder signer;

    public EvidenceStore(Context context, TaggedHolder taggedHolder) {
        this.signer = taggedHolder;
        File file = new File(context.getNoBackupFilesDir(), "Evidence");
        file.mkdirs();
        this.directory = file;
        b0_2 flow = v7.s_2.b(s_2.a);
        this.records = flow;
        this.recordsView = new o_2(flow);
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
                Intrinsics.d(name, "getName(...)");
                // Directories are filtered by name against ".", the prefix createRecord gives its
                // pending staging directories.
                if (!q_2.V(false, name, ".")) {
                    arrayList.add(file2);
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
                c_2 json = MetadataHelpers.json;
                b8.a_2 serializer = (b8.a_2) Record.Companion.serializer();
                byte[] readFully = new AtomicFile(new File(file3, "record.json")).readFully();
                Intrinsics.d(readFully, "readFully(...)");
                Charset charset = Charsets.a;
                result = (Record) json.a(serializer, new String(readFully, charset));
            } catch (Throwable th) {
                result = t6.a_2.b(th);
            }
            if (k_2.a(result) != null) {
                this.loadErrors.add("A saved record could not be read: " + file3.getName());
            }
            Object loaded = null;
            if (!(result instanceof t6.j_2)) {
                loaded = result;
            }
            Record record = (Record) loaded;
            if (record != null) {
                arrayList2.add(record);
            }
        }
        // The initial list is sorted newest first, the same order createRecord keeps.
        this.records.g(null, u6.l_2.b0(arrayList2, new RecordOrder(1)));
    }

    /**
     * Throws IllegalArgumentException unless metadata "id" is exactly 36 characters of uppercase
     * hex and hyphens, and its staging directory can be newly created.
     */
    public final synchronized Record createRecord(File original, JsonObject metadata, File stamped, byte[] preview, boolean makeTrustedStamp) throws IOException, NoSuchAlgorithmException {
        Intrinsics.e(original, "original");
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
            Intrinsics.d(digest, "digest(...)");
            sourceHash = CryptoUtil.toHex(digest);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                a9.b_2.t(fis, th);
            }
        }
        fis.close();
        String stampedHash;
        if (stamped != null) {
            stampedHash = CryptoUtil.sha256HexOfBytes(e7.l_2.O(stamped));
        } else {
            stampedHash = null;
        }
        String encodeCommitments = FieldCommitment.encodeCommitments(FieldCommitment.commitFields(parseMetadata, generateSalts));
        // The seal's primary hash is the stamped image's hash when one exists, otherwise the
        // original's. The signature starts empty because the signing payload is built from this
        // unsigned seal.
        Seal seal = new Seal("ECDSA-P256-SHA256", stampedHash != null ? stampedHash : sourceHash, "", this.signer.encodePublicKey(), sourceHash, 4, encodeCommitments, stamped != null);
        String payload = CryptoUtil.signingPayload(seal);
        TaggedHolder taggedHolder = this.signer;
        // The signature is added only after the payload is computed, so the payload never covers
        // the signature.
        Seal signedSeal = Seal.copy(seal, taggedHolder.signPayload(payload));
        String id = MetadataHelpers.getStringOrDefault(metadata, "id", "");
        Pattern compile = Pattern.compile("[A-F0-9-]{36}");
        Intrinsics.d(compile, "compile(...)");
        if (compile.matcher(id).matches()) {
            // Files are written into ".<id>-pending" and renamed to the bare id only at the end,
            // so a partial capture never sits under its final name.
            String concat = ".".concat(id).concat("-pending");
            File file = new File(this.directory, concat);
            // mkdirs returns false when the directory already exists, so a second capture with the
            // same pending id is rejected.
            if (file.mkdirs()) {
                File file2 = file;
                String extension = e7.l_2.N(original);
                String originalName = id + "-original." + (StringsKt.i0(extension) ? "jpg" : extension);
                String stampedName = stamped != null ? id + "-stamped.jpg" : null;
                String previewName = id + "-preview.jpg";
                LinkedHashMap imageHashes = new LinkedHashMap(w.e0(1));
                // Perceptual hashes are keyed by stored file name: the original always, the
                // stamped copy only when one exists.
                w.h0(imageHashes, new h_2[]{new h_2(originalName, StampRenderer.perceptualHash(original))});
                if (stamped != null && stampedName != null) {
                    imageHashes.put(stampedName, StampRenderer.perceptualHash(stamped));
                }
                // Place resolution is left pending unless the metadata marks the fix as
                // unavailable or names an imported source.
                boolean pendingPlaceResolution = !MetadataHelpers.getBoolean(metadata, "fixUnavailable")
                        && MetadataHelpers.getOrNull(metadata, "importedSource") == null;

                Record record2 = new Record(
                        metadata,
                        originalName,
                        stampedName,
                        signedSeal,
                        generateSalts,
                        previewName,
                        s_2.a,
                        s_2.a,
                        s_2.a,
                        imageHashes,
                        makeTrustedStamp,
                        pendingPlaceResolution,
                        null
                );

                // On any failure the staging directory is passed to e7.l_2.M and the original
                // exception is rethrown. The flow is only updated after a successful rename.
                try {
                    e7.l_2.L(original, new File(file2, originalName), 6);
                    if (stamped != null) {
                        Intrinsics.b(stampedName);
                        e7.l_2.L(stamped, new File(file2, stampedName), 6);
                    }
                    e7.l_2.P(new File(file2, previewName), preview);
                    writeRecord(file2, record2);
                    if (!file2.renameTo(new File(this.directory, id))) {
                        throw new IllegalArgumentException("The capture could not be committed");
                    }
                    b0_2 flow = this.records;
                    // The new record is appended and the whole list is re-sorted newest first.
                    List sorted = u6.l_2.b0(u6.l_2.Y((Collection) flow.getValue(), record2), new RecordOrder(0));
                    flow.g(null, sorted);
                    return record2;
                } catch (Exception e) {
                    e7.l_2.M(file2);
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
        Intrinsics.e(project, "project");
        Intrinsics.e(operator, "operator");
        Intrinsics.e(note, "note");
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Record findRecord = findRecord(((Record) it.next()).recordId());
            if (findRecord != null) {
                if (isExportable(findRecord)) {
                    h_2[] pairs = new h_2[8];
                    pairs[0] = new h_2("recordID", findRecord.recordId());
                    pairs[1] = new h_2("sourceSHA256", findRecord.seal.sourceImageSHA256);
                    pairs[2] = new h_2("metadataSHA256", findRecord.seal.metadataSHA256);
                    pairs[3] = new h_2("createdAt", MetadataHelpers.utcNowIso());
                    pairs[4] = new h_2("project", project);
                    pairs[5] = new h_2("operatorName", operator);
                    pairs[6] = new h_2("note", note);
                    Map fields = new LinkedHashMap(w.e0(map.size()));
                    for (Object entry : map.entrySet()) {
                        fields.put(((Map.Entry) entry).getKey(), m_2.b((String) ((Map.Entry) entry).getValue()));
                    }
                    pairs[7] = new h_2("fields", new JsonObject(fields));
                    JsonObject jsonObject2 = MetadataHelpers.metadataOf(pairs);
                    // The annotation signature covers "bearing-addendum-v1\n" followed by the
                    // SHA-256 hex of the annotation JSON.
                    Annotation annotation = new Annotation(jsonObject2, this.signer.signPayload("bearing-addendum-v1\n" + CryptoUtil.sha256Hex(MetadataHelpers.toJsonString(jsonObject2))), this.signer.encodePublicKey());
                    // The copy is given the annotations list with the new annotation appended.
                    replaceRecord(Record.copy(findRecord, null, null, u6.l_2.Y(findRecord.annotations, annotation), null, false, false, null, 7935));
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
            Intrinsics.e(record, "record");
            Record findRecord = store.findRecord(record.recordId());
            // A record id that is no longer in the store returns without any change or exception.
            if (findRecord != null) {
                if (store.isExportable(findRecord)) {
                    // Only records sealed with this store's own public key accept addenda.
                    if (Intrinsics.a(findRecord.seal.publicKeyBase64, store.signer.encodePublicKey())) {
                        String createdAt = MetadataHelpers.utcNowIso();
                        String addendumId = MetadataHelpers.randomUuid();
                        RecordSignature recordSignature = new RecordSignature(addendumId, kind, createdAt, dataValue, detailsValue, "", "");
                        // The digest covers the record id and the addendum with empty digest and
                        // signature fields. Both are filled in afterwards by the copy.
                        String digest = CryptoUtil.sha256Hex(MetadataHelpers.toJsonString(p7.k_2.d(findRecord.recordId(), recordSignature)));
                        TaggedHolder taggedHolder = store.signer;
                        String signPayload = taggedHolder.signPayload("bearing-addendum-v1\n" + digest);
                        // A "trustedTimestamp" addendum clears pendingTimestamp, and a
                        // "resolvedPlace" addendum clears pendingPlaceResolution. Any other kind
                        // keeps both flags.
                        store.replaceRecord(Record.copy(findRecord, null, u6.l_2.Y(findRecord.addenda, RecordSignature.copy(recordSignature, digest, signPayload)), null, null, !kind.equals("trustedTimestamp") ? findRecord.pendingTimestamp : false, !kind.equals("resolvedPlace") ? findRecord.pendingPlaceResolution : false, null, 4991));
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
        Intrinsics.e(record, "r");
        Intrinsics.e(name, "name");
        // The name must be a single path component: no separators, not "." or "..", and unchanged
        // by File.getName. This keeps the result inside the record's directory.
        if (StringsKt.i0(name) || !Intrinsics.a(new File(name).getName(), name) || StringsKt.Z(name, '/') || StringsKt.Z(name, '\\') || name.equals("..") || name.equals(".")) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Unlike createRecord, lowercase hex is accepted here.
        Pattern compile = Pattern.compile("[A-Fa-f0-9-]{36}");
        Intrinsics.d(compile, "compile(...)");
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
            EvidencePackage buildExportBundle = buildExportBundle(b0.ArrayUtils.singletonList(record));
            buildExportBundle.validate();
            obj = Boolean.TRUE;
        } catch (Throwable th) {
            obj = t6.a_2.b(th);
        }
        return ((Boolean) (obj instanceof t6.j_2 ? Boolean.FALSE : obj)).booleanValue();
    }

    public final EvidencePackage buildExportBundle(List records) {
        Intrinsics.e(records, "records");
        ArrayList arrayList = new ArrayList(u6.m_2.L(records, 10));
        Iterator it = records.iterator();
        while (it.hasNext()) {
            Record record = (Record) it.next();
            Charset charset = Charsets.a;
            String jsonString = MetadataHelpers.toJsonString(record.metadata);
            byte[] bytes = jsonString.getBytes(charset);
            Intrinsics.d(bytes, "getBytes(...)");
            String encodeToString = Base64.getEncoder().encodeToString(bytes);
            Intrinsics.d(encodeToString, "b64(...)");
            Iterable iterable = record.addenda;
            ArrayList arrayList2 = new ArrayList(u6.m_2.L(iterable, 10));
            Iterator it2 = iterable.iterator();
            while (it2.hasNext()) {
                RecordSignature recordSignature = (RecordSignature) it2.next();
                Charset charset2 = Charsets.a;
                String jsonString2 = MetadataHelpers.toJsonString(p7.k_2.d(record.recordId(), recordSignature));
                byte[] bytes2 = jsonString2.getBytes(charset2);
                Intrinsics.d(bytes2, "getBytes(...)");
                arrayList2.add(Base64.getEncoder().encodeToString(bytes2));
            }
            Iterable iterable2 = record.annotations;
            ArrayList arrayList3 = new ArrayList(u6.m_2.L(iterable2, 10));
            Iterator it3 = iterable2.iterator();
            while (it3.hasNext()) {
                Annotation annotation = (Annotation) it3.next();
                Charset charset3 = Charsets.a;
                String jsonString3 = MetadataHelpers.toJsonString(annotation.payload);
                byte[] bytes3 = jsonString3.getBytes(charset3);
                Intrinsics.d(bytes3, "getBytes(...)");
                arrayList3.add(Base64.getEncoder().encodeToString(bytes3));
            }
            // Every listed file is read fully and Base64-encoded in memory.
            ArrayList listFilenames = record.listFilenames();
            int capacity = w.e0(u6.m_2.L(listFilenames, 10));
            // A capacity below 16 is raised to 16.
            LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
            Iterator it4 = listFilenames.iterator();
            while (it4.hasNext()) {
                String str = (String) it4.next();
                linkedHashMap.put(str, Base64.getEncoder().encodeToString(e7.l_2.O(recordFile(record, str))));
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
                b0_2 flow = this.records;
                Iterable iterable2 = (Iterable) flow.getValue();
                ArrayList arrayList = new ArrayList(u6.m_2.L(iterable2, 10));
                Iterator it2 = iterable2.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        flow.g(null, arrayList);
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
                String json = MetadataHelpers.json.b((b8.a_2) Record.Companion.serializer(), record);
                Charset charset = Charsets.a;
                byte[] bytes = json.getBytes(charset);
                Intrinsics.d(bytes, "getBytes(...)");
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
