/*
 * Takes the ready MapLibre map and wires it to shared Compose state. The map is stored in mapState
 * and its rotate and tilt gestures are turned off. Marker taps go to a MarkerClickListener built
 * from recordsState, markerIds and onSelectState, and camera-move starts go to a MapEventListener
 * that shares the active flag and userMovedState.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import java.util.Map;

import kotlin.jvm.internal.Ref;

import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.maps.OnMapReadyCallback;
import org.maplibre.android.maps.UiSettings;

public final class MapHolder implements OnMapReadyCallback {
    public final Map markerIds;
    public final MutableState onSelectState;
    public final MutableState userMovedState;
    public final MutableState mapState;
    /**
     * A Ref.BooleanRef shared by reference. Once the caller clears it, later calls to bindMap do
     * nothing.
     */
    public final Ref.BooleanRef active;
    public final MutableState recordsState;

    public MapHolder(Ref.BooleanRef active, MutableState mapState, MutableState recordsState, Map markerIds, MutableState onSelectState, MutableState userMovedState) {
        this.active = active;
        this.mapState = mapState;
        this.recordsState = recordsState;
        this.markerIds = markerIds;
        this.onSelectState = onSelectState;
        this.userMovedState = userMovedState;
    }

    /**
     * Does nothing unless active.element is set. mapState is filled before the listeners are
     * installed. Setting the marker click listener replaces any listener already held there.
     */
    public final void bindMap(MapLibreMap nativeMap) {
        Ref.BooleanRef active = this.active;
        if (active.element) {
            this.mapState.setValue(nativeMap);
            UiSettings settings = nativeMap.getUiSettings();
            settings.setRotateGesturesEnabled(false);
            settings.setTiltGesturesEnabled(false);
            MarkerClickListener listener = new MarkerClickListener(recordsState, markerIds, onSelectState);
            nativeMap.setOnMarkerClickListener(listener);
            // addOnCameraMoveStartedListener adds a listener rather than replacing one, so each
            // active call to bindMap registers one more camera listener.
            nativeMap.addOnCameraMoveStartedListener(new MapEventListener(active, userMovedState));
        }
    }

    @Override
    public final void onMapReady(MapLibreMap maplibreMap) {
        bindMap(maplibreMap);
    }
}
