// Stand-in for MapLibre Native Android (org.maplibre.android.annotations.Polygon): a filled area.
package org.maplibre.android.annotations;

import java.util.ArrayList;
import java.util.List;
import org.maplibre.android.geometry.LatLng;

public final class Polygon extends Annotation {
    private final List<LatLng> points = new ArrayList<>();
    private int fillColor = -16777216;
    private int strokeColor = -16777216;
    private float alpha = 1;

    Polygon() {
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public float getAlpha() {
        return alpha;
    }

    void addPoint(LatLng point) {
        points.add(point);
    }

    /**
     * Package-private in this stub, while MapLibre's Polygon setters are public and update the
     * drawn map.
     */
    void setFillColor(int color) {
        fillColor = color;
    }

    void setStrokeColor(int color) {
        strokeColor = color;
    }

    void setAlpha(float alpha) {
        this.alpha = alpha;
    }
}
