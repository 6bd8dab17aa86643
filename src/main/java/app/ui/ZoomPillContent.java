/*
 * Content lambda for a camera pill: it renders the zoom ratio fixed at construction as white text
 * ending in ×, or skips when Compose allows.
 */
package app.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ZoomPillContent implements Function3 {
    public final float zoomRatio;

    public ZoomPillContent(float zoomRatio) {
        this.zoomRatio = zoomRatio;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        RowScope pillScope = (RowScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(pillScope, "$this$CameraPill");
        // Runs only when the composer says this group must execute; otherwise the group is
        // skipped.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            float ratio = this.zoomRatio;
            // Examples: 2.0 gives "2×", 2.5 gives "2.5×".
            int wholeRatio = (int) ratio;
            // Whole ratios are shown without a fraction. The third argument is the text colour (the
            // same static colour, $changed 384 and mask as the "Muted"/"Stamp" pill label).
            TextKt.Text(String.valueOf(ratio == wholeRatio ? (Object) Integer.valueOf(wholeRatio) : Float.valueOf(ratio)) + "\u00d7", null, Color.Companion.getWhite(),
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
