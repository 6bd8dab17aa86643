/*
 * Permission result callback that counts results in a shared int state instead of reading them.
 */
package app.ui;

import androidx.compose.runtime.MutableIntState;

import com.lanlalor.bearing.BearingApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Result of the permission dialog: bumps the counter MainScreen reads, so the CAMERA grant is
 * checked again on the next pass.
 */
public final class PermissionResultCallback implements Function1 {
    public final BearingApplication application;
    public final MutableIntState recheckCount;

    public PermissionResultCallback(BearingApplication application, MutableIntState recheckCount) {
        this.application = application;
        this.recheckCount = recheckCount;
    }

    @Override
    public final Object invoke(Object grants) {
        // The grants argument is not read, so a denial bumps the counter exactly as a grant does.
        recheckCount.setIntValue(recheckCount.getIntValue() + 1);
        return Unit.INSTANCE;
    }
}
