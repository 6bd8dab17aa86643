package app.evidence;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * A displayable survey coordinate: UTM zone, hemisphere, easting and northing in WGS84, plus
 * the MGRS reference of the same point.
 */
public final class SurveyPoint {
    /** UTM zone number. */
    public final int zone;
    /** True for the northern hemisphere, false for the southern. */
    public final boolean north;
    public final double easting;
    public final double northing;
    /** MGRS reference of the point. */
    public final String mgrs;

    public SurveyPoint(int zone, boolean north, double easting, double northing, String mgrs) {
        this.zone = zone;
        this.north = north;
        this.easting = easting;
        this.northing = northing;
        this.mgrs = mgrs;

    }

    /**
     * Human-readable one-liner, e.g. "18N 320160 E 5246512 N · WGS84": zone, hemisphere,
     * easting and northing rounded to whole units, and the datum.
     */
    public final String toDisplayString() {
        // Locale.US keeps the decimal formatting independent of the device locale. %.0f rounds
        // half up, so an easting of 320160.5 prints as 320161. N/S is the hemisphere, not an MGRS
        // band letter.
        return String.format(Locale.US, "%d%s %.0f E %.0f N · WGS84", zone, (north ? "N" : "S"), easting, northing);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SurveyPoint)) return false;
        SurveyPoint other = (SurveyPoint) o;
        if (zone != other.zone) return false;
        if (north != other.north) return false;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, matching
        // Double.hashCode.
        if (Double.compare(easting, other.easting) != 0) return false;
        if (Double.compare(northing, other.northing) != 0) return false;
        if (!Intrinsics.areEqual(mgrs, other.mgrs)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(zone);
        result = 31 * result + Boolean.hashCode(north);
        result = 31 * result + Double.hashCode(easting);
        result = 31 * result + Double.hashCode(northing);
        // mgrs must be non-null here, while equals alone would accept null.
        result = 31 * result + mgrs.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Survey(");
        sb.append("zone=").append(zone).append(", ");
        sb.append("north=").append(north).append(", ");
        sb.append("easting=").append(easting).append(", ");
        sb.append("northing=").append(northing).append(", ");
        sb.append("mgrs=").append(mgrs).append(")");
        return sb.toString();
    }

}
