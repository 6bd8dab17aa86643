/*
 * Draws a small round dot in backgroundColor next to white text in the theme's labelLarge style.
 * The text is the fixed label, plus the accuracy of the location fix when distanceState holds one.
 * It is called as a three-argument composable lambda: the scope argument is ignored, and the
 * composer and change flags decide whether to draw or to skip.
 */
package app.ui;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.math.MathKt;

public final class CameraPillContent implements Function3 {
    /**
     * A packed Compose Color value. It is only used to paint the dot.
     */
    public final long backgroundColor;

    public final String label;

    /**
     * It is read during composition, so writing a new fix here redraws the text. The value must be
     * an app.evidence.GpsFix or null; any other type fails the cast below.
     */
    public final MutableState distanceState;

    public CameraPillContent(long backgroundColor, String label, MutableState distanceState) {
        super();
        this.backgroundColor = backgroundColor;
        this.label = label;
        this.distanceState = distanceState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Unboxes the change flags, so the caller must pass a non-null Integer.
        int changed = (Integer) changedArg;
        // Passes when bit 0 is set or when bits 0 and 4 differ from exactly bit 4 (16). For
        // example, changed = 16 takes the skipToGroupEnd() branch.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            Modifier modifier = SizeKt.size(Modifier.Companion, 8);
            Shape shape = RoundedCornerShapeKt.getCircleShape();
            // background() with the circle shape paints a round dot inside the 8-sized box. The
            // Box has no content of its own.
            BoxKt.Box(BackgroundKt.background(modifier, this.backgroundColor, shape), composer, 0);
            State distanceState = this.distanceState;
            String accuracyText;
            // Without a location fix the suffix is empty, so only the label shows. With a fix,
            // roundToInt(fix.accuracy) is wrapped with " ±" and " m".
            if ((app.evidence.GpsFix) distanceState.getValue() != null) {
                app.evidence.GpsFix fix = (app.evidence.GpsFix) distanceState.getValue();
                // For example, an accuracy of 4.6 makes the shown text label + " ±5 m".
                accuracyText = " \u00b1" + MathKt.roundToInt(fix.accuracy) + " m";
            } else {
                accuracyText = "";
            }
            TextKt.Text(label + accuracyText, null, Color.Companion.getWhite(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelLarge(), composer,
                    384, 0, 65530);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
