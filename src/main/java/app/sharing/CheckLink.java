/*
 * Holds a shareable check link: a signer's public key, a seal, per-field commitments, the subset
 * of fields revealed with their opening values, and optional preview, timestamp and render data.
 * encode turns the link into JSON through CheckLinkSerializer and then raw-deflates it, and
 * CheckLinkCodec.decode reverses that and always calls verify before returning the link. verify
 * runs its checks in order: revealed fields are committed, the commitments match the sealed
 * digest, every revealed value opens its commitment, and the seal signature holds. It then checks
 * the optional preview hash and render signature. The mask constructor is the serializer's entry
 * point and fills defaults from a presence mask.
 */
package app.sharing;

import app.commitment.FieldCommitment;

import app.crypto.CryptoUtil;

import app.evidence.MetadataHelpers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonObject;

import java.io.ByteArrayOutputStream;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.Deflater;

public final class CheckLink {
    public static final CheckLinkCodec Companion = new CheckLinkCodec();
    /**
     * Per-element serializers indexed like the descriptor elements; only slots 3 (c) and 4 (d)
     * hold one and are read by CheckLinkSerializer, and the other slots stay null.
     */
    public static final Lazy[] childSerializers;
    public static final Set captureFields;
    public static final Set userFields;
    /**
     * Format version; verify accepts only 1, and the public constructor always sets 1.
     */
    public final int v;
    /**
     * Public key passed to CryptoUtil.verifySignature for both the seal signature and the render
     * signature.
     */
    public final String k;
    public final LinkSeal s;
    /**
     * Commitment per field name; FieldCommitment.encodeCommitments of this map must equal s.mac
     * for verify to pass.
     */
    public final Map<String, String> c;
    /**
     * Revealed fields: each name maps to a two-item list. The first item goes to commitField along
     * with the name, and the second item is the value as JSON text, which getElement reads.
     */
    public final Map<String, List<String>> d;
    /**
     * Optional preview, decoded by CryptoUtil.unb64; its SHA-256 hex must equal the revealed
     * previewSHA256 field.
     */
    public final String t;
    public final JsonObject ts;
    /**
     * Optional render data whose signature verify checks over a derivative message tied to the
     * same seal.
     */
    public final LinkRender r;

    static {
        // Serializers of the two maps are created lazily
        final kotlin.jvm.functions.Function0<KSerializer> commitmentsInit = () -> BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE);
        // PUBLICATION lets concurrent first callers each run the initializer, while all of them
        // see the one value that gets published.
        final LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        childSerializers = new Lazy[]{null, null, null, LazyKt.lazy(mode, commitmentsInit), LazyKt.lazy(mode, () -> BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE))), null, null, null};
        captureFields = SetsKt.setOf(new String[]{"id", "capturedAt", "horizontalAccuracy", "fixUnavailable", "fixSummary",
                "stampMode", "isMuted", "coordinatePrecision", "previewSHA256", "captureRequestedAt",
                "exposureCallbackAt", "requestToCallbackSeconds", "deviceModel", "systemVersion", "photoCodec",
                "stampPreset", "mapStyle", "surveyGridDisplay", "placeSource", "importedSource", "heading", "lens"});
        userFields = SetsKt.setOf(new String[]{"projectReference", "operatorName", "note", "customFields"});
    }

    /**
     * Builds a new link with the version fixed at 1; the maps are stored as given, without
     * copying.
     */
    public CheckLink(final String publicKey, final LinkSeal seal, final LinkedHashMap commitments, final LinkedHashMap disclosed, final String preview, final JsonObject ts, final LinkRender render) {
        this.v = 1;
        this.k = publicKey;
        this.s = seal;
        this.c = commitments;
        this.d = disclosed;
        this.t = preview;
        this.ts = ts;
        this.r = render;
    }

    /**
     * Serializes with the shared MetadataHelpers.json and CheckLinkSerializer, turns the JSON tree
     * into a string and UTF-8 encodes it. It then compresses the bytes as raw deflate at level 6,
     * matching the Inflater(true) in CheckLinkCodec.decode.
     */
    public final byte[] encode() {
        final Json json = MetadataHelpers.json;
        final KSerializer serializer = Companion.serializer();
        final Object element = json.encodeToJsonElement(serializer, this);
        if (element != null) {
            final byte[] bytes = MetadataHelpers.toJsonString((JsonElement)element).getBytes(Charsets.UTF_8);
            // nowrap true omits the zlib header and checksum, so decode must inflate in the same
            // mode or it fails.
            final Deflater deflater = new Deflater(6, true);
            deflater.setInput(bytes);
            deflater.finish();
            final ByteArrayOutputStream output = new ByteArrayOutputStream();
            final byte[] chunk = new byte[4096];
            try {
                // Loops until finished because each deflate call fills at most one 4096-byte
                // chunk; the finish() call above is what lets the stream end.
                while (!deflater.finished()) {
                    output.write(chunk, 0, deflater.deflate(chunk));
                }
                final byte[] byteArray = output.toByteArray();
                return byteArray;
            } finally {
                // end() frees the native zlib memory even when writing throws.
                deflater.end();
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("result");
        throw null;
    }

    /**
     * Returns the revealed value of name parsed as JSON, or null when the field is not revealed or
     * its list has fewer than two items; malformed JSON makes decodeFromString throw.
     */
    public final JsonElement getElement(final String name) {
        final List list = this.d.get(name);
        if (list != null) {
            // Index 1 holds the JSON text; a one-item list yields null rather than an exception.
            final String raw = (String)(1 < list.size() ? list.get(1) : null);
            if (raw != null) {
                final Json json = MetadataHelpers.json;
                return (JsonElement)json.decodeFromString(JsonElementSerializer.INSTANCE, raw);
            }
        }
        return null;
    }

    /**
     * Returns normally only when every check passes; each failure throws IllegalArgumentException
     * with a message naming the check. The labelled blocks route failures: leaving knownFields
     * early or any version other than 1 ends at the Unsupported check link throw, and leaving
     * laterStamp ends at A later stamp changed.
     */
    public final void verify() {
        unsupported: {
            if (this.v == 1) {
                final Iterable keySet = this.d.keySet();
                knownFields: {
                    // Every revealed field must have a commitment
                    if (!(keySet instanceof Collection) || !((Collection)keySet).isEmpty()) {
                        final Iterator<String> iterator = keySet.iterator();
                        while (iterator.hasNext()) {
                            // Example: d reveals note but c has no note entry, so the loop breaks
                            // out of knownFields and the link is reported as unsupported rather
                            // than altered.
                            if (!this.c.containsKey(iterator.next())) {
                                break knownFields;
                            }
                        }
                    }
                    // The commitments map as a whole must match seal.mac; mac is also part of the
                    // signed message, so changing any commitment fails either here or at the
                    // signature check.
                    final String encodedCommitments = FieldCommitment.encodeCommitments(this.c);
                    final String commitments = this.s.mac;
                    if (!Intrinsics.areEqual(encodedCommitments, commitments)) {
                        throw new IllegalArgumentException("The sealed fields changed");
                    }
                    for (final Map.Entry<String, List<String>> entry : this.d.entrySet()) {
                        final String key = entry.getKey();
                        final List<String> list = entry.getValue();
                        // A value passes only as exactly two items whose recomputed commitment
                        // equals the stored one; a three-item list fails even if its first two
                        // items would match.
                        if (list.size() == 2 && Intrinsics.areEqual(FieldCommitment.commitField(key, list.get(0), list.get(1)), this.c.get(key))) {
                            continue;
                        }
                        throw new IllegalArgumentException("A revealed field changed: " + key);
                    }
                    final LinkSeal seal = this.s;
                    final String signature = seal.signature;
                    // The signed message is four newline-separated lines: the seal-v4 tag, owner,
                    // hash and mac. Order and separators must match what was signed exactly.
                    final StringBuilder sb = new StringBuilder();
                    sb.append("bearing-local-seal-v4\n");
                    sb.append(seal.owner);
                    sb.append("\n");
                    sb.append(seal.hash);
                    sb.append("\n");
                    String sealedCommitments;
                    // sealedCommitments keeps mac for the render message below.
                    sb.append(sealedCommitments = seal.mac);
                    if (!CryptoUtil.verifySignature(signature, this.k, sb.toString())) {
                        throw new IllegalArgumentException("The seal signature could not be verified");
                    }
                    final String preview = this.t;
                    String value = null;
                    laterStamp: {
                        // With no preview this check is skipped; with one, a missing previewSHA256
                        // leaves value null, so the comparison fails as a changed preview.
                        if (preview != null) {
                            final byte[] previewBytes = CryptoUtil.unb64(preview);
                            final String previewHash = CryptoUtil.sha256Hex(previewBytes);
                            final JsonElement element = this.getElement("previewSHA256");
                            if (element != null) {
                                // getJsonPrimitive throws if the revealed value is a JSON object
                                // or array.
                                value = JsonElementKt.getJsonPrimitive(element).getContent();
                            }
                            if (!Intrinsics.areEqual(previewHash, value)) {
                                throw new IllegalArgumentException("The preview changed");
                            }
                        }
                        final LinkRender render = this.r;
                        // With no render there is nothing more to check, and verify returns.
                        if (render != null) {
                            final String renderSignature = render.signature;
                            final JsonElement element2 = this.getElement("id");
                            // value is reset so a previewSHA256 read above cannot stand in for a
                            // missing id.
                            value = null;
                            if (element2 != null) {
                                value = JsonElementKt.getJsonPrimitive(element2).getContent();
                            }
                            // The render message is the derivative-v1 tag, id, render timestamp,
                            // seal hash, sealed mac and target, one per line, binding the render
                            // to this seal.
                            final StringBuilder sb2 = new StringBuilder();
                            sb2.append("bearing-derivative-v1\n");
                            // If id is not revealed, StringBuilder appends the text null here.
                            sb2.append(value);
                            sb2.append("\n");
                            sb2.append(render.timestamp);
                            sb2.append("\n");
                            sb2.append(seal.hash);
                            sb2.append("\n");
                            sb2.append(sealedCommitments);
                            sb2.append("\n");
                            sb2.append(render.target);
                            if (CryptoUtil.verifySignature(renderSignature, this.k, sb2.toString())) {
                                return;
                            }
                            // A failed render signature leaves the block and throws A later stamp
                            // changed.
                            break laterStamp;
                        }
                        return;
                    }
                    throw new IllegalArgumentException("A later stamp changed");
                }
                break unsupported;
            }
        }
        throw new IllegalArgumentException("Unsupported check link");
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CheckLink)) {
            return false;
        }
        final CheckLink checkLink = (CheckLink)o;
        // Compares all eight properties; the maps use their own equals, so entry order does not
        // matter.
        return this.v == checkLink.v && Intrinsics.areEqual(this.k, checkLink.k) && Intrinsics.areEqual(this.s, checkLink.s) && Intrinsics.areEqual(this.c, checkLink.c) && Intrinsics.areEqual(this.d, checkLink.d) && Intrinsics.areEqual(this.t, checkLink.t) && Intrinsics.areEqual(this.ts, checkLink.ts) && Intrinsics.areEqual(this.r, checkLink.r);
    }

    @Override
    public final int hashCode() {
        // Standard multiplier-31 fold over the properties in declaration order, adding 0 for each
        // null optional one, consistent with equals.
        final int start = (Integer.hashCode(this.v) * 31 + this.k.hashCode()) * 31;
        final int i1 = (this.s.hashCode() + start) * 31;
        final int i2 = (this.c.hashCode() + i1) * 31;
        final int i3 = (this.d.hashCode() + i2) * 31;
        final String preview = this.t;
        final int i4 = (i3 + (preview == null ? 0 : preview.hashCode())) * 31;
        final JsonObject timestamp = this.ts;
        final int i5 = (i4 + (timestamp == null ? 0 : timestamp.hashCode())) * 31;
        final LinkRender render = this.r;
        return i5 + (render != null ? render.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CheckLink(v=" + this.v + ", k=" + this.k + ", s=" + this.s + ", c=" + this.c + ", d=" + this.d + ", t=" + this.t + ", ts=" + this.ts
                + ", r=" + this.r + ")";
    }

    /**
     * Used by CheckLinkSerializer.deserialize; mask has bit i set when element i was present in
     * the input.
     */
    public CheckLink(final int mask, final int v, final String k, final LinkSeal s, final Map c, final Map d, final String t, final JsonObject ts, final LinkRender r) {
        // k, s, c and d (bits 1 to 4) are required
        if (30 != (mask & 0x1e)) {
            // Example: input with k, s and c but no d gives mask 0x0e, and 0x0e & 0x1e is not 30,
            // so decoding fails and names the missing field.
            PluginExceptionsKt.throwMissingFieldException(mask, 30, CheckLinkSerializer.instance.getDescriptor());
            throw null;
        }
        // An absent v defaults to 1; a present v keeps its value, so for example v=2 survives
        // decoding and verify rejects it.
        this.v = (mask & 1) == 0 ? 1 : v;
        this.k = k;
        this.s = s;
        this.c = c;
        this.d = d;
        // The optional elements t, ts and r (bits 5 to 7) become null when absent.
        if ((mask & 0x20) == 0) {
            this.t = null;
        } else {
            this.t = t;
        }
        if ((mask & 0x40) == 0) {
            this.ts = null;
        } else {
            this.ts = ts;
        }
        if ((mask & 0x80) == 0) {
            this.r = null;
            return;
        }
        this.r = r;
    }
}
