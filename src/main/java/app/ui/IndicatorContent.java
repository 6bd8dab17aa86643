package app.ui;

import androidx.compose.foundation.layout.PaddingKt;

import app.compose.ComposeLambda;
import app.compose.functions.Function2;
import app.compose.internal.Derivative;
import app.compose.material.Palette;
import app.compose.material.PaletteLocals;
import app.compose.material.Surfaces;
import app.compose.material.TabRows;
import app.compose.runtime.Composer;
import app.compose.runtime.IntState;
import app.compose.shape.RoundedCorner;
import app.compose.shape.ShapeValue;
import app.compose.ui.BoxKt;
import app.compose.ui.Modifier;
import app.compose.ui.ModifierCompanion;
import app.graphics.ColorValues;
import app.graphics.Colors;
import app.panels.LayoutElement;

import kotlin.Unit;

/**
 * Kind 0 draws a rounded pill whose color depends on the progress state. Kind 1 draws a tab row
 * inside it, sharing the same state.
 */
public final class IndicatorContent implements Function2 {
    public final int kind;
    public final IntState progressState;

    public IndicatorContent(int i, IntState progressState) {
        this.kind = i;
        this.progressState = progressState;
    }

    @Override
    public final Object render(Object composerArg, Object changedArg) {
        int i = this.kind;
        Composer composer = (Composer)composerArg;
        int intValue = (Integer)changedArg;
        switch(i) {
            case 0: {
                // The body is skipped only when the two low flag bits read exactly 2.
                if(composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    LayoutElement element = new LayoutElement(0);
                    // The pill gets padding of 24 and 8 around the attached layout element.
                    Modifier modifier = PaddingKt.padding(BoxKt.attach(ModifierCompanion.instance, element), 24, 8);
                    ShapeValue shapeValue = RoundedCorner.roundedCorner(40);
                    IntState progressState = this.progressState;
                    long color;
                    // A progress of 0 uses a fixed ARGB color; any other value uses the palette's
                    // active color. The empty group keeps the two branches as separate groups.
                    if(progressState.getIntValue() == 0) {
                        composer.startReplaceableGroup(-743059299);
                        composer.endReplaceableGroup(false);
                        color = ColorValues.fromArgb(4280560176L);
                    }
                    else {
                        composer.startReplaceableGroup(-743057732);
                        color = ((Palette)composer.consume(PaletteLocals.localPalette)).activeColor;
                        composer.endReplaceableGroup(false);
                    }
                    // The content is a nested kind 1 instance reading the same progress state.
                    Surfaces.surface(modifier, shapeValue, color, 0L, 0.0f, 0.0f, Derivative.lambda(-884346447, new IndicatorContent(1, progressState), composer), composer, 0xC00000, 120);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                if(composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    TabRows.tabRow(null, Colors.highlight, 0L, 0, null, Derivative.lambda(-336282472, new ComposeLambda(3, this.progressState), composer), composer, 199728);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
