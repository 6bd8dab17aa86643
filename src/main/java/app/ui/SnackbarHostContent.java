/*
 * Composable content that draws a SnackbarHost bound to the given SnackbarHostState; the host
 * shows whatever snackbar is current on that state.
 */
package app.ui;

import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The Scaffold's snackbar slot: shows the messages MessageEffect posts to the host state. */
public final class SnackbarHostContent implements Function2 {
    public final SnackbarHostState hostState;

    public SnackbarHostContent(SnackbarHostState hostState) {
        this.hostState = hostState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Low bits equal to 2 with bit 0 clear mean nothing changed, so the earlier output is
        // kept; the host state is never compared here.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            SnackbarHostKt.SnackbarHost(hostState, null, null, composer, 6, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
