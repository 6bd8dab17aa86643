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
public final class MapScreenContent implements Function2 {
    public final BearingApplication application;
    public final List records;
    public final Modifier settings;
    public final boolean enabled;
    public final Set selectedIds;
    public final Function1 onItemClick;
    public final Function1 onItemToggle;
    public final int changed;
    public final int defaults;

    public MapScreenContent(BearingApplication application, List records, Modifier settings, boolean enabled, Set selectedIds, Function1 onItemClick, Function1 onItemToggle, int changed, int defaults) {
        this.application = application;
        this.records = records;
        this.settings = settings;
        this.enabled = enabled;
        this.selectedIds = selectedIds;
        this.onItemClick = onItemClick;
        this.onItemToggle = onItemToggle;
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
        ScreensKt.RecordList(this.application, this.records, this.settings, this.enabled, this.selectedIds, this.onItemClick, this.onItemToggle, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
