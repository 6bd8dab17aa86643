package app.camera;

import app.signing.ZoomControl;
import app.signing.ZoomHolder;

import app.ui.BearingTask;

import app.stamp.SaveCoroutine;

import interception.CloseableKt;

import camera2.FileOutputOptions;

import android.content.Context;
import android.os.SystemClock;

import androidx.lifecycle.LiveData;

import runtime.Ref;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import utils.ContextUtils;

import lifecycle.CameraHolder;
import lifecycle.CameraProvider;

import coroutines.CancellableContinuation;

import result.ResultUtil;

import core.ImageCapture;
import core.ZoomState;

/**
 * Holds camera state set by CameraOpenTask. Capture callbacks run on one thread, so they are
 * handled one at a time.
 */
public final class CameraController {
    public final Context context;
    public CameraProvider cameraProvider;
    public ImageCapture imageCapture;
    public final ExecutorService executor;
    public Double fieldOfView;
    public OrientationTracker orientationListener;
    public boolean hasSecondLens;
    public CameraHolder camera;

    public CameraController(Context context) {
        this.context = context;
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        this.executor = executorService;
    }

    /**
     * With no ImageCapture yet, it resumes at once with "Camera is not ready" instead of waiting.
     */
    public final Object capture(BearingTask imageCapture, SaveCoroutine saveCoroutine) {
        try {
            CancellableContinuation cancellableContinuation = new CancellableContinuation(1, CloseableKt.intercepted(saveCoroutine));
            cancellableContinuation.initCancellability();
            ImageCapture capture = this.imageCapture;
            if (capture == null) {
                cancellableContinuation.resumeWith(ResultUtil.createFailure(new IllegalStateException("Camera is not ready")));
            } else {
                Context context = this.context;
                // Each capture gets a fresh temp file in the cache directory, with a generated
                // name between the prefix and ".jpg".
                File file = File.createTempFile("bearing-capture-", "." + "jpg", context.getCacheDir());
                // Wall-clock millis and elapsedRealtimeNanos are both sampled at request time.
                // elapsedRealtimeNanos is monotonic and keeps counting through sleep.
                long now = System.currentTimeMillis();
                Ref wallClockTime = new Ref();
                wallClockTime.value = now;
                Ref elapsedTime = new Ref();
                elapsedTime.value = SystemClock.elapsedRealtimeNanos();
                FileOutputOptions outputOptions = new FileOutputOptions(file);
                CaptureState state = new CaptureState(wallClockTime, elapsedTime, this, imageCapture, cancellableContinuation, file, now);
                ExecutorService executor = this.executor;
                capture.takePicture(outputOptions, executor, state);
            }
            return cancellableContinuation.getResult();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Does nothing while no camera is bound or no zoom state is published yet. The value is
     * interpolated against the current min and max zoom ratio.
     */
    public final void setLinearZoom(float linearZoom) {
        ZoomState currentZoomState;
        CameraHolder cameraHolder = this.camera;
        if (cameraHolder == null) return;

        ZoomHolder zoomHolder = cameraHolder.cameraInternal.zoomHolder;
        if (zoomHolder == null) return;

        LiveData zoomState = zoomHolder.zoomSource.getZoomStateLiveData();
        if (zoomState == null) return;

        currentZoomState = (ZoomState) zoomState.getValue();
        if (currentZoomState != null) {
            // this.camera is read again here, and the method returns if it is now null.
            CameraHolder cameraHolder1 = this.camera;
            if (cameraHolder1 == null) return;

            ZoomControl zoomControl = cameraHolder1.cameraInternal.zoomControl;
            if (zoomControl != null) {
                zoomControl.setLinearZoom(ContextUtils.interpolate(linearZoom, currentZoomState.getMinZoomRatio(), currentZoomState.getMaxZoomRatio()));
            }
        }
    }

    // Rethrows checked exceptions, such as the one from createTempFile, without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
