package app.ui;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;

/**
 * Only low-memory events reach the map view, through e(). Configuration changes are accepted and
 * otherwise ignored.
 */
public final class MapMemoryCallbacks implements ComponentCallbacks {
    public final org.maplibre.android.maps.j0_2 mapView;

    public MapMemoryCallbacks(org.maplibre.android.maps.j0_2 mapView) {
        this.mapView = mapView;
    }

    @Override // android.content.ComponentCallbacks
    public final void onConfigurationChanged(Configuration newConfig) {
        h7.j_2.e(newConfig, "newConfig");
    }

    @Override // android.content.ComponentCallbacks
    public final void onLowMemory() {
        this.mapView.e();
    }
}
