package app.ui;

import com.lanlalor.bearing.BearingApplication;

import core.Unit;
import functions.Action;

/**
 * Action that pushes a captured zoom ratio into the application's orientation provider when run.
 */
public final class ZoomUpdate implements Action {
    public final BearingApplication application;
    public final float zoomRatio;

    public ZoomUpdate(BearingApplication application, float zoomRatio) {
        this.application = application;
        this.zoomRatio = zoomRatio;
    }

    @Override
    public final Object run() {
        this.application.getOrientationProvider().setZoomRatio(this.zoomRatio);
        return Unit.INSTANCE;
    }
}
