/*
 * Adapts two labeled-value composables to the Compose lambda shape taking a Composer and a changed
 * mask. The stored title and subtitle, plus the stored changed mask with bit 1 set, are passed to
 * one composable chosen by mode, and Unit.INSTANCE is returned.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements Function2 {
    public final String title;
    public final String subtitle;
    /**
     * Changed mask captured at construction; invoke uses this, not the changedArg it receives.
     */
    public final int changed;
    public final int mode;

    public ContentWrapper(int changed, int mode, String title, String subtitle) {
        this.mode = mode;
        this.title = title;
        this.subtitle = subtitle;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int i = ((Integer) changedArg).intValue();
                // Bit 1 is forced on before updateChangedFlags; changed 6 passes in as 7. The incoming
                // changedArg is only cast.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ScreensKt.LabeledValueRow(this.title, this.subtitle, composer, flags);
                break;
            }
            // Every mode other than 0 lands here and draws RecordComponents.LabeledValue instead
            // of the row.
            default: {
                Composer composer = (Composer) composerArg;
                int i = ((Integer) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RecordComponents.LabeledValue(this.title, this.subtitle, composer, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
