/*
 * Feeds a fixed set of six values into CaptureTab as a Compose content function of (Composer,
 * Integer). The constructor stores them, and each invoke call passes them on unchanged, along with
 * the composer it receives. Nothing is written after construction, so every call renders from the
 * same captured values.
 */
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
    public final boolean cameraGranted;
    /**
     * CaptureTab takes these three callbacks by position: permission request, options, recent.
     * Their order in the call below must match its parameter order.
     */
    public final Function0 onRequestPermissions;
    public final Function0 onOptions;
    public final Function0 onRecent;

    /**
     * unusedChanged is ignored.
     */
    public MainScreenLambda(BearingApplication application, MainActivity activity, boolean cameraGranted, Function0 onRequestPermissions, Function0 onOptions, Function0 onRecent, int unusedChanged) {
        this.application = application;
        this.activity = activity;
        this.cameraGranted = cameraGranted;
        this.onRequestPermissions = onRequestPermissions;
        this.onOptions = onOptions;
        this.onRecent = onRecent;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The fixed 73 is used regardless of what changedArg held.
        int flags = RecomposeScopeImplKt.updateChangedFlags(73);
        ScreensKt.CaptureTab(this.application, this.activity, this.cameraGranted, this.onRequestPermissions, this.onOptions, this.onRecent, composer, flags);
        return Unit.INSTANCE;
    }
}
