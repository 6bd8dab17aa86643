/*
 * Builds salted, per-field SHA-256 commitments over string metadata, plus one hash over the whole
 * set. generateSalts yields one salt per field name, and commitFields needs exactly those names to
 * produce a name-to-commitment map. encodeCommitments then reduces that map to a single digest.
 * Each commitment can only be recomputed with its salt. parseMetadata is the inbound side: it
 * accepts only a flat JSON object in compact canonical form and returns each key with its value's
 * raw JSON text, in order.
 */
package app.commitment;

import app.crypto.CryptoUtil;
import app.evidence.MetadataHelpers;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonObject;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public abstract class FieldCommitment {
    /**
     * Whole-string match of one or more ASCII letters, digits or underscores, so an empty key, or
     * one containing '-', '.', a space or a backslash, fails wherever this is checked.
     */
    public static final Regex KEY_PATTERN = new Regex("[A-Za-z0-9_]+");

    /**
     * The salt keys must equal the field names as sets, so order is ignored, but an extra or
     * missing salt throws IllegalArgumentException. The result keeps the fields' iteration order
     * and maps each name to commitField(name, salt, value); non-String entries fail the casts with
     * ClassCastException.
     */
    public static LinkedHashMap commitFields(LinkedHashMap fields, Map salts) {
        if (!Intrinsics.areEqual(fields.keySet(), salts.keySet())) {
            throw new IllegalArgumentException("Missing field salts");
        }
        LinkedHashMap commitments = new LinkedHashMap(MapsKt.mapCapacity(fields.size()));
        for (Map.Entry entry : (Set<Map.Entry>) fields.entrySet()) {
            Object key = entry.getKey();
            String name = (String) entry.getKey();
            String value = (String) entry.getValue();
            commitments.put(key, commitField(name, (String) MapsKt.getValue(salts, name), value));
        }
        return commitments;
    }

    /**
     * Joins the fixed versioned prefix, name, salt and value with newlines, encodes them as UTF-8
     * and hashes with SHA-256. The 32-byte digest becomes 43 unpadded base64url characters (256
     * bits / 6 bits per character, rounded up). Changing the prefix or the separators changes
     * every commitment.
     */
    public static String commitField(String name, String salt, String value) {
        try {
            byte[] bytes = ("bearing-field-v1\n" + name + "\n" + salt + "\n" + value).getBytes(Charsets.UTF_8);
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(bytes);
            return Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
        } catch (Throwable thrown) {
            // getInstance declares a checked exception. sneakyThrow rethrows it unwrapped, and the
            // throw keyword here only satisfies the compiler's flow analysis.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Requires no whitespace around ':' or ',', unique keys matching KEY_PATTERN, and fewer than
     * 64 nesting levels in any value. Example: {"a":1,"b":"x"} yields a→1 and b→"x" with its
     * quotes kept. Bad input mostly throws IllegalArgumentException, but an unterminated string
     * throws IllegalStateException from skipJsonString.
     */
    public static LinkedHashMap parseMetadata(String text) {
        // 4 MiB upper bound on the metadata text
        if (text.length() > 4194304) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Empty text, or anything not wrapped in braces, fails here.
        if (!StringsKt.startsWith(text, "{", false) || !StringsKt.endsWith(text, "}", false)) {
            throw new IllegalArgumentException("Invalid canonical metadata");
        }
        LinkedHashMap fields = new LinkedHashMap();
        // The empty object is the only text that returns an empty map; it never enters the loop.
        if (!text.equals("{}")) {
            int keyStart = 1;
            // keyStart indexes the next key's opening quote, and the loop stops once it reaches
            // the closing brace's index.
            while (keyStart < text.length() - 1) {
                // each entry is a quoted identifier key followed by ':'
                if (text.charAt(keyStart) != '\"') {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                // keyEnd is just past the closing quote, so the key is taken without quotes; an
                // escaped key keeps its backslash and then fails KEY_PATTERN.
                int keyEnd = skipJsonString(keyStart, text);
                String key = text.substring(keyStart + 1, keyEnd - 1);
                if (!KEY_PATTERN.matches(key) || fields.containsKey(key)) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                int valueStart = keyEnd + 1;
                // The colon must follow the key directly, so {"a" :1} is rejected.
                if (text.charAt(keyEnd) != ':') {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                char first = text.charAt(valueStart);
                int valueEnd = valueStart;
                if (first == '\"') {
                    valueEnd = skipJsonString(valueStart, text);
                } else if (first == '[' || first == '{') {
                    // nested array or object: track bracket depth, skipping over strings
                    int scan = valueStart;
                    // depth counts '[' and '{' together against ']' and '}'. The first character
                    // lifts it to 1, and the loop ends right after the bracket that brings it back
                    // to 0. Example: [1,[2]] goes 1,1,1,2,2,1,0, ending scan 7 past valueStart. A
                    // mismatched pair such as [} still balances here; it is rejected by the JSON
                    // decode below.
                    int depth = 0;
                    do {
                        if (scan >= text.length()) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        char ch = text.charAt(scan);
                        if (ch != '\"') {
                            if (ch != '[') {
                                if (ch == ']') {
                                    depth--;
                                } else if (ch == '{') {
                                    depth++;
                                } else if (ch == '}') {
                                    depth--;
                                }
                            } else {
                                depth++;
                            }
                            scan++;
                            // Nesting that reaches 64 is rejected before any decoding is tried.
                            if (depth >= 64) {
                                throw new IllegalArgumentException("Failed requirement.");
                            }
                        } else {
                            // Strings are skipped whole, so brackets inside them leave depth
                            // unchanged.
                            scan = skipJsonString(scan, text);
                        }
                    } while (depth > 0);
                    valueEnd = scan;
                } else {
                    // scalar value: runs until the next ',' or '}'
                    valueEnd = valueStart;
                    // Literals such as 1, true or null cannot contain ',' or '}', so the first of
                    // either ends the value.
                    while (valueEnd < text.length() && (text.charAt(valueEnd) != ',' && text.charAt(valueEnd) != '}')) {
                        valueEnd++;
                    }
                }
                // An empty value, as in {"a":,"b":1}, leaves valueEnd at valueStart and fails
                // here.
                if (valueEnd <= valueStart) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                String valueText = text.substring(valueStart, valueEnd);
                // parsing rejects values that are not well-formed JSON
                JsonElement parsed = (JsonElement) MetadataHelpers.json.decodeFromString(JsonElementSerializer.INSTANCE, valueText);
                // The raw substring is stored rather than the decoded element, so callers get the
                // value exactly as written.
                fields.put(key, valueText);
                // Reached when a nested value consumes the final brace, as in {"a":{}, leaving no
                // delimiter to close the object.
                if (valueEnd >= text.length()) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                // A '}' ends the object only as the very last character; anything after it is
                // rejected.
                if (text.charAt(valueEnd) == '}') {
                    if (valueEnd != text.length() - 1) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    break;
                } else {
                    // keyStart is set before the separator is checked, but any character other
                    // than ',' throws immediately.
                    keyStart = valueEnd + 1;
                    if (text.charAt(valueEnd) != ',') {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                }
            }
            if (fields.isEmpty()) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            // the text must already be in canonical form
            Collection entries = fields.entrySet();
            // Rebuilding {"key":value,...} and comparing it with text catches what the loop lets
            // through. For example, in {"a":1,} the loop exits at the trailing comma, and the
            // rebuilt {"a":1} differs from the text.
            if (!Intrinsics.areEqual(CollectionsKt.joinToString((Iterable<Map.Entry>) entries, ",", "{", "}", -1, "...", entry -> "\"" + entry.getKey() + "\":" + entry.getValue()), text)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        }
        return fields;
    }

    /**
     * start must index the opening quote; the result is the index just past the closing quote. A
     * backslash skips the next character, so for "a\"b" at 0 the scan visits 1, 2, 4 and 5 and
     * returns 6. Running off the end, including after a trailing backslash, throws
     * IllegalStateException.
     */
    public static final int skipJsonString(int start, String text) {
        int pos = start;
        scan:
        while (true) {
            pos++;
            while (pos < text.length()) {
                if (text.charAt(pos) == '\\') {
                    pos += 2;
                } else {
                    if (text.charAt(pos) == '\"') {
                        return pos + 1;
                    }
                    // Returns to the outer loop, which advances pos by one before the bound is
                    // checked again.
                    continue scan;
                }
            }
            throw new IllegalStateException("Invalid JSON string");
        }
    }

    /**
     * Checks every key against KEY_PATTERN, with an empty map skipping the check. Each commitment
     * is wrapped as a JSON string in a JsonObject that follows the map's iteration order. The
     * object is serialized with MetadataHelpers.toJsonString, and CryptoUtil.sha256Hex of that
     * text is returned.
     */
    public static String encodeCommitments(Map commitments) {
        Iterable keys = commitments.keySet();
        if (!(keys instanceof Collection) || !((Collection) keys).isEmpty()) {
            Iterator keyIterator = keys.iterator();
            while (keyIterator.hasNext()) {
                if (!KEY_PATTERN.matches((String) keyIterator.next())) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
            }
        }
        LinkedHashMap encoded = new LinkedHashMap(MapsKt.mapCapacity(commitments.size()));
        Iterator entryIterator = commitments.entrySet().iterator();
        while (entryIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) entryIterator.next();
            String value = (String) entry.getValue();
            encoded.put(entry.getKey(), JsonElementKt.JsonPrimitive(value));
        }
        return CryptoUtil.sha256Hex(MetadataHelpers.toJsonString(new JsonObject(encoded)));
    }

    /**
     * Uses only the keys of fields. Each key gets 16 bytes from a new SecureRandom, encoded as 22
     * unpadded base64url characters (128 bits / 6, rounded up). The map starts with capacity at
     * least 16 and keeps the fields' key order, so it matches what commitFields requires.
     */
    public static LinkedHashMap generateSalts(LinkedHashMap fields) {
        Iterable keys = fields.keySet();
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(keys, 10));
        LinkedHashMap salts = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (Object key : keys) {
            byte[] saltBytes = new byte[16];
            new SecureRandom().nextBytes(saltBytes);
            salts.put(key, Base64.getUrlEncoder().withoutPadding().encodeToString(saltBytes));
        }
        return salts;
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so the original Throwable is thrown unchanged
        // rather than as a ClassCastException.
        throw (T) thrown;
    }
}
