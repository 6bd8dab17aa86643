/*
 * Renders one of two screens with a stored application and back action: screenIndex 0 gives
 * AboutScreen, and any other value gives MutedZonesScreen. The stored values never change, so each
 * call draws the same screen with the composer it is given.
 */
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
    /**
     * Passed unchanged to whichever screen screenIndex selects.
     */
    public final Function0 onBack;

    /**
     * $changed is ignored; screenIndex alone picks the screen.
     */
    public ScreenActionLambda(BearingApplication application, Function0 onBack, int $changed, int screenIndex) {
        this.screenIndex = screenIndex;
        this.application = application;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int index = this.screenIndex;
        // changedArg must be a non-null Integer or the cast below throws, though its value is not
        // used.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int $changed;
        // 0 shows AboutScreen, and every other value shows MutedZonesScreen. Both pass the same
        // updateChangedFlags(9).
        switch (index) {
            case 0:
                $changed = RecomposeScopeImplKt.updateChangedFlags(9);
                ScreensKt.AboutScreen(this.application, this.onBack, composer, $changed);
                break;
            default:
                $changed = RecomposeScopeImplKt.updateChangedFlags(9);
                ScreensKt.MutedZonesScreen(this.application, this.onBack, composer, $changed);
                break;
        }
        return Unit.INSTANCE;
    }
}
