/*
 * Body of a lifecycle resume effect that adds one to an int state counter on every resume.
 */
package app.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * On each resume bumps the counter MainScreen reads, so a permission granted in the system
 * settings is seen when the user comes back.
 */
public final class PermissionRecheckEffect implements Function1 {
    public final MutableIntState recheckCount;

    public PermissionRecheckEffect(MutableIntState recheckCount) {
        this.recheckCount = recheckCount;
    }

    @Override
    public final Object invoke(Object scope) {
        recheckCount.setIntValue(recheckCount.getIntValue() + 1);
        // The resume effect must end with onPauseOrDispose. Nothing needs undoing on pause, so the
        // block is empty.
        return ((LifecycleResumePauseEffectScope) scope).onPauseOrDispose(owner -> Unit.INSTANCE);
    }
}
