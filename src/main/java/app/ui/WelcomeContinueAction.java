/*
 * A no-argument click handler that persists the welcome flag, sets the in-memory setup state and
 * starts the permission request, in that order.
 */
package app.ui;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableState;

import com.lanlalor.bearing.BearingApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * "Open Bearing" on the welcome page: stores pref "welcome" = true, marks setup as done and asks
 * for the camera and location permissions.
 */
public final class WelcomeContinueAction implements Function0 {
    public final BearingApplication application;
    public final ActivityResultLauncher permissionRequester;
    public final MutableState setupDoneState;

    public WelcomeContinueAction(BearingApplication application, ActivityResultLauncher permissionRequester, MutableState setupDoneState) {
        this.application = application;
        this.permissionRequester = permissionRequester;
        this.setupDoneState = setupDoneState;
    }

    @Override
    public final Object invoke() {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a later read in this process already sees true.
        application.getPreferences().preferences.edit().putBoolean("welcome", true).apply();
        setupDoneState.setValue(Boolean.TRUE);
        // The request is launched after setup is marked done, so the dialog's outcome does not
        // change the stored flag.
        permissionRequester.launch(new String[] {"android.permission.CAMERA", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
        return Unit.INSTANCE;
    }
}
