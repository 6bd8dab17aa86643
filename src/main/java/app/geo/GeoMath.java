/*
 * Computes the great-circle distance and the initial bearing between two latitude/longitude points
 * given in degrees. Both treat the Earth as a sphere of radius EARTH_RADIUS_METERS, and the two
 * methods are independent and keep no state.
 */
package app.geo;

/**
 * Great-circle helpers on a spherical Earth (mean radius 6371 km): haversine distance and the
 * initial bearing between two WGS84 points given in degrees.
 */
public final class GeoMath {
    public static final double EARTH_RADIUS_METERS = 6371000.0d;

    private GeoMath() {
    }

    /** Metres between two points (haversine). */
    public static double distanceMeters(double lat1, double lon1, double lat2, double lon2) {
        double phi1 = Math.toRadians(lat1);
        double phi2 = Math.toRadians(lat2);
        double dPhi = Math.toRadians(lat2 - lat1);
        double dLambda = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dPhi / 2) * Math.sin(dPhi / 2) + Math.cos(phi1) * Math.cos(phi2) * Math.sin(dLambda / 2) * Math.sin(dLambda / 2);
        // Math.max stops rounding from pushing 1 - a just below zero, which would make sqrt return
        // NaN. Example: (0, 0) to (0, 1) gives about 111195 m.
        return 2 * EARTH_RADIUS_METERS * Math.atan2(Math.sqrt(a), Math.sqrt(Math.max(0.0d, 1 - a)));
    }

    /** Initial bearing from point 1 to point 2, in degrees clockwise from true north, 0 to 360. */
    public static double initialBearing(double lat1, double lon1, double lat2, double lon2) {
        double phi1 = Math.toRadians(lat1);
        double phi2 = Math.toRadians(lat2);
        double dLambda = Math.toRadians(lon2 - lon1);
        double y = Math.sin(dLambda) * Math.cos(phi2);
        double x = Math.cos(phi1) * Math.sin(phi2) - Math.sin(phi1) * Math.cos(phi2) * Math.cos(dLambda);
        // atan2 returns -180 to 180; adding 360 and taking the remainder maps this into 0 up to
        // 360, so -90 becomes 270, and (0, 0) to (0, 1) gives 90.
        return (Math.toDegrees(Math.atan2(y, x)) + 360.0d) % 360.0d;
    }
}
