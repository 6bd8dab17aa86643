/*
 * Listens for MapLibre's style-finished callback and sets a shared Compose state to true, but only
 * while a shared flag is set. The flag is a Ref.BooleanRef held by reference, so a change made
 * elsewhere to its element is seen on the next callback.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.internal.Ref;

import org.maplibre.android.maps.MapView;

public final class MapLoadedListener implements MapView.OnDidFinishLoadingStyleListener {
    public final Ref.BooleanRef active;
    public final MutableState loadedState;

    public MapLoadedListener(Ref.BooleanRef active, MutableState loadedState) {
        this.active = active;
        this.loadedState = loadedState;
    }

    @Override
    public final void onDidFinishLoadingStyle() {
        // Only ever sets TRUE; a false flag leaves the loadedState's current value untouched.
        if (this.active.element) {
            this.loadedState.setValue(Boolean.TRUE);
        }
    }
}
