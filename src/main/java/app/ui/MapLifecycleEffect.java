/*
 * Attaches a MapView to the host's lifecycle and map events for as long as a composition effect is
 * active. It registers style-loaded and load-failure listeners, a map-ready holder, a lifecycle
 * observer and low-memory callbacks, then hands each of them to MapViewDisposable so the same
 * objects can be removed. Three mutable flags are shared: active among the listeners, the holder
 * and the disposable, and started and resumed between the observer and the disposable.
 */
package app.ui;

import android.content.Context;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import org.maplibre.android.maps.MapView;

public final class MapLifecycleEffect implements Function1 {
   public final MapView map;
   public final Context context;
   public final Lifecycle lifecycle;
   public final MutableState loadedState;
   public final MutableState failedState;
   public final MutableState mapState;
   public final MutableState recordsState;
   public final Map markerIds;
   public final MutableState onSelectState;
   public final MutableState userMovedState;

   public MapLifecycleEffect(MapView map, Context context, Lifecycle lifecycle,
         MutableState loadedState, MutableState failedState, MutableState mapState, MutableState recordsState, Map markerIds,
         MutableState onSelectState, MutableState userMovedState) {
      this.map = map;
      this.context = context;
      this.lifecycle = lifecycle;
      this.loadedState = loadedState;
      this.failedState = failedState;
      this.mapState = mapState;
      this.recordsState = recordsState;
      this.markerIds = markerIds;
      this.onSelectState = onSelectState;
      this.userMovedState = userMovedState;
   }

   @Override
   public final Object invoke(Object scope) {
      Intrinsics.checkNotNullParameter((DisposableEffectScope) scope, "$this$DisposableEffect");
      // The flag starts true. Ref wrappers let several callback objects and the disposable read
      // and write one shared value.
      Ref.BooleanRef active = new Ref.BooleanRef();
      active.element = true;
      // Both flags start false and are shared only between the lifecycle observer and the
      // disposable.
      Ref.BooleanRef started = new Ref.BooleanRef();
      Ref.BooleanRef resumed = new Ref.BooleanRef();
      MutableState loadedState = this.loadedState;
      MapLoadedListener loadedListener = new MapLoadedListener(active, loadedState);
      MapView map = this.map;
      map.addOnDidFinishLoadingStyleListener(loadedListener);
      MapLoadFailedListener failedListener = new MapLoadFailedListener(active, this.failedState, loadedState);
      map.addOnDidFailLoadingMapListener(failedListener);
      MapHolder holder = new MapHolder(active, mapState, recordsState, markerIds, onSelectState, userMovedState);
      // Run now if the map is already available, otherwise queue until it is.
      map.getMapAsync(holder);

      MapLifecycleObserver observer = new MapLifecycleObserver(started, map, resumed);
      MapMemoryCallbacks memoryCallbacks = new MapMemoryCallbacks(map);
      Context context = this.context;
      context.registerComponentCallbacks(memoryCallbacks);
      Lifecycle lifecycle = this.lifecycle;
      // Lifecycle brings a newly added observer up to the current state, so the observer may
      // receive start and resume events during this call. It is added last, after the map
      // listeners and memory callbacks are in place.
      lifecycle.addObserver(observer);
      return new MapViewDisposable(active, lifecycle, observer, context, memoryCallbacks, resumed, map,
            started);
   }
}
