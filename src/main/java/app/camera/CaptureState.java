/*
 * Receives the CameraX save callbacks for one picture and ends the suspended
 * CameraController.capture call. It shares the two clock cells with capture and refreshes them
 * when exposure starts. It resumes the continuation with an ExposureInfo once the file is saved,
 * or with the error after deleting the file.
 */
package app.camera;

import app.ui.BearingTask;

import android.os.SystemClock;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import kotlin.ResultKt;
import kotlin.jvm.internal.Ref;

import java.io.File;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class CaptureState implements ImageCapture.OnImageSavedCallback {
    public final Ref.LongRef wallClockTime;
    public final Ref.LongRef elapsedTime;
    public final CameraController controller;
    public final BearingTask shutterHook;
    public final CancellableContinuationImpl continuation;
    public final File outputFile;
    /**
     * Wall-clock time of the request; unlike wallClockTime it is never updated.
     */
    public final long requestedAt;

    public CaptureState(Ref.LongRef wallClockTime, Ref.LongRef elapsedTime, CameraController controller, BearingTask shutterHook, CancellableContinuationImpl continuation, File outputFile, long requestedAt) {
        this.wallClockTime = wallClockTime;
        this.elapsedTime = elapsedTime;
        this.controller = controller;
        this.shutterHook = shutterHook;
        this.continuation = continuation;
        this.outputFile = outputFile;
        this.requestedAt = requestedAt;
    }

    /**
     * Exposure starts now: both clocks are sampled again and the shutter hook reads the sensors.
     */
    @Override
    public final void onCaptureStarted() {
        this.wallClockTime.element = System.currentTimeMillis();
        this.elapsedTime.element = SystemClock.elapsedRealtimeNanos();
        this.shutterHook.invoke();
    }

    @Override
    public final void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
        // The times are read now, so they hold the onCaptureStarted values if that ran, or the
        // values sampled in capture if not.
        this.continuation.resumeWith(new ExposureInfo(this.outputFile, this.requestedAt, this.wallClockTime.element, this.elapsedTime.element));
    }

    @Override
    public final void onError(ImageCaptureException exception) {
        // The temp file is deleted before resuming so a failed capture does not leave it behind in
        // the cache directory.
        this.outputFile.delete();
        this.continuation.resumeWith(ResultKt.createFailure(exception));
    }
}
