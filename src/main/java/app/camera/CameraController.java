/*
 * Holds the camera state that CameraOpenTask fills in (provider, capture use case, bound camera,
 * orientation tracker, Ultra HDR flag and field of view) and uses it to take pictures and to zoom.
 * capture writes a JPEG into a temp file in the cache directory. It then suspends the calling
 * coroutine until CaptureState resumes it with an ExposureInfo or a failure. setZoomRatio has an
 * effect only after a camera is bound. Capture callbacks run on one background thread owned by
 * this object.
 */
package app.camera;

import app.ui.BearingTask;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import android.content.Context;
import android.os.SystemClock;

import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Ref;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.ranges.RangesKt;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.lifecycle.ProcessCameraProvider;

import kotlinx.coroutines.CancellableContinuationImpl;

import kotlin.ResultKt;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ZoomState;

public final class CameraController {
    public final Context context;
    public ProcessCameraProvider cameraProvider;
    public ImageCapture imageCapture;
    public final ExecutorService executor;
    /**
     * Field of view in degrees across the shorter sensor side, or null when CameraOpenTask could
     * not compute it.
     */
    public Double fieldOfView;
    public OrientationTracker orientationListener;
    public boolean ultraHdrSupported;
    public Camera camera;

    public CameraController(Context context) {
        this.context = context;
        // Passed to takePicture, so every CaptureState callback runs on this one thread, one after
        // another.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        this.executor = executorService;
    }

    public final Object capture(BearingTask shutterHook, Continuation continuation) {
        try {
            // Mode 1 makes the continuation cancellable; initCancellability must run before it is
            // resumed or its result is read.
            CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
            cancellableContinuation.initCancellability();
            ImageCapture capture = this.imageCapture;
            if (capture == null) {
                // No capture use case means the camera has not been opened yet; resuming with a
                // failure before getResult makes getResult throw the IllegalStateException.
                cancellableContinuation.resumeWith(ResultKt.createFailure(new IllegalStateException("Camera is not ready")));
            } else {
                Context context = this.context;
                File file = File.createTempFile("bearing-capture-", "." + "jpg", context.getCacheDir());
                long now = System.currentTimeMillis();
                // The clock values sit in shared cells so CaptureState can overwrite them when
                // exposure really starts; the values taken here remain if it never does.
                Ref.LongRef wallClockTime = new Ref.LongRef();
                wallClockTime.element = now;
                Ref.LongRef elapsedTime = new Ref.LongRef();
                elapsedTime.element = SystemClock.elapsedRealtimeNanos();
                ImageCapture.OutputFileOptions outputOptions = new ImageCapture.OutputFileOptions.Builder(file).build();
                // now is passed twice: once inside wallClockTime, which may change, and once as
                // requestedAt, which stays fixed.
                CaptureState state = new CaptureState(wallClockTime, elapsedTime, this, shutterHook, cancellableContinuation, file, now);
                ExecutorService executor = this.executor;
                capture.takePicture(outputOptions, executor, state);
            }
            // Returns the suspended marker while the picture is pending, or the value or thrown
            // failure if the continuation was already resumed.
            return cancellableContinuation.getResult();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Does nothing while no camera is bound or no zoom state is published yet. The value is a zoom
     * ratio, clamped to the current min and max zoom ratio.
     */
    public final void setZoomRatio(float zoomRatio) {
        ZoomState currentZoomState;
        Camera boundCamera = this.camera;
        if (boundCamera == null) return;

        CameraInfo cameraInfo = boundCamera.getCameraInfo();
        if (cameraInfo == null) return;

        LiveData zoomState = cameraInfo.getZoomState();
        if (zoomState == null) return;

        currentZoomState = (ZoomState) zoomState.getValue();
        if (currentZoomState != null) {
            Camera currentCamera = this.camera;
            if (currentCamera == null) return;

            CameraControl zoomControl = currentCamera.getCameraControl();
            if (zoomControl != null) {
                // For example, with a range of 1.0 to 8.0, a request of 10 sets 8.0 and a request
                // of 0.5 sets 1.0.
                zoomControl.setZoomRatio(RangesKt.coerceIn(zoomRatio, currentZoomState.getMinZoomRatio(), currentZoomState.getMaxZoomRatio()));
            }
        }
    }

    // Rethrows checked exceptions, such as the one from createTempFile, without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
