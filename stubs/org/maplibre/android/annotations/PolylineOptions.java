// Stand-in for MapLibre Native Android (org.maplibre.android.annotations.PolylineOptions): builds a Polyline.
package org.maplibre.android.annotations;

import java.util.List;
import org.maplibre.android.geometry.LatLng;

public final class PolylineOptions {
    private final Polyline polyline = new Polyline();

    public PolylineOptions() {
    }

    public PolylineOptions add(LatLng point) {
        polyline.addPoint(point);
        return this;
    }

    public PolylineOptions color(int color) {
        polyline.setColor(color);
        return this;
    }

    public PolylineOptions width(float width) {
        polyline.setWidth(width);
        return this;
    }

    public List<LatLng> getPoints() {
        return polyline.getPoints();
    }

    public Polyline getPolyline() {
        return polyline;
    }
}
