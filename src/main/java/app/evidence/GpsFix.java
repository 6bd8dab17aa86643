/*
 * Holds one immutable location fix with value equality: primitive fields for position, accuracy
 * and timing, nullable boxed Doubles for optional altitude and motion readings, and the provider
 * name and mock flag. The constructor sets all fourteen fields once. equals, hashCode and toString
 * each cover all fourteen, so adding a field means changing all four places.
 */
package app.evidence;

import kotlin.jvm.internal.Intrinsics;

/**
 * One location fix: position, accuracy, timing, optional altitude and motion data, and where
 * it came from.
 */
public final class GpsFix {
    public final double latitude;
    public final double longitude;
    /** Horizontal accuracy. */
    public final double accuracy;
    /** Fix time, ms since epoch. */
    public final long timeMillis;
    /** Elapsed-realtime timestamp of the fix, in nanoseconds. */
    public final long elapsedNanos;
    /** Altitude; null when the device does not report it. */
    public final Double altitude;
    /** True when the altitude is above mean sea level. */
    public final boolean altitudeMsl;
    /** Vertical accuracy; null when the device does not report it. */
    public final Double verticalAccuracy;
    /** Speed over ground; null when the device does not report it. */
    public final Double speed;
    /**
     * Accuracy of the speed value; may be null, which equals treats as matching only another null
     * and hashCode maps to 0.
     */
    public final Double speedAccuracy;
    /** Course over ground; null when unreported. */
    public final Double course;
    /**
     * Accuracy of the course value; may be null, handled the same way as the other optional
     * Doubles in equals and hashCode.
     */
    public final Double courseAccuracy;
    /** True when the fix came from a mock provider. */
    public final boolean mock;
    /** Name of the provider that produced the fix. */
    public final String provider;

    /**
     * Parameters are not in field declaration order: verticalAccuracy follows altitude directly,
     * and altitudeMsl comes last after provider. Positional callers must follow this signature,
     * not the field list.
     */
    public GpsFix(double latitude, double longitude, double accuracy, long timeMillis, long elapsedNanos, Double altitude, Double verticalAccuracy, Double speed, Double speedAccuracy, Double course, Double courseAccuracy, boolean mock, String provider, boolean altitudeMsl) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.timeMillis = timeMillis;
        this.elapsedNanos = elapsedNanos;
        this.altitude = altitude;
        this.verticalAccuracy = verticalAccuracy;
        this.speed = speed;
        this.speedAccuracy = speedAccuracy;
        this.course = course;
        this.courseAccuracy = courseAccuracy;
        this.mock = mock;
        this.provider = provider;
        this.altitudeMsl = altitudeMsl;

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GpsFix)) return false;
        GpsFix other = (GpsFix) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with Double.hashCode below.
        if (Double.compare(latitude, other.latitude) != 0) return false;
        if (Double.compare(longitude, other.longitude) != 0) return false;
        if (Double.compare(accuracy, other.accuracy) != 0) return false;
        if (timeMillis != other.timeMillis) return false;
        if (elapsedNanos != other.elapsedNanos) return false;
        // Boxed optionals go through Intrinsics.areEqual, which is null-safe: two nulls match, and
        // a null never matches a value.
        if (!Intrinsics.areEqual(altitude, other.altitude)) return false;
        if (!Intrinsics.areEqual(verticalAccuracy, other.verticalAccuracy)) return false;
        if (!Intrinsics.areEqual(speed, other.speed)) return false;
        if (!Intrinsics.areEqual(speedAccuracy, other.speedAccuracy)) return false;
        if (!Intrinsics.areEqual(course, other.course)) return false;
        if (!Intrinsics.areEqual(courseAccuracy, other.courseAccuracy)) return false;
        if (mock != other.mock) return false;
        if (!Intrinsics.areEqual(provider, other.provider)) return false;
        return altitudeMsl == other.altitudeMsl;
    }

    @Override
    public int hashCode() {
        // Folds each field with the usual 31 multiplier, in the same order as equals. Null
        // optional Doubles contribute 0, but provider is dereferenced directly, so hashCode needs
        // a non-null provider.
        int result = Double.hashCode(latitude);
        result = 31 * result + Double.hashCode(longitude);
        result = 31 * result + Double.hashCode(accuracy);
        result = 31 * result + Long.hashCode(timeMillis);
        result = 31 * result + Long.hashCode(elapsedNanos);
        result = 31 * result + (altitude != null ? altitude.hashCode() : 0);
        result = 31 * result + (verticalAccuracy != null ? verticalAccuracy.hashCode() : 0);
        result = 31 * result + (speed != null ? speed.hashCode() : 0);
        result = 31 * result + (speedAccuracy != null ? speedAccuracy.hashCode() : 0);
        result = 31 * result + (course != null ? course.hashCode() : 0);
        result = 31 * result + (courseAccuracy != null ? courseAccuracy.hashCode() : 0);
        result = 31 * result + Boolean.hashCode(mock);
        result = 31 * result + provider.hashCode();
        result = 31 * result + Boolean.hashCode(altitudeMsl);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The prefix is "Fix(" rather than the class name, so anything reading these strings sees
        // that label.
        sb.append("Fix(");
        sb.append("latitude=").append(latitude).append(", ");
        sb.append("longitude=").append(longitude).append(", ");
        sb.append("accuracy=").append(accuracy).append(", ");
        sb.append("timeMillis=").append(timeMillis).append(", ");
        sb.append("elapsedNanos=").append(elapsedNanos).append(", ");
        sb.append("altitude=").append(altitude).append(", ");
        sb.append("verticalAccuracy=").append(verticalAccuracy).append(", ");
        sb.append("speed=").append(speed).append(", ");
        sb.append("speedAccuracy=").append(speedAccuracy).append(", ");
        sb.append("course=").append(course).append(", ");
        sb.append("courseAccuracy=").append(courseAccuracy).append(", ");
        sb.append("mock=").append(mock).append(", ");
        sb.append("provider=").append(provider).append(", ");
        sb.append("altitudeMsl=").append(altitudeMsl).append(")");
        return sb.toString();
    }

}
