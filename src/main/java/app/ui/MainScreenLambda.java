package app.ui;

import com.lanlalor.bearing.BearingApplication;
import com.lanlalor.bearing.MainActivity;

/**
 * Replays MainScreen with the values captured at construction. The incoming integer is unboxed and
 * then discarded.
 */
public final class MainScreenLambda implements g7.e_2 {
    public final BearingApplication application;
    public final MainActivity activity;
    public final boolean enabled;
    public final g7.a_2 first;
    public final g7.a_2 second;
    public final g7.a_2 third;

    /**
     * $i is ignored.
     */
    public MainScreenLambda(BearingApplication bearingApplication, MainActivity mainActivity, boolean enabled, g7.a_2 a1, g7.a_2 a2, g7.a_2 a3, int $i) {
        this.application = bearingApplication;
        this.activity = mainActivity;
        this.enabled = enabled;
        this.first = a1;
        this.second = a2;
        this.third = a3;
    }

    @Override
    public final Object j(Object p1, Object p2) {
        b2.u_2 composer = (b2.u_2) p1;
        ((Integer) p2).getClass();
        // The fixed 73 is used regardless of what p2 held.
        int new$changed = b2.b_2.A(73);
        ScreensKt.MainScreen(this.application, this.activity, this.enabled, this.first, this.second, this.third, composer, new$changed);
        return t6.x_2.a;
    }
}
