package app.ui;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.internal.Ref;

import org.maplibre.android.maps.MapLibreMap;

/**
 * Camera-move listener of the records map: while the map is live (readyFlag), a move started by the user's
 * gesture sets the state to true.
 */
public final class MapEventListener implements MapLibreMap.OnCameraMoveStartedListener {
    public final Ref.BooleanRef readyFlag;
    public final MutableState state;

    public MapEventListener(Ref.BooleanRef readyFlag, MutableState state) {
        this.readyFlag = readyFlag;
        this.state = state;
    }

    @Override
    public final void onCameraMoveStarted(int reason) {
        if (this.readyFlag.element && reason == REASON_API_GESTURE) {
            this.state.setValue(Boolean.TRUE);
        }
    }
}
