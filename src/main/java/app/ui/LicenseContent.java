package app.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.evidence.Record;

import com.lanlalor.bearing.BearingApplication;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class LicenseContent implements Function4 {
    public final List records;
    public final boolean selectMode;
    public final Function1 onToggle;
    public final Function1 onSelect;
    public final Set selectedIds;
    public final BearingApplication application;

    public LicenseContent(List records, boolean selectMode, Function1 onToggle, Function1 onSelect, Set selectedIds, BearingApplication application) {
        this.records = records;
        this.selectMode = selectMode;
        this.onToggle = onToggle;
        this.onSelect = onSelect;
        this.selectedIds = selectedIds;
        this.application = application;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        // The index selects the record from records; one out of range throws
        // IndexOutOfBoundsException.
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int flags = ((Number) changedArg).intValue();
        LazyItemScope itemScope = (LazyItemScope) scopeArg;
        // With neither bit of mask 6 set, bits 4 or 2 are filled from composer.changed: 4 when it
        // returns true, else 2. Mask 48 gets 32 or 16 the same way.
        if ((flags & 6) == 0) {
            flags = (composer.changed(itemScope) ? 4 : 2) | flags;
        }
        if ((flags & 48) == 0) {
            flags |= composer.changed(index) ? 32 : 16;
        }
        // 147 is 1|2|16|128; the second argument is false only when bits 2, 16 and 128 are set and
        // bit 1 is clear. If shouldExecute returns false, the row is skipped.
        if (!composer.shouldExecute((flags & 147) != 146, flags & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        } else {
            Record item = (Record) this.records.get(index);
            // Every startReplaceGroup call here is matched by endReplaceGroup before returning; the
            // skip path calls neither.
            composer.startReplaceGroup(544560922);
            boolean selectMode = this.selectMode;
            // Non-short-circuit | makes every composer check run, even after one has returned
            // true.
            boolean modeChanged = composer.changed(selectMode) | composer.changed(this.onToggle);
            boolean dataChanged = modeChanged | composer.changedInstance(item);
            Function1 onSelectCallback = this.onSelect;
            boolean changed = dataChanged | composer.changed(onSelectCallback);
            Object slot = composer.rememberedValue();
            // RecordClickAction is rebuilt only when a check reports true or the slot holds
            // Composer.Empty; otherwise the stored one is reused.
            if (changed || slot == Composer.Companion.getEmpty()) {
                Function1 toggleCallback = this.onToggle;
                Function1 selectCallback = this.onSelect;
                slot = new RecordClickAction(selectMode, toggleCallback, item, selectCallback);
                composer.updateRememberedValue(slot);
            }
            Function0 onClickAction = (Function0) slot;
            RoundedCornerShape containerShape = RoundedCornerShapeKt.RoundedCornerShape(20);
            ColorScheme colors = (ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme());
            long containerColor = colors.getSurfaceContainerLowest();
            Function1 rowToggle = this.onToggle;
            BearingApplication application = this.application;
            boolean rowSelectMode = this.selectMode;
            Set rowSelectedIds = this.selectedIds;
            SurfaceKt.Surface(
                    onClickAction,
                    null,
                    false,
                    containerShape,
                    containerColor,
                    0L, 0.0f, 0.0f, null, null,
                    ComposableLambdaKt.rememberComposableLambda(-194343682, true, new RecordRow(rowSelectMode, rowSelectedIds, item, rowToggle, application), composer, 54),
                    composer, 0, 0, 998);
            composer.endReplaceGroup();
            return Unit.INSTANCE;
        }
    }
}
