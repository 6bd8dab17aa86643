/*
 * Renders the inside of a row as an icon followed by a one-word label, both chosen by the muted
 * flag given at construction. Compose calls invoke with the row scope, the composer and the change
 * flags. When muted, it shows a vector icon built on first use and kept in a shared static field,
 * tinted with the accent color and labelled "Muted". Otherwise it shows the stock filled
 * visibility icon in white, labelled "Stamp".
 */
package app.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.VisibilityKt;
import androidx.compose.material.icons.filled.VisibilityOffKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Acts as a row-scoped composable lambda: the three invoke arguments are the RowScope receiver,
 * the Composer and the boxed change flags.
 */
public final class CameraPill implements Function3 {
    /**
     * Fixed for each instance, so showing a different state means building a new CameraPill.
     */
    public final boolean muted;

    public CameraPill(boolean muted) {
        this.muted = muted;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        RowScope pillScope = (RowScope)scopeArg;
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        Intrinsics.checkNotNullParameter(pillScope, "$this$CameraPill");
        // Runs the body unless the flags mark the inputs as unchanged and the composer permits
        // skipping; bit 1 of changed asks for the body to run regardless.
        if(composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            boolean muted = this.muted;
            ImageVector imageVector;
            if(muted) {
                imageVector = VisibilityOffKt._visibilityOff;
                // The crossed-out eye icon is built once and cached
                if(imageVector == null) {
                    // Declares a 24 by 24 icon whose viewport uses the same 24-unit coordinates
                    // that the path commands below are written in.
                    ImageVector.Builder vectorBuilder = new ImageVector.Builder("Filled.VisibilityOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    // The black fill is only a base; Icon applies the tint chosen below when
                    // drawing.
                    SolidColor solidColor = new SolidColor(Color.Companion.getBlack());
                    PathBuilder path = new PathBuilder();
                    // Four closed subpaths follow, each begun by moveTo and ended by close; they
                    // are added as one path, so they are filled together.
                    path.moveTo(12.0f, 7.0f);
                    path.curveToRelative(2.76f, 0.0f, 5.0f, 2.24f, 5.0f, 5.0f);
                    path.curveToRelative(0.0f, 0.65f, -0.13f, 1.26f, -0.36f, 1.83f);
                    path.lineToRelative(2.92f, 2.92f);
                    path.curveToRelative(1.51f, -1.26f, 2.7f, -2.89f, 3.43f, -4.75f);
                    path.curveToRelative(-1.73f, -4.39f, -6.0f, -7.5f, -11.0f, -7.5f);
                    path.curveToRelative(-1.4f, 0.0f, -2.74f, 0.25f, -3.98f, 0.7f);
                    path.lineToRelative(2.16f, 2.16f);
                    path.curveTo(10.74f, 7.13f, 11.35f, 7.0f, 12.0f, 7.0f);
                    path.close();
                    path.moveTo(2.0f, 4.27f);
                    path.lineToRelative(2.28f, 2.28f);
                    path.lineToRelative(0.46f, 0.46f);
                    path.curveTo(3.08f, 8.3f, 1.78f, 10.02f, 1.0f, 12.0f);
                    path.curveToRelative(1.73f, 4.39f, 6.0f, 7.5f, 11.0f, 7.5f);
                    path.curveToRelative(1.55f, 0.0f, 3.03f, -0.3f, 4.38f, -0.84f);
                    path.lineToRelative(0.42f, 0.42f);
                    path.lineTo(19.73f, 22.0f);
                    path.lineTo(21.0f, 20.73f);
                    path.lineTo(3.27f, 3.0f);
                    path.lineTo(2.0f, 4.27f);
                    path.close();
                    path.moveTo(7.53f, 9.8f);
                    path.lineToRelative(1.55f, 1.55f);
                    path.curveToRelative(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f);
                    path.curveToRelative(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f);
                    path.curveToRelative(0.22f, 0.0f, 0.44f, -0.03f, 0.65f, -0.08f);
                    path.lineToRelative(1.55f, 1.55f);
                    path.curveToRelative(-0.67f, 0.33f, -1.41f, 0.53f, -2.2f, 0.53f);
                    path.curveToRelative(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f);
                    path.curveToRelative(0.0f, -0.79f, 0.2f, -1.53f, 0.53f, -2.2f);
                    path.close();
                    path.moveTo(11.84f, 9.02f);
                    path.lineToRelative(3.15f, 3.15f);
                    path.lineToRelative(0.02f, -0.16f);
                    path.curveToRelative(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f);
                    path.lineToRelative(-0.17f, 0.01f);
                    path.close();
                    vectorBuilder.addPath(path.getNodes(), solidColor);
                    imageVector = vectorBuilder.build();
                    // Writing the result back lets later compositions with muted set skip the
                    // build and take the cached vector.
                    VisibilityOffKt._visibilityOff = imageVector;
                }
            }
            else {
                // The unmuted icon comes from the icons library getter instead of being built
                // here.
                imageVector = VisibilityKt.getVisibility(Icons.Filled.INSTANCE);
            }
            long tint = muted ? RecordComponents.accentColor : Color.Companion.getWhite();
            // The null content description leaves the icon without accessibility text of its own,
            // so the label drawn next carries the state; the icon is sized at 20 dp.
            IconKt.Icon(imageVector, null, SizeKt.size(Modifier.Companion, 20), tint, composer, 432, 0);
            TextKt.Text(muted ? "Muted" : "Stamp", null, Color.Companion.getWhite(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 0x1FFFA);
        }
        else {
            // Skipping keeps the previously emitted icon and label in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
