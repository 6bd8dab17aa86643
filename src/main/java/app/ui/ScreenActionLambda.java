package app.ui;

import com.lanlalor.bearing.BearingApplication;

public final class ScreenActionLambda implements g7.e_2 {
    public final int screenIndex;
    public final BearingApplication application;
    public final g7.a_2 content;

    /**
     * $i is ignored; $i2 alone picks the screen.
     */
    public ScreenActionLambda(BearingApplication bearingApplication, g7.a_2 action, int $i, int $i2) {
        this.screenIndex = $i2;
        this.application = bearingApplication;
        this.content = action;
    }

    @Override
    public final Object j(Object p1, Object p2) {
        int index = this.screenIndex;
        b2.u_2 composer = (b2.u_2) p1;
        ((Integer) p2).getClass();
        int $changed;
        // 0 shows AboutScreen, and every other value shows MutedZonesScreen. Both pass the same
        // b2.b_2.A(9).
        switch (index) {
            case 0:
                $changed = b2.b_2.A(9);
                ScreensKt.AboutScreen(this.application, this.content, composer, $changed);
                break;
            default:
                $changed = b2.b_2.A(9);
                ScreensKt.MutedZonesScreen(this.application, this.content, composer, $changed);
                break;
        }
        return t6.x_2.a;
    }
}
