// Stand-in for MapLibre Native Android (org.maplibre.android.annotations.Polyline): a line through points.
package org.maplibre.android.annotations;

import java.util.ArrayList;
import java.util.List;
import org.maplibre.android.geometry.LatLng;

public final class Polyline extends Annotation {
    private final List<LatLng> points = new ArrayList<>();
    private int color = -16777216;
    private float width = 10;

    Polyline() {
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }

    void addPoint(LatLng point) {
        points.add(point);
    }

    /**
     * Package-private here, while MapLibre's Polyline setters are public and redraw the line.
     */
    void setColor(int color) {
        this.color = color;
    }

    void setWidth(float width) {
        this.width = width;
    }
}
