/*
 * Seal holds the image and metadata hashes, the signature and the public key for a record, along
 * with an algorithm name, a signature payload version and a stamped-image flag. The bitmask
 * constructor is used in decoding and fills defaults for the two optional properties. The plain
 * constructor and copy build seals directly, and copy changes only the signature. equals, hashCode
 * and toString cover all eight properties.
 */
package app.evidence;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class Seal {
  public static final SealCompanion Companion = new SealCompanion();

  public final String algorithm;
  public final String imageSHA256;
  public final String signatureBase64;
  public final String publicKeyBase64;
  public final String sourceImageSHA256;
  public final int signaturePayloadVersion;
  public final String metadataSHA256;
  public final boolean hasStampedImage;

  /**
   * Required bits are 2 imageSHA256, 4 signatureBase64, 8 publicKeyBase64, 16 sourceImageSHA256,
   * 64 metadataSHA256 and 128 hasStampedImage. Example: seen0 = 222 with bits 1 and 32 clear gets
   * the default algorithm name and payload version 4. seen0 = 158 lacks metadataSHA256 and fails.
   */
  public Seal(
      int seen0,
      String algorithm,
      String imageSHA256,
      String signatureBase64,
      String publicKeyBase64,
      String sourceImageSHA256,
      int signaturePayloadVersion,
      String metadataSHA256,
      boolean hasStampedImage) {
    // seen0 marks which properties were present in the decoded input; 222 covers the required ones.
    if (222 != (seen0 & 222)) {
      PluginExceptionsKt.throwMissingFieldException(
          seen0, 222, SealSerializer.INSTANCE.getDescriptor());
      // throwMissingFieldException does not return; this throw only ends the branch for Java.
      throw null;
    } else {
      if ((seen0 & 1) == 0) {
        // These defaults must match the ones SealSerializer compares against when it omits
        // properties. Otherwise an omitted value would decode back as a different one.
        this.algorithm = "ECDSA-P256-SHA256";
      } else {
        this.algorithm = algorithm;
      }

      this.imageSHA256 = imageSHA256;
      this.signatureBase64 = signatureBase64;
      this.publicKeyBase64 = publicKeyBase64;
      this.sourceImageSHA256 = sourceImageSHA256;
      if ((seen0 & 32) == 0) {
        this.signaturePayloadVersion = 4;
      } else {
        this.signaturePayloadVersion = signaturePayloadVersion;
      }

      this.metadataSHA256 = metadataSHA256;
      this.hasStampedImage = hasStampedImage;
    }
  }

  /**
   * Stores every value as given; only the four hash and key strings are null-checked here.
   */
  public Seal(
      String algorithm,
      String imageSHA256,
      String signatureBase64,
      String publicKeyBase64,
      String sourceImageSHA256,
      int signaturePayloadVersion,
      String metadataSHA256,
      boolean hasStampedImage) {
    Intrinsics.checkNotNullParameter(imageSHA256, "imageSHA256");
    Intrinsics.checkNotNullParameter(publicKeyBase64, "publicKeyBase64");
    Intrinsics.checkNotNullParameter(sourceImageSHA256, "sourceImageSHA256");
    Intrinsics.checkNotNullParameter(metadataSHA256, "metadataSHA256");
    this.algorithm = algorithm;
    this.imageSHA256 = imageSHA256;
    this.signatureBase64 = signatureBase64;
    this.publicKeyBase64 = publicKeyBase64;
    this.sourceImageSHA256 = sourceImageSHA256;
    this.signaturePayloadVersion = signaturePayloadVersion;
    this.metadataSHA256 = metadataSHA256;
    this.hasStampedImage = hasStampedImage;
  }

  // Copy of the seal with only the signature replaced.
  public static Seal copy(Seal seal, String signatureBase64) {
    String algorithm = seal.algorithm;
    String imageSHA256 = seal.imageSHA256;
    String publicKeyBase64 = seal.publicKeyBase64;
    String sourceImageSHA256 = seal.sourceImageSHA256;
    int signaturePayloadVersion = seal.signaturePayloadVersion;
    String metadataSHA256 = seal.metadataSHA256;
    boolean hasStampedImage = seal.hasStampedImage;
    // Every carried string and the new signature must be non-null, so copy checks more than the
    // plain constructor it calls.
    Intrinsics.checkNotNullParameter(algorithm, "algorithm");
    Intrinsics.checkNotNullParameter(imageSHA256, "imageSHA256");
    Intrinsics.checkNotNullParameter(signatureBase64, "signatureBase64");
    Intrinsics.checkNotNullParameter(publicKeyBase64, "publicKeyBase64");
    Intrinsics.checkNotNullParameter(sourceImageSHA256, "sourceImageSHA256");
    Intrinsics.checkNotNullParameter(metadataSHA256, "metadataSHA256");
    return new Seal(
        algorithm,
        imageSHA256,
        signatureBase64,
        publicKeyBase64,
        sourceImageSHA256,
        signaturePayloadVersion,
        metadataSHA256,
        hasStampedImage);
  }

  /**
   * Compares all eight properties, with the version and the flag compared by value.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof Seal)) {
      return false;
    } else {
      Seal seal = (Seal) other;
      if (!Intrinsics.areEqual(this.algorithm, seal.algorithm)) {
        return false;
      } else if (!Intrinsics.areEqual(this.imageSHA256, seal.imageSHA256)) {
        return false;
      } else if (!Intrinsics.areEqual(this.signatureBase64, seal.signatureBase64)) {
        return false;
      } else if (!Intrinsics.areEqual(this.publicKeyBase64, seal.publicKeyBase64)) {
        return false;
      } else if (!Intrinsics.areEqual(this.sourceImageSHA256, seal.sourceImageSHA256)) {
        return false;
      } else if (this.signaturePayloadVersion != seal.signaturePayloadVersion) {
        return false;
      } else if (!Intrinsics.areEqual(this.metadataSHA256, seal.metadataSHA256)) {
        return false;
      } else {
        return this.hasStampedImage == seal.hasStampedImage;
      }
    }
  }

  /**
   * Combines the eight properties in declaration order with multiplier 31, consistent with equals.
   */
  @Override
  public int hashCode() {
    int result = this.algorithm.hashCode();
    result = (result * 31 + this.imageSHA256.hashCode()) * 31;
    result = (result + this.signatureBase64.hashCode()) * 31;
    result = (result + this.publicKeyBase64.hashCode()) * 31;
    result = (result + this.sourceImageSHA256.hashCode()) * 31;
    result = (result + this.signaturePayloadVersion) * 31;
    result = (result + this.metadataSHA256.hashCode()) * 31;
    return result + Boolean.hashCode(this.hasStampedImage);
  }

  @Override
  public String toString() {
    // Prints every property, including the full signature and public key text.
    return new StringBuilder("Seal(algorithm=")
        .append(this.algorithm)
        .append(", imageSHA256=")
        .append(this.imageSHA256)
        .append(", signatureBase64=")
        .append(this.signatureBase64)
        .append(", publicKeyBase64=")
        .append(this.publicKeyBase64)
        .append(", sourceImageSHA256=")
        .append(this.sourceImageSHA256)
        .append(", signaturePayloadVersion=")
        .append(this.signaturePayloadVersion)
        .append(", metadataSHA256=")
        .append(this.metadataSHA256)
        .append(", hasStampedImage=")
        .append(this.hasStampedImage)
        .append(")")
        .toString();
  }

}
