/*
 * Selection is a plain value holder for a chosen position. It carries latitude, longitude and
 * accuracy, the GpsFix it came from, offset and correction values, a method name, and an optional
 * count and spread. It has no serializer or logic of its own; equals, hashCode and toString cover
 * all nine properties.
 */
package app.evidence;

import kotlin.jvm.internal.Intrinsics;

public final class Selection {
  public final double latitude;
  public final double longitude;
  public final double accuracy;
  public final GpsFix fix;
  public final double offset;
  public final double correction;
  public final String method;
  /**
   * count and spread are nullable, unlike the other numbers.
   */
  public final Integer count;
  public final Double spread;

  public Selection(
      double latitude,
      double longitude,
      double accuracy,
      GpsFix fix,
      double offset,
      double correction,
      String method,
      Integer count,
      Double spread) {
    this.latitude = latitude;
    this.longitude = longitude;
    this.accuracy = accuracy;
    this.fix = fix;
    this.offset = offset;
    this.correction = correction;
    this.method = method;
    this.count = count;
    this.spread = spread;
  }

  /**
   * Doubles are compared with Double.compare, so NaN equals NaN and 0.0 differs from -0.0. This
   * matches the Double.hashCode used in hashCode.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof Selection)) {
      return false;
    } else {
      Selection selection = (Selection) other;
      if (Double.compare(this.latitude, selection.latitude) != 0) {
        return false;
      } else if (Double.compare(this.longitude, selection.longitude) != 0) {
        return false;
      } else if (Double.compare(this.accuracy, selection.accuracy) != 0) {
        return false;
      } else if (!Intrinsics.areEqual(this.fix, selection.fix)) {
        return false;
      } else if (Double.compare(this.offset, selection.offset) != 0) {
        return false;
      } else if (Double.compare(this.correction, selection.correction) != 0) {
        return false;
      } else if (!Intrinsics.areEqual(this.method, selection.method)) {
        return false;
      } else if (!Intrinsics.areEqual(this.count, selection.count)) {
        return false;
      } else {
        return Intrinsics.areEqual(this.spread, selection.spread);
      }
    }
  }

  /**
   * Folds the properties in declaration order with multiplier 31; a null count or spread
   * contributes 0.
   */
  @Override
  public int hashCode() {
    int result = Double.hashCode(this.latitude);
    result = result * 31 + Double.hashCode(this.longitude);
    result = result * 31 + Double.hashCode(this.accuracy);
    result = result * 31 + this.fix.hashCode();
    result = result * 31 + Double.hashCode(this.offset);
    result = result * 31 + Double.hashCode(this.correction);
    result = (result * 31 + this.method.hashCode()) * 31;
    int fieldHash;
    if (this.count == null) {
      fieldHash = 0;
    } else {
      fieldHash = this.count.hashCode();
    }

    result = (result + fieldHash) * 31;
    if (this.spread != null) {
      fieldHash = this.spread.hashCode();
    } else {
      fieldHash = 0;
    }

    return result + fieldHash;
  }

  @Override
  public String toString() {
    double latitude = this.latitude;
    double longitude = this.longitude;
    double accuracy = this.accuracy;
    GpsFix fix = this.fix;
    double offset = this.offset;
    double correction = this.correction;
    String method = this.method;
    Integer count = this.count;
    Double spread = this.spread;
    // A null count or spread prints as "null".
    return "Selection(latitude="
        + latitude
        + ", longitude="
        + longitude
        + ", accuracy="
        + accuracy
        + ", fix="
        + fix
        + ", offset="
        + offset
        + ", correction="
        + correction
        + ", method="
        + method
        + ", count="
        + count
        + ", spread="
        + spread
        + ")";
  }
}
