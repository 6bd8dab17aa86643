package app.ui;

import android.content.Context;

import b2.i3_2;

import com.lanlalor.bearing.BearingApplication;
import com.lanlalor.bearing.MainActivity;

/**
 * When enabled, binds the camera through a provider future that is shared across calls. The
 * returned object is built from activity and application whether or not enabled is set.
 */
public final class DisposableMapEffect implements g7.c_2 {
   public final boolean enabled;
   public final BearingApplication application;
   public final androidx.lifecycle.t_2 owner;
   public final o0.k_2 view;
   public final b2.i1_2 locationState;
   public final b2.i1_2 routeState;
   public final b2.i1_2 settingsState;
   public final MainActivity activity;

   public DisposableMapEffect(boolean enabled, BearingApplication application, androidx.lifecycle.t_2 owner,
         o0.k_2 view, b2.i1_2 locationState, b2.i1_2 routeState, b2.i1_2 settingsState, MainActivity activity) {
      this.enabled = enabled;
      this.application = application;
      this.owner = owner;
      this.view = view;
      this.locationState = locationState;
      this.routeState = routeState;
      this.settingsState = settingsState;
      this.activity = activity;
   }

   @Override
   public final Object e(Object o) {
      boolean enabled = this.enabled;
      BearingApplication application = this.application;
      androidx.lifecycle.t_2 owner = this.owner;
      o0.k_2 view = this.view;
      i3_2 locationState = this.locationState;
      b2.i1_2 routeState = this.routeState;
      b2.i1_2 settingsState = this.settingsState;
      MainActivity activity = this.activity;
      h7.j_2.e((b2.o0_2) o, "$this$DisposableEffect");
      if (enabled) {
         app.camera.CameraController controller = application.getOrientationProvider();
         // ultraHdr is read once here. A later change takes effect only when this effect runs
         // again.
         boolean ultraHdr = ((app.evidence.StampOptions) locationState.getValue()).ultraHdr;
         LocationStateUpdater updater = new LocationStateUpdater(routeState, settingsState, 1);
         controller.getClass();
         h7.j_2.e(owner, "owner");
         h7.j_2.e(view, "view");
         n0.d_2 sharedProvider = n0.d_2.g;
         Context context = controller.context;
         n0.d_2 provider = n0.d_2.g;
         n4.l_2 future;
         // The provider future is created once and shared.
         synchronized (provider.a) {
            future = provider.b;
            if (future == null) {
               y.q_2 initializer = new y.q_2(context);
               future = a9.b_2.z(new i0.c_2(4, provider, initializer));
               provider.b = future;
            }
         }

         f3.c0_2 contextHolder = new f3.c0_2(12, context);
         c.b_2 transform = new c.b_2(6, contextHolder);
         c0.a_2 executor = d3.c_2.T();
         d0.b_2 transformed = d0.k_2.f(future, new a0.v1(8, transform), executor);
         // CameraBindTask runs on the main executor after the transformed future completes.
         transformed.a(new app.camera.CameraBindTask(controller, transformed, ultraHdr, owner, view, updater),
               controller.context.getMainExecutor());
      }

      return new c1.y0_2(1, activity, application);
   }
}
