package app.ui;

import android.content.Context;

import org.maplibre.android.maps.MapView;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.Lifecycle;

import kotlin.jvm.internal.Ref.BooleanRef;

/**
 * Tear-down run when the map's effect leaves composition.
 */
public final class MapViewDisposable implements DisposableEffectResult {
    public final BooleanRef active;
    public final Lifecycle lifecycle;
    public final MapLifecycleObserver observer;
    public final Context context;
    public final MapMemoryCallbacks memoryCallbacks;
    public final BooleanRef rendererActive;
    public final MapView mapView;
    public final BooleanRef viewCreated;

    public MapViewDisposable(BooleanRef active, Lifecycle lifecycle, MapLifecycleObserver observer, Context context, MapMemoryCallbacks memoryCallbacks, BooleanRef rendererActive, MapView mapView, BooleanRef viewCreated) {
        this.active = active;
        this.lifecycle = lifecycle;
        this.observer = observer;
        this.context = context;
        this.memoryCallbacks = memoryCallbacks;
        this.rendererActive = rendererActive;
        this.mapView = mapView;
        this.viewCreated = viewCreated;
    }

    @Override
    public final void dispose() {
        // Cleared first so code checking this flag treats the map as gone during the remaining
        // steps.
        this.active.element = false;
        this.lifecycle.removeObserver(this.observer);
        this.context.unregisterComponentCallbacks(this.memoryCallbacks);
        // The map is paused only if it was marked active.
        if (this.rendererActive.element) {
            this.mapView.onPause();
        }
        // onStop() runs only if the view was started; onDestroy() always runs, last.
        if (this.viewCreated.element) {
            this.mapView.onStop();
        }
        this.mapView.onDestroy();
    }
}
