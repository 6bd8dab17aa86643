/*
 * Renders a string as Compose content in one of several layouts, with each call receiving the
 * Composer and the changed flags. Kind 0 builds a full-width row node directly through the
 * composer: a weighted text in body-large style followed by an email icon. Kind 1 wraps the string
 * in a fixed sentence about no email app being available. Kind 2 shows the string in small type
 * inside a height-capped scroll area.
 */
package app.ui;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.EmailKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Renders text in several layouts chosen by kind. Kinds 3 to 7 and any other value all render the
 * plain text with default styling. Only kinds 0 to 2 differ.
 */
public final class TextContentLambda implements Function2 {
   /**
    * Set once by the constructor. Values outside 0 to 7 reach the default branch.
    */
   public final int kind;
   /**
    * Shown as given in every kind except 1, which embeds it in a sentence.
    */
   public final String text;

   public TextContentLambda(String text, int kind) {
      this.kind = kind;
      this.text = text;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (kind) {
         case 0: {
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            // Every case follows the same rule: skip through skipToGroupEnd() only when (changed & 3)
            // == 2 and the composer permits it.
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               // The row fills the full width and is at least 56 dp tall with no upper bound,
               // since NaN leaves the maximum unspecified. It has 12 dp of padding above and
               // below.
               Modifier sizedModifier = SizeKt.heightIn(
                     SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 56, Float.NaN);
               float spacing = 12;
               Modifier paddedModifier = PaddingKt.padding(sizedModifier, 0.0F, spacing);
               Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
               // Children are spaced 12 dp apart, the same value as the vertical padding, and are
               // centred vertically.
               MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.spacedBy(spacing), alignment, composer, 54);
               // The composite key hash is remembered and pushed to the node only on insertion or
               // when it differs from the stored value, so ordinary recompositions skip that
               // setter.
               int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
               // Composed modifier elements are resolved against this composer before being set on
               // the node.
               Modifier modifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
               Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
               // On insertion (getInserting()) a new node is created from nodeFactory. Otherwise the
               // existing node is reused. This must happen before the setters below run.
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }

               // Measure policy, composition locals, key hash and modifier are applied in this
               // order to the node opened above. Updater.set reapplies a value only on insertion
               // or when it changed.
               Updater.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
               Updater.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
               Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
               if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                  composer.updateRememberedValue(Integer.valueOf(keyHash));
                  composer.apply(Integer.valueOf(keyHash), setKeyHash);
               }

               Updater.set(composer, modifier, ComposeUiNode.Companion.getSetModifier());
               if (!(1.0F > 0.0)) {
                  InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
               }

               // Weight 1 with fill true gives the text all the width left after the icon and
               // spacing, which pushes the icon to the row's end.
               LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
               // The style is read from the composition-local typography, so it follows the active
               // theme.
               TextStyle textStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyLarge();
               TextKt.Text(text, element, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65532);
               // The icon has no content description and is tinted with the theme's
               // onSurfaceVariant color.
               IconKt.Icon(EmailKt.getEmail(Icons.Filled.INSTANCE), null, null, ((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())).getOnSurfaceVariant(), composer, 48, 4);
               // This closes the node opened by startReusableNode() above. The two calls must stay paired.
               composer.endNode();
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 1: {
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               // Uses the default text style. The string is inserted between two fixed phrases.
               TextKt.Text("No email app is available. You can email " + text
                     + " from your preferred service.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 2: {
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               // The 420 dp cap sits outside the scroll, so the visible area stops at 420 dp while
               // longer text scrolls. The scroll state starts at 0 and is remembered across
               // recompositions.
               Modifier modifier = ScrollKt.verticalScroll(SizeKt.heightIn(Modifier.Companion, Float.NaN, 420),
                     ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
               // Small body style from the current theme typography.
               TextStyle textStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodySmall();
               TextKt.Text(text, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 6, 0, 65532);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 3: {
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               // No modifier or style is passed, so the text takes the ambient default style.
               // Kinds 4 to 7 and the default branch repeat this call unchanged.
               TextKt.Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 4: {
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               TextKt.Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 5: {
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               TextKt.Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 6: {
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               TextKt.Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 7: {
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               TextKt.Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               TextKt.Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
