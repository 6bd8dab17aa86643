// Stand-in for MapLibre Native Android (org.maplibre.android.camera.CameraUpdate): a camera move.
package org.maplibre.android.camera;

import org.maplibre.android.maps.MapLibreMap;

public interface CameraUpdate {
    CameraPosition getCameraPosition(MapLibreMap maplibreMap);
}
