/*
 * Applies a fixed zoom ratio to the application's camera controller when invoked. The ratio is
 * captured at construction, so each instance always sets the same value.
 */
package app.ui;

import com.lanlalor.bearing.BearingApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ZoomUpdate implements Function0 {
    public final BearingApplication application;
    public final float zoomRatio;

    public ZoomUpdate(BearingApplication application, float zoomRatio) {
        this.application = application;
        this.zoomRatio = zoomRatio;
    }

    @Override
    public final Object invoke() {
        this.application.getCameraController().setZoomRatio(this.zoomRatio);
        return Unit.INSTANCE;
    }
}
