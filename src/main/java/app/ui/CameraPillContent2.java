package app.ui;

import app.panels.CameraPillScope;
import checks.Intrinsics;
import core.Unit;
import functions.ComposableSlot;
import material.TextDisplay;
import runtime.Composer;
import typography.TypeScale;

public final class CameraPillContent2 implements ComposableSlot {
    public final float zoomRatio;

    public CameraPillContent2(float zoomRatio) {
        this.zoomRatio = zoomRatio;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        CameraPillScope cameraPillScope = (CameraPillScope) obj;
        Composer composer = (Composer) obj2;
        int iIntValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(cameraPillScope, "$this$CameraPill");
        // Runs only when the composer says this group must execute; otherwise the group is
        // skipped.
        if (composer.shouldExecute(iIntValue & 1, (iIntValue & 17) != 16)) {
            float ratio = this.zoomRatio;
            // Examples: 2.0 gives "2×", 2.5 gives "2.5×".
            int wholeRatio = (int) ratio;
            // Whole ratios are shown without a fraction.
            TextDisplay.text(String.valueOf(ratio == wholeRatio ? (Object) Integer.valueOf(wholeRatio) : Float.valueOf(ratio)) + "\u00d7", null, TypeScale.labelMedium,
                    0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 131066);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
