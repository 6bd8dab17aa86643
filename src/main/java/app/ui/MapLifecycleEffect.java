package app.ui;

import android.content.Context;

import java.util.Map;

/**
 * Attaches map listeners, a lifecycle observer and memory callbacks. Every object registered here
 * is handed to MapViewDisposable, along with the flags that the listeners share.
 */
public final class MapLifecycleEffect implements g7.c_2 {
   public final org.maplibre.android.maps.j0_2 map;
   public final Context context;
   public final androidx.lifecycle.v_2 lifecycle;
   public final b2.i1_2 styleState;
   public final b2.i1_2 cameraState;
   public final b2.i1_2 gestureState;
   public final b2.i1_2 sourceState;
   public final Map listeners;
   public final b2.i1_2 trackingState;
   public final b2.i1_2 zoomState;

   public MapLifecycleEffect(org.maplibre.android.maps.j0_2 map, Context context, androidx.lifecycle.v_2 lifecycle,
         b2.i1_2 styleState, b2.i1_2 cameraState, b2.i1_2 gestureState, b2.i1_2 sourceState, Map listeners,
         b2.i1_2 trackingState, b2.i1_2 zoomState) {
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
   public final Object e(Object o) {
      h7.j_2.e((b2.o0_2) o, "$this$DisposableEffect");
      // active starts true and is the same instance given to every listener and to the disposable,
      // so one flag governs them all.
      h7.q_2 active = new h7.q_2();
      active.a = true;
      h7.q_2 lifecycleFlag = new h7.q_2();
      h7.q_2 resumeFlag = new h7.q_2();
      b2.i1_2 styleState = this.styleState;
      MapLoadedListener loadedListener = new MapLoadedListener(active, styleState);
      org.maplibre.android.maps.j0_2 map = this.map;
      map.a.f.add(loadedListener);
      MapLoadedListener2 cameraListener = new MapLoadedListener2(active, this.cameraState, styleState);
      map.a.e.add(cameraListener);
      MapHolder holder = new MapHolder(active, gestureState, sourceState, listeners, trackingState, zoomState);
      org.maplibre.android.maps.x_2 mapInstance = map.e;
      // Run now if the map is already available, otherwise queue until it is.
      if (mapInstance == null) {
         map.b.a.add(holder);
      } else {
         holder.a(mapInstance);
      }

      MapLifecycleObserver observer = new MapLifecycleObserver(lifecycleFlag, map, resumeFlag);
      MapMemoryCallbacks memoryCallbacks = new MapMemoryCallbacks(map);
      Context context = this.context;
      // The callbacks are registered on the context. The same context and callbacks object go to
      // MapViewDisposable so they can be matched later.
      context.registerComponentCallbacks(memoryCallbacks);
      androidx.lifecycle.v_2 lifecycle = this.lifecycle;
      // The observer is added after the map listeners are attached, so lifecycle events find them
      // in place.
      lifecycle.a(observer);
      return new MapViewDisposable(active, lifecycle, observer, context, memoryCallbacks, resumeFlag, map,
            lifecycleFlag);
   }
}
