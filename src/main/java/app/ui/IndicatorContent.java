package app.ui;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import a8.b_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0 draws a rounded pill whose color depends on the selected tab. Kind 1 draws a tab row
 * inside it, sharing the same state.
 */
public final class IndicatorContent implements Function2 {
    public final int kind;
    public final MutableIntState tabState;

    public IndicatorContent(int kind, MutableIntState tabState) {
        this.kind = kind;
        this.tabState = tabState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        switch(kind) {
            case 0: {
                // The body is skipped only when the two low flag bits read exactly 2.
                if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The pill gets padding of 24 and 8 around the navigation-bar insets padding.
                    Modifier modifier = PaddingKt.padding(WindowInsetsPadding_androidKt.navigationBarsPadding(Modifier.Companion), 24, 8);
                    RoundedCornerShape shapeValue = RoundedCornerShapeKt.RoundedCornerShape(40);
                    MutableIntState tabState = this.tabState;
                    long color;
                    // Tab 0 uses a fixed ARGB color; any other value uses the palette's
                    // active color. The empty group keeps the two branches as separate groups.
                    if(tabState.getIntValue() == 0) {
                        composer.startReplaceGroup(-743059299);
                        composer.endReplaceGroup();
                        color = ColorKt.Color(4280560176L);
                    }
                    else {
                        composer.startReplaceGroup(-743057732);
                        color = ((ColorScheme)composer.consume(ColorSchemeKt.getLocalColorScheme())).getSurfaceContainer();
                        composer.endReplaceGroup();
                    }
                    // The content is a nested kind 1 instance reading the same tab state.
                    SurfaceKt.Surface(modifier, shapeValue, color, 0L, 0.0f, 0.0f, null, ComposableLambdaKt.rememberComposableLambda(-884346447, true, new IndicatorContent(1, tabState), composer, 54), composer, 0xC00000, 120);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    NavigationBarKt.NavigationBar(null, Color.Companion.getTransparent(), 0L, 0.0f, null, ComposableLambdaKt.rememberComposableLambda(-336282472, true, new b_2(3, this.tabState), composer, 54), composer, 199728, 21);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
