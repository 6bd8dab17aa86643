package app.camera;

import app.ui.BearingTask;

import runtime.Ref;

import java.io.File;

import coroutines.CancellableContinuation;

/**
 * Carries what one takePicture call needs: request timestamps, the continuation to resume, and the
 * temp file being written.
 */
public final class CaptureState {
    public final Ref wallClockTime;
    public final Ref elapsedTime;
    public final CameraController controller;
    public final BearingTask imageCapture;
    public final CancellableContinuation continuation;
    public final File outputFile;
    public final long requestedAt;

    public CaptureState(Ref wallClockTime, Ref elapsedTime, CameraController controller, BearingTask imageCapture, CancellableContinuation continuation, File outputFile, long requestedAt) {
        this.wallClockTime = wallClockTime;
        this.elapsedTime = elapsedTime;
        this.controller = controller;
        this.imageCapture = imageCapture;
        this.continuation = continuation;
        this.outputFile = outputFile;
        this.requestedAt = requestedAt;
    }
}
