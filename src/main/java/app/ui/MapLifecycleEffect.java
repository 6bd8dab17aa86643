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

/**
 * Attaches map listeners, a lifecycle observer and memory callbacks. Every object registered here
 * is handed to MapViewDisposable, along with the flags that the listeners share.
 */
public final class MapLifecycleEffect implements Function1 {
   public final MapView map;
   public final Context context;
   public final Lifecycle lifecycle;
   public final MutableState styleState;
   public final MutableState cameraState;
   public final MutableState gestureState;
   public final MutableState sourceState;
   public final Map listeners;
   public final MutableState trackingState;
   public final MutableState zoomState;

   public MapLifecycleEffect(MapView map, Context context, Lifecycle lifecycle,
         MutableState styleState, MutableState cameraState, MutableState gestureState, MutableState sourceState, Map listeners,
         MutableState trackingState, MutableState zoomState) {
      this.map = map;
      this.context = context;
      this.lifecycle = lifecycle;
      this.styleState = styleState;
      this.cameraState = cameraState;
      this.gestureState = gestureState;
      this.sourceState = sourceState;
      this.listeners = listeners;
      this.trackingState = trackingState;
      this.zoomState = zoomState;
   }

   @Override
   public final Object invoke(Object o) {
      Intrinsics.checkNotNullParameter((DisposableEffectScope) o, "$this$DisposableEffect");
      // active starts true and is the same instance given to every listener and to the disposable,
      // so one flag governs them all.
      Ref.BooleanRef active = new Ref.BooleanRef();
      active.element = true;
      Ref.BooleanRef lifecycleFlag = new Ref.BooleanRef();
      Ref.BooleanRef resumeFlag = new Ref.BooleanRef();
      MutableState styleState = this.styleState;
      MapLoadedListener loadedListener = new MapLoadedListener(active, styleState);
      MapView map = this.map;
      map.addOnDidFinishLoadingStyleListener(loadedListener);
      MapLoadedListener2 cameraListener = new MapLoadedListener2(active, this.cameraState, styleState);
      map.addOnDidFailLoadingMapListener(cameraListener);
      MapHolder holder = new MapHolder(active, gestureState, sourceState, listeners, trackingState, zoomState);
      // Run now if the map is already available, otherwise queue until it is.
      map.getMapAsync(holder);

      MapLifecycleObserver observer = new MapLifecycleObserver(lifecycleFlag, map, resumeFlag);
      MapMemoryCallbacks memoryCallbacks = new MapMemoryCallbacks(map);
      Context context = this.context;
      // The callbacks are registered on the context. The same context and callbacks object go to
      // MapViewDisposable so they can be matched later.
      context.registerComponentCallbacks(memoryCallbacks);
      Lifecycle lifecycle = this.lifecycle;
      // The observer is added after the map listeners are attached, so lifecycle events find them
      // in place.
      lifecycle.addObserver(observer);
      return new MapViewDisposable(active, lifecycle, observer, context, memoryCallbacks, resumeFlag, map,
            lifecycleFlag);
   }
}
