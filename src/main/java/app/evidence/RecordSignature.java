/*
 * Holds one record addendum: identifying strings, optional data and details objects, and the
 * digest and signature that cover them. canonicalJson builds the JSON that is hashed and signed,
 * keyed by a record id the caller passes in. copy then attaches the resulting sha256 and
 * signatureBase64 without touching the signed fields. getType and getPayload expose kind and data
 * to code that treats addenda as events, and RecordSignatureSerializer decodes through the
 * seen-bits constructor.
 */
package app.evidence;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.json.JsonObject;

/**
 * A signed addendum of a record, such as a trusted timestamp ("trustedTimestamp") or a resolved
 * address ("resolvedPlace"). data holds the addendum's JSON (the timestamp token JSON or the
 * place summary). sha256 is the SHA-256 hex of the canonical JSON (see canonicalJson), and
 * signatureBase64 signs "bearing-addendum-v1\n" + sha256 with the record's seal key.
 */
public final class RecordSignature {
  public final String id;
  public final String kind;
  public final String createdAt;
  public final JsonObject data;
  public final JsonObject details;
  public final String sha256;
  public final String signatureBase64;

  /**
   * Decoding constructor. id, kind, createdAt, sha256 and signatureBase64 (1 | 2 | 4 | 32 | 64 =
   * 103) are required; data and details default to null.
   */
  public RecordSignature(
      int seen0,
      String id,
      String kind,
      String createdAt,
      JsonObject data,
      JsonObject details,
      String sha256,
      String signatureBase64) {
    // Example: seen0 = 103 (no data, no details) passes, since 103 & 103 = 103; seen0 = 39 (no
    // signature) gives 39 & 103 = 39 and throws.
    if (103 != (seen0 & 103)) {
      PluginExceptionsKt.throwMissingFieldException(
          seen0, 103, RecordSignatureSerializer.INSTANCE.getDescriptor());
      throw null;
    }
    this.id = id;
    this.kind = kind;
    this.createdAt = createdAt;
    // Bits 8 and 16 mark data and details as present; when a bit is clear, the field is set to
    // null, the default for these optional elements.
    this.data = (seen0 & 8) == 0 ? null : data;
    this.details = (seen0 & 16) == 0 ? null : details;
    this.sha256 = sha256;
    this.signatureBase64 = signatureBase64;
  }

  public RecordSignature(
      String id,
      String kind,
      String createdAt,
      JsonObject data,
      JsonObject details,
      String sha256,
      String signatureBase64) {
    // data and details are the only fields that may be null, so they are the only ones not checked
    // here.
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(kind, "kind");
    Intrinsics.checkNotNullParameter(createdAt, "createdAt");
    Intrinsics.checkNotNullParameter(sha256, "sha256");
    Intrinsics.checkNotNullParameter(signatureBase64, "signatureBase64");
    this.id = id;
    this.kind = kind;
    this.createdAt = createdAt;
    this.data = data;
    this.details = details;
    this.sha256 = sha256;
    this.signatureBase64 = signatureBase64;
  }

  // Copy of the addendum with its digest and signature replaced.
  public static RecordSignature copy(
      RecordSignature recordSignature, String sha256, String signatureBase64) {
    // Only sha256 and signatureBase64 change, so canonicalJson of the copy equals that of the
    // original and the new signature still covers it.
    return new RecordSignature(
        recordSignature.id,
        recordSignature.kind,
        recordSignature.createdAt,
        recordSignature.data,
        recordSignature.details,
        sha256,
        signatureBase64);
  }

  /**
   * The addendum as signed: record id, id, kind, createdAt, data and details, without sha256 and
   * signatureBase64 (they are computed over it). Null data or details are left out.
   */
  public static JsonObject canonicalJson(String recordId, RecordSignature recordSignature) {
    // The record id is an argument, not a field, so the same addendum under another record id
    // yields different canonical JSON and therefore a different digest.
    return MetadataHelpers.metadataOf(
        new Pair("recordID", recordId),
        new Pair("id", recordSignature.id),
        new Pair("kind", recordSignature.kind),
        new Pair("createdAt", recordSignature.createdAt),
        new Pair("data", recordSignature.data),
        new Pair("details", recordSignature.details));
  }

  // The addendum read as a record event (Record.getEvents): its kind and its data.
  public final String getType() {
    // Returns kind unchanged; the event type is never derived from data.
    return this.kind;
  }

  public final JsonObject getPayload() {
    return this.data;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof RecordSignature)) {
      return false;
    } else {
      RecordSignature addendum = (RecordSignature) other;
      return Intrinsics.areEqual(this.id, addendum.id)
          && Intrinsics.areEqual(this.kind, addendum.kind)
          && Intrinsics.areEqual(this.createdAt, addendum.createdAt)
          && Intrinsics.areEqual(this.data, addendum.data)
          && Intrinsics.areEqual(this.details, addendum.details)
          && Intrinsics.areEqual(this.sha256, addendum.sha256)
          && Intrinsics.areEqual(this.signatureBase64, addendum.signatureBase64);
    }
  }

  @Override
  public int hashCode() {
    int result = this.id.hashCode();
    result = result * 31 + this.kind.hashCode();
    result = result * 31 + this.createdAt.hashCode();
    // A null data or details contributes 0 to the hash, matching equals, which treats two nulls as
    // equal.
    result = result * 31 + (this.data == null ? 0 : this.data.hashCode());
    result = result * 31 + (this.details == null ? 0 : this.details.hashCode());
    result = result * 31 + this.sha256.hashCode();
    return result * 31 + this.signatureBase64.hashCode();
  }

  @Override
  public String toString() {
    return "RecordSignature(id=" + this.id + ", kind=" + this.kind + ", createdAt="
        + this.createdAt + ", data=" + this.data + ", details=" + this.details + ", sha256="
        + this.sha256 + ", signatureBase64=" + this.signatureBase64 + ")";
  }
}
