/*
 * Touch listener that routes a view's touches to a pinch-zoom detector and a gesture detector.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public final class PreviewTouchListener implements View.OnTouchListener {
    /**
     * Receives every event after the scale detector has seen it, including events that belong to a
     * pinch.
     */
    public final GestureDetector gestureDetector;
    /**
     * Fed first for every event, before the gesture detector.
     */
    public final ScaleGestureDetector scaleDetector;

    public PreviewTouchListener(ScaleGestureDetector scaleDetector, GestureDetector gestureDetector) {
        this.scaleDetector = scaleDetector;
        this.gestureDetector = gestureDetector;
    }

    /**
     * Every event goes to the scale detector first and then the gesture detector. Returning true
     * consumes it, so the view's own onTouchEvent never sees these touches.
     */
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        this.scaleDetector.onTouchEvent(event);
        this.gestureDetector.onTouchEvent(event);
        return true;
    }
}
