package app.ui;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.Rational;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.lanlalor.bearing.BearingApplication;

/**
 * Turns a single tap into a metering point and hands it to the current camera's control.
 */
public final class TapToFocusListener extends GestureDetector.SimpleOnGestureListener {

    public final o0.k_2 cameraController;
    public final BearingApplication application;

    public TapToFocusListener(o0.k_2 cameraController, BearingApplication application) {
        this.cameraController = cameraController;
        this.application = application;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        cameraController.performClick();
        y.j0_2 points = cameraController.getMeteringPointFactory();
        float x = e.getX();
        float y = e.getY();
        o0.m_2 factory = (o0.m_2) points;
        float[] coordinates = {x, y};
        PointF pointF;
        // Maps the tap into sensor coordinates, or falls back to the factory's default point
        mapping: {
            // The matrix is read and applied under the factory's lock. mapPoints overwrites
            // coordinates in place.
            synchronized (factory) {
                Matrix matrix = factory.d;
                // With no matrix, the factory's fixed point o0.m_2.e is used and the tap position
                // is discarded.
                if (matrix == null) {
                    pointF = o0.m_2.e;
                    break mapping;
                }
                matrix.mapPoints(coordinates);
            }
            pointF = new PointF(coordinates[0], coordinates[1]);
        }
        float x1 = pointF.x;
        float y1 = pointF.y;
        Rational aspectRatio = points.a;
        y.i0_2 focusPoint = new y.i0_2();
        focusPoint.a = x1;
        focusPoint.b = y1;
        focusPoint.c = aspectRatio;
        n0.b_2 currentCamera = application.getOrientationProvider().camera;
        // With no camera or no control, no request is sent, but the tap is still reported as
        // handled.
        if (currentCamera != null) {
            a0.a2_2 control = currentCamera.c.r_3;
            if (control != null) {
                n8.k_2 request = new n8.k_2(focusPoint);
                control.b(new n8.k_2(request));
            }
        }
        return true;
    }

}
