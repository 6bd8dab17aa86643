package app.sharing;

import android.content.Context;
import android.util.AtomicFile;

import app.crypto.CryptoUtil;
import app.evidence.MetadataHelpers;
import g8.JsonElement;
import g8.JsonObject;
import h7.Intrinsics;
import p7.Charsets;
import p7.StringsKt;
import t6.Pair;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Keeps the created links in one file. Creation and deletion are synchronized on the instance, and
 * both call save while holding that lock.
 */
public final class SharedLinkStore {
    public final AtomicFile file;
    public final f8.c_2 serializer;
    public List links;

    public SharedLinkStore(Context context) throws IOException {
        // The no-backup directory keeps the keys and delete tokens out of Android's automatic
        // backup.
        this.file = new AtomicFile(new File(context.getNoBackupFilesDir(), "shared-links.json"));
        f8.c_2 listSerializer = a.a_2.c(SharedLink.Companion.serializer());
        this.serializer = listSerializer;
        // A missing file starts the store with an empty list.
        List list = !this.file.getBaseFile().exists() ? u6.s_2.a : (List) MetadataHelpers.json.a(listSerializer, new String(this.file.readFully(), Charsets.a));
        this.links = list;
    }

    /**
     * Returns a share URL. When the same record and the same encoded bytes were shared before, the
     * stored link is reused and nothing is uploaded.
     */
    public final synchronized String createLink(CheckLink addendum, String recordID) {
        addendum.verify();
        byte[] encoded = addendum.encode();
        // The hash of the exact plaintext, together with recordID, is the reuse key.
        String payloadHash = CryptoUtil.sha256(encoded);
        Iterator it = this.links.iterator();
        Object found;
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            found = it.next();
            SharedLink candidate = (SharedLink) found;
            if (Intrinsics.a(candidate.recordID, recordID) && Intrinsics.a(candidate.payloadSHA256, payloadHash)) {
                break;
            }
        }
        SharedLink existing = (SharedLink) found;
        if (existing != null) {
            // Rebuilt from the stored id and key, so the URL matches the one first returned.
            return "https://sharehost.example/b/" + existing.id + "#" + existing.key;
        }
        // Only the ciphertext is sent to the server. The key travels in the URL fragment, which
        // HTTP requests don't carry.
        Pair sealed = SharedLinkCrypto.encrypt(encoded);
        byte[] payload = (byte[]) sealed.a;
        String key = (String) sealed.b;
        Pair response = RecordExportKt.sendHttpRequest("https://sharehost.example/api/bearing/links", "POST", payload, null, 56);
        int status = ((Number) response.a).intValue();
        byte[] body = (byte[]) response.b;
        // Only 200 or 201 count as success. Any other status throws before a link is stored.
        if (status != 200 && status != 201) {
            String message = "sharehost.example did not respond as expected (error " + status + ")";
            throw new IllegalArgumentException(message.toString());
        }
        g8.c_2 json = MetadataHelpers.json;
        String text = new String(body, Charsets.a);
        json.getClass();
        JsonElement element = (JsonElement) json.a(g8.n_2.a, text);
        Intrinsics.e(element, "<this>");
        JsonObject jsonObject;
        if (element instanceof JsonObject) {
            jsonObject = (JsonObject) element;
        } else {
            jsonObject = null;
        }
        if (jsonObject == null) {
            g8.m_2.c(element, "JsonObject");
            throw null;
        }
        // A missing id defaults to empty, which fails the 11-character check below.
        String id = MetadataHelpers.getStringOrDefault(jsonObject, "id", "");
        String deleteToken = MetadataHelpers.getStringOrDefault(jsonObject, "deleteToken", "");
        // The id must match the 11-character group that parseUrl accepts.
        Pattern idPattern = Pattern.compile("[A-Za-z0-9_-]{11}");
        Intrinsics.d(idPattern, "compile(...)");
        if (!idPattern.matcher(id).matches() || StringsKt.i0(deleteToken)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        SharedLink sharedLink = new SharedLink(id, key, deleteToken, recordID, MetadataHelpers.utcNowIso(), payloadHash);
        // The link is added in memory and written to disk before the URL is returned.
        this.links = u6.l_2.Y(this.links, sharedLink);
        save();
        return "https://sharehost.example/b/" + id + "#" + key;
    }

    /**
     * Deletes every link of the record, one at a time. Each link is dropped and saved right after
     * its own DELETE succeeds. If a later DELETE fails, the earlier links stay removed and the
     * rest stay stored.
     */
    public final synchronized void deleteLinks(String recordID) {
        Iterable iterable = this.links;
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            if (Intrinsics.a(((SharedLink) obj).recordID, recordID)) {
                arrayList.add(obj);
            }
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            SharedLink sharedLink = (SharedLink) it.next();
            int status = ((Number) RecordExportKt.sendHttpRequest("https://sharehost.example/api/bearing/links/" + sharedLink.id, "DELETE", null, sharedLink.deleteToken, 44).a).intValue();
            // A 404 counts as success, so a link already gone from the server is still dropped
            // locally.
            Integer[] accepted = {200, 204, 404};
            if (!u6.x_2.y0(accepted).contains(Integer.valueOf(status))) {
                String message = "The shared link could not be deleted (error " + status + ")";
                throw new IllegalArgumentException(message.toString());
            }
            Iterable iterable2 = this.links;
            ArrayList arrayList2 = new ArrayList();
            for (Object obj2 : iterable2) {
                // Removal goes by id, so every entry with that id is dropped.
                if (!Intrinsics.a(((SharedLink) obj2).id, sharedLink.id)) {
                    arrayList2.add(obj2);
                }
            }
            this.links = arrayList2;
            save();
        }
    }

    /**
     * Rewrites the whole list through AtomicFile. A failed write leaves the previous file in
     * place.
     */
    public final void save() {
        try {
            AtomicFile atomicFile = this.file;
            FileOutputStream stream = atomicFile.startWrite();
            try {
                byte[] bytes = MetadataHelpers.json.b(this.serializer, this.links).getBytes(Charsets.a);
                Intrinsics.d(bytes, "getBytes(...)");
                stream.write(bytes);
                atomicFile.finishWrite(stream);
            } catch (Exception e) {
                // failWrite discards the partial file before the exception is rethrown.
                atomicFile.failWrite(stream);
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
