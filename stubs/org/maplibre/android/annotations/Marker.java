// Stand-in for MapLibre Native Android (org.maplibre.android.annotations.Marker): a point with a title and snippet.
package org.maplibre.android.annotations;

import org.maplibre.android.geometry.LatLng;

public class Marker extends Annotation {
    private LatLng position;
    private String snippet;
    private String title;

    public Marker(LatLng position, String title, String snippet) {
        this.position = position;
        this.title = title;
        this.snippet = snippet;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getTitle() {
        return title;
    }
}
