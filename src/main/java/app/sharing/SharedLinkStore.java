/*
 * Keeps the list of created share links in a JSON file in no-backup storage and calls the link
 * server to create and delete links. The constructor loads the list once. `createLink` reuses a
 * stored link whose record and payload hash match. Otherwise it encrypts, POSTs, validates the
 * reply, appends the new link and saves. `deleteLinks` sends a DELETE for each of a record's links
 * and saves after each accepted one. Both methods are synchronized and replace `links` with a new
 * list instead of mutating it.
 */
package app.sharing;

import android.content.Context;
import android.util.AtomicFile;

import app.crypto.CryptoUtil;
import app.evidence.MetadataHelpers;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

public final class SharedLinkStore {
    public final AtomicFile file;
    public final KSerializer serializer;
    public List links;

    public SharedLinkStore(Context context) throws IOException {
        // Android does not back up files in the no-backup directory.
        this.file = new AtomicFile(new File(context.getNoBackupFilesDir(), "shared-links.json"));
        KSerializer listSerializer = BuiltinSerializersKt.ListSerializer(SharedLink.Companion.serializer());
        this.serializer = listSerializer;
        // A missing file gives an empty list, while an unreadable or malformed file makes the
        // constructor throw.
        List list = !this.file.getBaseFile().exists() ? CollectionsKt.emptyList() : (List) MetadataHelpers.json.decodeFromString(listSerializer, new String(this.file.readFully(), Charsets.UTF_8));
        this.links = list;
    }

    public final synchronized String createLink(CheckLink link, String recordID) {
        link.verify();
        // The same encoded bytes are both hashed and encrypted, so the hash identifies the
        // plaintext payload.
        byte[] encoded = link.encode();
        String payloadHash = CryptoUtil.sha256Hex(encoded);
        // Finds the first stored link with the same record id and payload hash, or leaves `found`
        // null.
        Iterator it = this.links.iterator();
        Object found;
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            found = it.next();
            SharedLink candidate = (SharedLink) found;
            if (Intrinsics.areEqual(candidate.recordID, recordID) && Intrinsics.areEqual(candidate.payloadSHA256, payloadHash)) {
                break;
            }
        }
        SharedLink existing = (SharedLink) found;
        if (existing != null) {
            // A reused link returns the same URL as before, with no network call.
            return System.getProperty("bearing.links.url", "https://sharehost.example") + "/b/" + existing.id + "#" + existing.key;
        }
        // A new key is made for each new link. Only the encrypted payload is sent; the key travels
        // in the URL fragment after `#`.
        Pair sealed = SharedLinkCrypto.encrypt(encoded);
        byte[] payload = (byte[]) sealed.getFirst();
        String key = (String) sealed.getSecond();
        Pair response = RecordExportKt.sendHttpRequest(System.getProperty("bearing.links.url", "https://sharehost.example") + "/api/bearing/links", "POST", payload, null);
        int status = ((Number) response.getFirst()).intValue();
        byte[] body = (byte[]) response.getSecond();
        // Only 200 and 201 are accepted. Any other status throws with the code, and nothing is
        // stored.
        if (status != 200 && status != 201) {
            String message = "sharehost.example did not respond as expected (error " + status + ")";
            throw new IllegalArgumentException(message.toString());
        }
        Json json = MetadataHelpers.json;
        String text = new String(body, Charsets.UTF_8);
        json.getClass();
        JsonElement element = (JsonElement) json.decodeFromString(JsonElementSerializer.INSTANCE, text);
        Intrinsics.checkNotNullParameter(element, "<this>");
        JsonObject jsonObject;
        if (element instanceof JsonObject) {
            jsonObject = (JsonObject) element;
        } else {
            jsonObject = null;
        }
        if (jsonObject == null) {
            throw new IllegalArgumentException("Element " + element.getClass() + " is not a JsonObject");
        }
        // A missing id or delete token becomes an empty string, which then fails the check below.
        String id = MetadataHelpers.getStringOrDefault(jsonObject, "id", "");
        String deleteToken = MetadataHelpers.getStringOrDefault(jsonObject, "deleteToken", "");
        Pattern idPattern = Pattern.compile("[A-Za-z0-9_-]{11}");
        Intrinsics.checkNotNullExpressionValue(idPattern, "compile(...)");
        // The id must be 11 URL-safe characters, the same as the id group in `parseUrl`. For
        // example, `abc` fails.
        if (!idPattern.matcher(id).matches() || StringsKt.isBlank(deleteToken)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        SharedLink sharedLink = new SharedLink(id, key, deleteToken, recordID, MetadataHelpers.utcNowIso(), payloadHash);
        // `plus` returns a new list, which replaces `links` and is then persisted.
        this.links = CollectionsKt.plus(this.links, sharedLink);
        save();
        return System.getProperty("bearing.links.url", "https://sharehost.example") + "/b/" + id + "#" + key;
    }

    public final synchronized void deleteLinks(String recordID) {
        Iterable iterable = this.links;
        // The matches are collected first, so reassigning `links` inside the loop does not affect
        // the iteration.
        ArrayList recordLinks = new ArrayList();
        for (Object obj : iterable) {
            if (Intrinsics.areEqual(((SharedLink) obj).recordID, recordID)) {
                recordLinks.add(obj);
            }
        }
        Iterator it = recordLinks.iterator();
        while (it.hasNext()) {
            SharedLink sharedLink = (SharedLink) it.next();
            int status = ((Number) RecordExportKt.sendHttpRequest(System.getProperty("bearing.links.url", "https://sharehost.example") + "/api/bearing/links/" + sharedLink.id, "DELETE", null, sharedLink.deleteToken).getFirst()).intValue();
            // 404 is accepted, so a link already gone on the server is still removed locally.
            Integer[] accepted = {200, 204, 404};
            if (!SetsKt.setOf(accepted).contains(Integer.valueOf(status))) {
                String message = "The shared link could not be deleted (error " + status + ")";
                // Throwing stops the loop. Links removed earlier stay removed and saved, while
                // later ones are kept.
                throw new IllegalArgumentException(message.toString());
            }
            Iterable current = this.links;
            ArrayList remaining = new ArrayList();
            for (Object obj2 : current) {
                // Removes by id, so every stored entry with this id is dropped.
                if (!Intrinsics.areEqual(((SharedLink) obj2).id, sharedLink.id)) {
                    remaining.add(obj2);
                }
            }
            this.links = remaining;
            save();
        }
    }

    /**
     * Writes the whole list. It is called from the synchronized methods after `links` is replaced.
     */
    public final void save() {
        try {
            AtomicFile atomicFile = this.file;
            FileOutputStream stream = atomicFile.startWrite();
            try {
                byte[] bytes = MetadataHelpers.json.encodeToString(this.serializer, this.links).getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                stream.write(bytes);
                // `finishWrite` commits the new contents. On an error, `failWrite` discards the
                // partial write and leaves the previous file in place.
                atomicFile.finishWrite(stream);
            } catch (Exception e) {
                atomicFile.failWrite(stream);
                throw e;
            }
        } catch (Throwable thrown) {
            // Checked I/O exceptions propagate unwrapped through `rethrow`.
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
