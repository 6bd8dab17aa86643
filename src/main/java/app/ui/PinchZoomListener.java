package app.ui;

import android.view.ScaleGestureDetector;

import com.lanlalor.bearing.BearingApplication;

public final class PinchZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    public final BearingApplication application;

    public PinchZoomListener(BearingApplication application) {
        this.application = application;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        BearingApplication application = this.application;
        n0.b_2 currentCamera = application.getOrientationProvider().camera;
        a0.b2_2 cameraInfo;
        androidx.lifecycle.z_2 zoomState;
        y.d1_2 zoom;
        float ratio;
        if (currentCamera != null && (cameraInfo = currentCamera.c.s) != null && (zoomState = cameraInfo.b.k()) != null && (zoom = (y.d1_2) zoomState.c()) != null) {
            ratio = zoom.c();
        } else {
            ratio = 1.0f;
        }
        application.getOrientationProvider().setZoomRatio(detector.getScaleFactor() * ratio);
        return true;
    }

}
