// Stand-in for MapLibre Native Android (org.maplibre.android.annotations.PolygonOptions): builds a Polygon.
package org.maplibre.android.annotations;

import java.util.List;
import org.maplibre.android.geometry.LatLng;

public final class PolygonOptions {
    private final Polygon polygon = new Polygon();

    public PolygonOptions() {
    }

    public PolygonOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) {
            polygon.addPoint(point);
        }
        return this;
    }

    public PolygonOptions fillColor(int color) {
        polygon.setFillColor(color);
        return this;
    }

    public PolygonOptions strokeColor(int color) {
        polygon.setStrokeColor(color);
        return this;
    }

    public PolygonOptions alpha(float alpha) {
        polygon.setAlpha(alpha);
        return this;
    }

    public List<LatLng> getPoints() {
        return polygon.getPoints();
    }

    public Polygon getPolygon() {
        return polygon;
    }
}
