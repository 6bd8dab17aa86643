package app.ui;

import app.common.AppActions;

import com.lanlalor.bearing.BearingApplication;

public final class PathAction implements g7.a_2 {
    public final int mode;
    public final BearingApplication application;
    public final String path;

    public PathAction(BearingApplication application, String path, int mode) {
        this.mode = mode;
        this.application = application;
        this.path = path;
    }

    @Override
    public final Object a() {
        switch (mode) {
            case 0: {
                return AppActions.perform(application, path);
            }
            default:
                return AppActions.perform(application, path);
        }
    }
}
