// Stand-in for MapLibre Native Android (org.maplibre.android.annotations.MarkerOptions): builds a Marker.
package org.maplibre.android.annotations;

import org.maplibre.android.geometry.LatLng;

public final class MarkerOptions {
    private LatLng position;
    private String snippet;
    private String title;

    public MarkerOptions() {
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public Marker getMarker() {
        // A null position is kept here, while MapLibre throws InvalidMarkerPositionException.
        return new Marker(position, title, snippet);
    }
}
