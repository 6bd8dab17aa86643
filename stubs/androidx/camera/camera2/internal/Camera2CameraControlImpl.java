// Stand-in for CameraX (camera-camera2): only the members the app calls, with the real names.
package androidx.camera.camera2.internal;

import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.ZoomState;
import androidx.camera.core.impl.CameraControlInternal;
import androidx.concurrent.futures.ResolvableFuture;
import com.google.common.util.concurrent.ListenableFuture;

/** Zoom and exposure calls change the camera info's state and complete at once. */
public final class Camera2CameraControlImpl implements CameraControlInternal {
    private final Camera2CameraInfoImpl mCameraInfo;

    public Camera2CameraControlImpl(Camera2CameraInfoImpl cameraInfo) {
        mCameraInfo = cameraInfo;
    }

    private static <T> ListenableFuture<T> done(T value) {
        ResolvableFuture<T> future = ResolvableFuture.create();
        future.set(value);
        return future;
    }

    private static <T> ListenableFuture<T> failed(Throwable error) {
        ResolvableFuture<T> future = ResolvableFuture.create();
        future.setException(error);
        return future;
    }

    @Override
    public ListenableFuture<Void> setZoomRatio(float ratio) {
        if (ratio > Camera2CameraInfoImpl.MAX_ZOOM_RATIO || ratio < Camera2CameraInfoImpl.MIN_ZOOM_RATIO) {
            return failed(new IllegalArgumentException("Requested zoomRatio " + ratio + " is not within valid range [" + Camera2CameraInfoImpl.MIN_ZOOM_RATIO + " , " + Camera2CameraInfoImpl.MAX_ZOOM_RATIO + "]"));
        }
        mCameraInfo.setZoom(ratio);
        return done(null);
    }

    @Override
    public ListenableFuture<Void> setLinearZoom(float linearZoom) {
        if (linearZoom > 1.0f || linearZoom < 0f) {
            return failed(new IllegalArgumentException("Requested linearZoom " + linearZoom + " is not within valid range [0..1]"));
        }
        // Linear here: 0.5 gives 1 + 0.5 × 7 = 4.5; CameraX interpolates the ratio's reciprocal,
        // which gives about 1.78.
        mCameraInfo.setZoom(Camera2CameraInfoImpl.MIN_ZOOM_RATIO + linearZoom * (Camera2CameraInfoImpl.MAX_ZOOM_RATIO - Camera2CameraInfoImpl.MIN_ZOOM_RATIO));
        return done(null);
    }

    @Override
    public ListenableFuture<Integer> setExposureCompensationIndex(int value) {
        // Any index is stored and returned here; CameraX rejects one outside the exposure range.
        mCameraInfo.setExposureCompensationIndex(value);
        return done(value);
    }

    @Override
    public ListenableFuture<FocusMeteringResult> startFocusAndMetering(FocusMeteringAction action) {
        // Reports success at once without focusing.
        return done(FocusMeteringResult.create(true));
    }

    @Override
    public ListenableFuture<Void> cancelFocusAndMetering() {
        return done(null);
    }

    @Override
    public ListenableFuture<Void> enableTorch(boolean torch) {
        return done(null);
    }

    public ZoomState getZoomState() {
        return mCameraInfo.getZoomState().getValue();
    }
}
