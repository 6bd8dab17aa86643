/*
 * Turns pinch gestures into camera zoom. Each scale step multiplies the camera's current zoom
 * ratio by the detector's scale factor and hands the product to the application's camera
 * controller.
 */
package app.ui;

import android.view.ScaleGestureDetector;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.ZoomState;
import androidx.lifecycle.LiveData;

import com.lanlalor.bearing.BearingApplication;

public final class PinchZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    public final BearingApplication application;

    public PinchZoomListener(BearingApplication application) {
        this.application = application;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        BearingApplication application = this.application;
        Camera currentCamera = application.getCameraController().camera;
        CameraInfo cameraInfo;
        LiveData zoomState;
        ZoomState zoom;
        float ratio;
        // A null anywhere along camera, camera info, zoom LiveData or its value falls back to a
        // ratio of 1.0. In that case a scale factor of 1.2 requests zoom 1.2 outright.
        if (currentCamera != null && (cameraInfo = currentCamera.getCameraInfo()) != null && (zoomState = cameraInfo.getZoomState()) != null && (zoom = (ZoomState) zoomState.getValue()) != null) {
            ratio = zoom.getZoomRatio();
        } else {
            ratio = 1.0f;
        }
        application.getCameraController().setZoomRatio(detector.getScaleFactor() * ratio);
        // Returning true marks the step as handled, so the next scale factor is measured from this
        // event. Zoom therefore compounds: for example, 2.0 times 1.1, then 2.2 times 1.1.
        return true;
    }

}
