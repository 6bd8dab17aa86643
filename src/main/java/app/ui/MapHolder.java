package app.ui;

import androidx.compose.runtime.MutableState;

import java.util.Map;

import kotlin.jvm.internal.Ref;

import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.maps.OnMapReadyCallback;
import org.maplibre.android.maps.UiSettings;

public final class MapHolder implements OnMapReadyCallback {
    public final Map callbacks;
    public final MutableState cameraState;
    public final MutableState gestureState;
    public final MutableState mapState;
    public final Ref.BooleanRef readyFlag;
    public final MutableState styleState;

    public MapHolder(Ref.BooleanRef readyFlag, MutableState mapState, MutableState styleState, Map callbacks, MutableState cameraState, MutableState gestureState) {
        this.readyFlag = readyFlag;
        this.mapState = mapState;
        this.styleState = styleState;
        this.callbacks = callbacks;
        this.cameraState = cameraState;
        this.gestureState = gestureState;
    }

    /**
     * Does nothing unless readyFlag.element is set. mapState is filled before the listeners are
     * installed. Setting the marker click listener replaces any listener already held there.
     */
    public final void bindMap(MapLibreMap nativeMap) {
        Ref.BooleanRef readyFlag = this.readyFlag;
        if (readyFlag.element) {
            this.mapState.setValue(nativeMap);
            UiSettings settings = nativeMap.getUiSettings();
            settings.setRotateGesturesEnabled(false);
            settings.setTiltGesturesEnabled(false);
            MarkerClickListener listener = new MarkerClickListener(styleState, callbacks, cameraState);
            nativeMap.setOnMarkerClickListener(listener);
            nativeMap.addOnCameraMoveStartedListener(new MapEventListener(readyFlag, gestureState));
        }
    }

    @Override
    public final void onMapReady(MapLibreMap maplibreMap) {
        bindMap(maplibreMap);
    }
}
