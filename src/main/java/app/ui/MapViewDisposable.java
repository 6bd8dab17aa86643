/*
 * Tears down a map view when its composition effect ends. dispose marks the effect inactive and
 * detaches the lifecycle observer and the memory callbacks so neither is called again. It then
 * takes the view back through pause, stop and destroy, according to the resumed and started flags
 * it shares with the code that advanced the view.
 */
package app.ui;

import android.content.Context;

import org.maplibre.android.maps.MapView;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.Lifecycle;

import kotlin.jvm.internal.Ref.BooleanRef;

public final class MapViewDisposable implements DisposableEffectResult {
    public final BooleanRef active;
    public final Lifecycle lifecycle;
    public final MapLifecycleObserver observer;
    public final Context context;
    public final MapMemoryCallbacks memoryCallbacks;
    public final BooleanRef resumed;
    public final MapView mapView;
    public final BooleanRef started;

    public MapViewDisposable(BooleanRef active, Lifecycle lifecycle, MapLifecycleObserver observer, Context context, MapMemoryCallbacks memoryCallbacks, BooleanRef resumed, MapView mapView, BooleanRef started) {
        this.active = active;
        this.lifecycle = lifecycle;
        this.observer = observer;
        this.context = context;
        this.memoryCallbacks = memoryCallbacks;
        this.resumed = resumed;
        this.mapView = mapView;
        this.started = started;
    }

    @Override
    public final void dispose() {
        // Cleared first, so any code reading this shared flag sees the effect as finished before
        // the view is torn down.
        this.active.element = false;
        this.lifecycle.removeObserver(this.observer);
        this.context.unregisterComponentCallbacks(this.memoryCallbacks);
        // The map is paused only if it was resumed.
        if (this.resumed.element) {
            this.mapView.onPause();
        }
        // onStop() runs only if the view was started; onDestroy() always runs, last.
        if (this.started.element) {
            this.mapView.onStop();
        }
        this.mapView.onDestroy();
    }
}
