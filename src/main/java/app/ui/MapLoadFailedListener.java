/*
 * Map load failure listener that sets two shared UI states, marking the map as failed and as not
 * loaded.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.internal.Ref;

import org.maplibre.android.maps.MapView;

public final class MapLoadFailedListener implements MapView.OnDidFailLoadingMapListener {
    /**
     * Checked on each callback, so a failure reported after it is cleared changes nothing.
     */
    public final Ref.BooleanRef active;

    public final MutableState failedState;

    public final MutableState loadedState;

    public MapLoadFailedListener(Ref.BooleanRef active, MutableState failedState, MutableState loadedState) {
        super();
        this.active = active;
        this.failedState = failedState;
        this.loadedState = loadedState;
    }

    @Override
    public final void onDidFailLoadingMap(String errorMessage) {
        // Acts only while active.element is set. It marks failed true and loaded false.
        if (this.active.element) {
            // The error text is not stored. Only the two flags record the failure.
            this.failedState.setValue(Boolean.TRUE);
            this.loadedState.setValue(Boolean.FALSE);
        }
    }
}
