/*
 * Shared, stateless composable lambda used as a default slot that emits no UI.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The default trailing slot of RecordComponents.ScreenTopBar (its icon parameter): draws nothing.
 */
public final class DefaultSlots implements Function3 {
    /**
     * Created once when the class loads and reused by every caller, so the slot keeps the same
     * identity across recompositions.
     */
    public static final ComposableLambda icon = ComposableLambdaKt.composableLambdaInstance(-1213430421, false, new DefaultSlots());

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Nothing is emitted on either path. skipToGroupEnd only lets the composer skip the empty
        // group.
        if (!composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
