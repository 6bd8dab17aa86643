package app.evidence;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * A derived rendition of a capture: the id of its record, its file, hash, creation time,
 * reason and signature, plus the version of the signed payload layout.
 */
public final class Derivative {
    public static final DerivativeCompanion Companion = new DerivativeCompanion();

    /** Unique id of the derivative record. */
    public final String id;
    /** Derivative filename. */
    public final String filename;
    /** SHA-256 of the derivative. */
    public final String sha256;
    /** Time the rendition was created. */
    public final String renderedAt;
    /** Why it was created. */
    public final String reason;
    /** Base64 signature of the derivative. */
    public final String signatureBase64;
    /** Version of the signed payload layout; 1 when absent from serialized data. */
    public final int payloadVersion;

    /**
     * The first int is payloadVersion. The eight-argument constructor instead takes a presence
     * mask first and payloadVersion last, so don't swap the two when adding fields.
     */
    public Derivative(int payloadVersion, String id, String filename, String sha256, String renderedAt, String reason, String signatureBase64) {
        this.id = id;
        this.filename = filename;
        this.sha256 = sha256;
        this.renderedAt = renderedAt;
        this.reason = reason;
        this.signatureBase64 = signatureBase64;
        this.payloadVersion = payloadVersion;

    }

    /**
     * Returns a new instance that copies every field but the signature; the given derivative is
     * left unchanged.
     */
    public static Derivative withSignature(Derivative derivative, String signatureBase64) {
        Derivative signed = new Derivative(derivative.payloadVersion, derivative.id, derivative.filename, derivative.sha256, derivative.renderedAt, derivative.reason, signatureBase64);
        return signed;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Derivative)) return false;
        Derivative other = (Derivative) o;
        if (!Intrinsics.areEqual(id, other.id)) return false;
        if (!Intrinsics.areEqual(filename, other.filename)) return false;
        if (!Intrinsics.areEqual(sha256, other.sha256)) return false;
        if (!Intrinsics.areEqual(renderedAt, other.renderedAt)) return false;
        if (!Intrinsics.areEqual(reason, other.reason)) return false;
        if (!Intrinsics.areEqual(signatureBase64, other.signatureBase64)) return false;
        return payloadVersion == other.payloadVersion;
    }

    /**
     * Assumes every string field is non-null, since each one is dereferenced. equals alone would
     * accept nulls.
     */
    @Override
    public int hashCode() {
        int result = id.hashCode();
        result = 31 * result + filename.hashCode();
        result = 31 * result + sha256.hashCode();
        result = 31 * result + renderedAt.hashCode();
        result = 31 * result + reason.hashCode();
        result = 31 * result + signatureBase64.hashCode();
        result = 31 * result + Integer.hashCode(payloadVersion);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Derivative(");
        sb.append("id=").append(id).append(", ");
        sb.append("filename=").append(filename).append(", ");
        sb.append("sha256=").append(sha256).append(", ");
        sb.append("renderedAt=").append(renderedAt).append(", ");
        sb.append("reason=").append(reason).append(", ");
        sb.append("signatureBase64=").append(signatureBase64).append(", ");
        sb.append("payloadVersion=").append(payloadVersion).append(")");
        return sb.toString();
    }

    /**
     * Deserialization constructor: each bit of {@code seen} marks a field that was present.
     * All fields but id and payloadVersion are required; a missing id gets a fresh random one.
     */
    public Derivative(int seen, String id, String filename, String sha256, String renderedAt, String reason, String signatureBase64, int payloadVersion) {
        // 0x3e covers bits 1–5: filename, sha256, renderedAt, reason and signatureBase64. Bit 0
        // (id) and bit 6 (payloadVersion) are optional. For example, seen = 0x3e passes, while
        // 0x3c (no filename) throws.
        if (62 != (seen & 0x3e)) {
            // throws: a required field is missing
            PluginExceptionsKt.throwMissingFieldException(seen, 62, DerivativeSerializer.INSTANCE.getDescriptor());
        }
        // An absent id gets a new random value on every decode, so decoding the same id-less data
        // twice yields unequal objects.
        this.id = (seen & 1) == 0 ? MetadataHelpers.randomUuid() : id;
        this.filename = filename;
        this.sha256 = sha256;
        this.renderedAt = renderedAt;
        this.reason = reason;
        this.signatureBase64 = signatureBase64;
        // Bit 0x40 marks payloadVersion. When it is absent, the value becomes 1, whatever was
        // passed in.
        this.payloadVersion = (seen & 0x40) == 0 ? 1 : payloadVersion;
    }

}
