package app.ui;

import androidx.compose.foundation.layout.SizeKt;

import app.common.CryptoUtil;
import app.compose.functions.ComposableSlot;
import app.compose.material.IconViews;
import app.compose.material.Texts;
import app.compose.runtime.Composer;
import app.compose.ui.ModifierCompanion;
import app.graphics.Colors;
import app.graphics.SolidColor;
import app.graphics.path.PathBuilder;
import app.graphics.vector.ImageVector;
import app.graphics.vector.VectorBuilder;
import app.graphics.vector.VectorDefaults;
import app.icons.PillIcons;
import app.panels.PillScope;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * In the muted state the pill shows a crossed-out eye, the accent tint and "Muted". Otherwise it
 * shows the visibility icon, the muted tint and "Stamp".
 */
public final class CameraPill implements ComposableSlot {
    public final boolean muted;

    public CameraPill(boolean muted) {
        this.muted = muted;
    }

    @Override
    public final Object render(Object scopeArg, Object composerArg, Object changedArg) {
        PillScope pillScope = (PillScope)scopeArg;
        Composer composer = (Composer)composerArg;
        int intValue = (Integer)changedArg;
        Intrinsics.checkNotNullParameter(pillScope, "$this$CameraPill");
        // The body is skipped only when the flags masked with 17 equal 16.
        if(composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
            boolean z = this.muted;
            ImageVector imageVector;
            if(z) {
                // The vector lives in a static field, so every instance shares the one built on
                // the first muted render.
                imageVector = PillIcons.cachedIcon;
                // The crossed-out eye icon is built once and cached
                if(imageVector == null) {
                    // Viewport and size are both 24 by 24, so path coordinates map one to one onto
                    // the icon.
                    VectorBuilder vectorBuilder = new VectorBuilder("Filled.VisibilityOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int fillType = VectorDefaults.fillType;
                    SolidColor solidColor = new SolidColor(Colors.ink);
                    PathBuilder path = new PathBuilder(3);
                    // Relative calls offset from the current point. From (12, 7), the first curve
                    // ends at (17, 12), the next at (16.64, 13.83), and the line at (19.56,
                    // 16.75).
                    path.moveTo(12.0f, 7.0f);
                    path.relativeCurveTo(2.76f, 0.0f, 5.0f, 2.24f, 5.0f, 5.0f);
                    path.relativeCurveTo(0.0f, 0.65f, -0.13f, 1.26f, -0.36f, 1.83f);
                    path.relativeLineTo(2.92f, 2.92f);
                    path.relativeCurveTo(1.51f, -1.26f, 2.7f, -2.89f, 3.43f, -4.75f);
                    path.relativeCurveTo(-1.73f, -4.39f, -6.0f, -7.5f, -11.0f, -7.5f);
                    path.relativeCurveTo(-1.4f, 0.0f, -2.74f, 0.25f, -3.98f, 0.7f);
                    path.relativeLineTo(2.16f, 2.16f);
                    path.curveTo(10.74f, 7.13f, 11.35f, 7.0f, 12.0f, 7.0f);
                    path.close();
                    path.moveTo(2.0f, 4.27f);
                    path.relativeLineTo(2.28f, 2.28f);
                    path.relativeLineTo(0.46f, 0.46f);
                    path.curveTo(3.08f, 8.3f, 1.78f, 10.02f, 1.0f, 12.0f);
                    path.relativeCurveTo(1.73f, 4.39f, 6.0f, 7.5f, 11.0f, 7.5f);
                    path.relativeCurveTo(1.55f, 0.0f, 3.03f, -0.3f, 4.38f, -0.84f);
                    path.relativeLineTo(0.42f, 0.42f);
                    // These absolute points trace the corners of the diagonal slash, ending back
                    // at (2, 4.27), where this subpath began.
                    path.lineTo(19.73f, 22.0f);
                    path.lineTo(21.0f, 20.73f);
                    path.lineTo(3.27f, 3.0f);
                    path.lineTo(2.0f, 4.27f);
                    path.close();
                    path.moveTo(7.53f, 9.8f);
                    path.relativeLineTo(1.55f, 1.55f);
                    path.relativeCurveTo(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f);
                    path.relativeCurveTo(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f);
                    path.relativeCurveTo(0.22f, 0.0f, 0.44f, -0.03f, 0.65f, -0.08f);
                    path.relativeLineTo(1.55f, 1.55f);
                    path.relativeCurveTo(-0.67f, 0.33f, -1.41f, 0.53f, -2.2f, 0.53f);
                    path.relativeCurveTo(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f);
                    path.relativeCurveTo(0.0f, -0.79f, 0.2f, -1.53f, 0.53f, -2.2f);
                    path.close();
                    path.moveTo(11.84f, 9.02f);
                    path.relativeLineTo(3.15f, 3.15f);
                    path.relativeLineTo(0.02f, -0.16f);
                    path.relativeCurveTo(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f);
                    path.relativeLineTo(-0.17f, 0.01f);
                    path.close();
                    VectorBuilder.addPath(vectorBuilder, path.nodes, solidColor);
                    imageVector = vectorBuilder.build();
                    PillIcons.cachedIcon = imageVector;
                }
            }
            else {
                imageVector = CryptoUtil.visibilityIcon();
            }
            // The tint and the label follow the same muted flag that chose the icon.
            long tint = z ? RecordComponents.accentColor : Colors.muted;
            IconViews.icon(imageVector, null, SizeKt.size(ModifierCompanion.instance, 20), tint, composer, 432, 0);
            Texts.text(z ? "Muted" : "Stamp", null, Colors.muted, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0x1FFFA);
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
