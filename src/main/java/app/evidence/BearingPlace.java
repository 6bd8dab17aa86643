/*
 * Holds a named circular zone as an immutable value, built either directly or from decoded fields
 * with presence bits. Equality and hashing cover all five fields.
 */
package app.evidence;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * A muted zone: inside the circle of radius metres around the centre, Bearing saves a clean
 * photo. Serialized by ZoneSerializer; id and radius are optional (a fresh random id, 150 m).
 */
public final class BearingPlace {
  public static final ZoneCompanion Companion = new ZoneCompanion();

  public final String id;
  public final String name;
  public final double latitude;
  public final double longitude;
  public final double radius;

  /**
   * Decoding constructor. Bits 2 | 4 | 8 = 14 (name, latitude, longitude) are required; a clear
   * bit 1 gives a new random id and a clear bit 16 the 150 m radius.
   */
  public BearingPlace(
      int seen0, String id, String name, double latitude, double longitude, double radius) {
    // Example: seen0 = 30 (everything but id) passes and gets a random id, while seen0 = 27 lacks
    // latitude (bit 4) and is rejected.
    if (14 != (seen0 & 14)) {
      PluginExceptionsKt.throwMissingFieldException(
          seen0, 14, ZoneSerializer.INSTANCE.getDescriptor());
      throw null;
    }
    // A missing id is generated here, so decoding the same id-less zone twice gives two zones that
    // are not equal.
    this.id = (seen0 & 1) == 0 ? MetadataHelpers.randomUuid() : id;
    this.name = name;
    this.latitude = latitude;
    this.longitude = longitude;
    this.radius = (seen0 & 16) == 0 ? 150.0D : radius;
  }

  public BearingPlace(String id, String name, double latitude, double longitude, double radius) {
    // A null id or name throws at once here, before any field is set.
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(name, "name");
    this.id = id;
    this.name = name;
    this.latitude = latitude;
    this.longitude = longitude;
    this.radius = radius;
  }

  /** A new zone with a fresh random id. */
  public BearingPlace(String name, double latitude, double longitude, double radius) {
    this(MetadataHelpers.randomUuid(), name, latitude, longitude, radius);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof BearingPlace)) {
      return false;
    } else {
      BearingPlace place = (BearingPlace) other;
      // Coordinates and radius are compared with Double.compare, so NaN equals NaN and 0.0 differs
      // from -0.0, which matches Double.hashCode below.
      return Intrinsics.areEqual(this.id, place.id)
          && Intrinsics.areEqual(this.name, place.name)
          && Double.compare(this.latitude, place.latitude) == 0
          && Double.compare(this.longitude, place.longitude) == 0
          && Double.compare(this.radius, place.radius) == 0;
    }
  }

  @Override
  public int hashCode() {
    // Combines the same five fields as equals, in the usual chain with 31 as the multiplier.
    int result = this.id.hashCode();
    result = result * 31 + this.name.hashCode();
    result = result * 31 + Double.hashCode(this.latitude);
    result = result * 31 + Double.hashCode(this.longitude);
    return result * 31 + Double.hashCode(this.radius);
  }

  @Override
  public String toString() {
    return "BearingPlace(id=" + this.id + ", name=" + this.name + ", latitude=" + this.latitude
        + ", longitude=" + this.longitude + ", radius=" + this.radius + ")";
  }
}
