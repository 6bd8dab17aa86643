// Stand-in for MapLibre Native Android (org.maplibre.android.camera.CameraUpdateFactory): camera moves to a point or to bounds.
package org.maplibre.android.camera;

import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.geometry.LatLngBounds;
import org.maplibre.android.maps.MapLibreMap;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, double zoom) {
        return maplibreMap -> new CameraPosition(latLng, zoom, 0, 0);
    }

    /** Fits the bounds; with no renderer the zoom is worked out from the larger span (256 px tiles, 512 px view). */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return maplibreMap -> {
            // Padding is ignored here, while MapLibre insets the bounds by it on every side before
            // fitting.
            double span = Math.max(bounds.latitudeNorth - bounds.latitudeSouth, bounds.longitudeEast - bounds.longitudeWest);
            double zoom = span <= 0 ? 20 : Math.max(0, Math.min(20, Math.log(360 / span) / Math.log(2) + 1));
            return new CameraPosition(bounds.getCenter(), zoom, 0, 0);
        };
    }
}
