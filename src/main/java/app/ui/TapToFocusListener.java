/*
 * Turns a single tap on the camera preview into a focus-and-metering request at that spot, sent
 * through the application's current camera. onDown claims the gesture so that the tap is
 * delivered, and onSingleTapUp does the work.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.MeteringPointFactory;
import androidx.camera.view.PreviewView;

import com.lanlalor.bearing.BearingApplication;

public final class TapToFocusListener extends GestureDetector.SimpleOnGestureListener {

    public final PreviewView previewView;
    public final BearingApplication application;

    public TapToFocusListener(PreviewView previewView, BearingApplication application) {
        this.previewView = previewView;
        this.application = application;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true claims the gesture stream. If it returned false, GestureDetector would
        // not report the later single tap.
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Reports the tap as a click so the view's click listeners and accessibility handling
        // still see it.
        previewView.performClick();
        MeteringPointFactory points = previewView.getMeteringPointFactory();
        float x = e.getX();
        float y = e.getY();
        // The factory maps the tap into sensor coordinates (its own default point when the
        // preview has no transform yet) and keeps the surface aspect ratio.
        MeteringPoint focusPoint = points.createPoint(x, y);
        Camera currentCamera = application.getCameraController().camera;
        // With no bound camera or no camera control, the tap is still consumed but no focus
        // request is sent.
        if (currentCamera != null) {
            CameraControl control = currentCamera.getCameraControl();
            if (control != null) {
                // A builder given only a point uses the library's default metering modes and
                // auto-cancel. The returned future is not observed here.
                FocusMeteringAction.Builder request = new FocusMeteringAction.Builder(focusPoint);
                control.startFocusAndMetering(request.build());
            }
        }
        return true;
    }

}
