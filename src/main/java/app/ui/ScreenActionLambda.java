package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lanlalor.bearing.BearingApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenActionLambda implements Function2 {
    public final int screenIndex;
    public final BearingApplication application;
    public final Function0 content;

    /**
     * $i is ignored; $i2 alone picks the screen.
     */
    public ScreenActionLambda(BearingApplication bearingApplication, Function0 action, int $i, int $i2) {
        this.screenIndex = $i2;
        this.application = bearingApplication;
        this.content = action;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int index = this.screenIndex;
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        int $changed;
        // 0 shows AboutScreen, and every other value shows MutedZonesScreen. Both pass the same
        // updateChangedFlags(9).
        switch (index) {
            case 0:
                $changed = RecomposeScopeImplKt.updateChangedFlags(9);
                ScreensKt.AboutScreen(this.application, this.content, composer, $changed);
                break;
            default:
                $changed = RecomposeScopeImplKt.updateChangedFlags(9);
                ScreensKt.MutedZonesScreen(this.application, this.content, composer, $changed);
                break;
        }
        return Unit.INSTANCE;
    }
}
