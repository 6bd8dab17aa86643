/*
 * Supplies the content of a Material3 button as one three-argument function, whose fixed int mode
 * chooses among seventeen numbered cases or a default that draws "Done". Every call casts its
 * arguments to a RowScope, a Composer and an int flag word, checks that the scope is non-null, and
 * asks the composer whether this pass should run. When it should, the case emits a Text label, and
 * mode 14 first emits an upload icon and a spacer; otherwise the group is skipped. The only state
 * shared beyond the instance is the cached upload icon, held in a static field of UploadFileKt.
 */
package app.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.filled.UploadFileKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

// Button label content; the mode picks the label.
public final class ButtonLabelContent implements Function3 {
   /**
    * Fixed at construction, so a given instance always draws the same label. Values 0 to 16 select
    * a numbered case; negative values and anything above 16 fall through to the default.
    */
   public final int mode;

   /**
    * There is no range check: any int is accepted here and only decides the branch when invoke
    * runs.
    */
   public ButtonLabelContent(int mode) {
      this.mode = mode;
   }

   /**
    * Each mode draws one fixed English label, and every branch returns Unit.INSTANCE. Any mode above 16
    * draws "Done".
    */
   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
      int mode = this.mode;
      int flags;
      RowScope scope;
      Composer composer;
      boolean enabled;
      // Two modes share a label: 11 and 16 both draw "Cancel". The other fifteen numbered cases
      // each draw different text, and none of them draws "Done".
      switch (mode) {
         case 0:
            // Each argument is cast without a prior type test, so a caller passing anything other
            // than a RowScope, a Composer and a Number gets a ClassCastException before anything
            // is drawn.
            scope = (RowScope)scopeArg;
            composer = (Composer)composerArg;
            // The flag word may arrive as any Number, and only its int value is used.
            flags = ((Number)flagsArg).intValue();
            // Throws if the scope is null. No case uses the scope after this check, so it only
            // guards the call contract.
            Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
            // enabled is false only when bit 16 is set and bit 1 is clear. Examples: flags 16
            // gives 16 & 17 = 16, so false; 17 gives 17, so true; 0 gives 0, so true; 18 gives 16,
            // so false.
            if ((flags & 17) != 16) {
               enabled = true;
            } else {
               enabled = false;
            }

            // When shouldExecute returns false, skipToGroupEnd is called and no label is drawn in this pass.
            if (composer.shouldExecute(enabled, flags & 1)) {
               // The style is read from the composition's LocalTypography, and its labelSmall
               // entry is used, so the first three labels follow the theme's labelSmall style.
               // That lookup happens only on passes that execute.
               TextKt.Text("OpenFreeMap", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography)composer.consume(TypographyKt.getLocalTypography())).getLabelSmall(), composer, 6, 0, 65534);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         case 1:
            scope = (RowScope)scopeArg;
            composer = (Composer)composerArg;
            flags = ((Number)flagsArg).intValue();
            Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
            if ((flags & 17) != 16) {
               enabled = true;
            } else {
               enabled = false;
            }

            if (composer.shouldExecute(enabled, flags & 1)) {
               TextKt.Text("© OpenMapTiles", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography)composer.consume(TypographyKt.getLocalTypography())).getLabelSmall(), composer, 6, 0, 65534);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         case 2:
            scope = (RowScope)scopeArg;
            composer = (Composer)composerArg;
            flags = ((Number)flagsArg).intValue();
            Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
            if ((flags & 17) != 16) {
               enabled = true;
            } else {
               enabled = false;
            }

            if (composer.shouldExecute(enabled, flags & 1)) {
               TextKt.Text("© OpenStreetMap", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography)composer.consume(TypographyKt.getLocalTypography())).getLabelSmall(), composer, 6, 0, 65534);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         case 3:
            scope = (RowScope)scopeArg;
            composer = (Composer)composerArg;
            flags = ((Number)flagsArg).intValue();
            Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
            if ((flags & 17) != 16) {
               enabled = true;
            } else {
               enabled = false;
            }

            if (composer.shouldExecute(enabled, flags & 1)) {
               // From here on, cases pass null for the style and 131070 as the last argument.
               // Cases 0 to 2 instead read the typography and pass 65534.
               TextKt.Text("Retry street map", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         case 4:
            scope = (RowScope)scopeArg;
            composer = (Composer)composerArg;
            flags = ((Number)flagsArg).intValue();
            // The scope name given to checkNotNullParameter is "$this$Button" in cases 4, 7, 13
            // and 14, "$this$OutlinedButton" in 8, 9 and 12, and "$this$TextButton" elsewhere. It
            // changes only the exception message, not the check.
            Intrinsics.checkNotNullParameter(scope, "$this$Button");
            if ((flags & 17) != 16) {
               enabled = true;
            } else {
               enabled = false;
            }

            if (composer.shouldExecute(enabled, flags & 1)) {
               TextKt.Text("Share photo and link", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         case 5:
            scope = (RowScope)scopeArg;
            composer = (Composer)composerArg;
            flags = ((Number)flagsArg).intValue();
            Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
            // Here enabled starts false and is set to true afterwards, which yields the same value
            // as the if-else form used in the other cases.
            enabled = false;
            if ((flags & 17) != 16) {
               enabled = true;
            }

            if (composer.shouldExecute(enabled, flags & 1)) {
               TextKt.Text("Copy a full link for offline sharing", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         case 6:
            scope = (RowScope)scopeArg;
            composer = (Composer)composerArg;
            flags = ((Number)flagsArg).intValue();
            Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
            if ((flags & 17) != 16) {
               enabled = true;
            } else {
               enabled = false;
            }

            if (composer.shouldExecute(enabled, flags & 1)) {
               TextKt.Text("Delete shared links", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         case 7:
            scope = (RowScope)scopeArg;
            composer = (Composer)composerArg;
            flags = ((Number)flagsArg).intValue();
            Intrinsics.checkNotNullParameter(scope, "$this$Button");
            if ((flags & 17) != 16) {
               enabled = true;
            } else {
               enabled = false;
            }

            if (composer.shouldExecute(enabled, flags & 1)) {
               TextKt.Text("Share Capture Record PDF", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         case 8:
            scope = (RowScope)scopeArg;
            composer = (Composer)composerArg;
            flags = ((Number)flagsArg).intValue();
            Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
            if ((flags & 17) != 16) {
               enabled = true;
            } else {
               enabled = false;
            }

            if (composer.shouldExecute(enabled, flags & 1)) {
               TextKt.Text("Share evidence package", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         case 9:
            scope = (RowScope)scopeArg;
            composer = (Composer)composerArg;
            flags = ((Number)flagsArg).intValue();
            Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
            if ((flags & 17) != 16) {
               enabled = true;
            } else {
               enabled = false;
            }

            if (composer.shouldExecute(enabled, flags & 1)) {
               TextKt.Text("Share photo only", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         case 10:
            scope = (RowScope)scopeArg;
            composer = (Composer)composerArg;
            flags = ((Number)flagsArg).intValue();
            Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
            if ((flags & 17) != 16) {
               enabled = true;
            } else {
               enabled = false;
            }

            if (composer.shouldExecute(enabled, flags & 1)) {
               TextKt.Text("Delete links", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         case 11:
            scope = (RowScope)scopeArg;
            composer = (Composer)composerArg;
            flags = ((Number)flagsArg).intValue();
            Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
            if ((flags & 17) != 16) {
               enabled = true;
            } else {
               enabled = false;
            }

            if (composer.shouldExecute(enabled, flags & 1)) {
               TextKt.Text("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         case 12:
            scope = (RowScope)scopeArg;
            composer = (Composer)composerArg;
            flags = ((Number)flagsArg).intValue();
            Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
            if ((flags & 17) != 16) {
               enabled = true;
            } else {
               enabled = false;
            }

            if (composer.shouldExecute(enabled, flags & 1)) {
               TextKt.Text("Paste", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         case 13:
            scope = (RowScope)scopeArg;
            composer = (Composer)composerArg;
            flags = ((Number)flagsArg).intValue();
            Intrinsics.checkNotNullParameter(scope, "$this$Button");
            if ((flags & 17) != 16) {
               enabled = true;
            } else {
               enabled = false;
            }

            if (composer.shouldExecute(enabled, flags & 1)) {
               TextKt.Text("Check link", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         case 14:
            scope = (RowScope)scopeArg;
            composer = (Composer)composerArg;
            flags = ((Number)flagsArg).intValue();
            Intrinsics.checkNotNullParameter(scope, "$this$Button");
            if ((flags & 17) != 16) {
               enabled = true;
            } else {
               enabled = false;
            }

            // Mode 14 emits three children in order into the button's RowScope: the icon, the
            // spacer and the text. They therefore lay out side by side.
            if (composer.shouldExecute(enabled, flags & 1)) {
               // The upload icon is built once and cached.
               ImageVector icon = UploadFileKt._uploadFile;
               // While the shared field is still null the vector is built here; on later calls the
               // stored vector is reused.
               if (icon == null) {
                  // Default width, default height and viewport are all 24, so every coordinate
                  // below lies in a 24 by 24 space with its origin at the top left.
                  ImageVector.Builder builder = new ImageVector.Builder("Filled.UploadFile", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                  SolidColor fill = new SolidColor(Color.Companion.getBlack());
                  PathBuilder path = new PathBuilder();
                  // The first subpath is the page outline. It runs from (14,2) left to (6,2), down
                  // the left side to (4,20) with rounded corners, across the bottom to (18,22), up
                  // to (20,8), then diagonally by (-6,-6) back to (14,2), which cuts off the
                  // top-right corner.
                  path.moveTo(14.0F, 2.0F);
                  path.lineTo(6.0F, 2.0F);
                  path.curveToRelative(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
                  path.lineTo(4.0F, 20.0F);
                  path.curveToRelative(0.0F, 1.1F, 0.89F, 2.0F, 1.99F, 2.0F);
                  path.lineTo(18.0F, 22.0F);
                  path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                  path.lineTo(20.0F, 8.0F);
                  path.lineToRelative(-6.0F, -6.0F);
                  path.close();
                  // The second subpath traces the inner border. It runs from (18,20) left to
                  // (6,20), up to (6,4), right 7 to (13,4), down 5 to (13,9), right 5 to (18,9)
                  // and down 11 back to (18,20), leaving a notch that matches the cut corner.
                  path.moveTo(18.0F, 20.0F);
                  path.lineTo(6.0F, 20.0F);
                  path.lineTo(6.0F, 4.0F);
                  path.horizontalLineToRelative(7.0F);
                  path.verticalLineToRelative(5.0F);
                  path.horizontalLineToRelative(5.0F);
                  path.verticalLineToRelative(11.0F);
                  path.close();
                  // The third subpath is an upward arrow with its tip at (12.01,11) and a stem
                  // that spans x 11 to 13 and reaches down to y 19.
                  path.moveTo(8.0F, 15.01F);
                  path.lineToRelative(1.41F, 1.41F);
                  path.lineTo(11.0F, 14.84F);
                  path.lineTo(11.0F, 19.0F);
                  path.horizontalLineToRelative(2.0F);
                  path.verticalLineToRelative(-4.16F);
                  path.lineToRelative(1.59F, 1.59F);
                  path.lineTo(16.0F, 15.01F);
                  path.lineTo(12.01F, 11.0F);
                  path.close();
                  // All three subpaths are added as a single path with the black fill before the
                  // vector is built.
                  builder.addPath((ArrayList) path.getNodes(), fill);
                  icon = builder.build();
                  // The icon is stored only once builder.build() has returned, so the field holds
                  // either null or a finished icon.
                  UploadFileKt._uploadFile = icon;
               }

               // The content description is null, so the icon itself carries no accessibility
               // text; the Text emitted after it supplies the label.
               IconKt.Icon(icon, null, null, 0L, composer, 48, 12);
               // A spacer of width 8 keeps the icon and the label apart.
               SpacerKt.Spacer(SizeKt.width(Modifier.Companion, 8), composer, 0);
               // The label comes after the spacer in row order, so it follows the icon.
               TextKt.Text("Choose file to check", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         case 15:
            scope = (RowScope)scopeArg;
            composer = (Composer)composerArg;
            flags = ((Number)flagsArg).intValue();
            Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
            if ((flags & 17) != 16) {
               enabled = true;
            } else {
               enabled = false;
            }

            if (composer.shouldExecute(enabled, flags & 1)) {
               TextKt.Text("Unlock and check", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         case 16:
            scope = (RowScope)scopeArg;
            composer = (Composer)composerArg;
            flags = ((Number)flagsArg).intValue();
            Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
            if ((flags & 17) != 16) {
               enabled = true;
            } else {
               enabled = false;
            }

            if (composer.shouldExecute(enabled, flags & 1)) {
               TextKt.Text("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         default:
            scope = (RowScope)scopeArg;
            composer = (Composer)composerArg;
            flags = ((Number)flagsArg).intValue();
            Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
            if ((flags & 17) != 16) {
               enabled = true;
            } else {
               enabled = false;
            }

            if (composer.shouldExecute(enabled, flags & 1)) {
               // The default case draws "Done" with the same null style and 131070 argument as
               // cases 3 to 16.
               TextKt.Text("Done", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
      }
   }
}
