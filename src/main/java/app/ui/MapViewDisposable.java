package app.ui;

import android.content.Context;

import org.maplibre.android.maps.MapView;
import org.maplibre.android.maps.renderer.MapRenderer;

import androidx.lifecycle.LifecycleRegistry;

import checks.BooleanRef;
import runtime.DisposableEffectResult;

/**
 * Tear-down run when the map's effect leaves composition.
 */
public final class MapViewDisposable implements DisposableEffectResult {
    public final BooleanRef active;
    public final LifecycleRegistry lifecycle;
    public final MapLifecycleObserver observer;
    public final Context context;
    public final MapMemoryCallbacks memoryCallbacks;
    public final BooleanRef rendererActive;
    public final MapView mapView;
    public final BooleanRef viewCreated;

    public MapViewDisposable(BooleanRef active, LifecycleRegistry lifecycle, MapLifecycleObserver observer, Context context, MapMemoryCallbacks memoryCallbacks, BooleanRef rendererActive, MapView mapView, BooleanRef viewCreated) {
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
        this.lifecycle.f(this.observer);
        this.context.unregisterComponentCallbacks(this.memoryCallbacks);
        // The renderer is paused only if it was marked active and exists.
        if (this.rendererActive.element) {
            MapRenderer renderer = this.mapView.j;
            if (renderer != null) {
                renderer.onPause();
            }
        }
        // f() runs only if the view was created; d() always runs, last.
        if (this.viewCreated.element) {
            this.mapView.f();
        }
        this.mapView.d();
    }
}
