/*
 * Turns camera moves that the user started into a state flag that nothing here sets back to false.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.internal.Ref;

import org.maplibre.android.maps.MapLibreMap;

/**
 * Camera-move listener of the records map: while the map is live (active), a move started by the user's
 * gesture sets the userMovedState to true.
 */
public final class MapEventListener implements MapLibreMap.OnCameraMoveStartedListener {
    /**
     * Read on every callback, so while element is false every event is dropped.
     */
    public final Ref.BooleanRef active;
    public final MutableState userMovedState;

    public MapEventListener(Ref.BooleanRef active, MutableState userMovedState) {
        this.active = active;
        this.userMovedState = userMovedState;
    }

    @Override
    public final void onCameraMoveStarted(int reason) {
        // Moves started by animations or by code carry other reasons and leave the flag unchanged.
        if (this.active.element && reason == REASON_API_GESTURE) {
            this.userMovedState.setValue(Boolean.TRUE);
        }
    }
}
