/*
 * Holds one signed annotation of a record: a JSON payload plus the Base64 signature and Base64
 * public key that verify it. RecordAnnotationSerializer reads and writes it. Decoding goes through
 * the seen-bits constructor, which rejects input lacking any of the three properties. Code that
 * builds an annotation directly uses the three-argument constructor, which rejects nulls. Equality
 * and hashing cover all three fields, so two annotations with the same payload but different
 * signatures are not equal.
 */
package app.evidence;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.json.JsonObject;

/**
 * A signed field addition to a record (project, operator, note and custom fields). The payload
 * is {recordID, sourceSHA256, metadataSHA256, createdAt, project, operatorName, note, fields},
 * signed over "bearing-addendum-v1\n" + sha256Hex(canonical payload) with publicKeyBase64's key.
 */
public final class RecordAnnotation {
  public final JsonObject payload;
  public final String signatureBase64;
  public final String publicKeyBase64;

  /** Decoding constructor; all three properties (bits 1 | 2 | 4) are required. */
  public RecordAnnotation(
      int seen0, JsonObject payload, String signatureBase64, String publicKeyBase64) {
    // Masks the seen bits down to the three required ones: for example seen0 = 3 (payload and
    // signature present, no key) gives 3, not 7, so the missing-field exception is thrown and the
    // fields are never assigned.
    if (7 != (seen0 & 7)) {
      PluginExceptionsKt.throwMissingFieldException(
          seen0, 7, RecordAnnotationSerializer.INSTANCE.getDescriptor());
      throw null;
    }
    this.payload = payload;
    this.signatureBase64 = signatureBase64;
    this.publicKeyBase64 = publicKeyBase64;
  }

  public RecordAnnotation(JsonObject payload, String signatureBase64, String publicKeyBase64) {
    Intrinsics.checkNotNullParameter(payload, "payload");
    Intrinsics.checkNotNullParameter(signatureBase64, "signatureBase64");
    Intrinsics.checkNotNullParameter(publicKeyBase64, "publicKeyBase64");
    this.payload = payload;
    this.signatureBase64 = signatureBase64;
    this.publicKeyBase64 = publicKeyBase64;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof RecordAnnotation)) {
      return false;
    } else {
      RecordAnnotation annotation = (RecordAnnotation) other;
      return Intrinsics.areEqual(this.payload, annotation.payload)
          && Intrinsics.areEqual(this.signatureBase64, annotation.signatureBase64)
          && Intrinsics.areEqual(this.publicKeyBase64, annotation.publicKeyBase64);
    }
  }

  @Override
  public int hashCode() {
    int result = this.payload.hashCode();
    result = result * 31 + this.signatureBase64.hashCode();
    return result * 31 + this.publicKeyBase64.hashCode();
  }

  @Override
  public String toString() {
    return "RecordAnnotation(payload=" + this.payload + ", signatureBase64="
        + this.signatureBase64 + ", publicKeyBase64=" + this.publicKeyBase64 + ")";
  }
}
