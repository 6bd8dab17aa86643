package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lanlalor.bearing.BearingApplication;
import com.lanlalor.bearing.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Replays CaptureTab with the values captured at construction. The incoming integer is unboxed and
 * then discarded.
 */
public final class MainScreenLambda implements Function2 {
    public final BearingApplication application;
    public final MainActivity activity;
    public final boolean enabled;
    public final Function0 first;
    public final Function0 second;
    public final Function0 third;

    /**
     * $i is ignored.
     */
    public MainScreenLambda(BearingApplication bearingApplication, MainActivity mainActivity, boolean enabled, Function0 a1, Function0 a2, Function0 a3, int $i) {
        this.application = bearingApplication;
        this.activity = mainActivity;
        this.enabled = enabled;
        this.first = a1;
        this.second = a2;
        this.third = a3;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The fixed 73 is used regardless of what p2 held.
        int new$changed = RecomposeScopeImplKt.updateChangedFlags(73);
        ScreensKt.CaptureTab(this.application, this.activity, this.enabled, this.first, this.second, this.third, composer, new$changed);
        return Unit.INSTANCE;
    }
}
