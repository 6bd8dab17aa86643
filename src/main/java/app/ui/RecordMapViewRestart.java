/*
 * Restart lambda for RecordMapView. The composer calls it with itself and an int when that scope
 * must recompose.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes RecordMapView with the arguments this instance was created with.
 */
public final class RecordMapViewRestart implements Function2 {
    /**
     * The captured argument values are passed back in the same order, so a restart draws with them
     * unchanged.
     */
    public final List items;
    public final Modifier modifier;
    public final boolean enabled;
    public final String label;
    public final Function1 onClick;
    /**
     * The changed bits from the earlier call, used in place of the int the composer passes.
     */
    public final int changedFlags;
    /**
     * Passed to RecordMapView as its last int, without change.
     */
    public final int extraFlags;

    public RecordMapViewRestart(List items, Modifier modifier, boolean enabled, String label, Function1 onClick, int changedFlags, int extraFlags) {
        this.items = items;
        this.modifier = modifier;
        this.enabled = enabled;
        this.label = label;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is always set before the call: changedFlags 4 becomes 5, and 5 stays 5. extraFlags
        // is passed on unchanged.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The composer given to invoke is passed through, so the restarted call takes part in the
        // current composition.
        ScreensKt.RecordMapView(this.items, this.modifier, this.enabled, this.label, this.onClick, composer, flags, this.extraFlags);
        return Unit.INSTANCE;
    }
}
