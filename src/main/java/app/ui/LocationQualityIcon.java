/*
 * Draws a filled location-target icon in the color given at construction, as a composable lambda
 * that takes the composer and the changed flags. The vector is built on the first call that finds
 * the shared MyLocationKt._myLocation slot empty, and it is stored there. Later calls, and any
 * other code reading that slot, then reuse the same ImageVector.
 */
package app.ui;

import androidx.compose.material.icons.filled.MyLocationKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LocationQualityIcon implements Function2 {
    /**
     * A Compose Color in its packed long form, passed straight to Icon as the tint.
     */
    public final long tint;

    public LocationQualityIcon(long tint) {
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Skips, keeping the previous icon, when the low two bits of changed equal 2 and the
        // composer allows skipping.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            ImageVector icon = MyLocationKt._myLocation;
            if (icon == null) {
                // Built once, then cached for later compositions.
                ImageVector.Builder builder = new ImageVector.Builder("Filled.MyLocation", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                // Black only serves as an opaque fill; Icon draws the shape in the tint instead.
                SolidColor fill = new SolidColor(Color.Companion.getBlack());
                PathBuilder path = new PathBuilder();
                // First subpath: a dot of radius 4 centred at (12, 12), traced from (12, 8)
                // through (8, 12), (12, 16) and (16, 12).
                path.moveTo(12.0F, 8.0F);
                path.curveToRelative(-2.21F, 0.0F, -4.0F, 1.79F, -4.0F, 4.0F);
                path.reflectiveCurveToRelative(1.79F, 4.0F, 4.0F, 4.0F);
                path.reflectiveCurveToRelative(4.0F, -1.79F, 4.0F, -4.0F);
                path.reflectiveCurveToRelative(-1.79F, -4.0F, -4.0F, -4.0F);
                path.close();
                // Second subpath: a ring outline about 8.94 from the centre, with 2-wide bars out
                // to the edges at 1 and 23 on all four sides. For example, the top bar runs from
                // (13, 3.06) up to (13, 1) and across to (11, 1).
                path.moveTo(20.94F, 11.0F);
                path.curveToRelative(-0.46F, -4.17F, -3.77F, -7.48F, -7.94F, -7.94F);
                path.lineTo(13.0F, 1.0F);
                path.horizontalLineToRelative(-2.0F);
                path.verticalLineToRelative(2.06F);
                path.curveTo(6.83F, 3.52F, 3.52F, 6.83F, 3.06F, 11.0F);
                path.lineTo(1.0F, 11.0F);
                path.verticalLineToRelative(2.0F);
                path.horizontalLineToRelative(2.06F);
                path.curveToRelative(0.46F, 4.17F, 3.77F, 7.48F, 7.94F, 7.94F);
                path.lineTo(11.0F, 23.0F);
                path.horizontalLineToRelative(2.0F);
                path.verticalLineToRelative(-2.06F);
                path.curveToRelative(4.17F, -0.46F, 7.48F, -3.77F, 7.94F, -7.94F);
                path.lineTo(23.0F, 13.0F);
                path.verticalLineToRelative(-2.0F);
                path.horizontalLineToRelative(-2.06F);
                path.close();
                // Third subpath: a circle of radius 7 around (12, 12), from (12, 19) through (5,
                // 12), (12, 5) and (19, 12).
                path.moveTo(12.0F, 19.0F);
                path.curveToRelative(-3.87F, 0.0F, -7.0F, -3.13F, -7.0F, -7.0F);
                path.reflectiveCurveToRelative(3.13F, -7.0F, 7.0F, -7.0F);
                path.reflectiveCurveToRelative(7.0F, 3.13F, 7.0F, 7.0F);
                path.reflectiveCurveToRelative(-3.13F, 7.0F, -7.0F, 7.0F);
                path.close();
                builder.addPath(path.getNodes(), fill);
                icon = builder.build();
                MyLocationKt._myLocation = icon;
            }
            // "Location quality" is the content description that accessibility services read out.
            IconKt.Icon(icon, "Location quality", null, this.tint, composer, 48, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
