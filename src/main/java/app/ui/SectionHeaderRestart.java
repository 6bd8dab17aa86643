/*
 * Holds the title, content and flags a section header was drawn with. When the runtime invokes it
 * with a composer, it calls SectionHeader again with those values and with bit 0 set in the flags.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda of RecordComponents.SectionHeader: draws it again with the same title and content. */
public final class SectionHeaderRestart implements Function2 {
    public final int changed;
    public final String title;
    public final ComposableLambda content;

    public SectionHeaderRestart(int changed, String title, ComposableLambda content) {
        this.changed = changed;
        this.title = title;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).getClass();
        RecordComponents.SectionHeader(title, content, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
