/*
 * Captures the arguments of a composable call so it can be run again later. Variant 0 re-invokes
 * ScreensKt.ToggleRow with a title, subtitle, checked state and toggle handler. Variant 1
 * re-invokes ScreensKt.RecordMapSection with records, a join flag and retry and select callbacks.
 * The constructor chosen fixes the variant and what primary and secondary hold.
 */
package app.ui;

import java.io.Serializable;
import java.util.ArrayList;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParamCallLambda implements Function2 {
    public final int variant;
    public final Function1 onChange;
    public final Serializable primary;
    public final Object secondary;
    public final boolean flag;
    /**
     * The caller's changed flags. Both branches pass changed | 1 through updateChangedFlags, so
     * bit 1 is always set: for example, 6 becomes 7.
     */
    public final int changed;

    public ParamCallLambda(String title, String subtitle, boolean checked, Function1 onToggle, int changed) {
        this.variant = 0;
        this.primary = title;
        this.secondary = subtitle;
        this.flag = checked;
        this.onChange = onToggle;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ScreensKt.ToggleRow((String) this.primary, (String) this.secondary, this.flag, this.onChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Here primary must hold an ArrayList and secondary a Function0, as the second
                // constructor stores them.
                ScreensKt.RecordMapSection((ArrayList) this.primary, this.flag, (Function0) this.secondary, this.onChange, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    public ParamCallLambda(ArrayList records, boolean joinLines, Function0 onRetry, Function1 onSelect, int changed) {
        this.variant = 1;
        this.primary = records;
        this.flag = joinLines;
        this.secondary = onRetry;
        this.onChange = onSelect;
        this.changed = changed;
    }
}
