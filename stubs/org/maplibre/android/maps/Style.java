// Stand-in for MapLibre Native Android (org.maplibre.android.maps.Style): the loaded style, known by its URI.
package org.maplibre.android.maps;

public class Style {
    private final String uri;
    private boolean fullyLoaded;

    Style(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public boolean isFullyLoaded() {
        return fullyLoaded;
    }

    void onDidFinishLoadingStyle() {
        fullyLoaded = true;
    }
}
