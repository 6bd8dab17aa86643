package app.ui;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;

import kotlin.jvm.internal.Intrinsics;

import org.maplibre.android.maps.MapView;

/**
 * Only low-memory events reach the map view, through onLowMemory(). Configuration changes are accepted and
 * otherwise ignored.
 */
public final class MapMemoryCallbacks implements ComponentCallbacks {
    public final MapView mapView;

    public MapMemoryCallbacks(MapView mapView) {
        this.mapView = mapView;
    }

    @Override // android.content.ComponentCallbacks
    public final void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
    }

    @Override // android.content.ComponentCallbacks
    public final void onLowMemory() {
        this.mapView.onLowMemory();
    }
}
