/*
 * Starts the camera for a preview surface when a composition effect begins, and releases it when
 * the effect leaves. When enabled, it reads the current stamp options, requests the process camera
 * provider and hands the future, owner, preview view and a state updater to CameraOpenTask, which
 * runs once the provider is ready. The returned disposer acts whether or not a start was
 * requested: it unbinds the provider and clears the controller's camera references.
 */
package app.ui;

import android.content.Context;
import android.view.OrientationEventListener;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import com.lanlalor.bearing.BearingApplication;
import com.lanlalor.bearing.MainActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DisposableMapEffect implements Function1 {
   /**
    * When false, invoke starts nothing but still returns the same disposer.
    */
   public final boolean enabled;
   public final BearingApplication application;
   public final LifecycleOwner owner;
   public final PreviewView view;
   public final MutableState optionsState;
   public final MutableState errorState;
   public final MutableState readyState;
   public final MainActivity activity;

   public DisposableMapEffect(boolean enabled, BearingApplication application, LifecycleOwner owner,
         PreviewView view, MutableState optionsState, MutableState errorState, MutableState readyState, MainActivity activity) {
      this.enabled = enabled;
      this.application = application;
      this.owner = owner;
      this.view = view;
      this.optionsState = optionsState;
      this.errorState = errorState;
      this.readyState = readyState;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object scope) {
      boolean enabled = this.enabled;
      BearingApplication application = this.application;
      LifecycleOwner owner = this.owner;
      PreviewView view = this.view;
      State optionsState = this.optionsState;
      MutableState errorState = this.errorState;
      MutableState readyState = this.readyState;
      MainActivity activity = this.activity;
      Intrinsics.checkNotNullParameter((DisposableEffectScope) scope, "$this$DisposableEffect");
      if (enabled) {
         app.camera.CameraController controller = application.getCameraController();
         // The option is read once here and passed by value to the open task, so a later change to
         // the options does not reach a camera that is already opening.
         boolean ultraHdr = ((app.evidence.StampOptions) optionsState.getValue()).ultraHdr;
         // Both UI states are bundled into one updater that is handed to the open task.
         StatePairUpdater updater = new StatePairUpdater(errorState, readyState, 1);
         controller.getClass();
         Intrinsics.checkNotNullParameter(owner, "owner");
         Intrinsics.checkNotNullParameter(view, "view");
         Context context = controller.context;
         // The provider future is created once and shared.
         ListenableFuture transformed = ProcessCameraProvider.getInstance(context);
         // CameraOpenTask runs on the main executor after the transformed future completes.
         transformed.addListener(new app.camera.CameraOpenTask(controller, transformed, ultraHdr, owner, view, updater),
               controller.context.getMainExecutor());
      }

      return new DisposableEffectResult() {
         // onDispose: unbind the camera and clear the controller's camera state.
         @Override
         public void dispose() {
            // The controller is fetched again from the application rather than captured. Each
            // field is null-checked because the effect may never have started the camera, or the
            // provider may not have been delivered yet.
            app.camera.CameraController controller = application.getCameraController();
            ProcessCameraProvider provider = controller.cameraProvider;
            if (provider != null) {
               provider.unbindAll();
            }
            OrientationEventListener listener = controller.orientationListener;
            if (listener != null) {
               listener.disable();
            }
            // Dropping these references after unbinding leaves the controller holding no capture
            // use case or camera object.
            controller.imageCapture = null;
            controller.camera = null;
         }
      };
   }
}
