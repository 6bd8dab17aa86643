/*
 * Function2 restart lambda for RecordList. The composer calls it with itself and an int when the
 * RecordList scope must recompose.
 */
package app.ui;

import com.lanlalor.bearing.BearingApplication;

import java.util.List;
import java.util.Set;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that re-runs RecordList with the arguments captured from the previous call.
 */
public final class RecordListRestart implements Function2 {
    public final BearingApplication application;
    /**
     * The list object from the earlier call. A restart passes this same object again.
     */
    public final List records;
    public final Modifier modifier;
    public final boolean selecting;
    public final Set selectedIds;
    public final Function1 onToggle;
    public final Function1 onSelect;
    /**
     * The changed bits from the earlier call. Bit 0 is added on each restart, so 0 becomes 1 and 6
     * becomes 7.
     */
    public final int changed;
    /**
     * The default-parameter bits from the earlier call, which tell RecordList which arguments used
     * their defaults.
     */
    public final int defaults;

    public RecordListRestart(BearingApplication application, List records, Modifier modifier, boolean selecting, Set selectedIds, Function1 onToggle, Function1 onSelect, int changed, int defaults) {
        this.application = application;
        this.records = records;
        this.modifier = modifier;
        this.selecting = selecting;
        this.selectedIds = selectedIds;
        this.onToggle = onToggle;
        this.onSelect = onSelect;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The composer's int argument is ignored. The stored flags, with the low bit set, go
        // through updateChangedFlags instead, and defaults are passed unchanged.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Arguments are passed in the order RecordList declares them, with the composer and flags
        // placed before the defaults.
        ScreensKt.RecordList(this.application, this.records, this.modifier, this.selecting, this.selectedIds, this.onToggle, this.onSelect, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
