/*
 * Supplies content lambdas that take a receiver scope, a Composer and a changed-bits integer, and
 * fill a button row or a section column with fixed content. Each call casts the scope, unboxes the
 * changed bits, null-checks the scope, then asks the composer whether to run. When it runs, it
 * emits a text label, an icon plus spacer plus label, or four labeled values; otherwise it skips
 * the group. The only state outside an instance is the pair of icon caches in the icons library's
 * static fields, filled on the first drawing of indexes 14 and 19. No click handling happens here;
 * only what sits inside the container is drawn.
 */
package app.ui;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.filled.LocationOffKt;
import androidx.compose.material.icons.filled.ShareKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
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

/**
 * One composable-content object serves many buttons and one section. The integer picked at
 * construction decides what is drawn, so the same index must always be paired with the scope type
 * its branch casts to. Index 0 expects a ColumnScope and every other index a RowScope; a
 * mismatched pair fails with a ClassCastException before anything is drawn.
 */
public final class ScreenButtonContent implements Function3 {
    /**
     * Set once by the constructor and never changed. Two instances with the same index always draw
     * the same thing.
     */
    public final int index;


    /**
     * Every branch returns Unit.INSTANCE whether it draws or skips, so the only effect is on the
     * composer. The arguments arrive untyped. A null changedArg throws a NullPointerException when
     * it is unboxed, before anything is drawn.
     */
    @Override // Function3
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        // Any int is accepted. 0 to 28 pick a case, and values such as -1, 29 or 1000 all reach
        // the default branch and draw the Cancel label.
        switch (this.index) {
            case 0: {
                // The cast runs before the null check. A null scope passes the cast and is then
                // rejected by checkNotNullParameter.
                ColumnScope Section = (ColumnScope) scope;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // The string only names the parameter in the exception message; it has no effect
                // on drawing.
                Intrinsics.checkNotNullParameter(Section, "$this$Section");
                // The mask test (changed & 0x11) != 16 runs the body unless the changed bits say
                // the inputs are unchanged. The first argument to shouldExecute carries that
                // decision, and the second passes bit 0 of the mask.
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // The four entries are emitted in call order, top to bottom in the column,
                    // each pairing a service name with a fixed disclosure text. Every argument is
                    // a literal, so each run emits the same four entries.
                    RecordComponents.LabeledValue("Free maps", "Opening a map requests the viewed area from OpenFreeMap. The provider receives your IP address and map requests. Photos and notes are not sent to the map provider.", composer, 54);
                    RecordComponents.LabeledValue("Android geocoding", "The device's geocoding provider can receive exact coordinates to resolve an address. Resolved addresses are signed additions, never replacements for capture metadata.", composer, 54);
                    RecordComponents.LabeledValue("larkspurapps.example", "When you share a short check link, the phone encrypts its disclosed details and the site stores ciphertext. The key stays after # in the link, so Larkspur Apps cannot read the stored copy. Anyone with the whole link can open it. You can delete links you created.", composer, 54);
                    RecordComponents.LabeledValue("FreeTSA", "Trusted timestamps, when enabled, are issued by freetsa.org, which receives only the seal's SHA-256 fingerprint. The signature, nonce and pinned certificate chain are checked locally; current revocation is not checked.", composer, 54);
                    // Returning without skipToGroupEnd is right here because the group's content
                    // was emitted in full.
                    return Unit.INSTANCE;
                }
                // Reached when shouldExecute returns false. With changed = 16 or 48 the first
                // argument is false (48 & 0x11 = 16), while 17 gives 17 and asks to run.
                // skipToGroupEnd lets the composer keep what this group emitted last time rather
                // than treat it as removed.
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 1: {
                // Index 1 draws only the Copy address label, with no icon and no click handling.
                RowScope TextButton = (RowScope) scope;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // The label branches below repeat this exact Text call with only the string
                    // changed, except index 16. A styling change therefore has to be made in each
                    // branch.
                    TextKt.Text("Copy address", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // Indexes 2 and 3 give identical output, the Close label. Either can be used where a
            // Close label is wanted.
            case 2: {
                RowScope TextButton = (RowScope) scope;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextKt.Text("Close", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // Duplicate of index 2. Editing one label leaves the other unchanged, so keep both in
            // step if the buttons must read the same.
            case 3: {
                RowScope TextButton = (RowScope) scope;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextKt.Text("Close", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // Index 4 is the only branch that emits nothing when it runs. Its null-check message
            // names the receiver <this> rather than a button type.
            case 4: {
                RowScope TextButton = (RowScope) scope;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(TextButton, "<this>");
                // The test is inverted here. skipToGroupEnd runs only when shouldExecute says not
                // to run, and both paths share the single return below.
                if (!composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                // The null-check strings name TextButton, Button or OutlinedButton only for the
                // exception message. Each branch works with any RowScope.
                RowScope Button = (RowScope) scope;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(Button, "$this$Button");
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextKt.Text("Open Bearing", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // Index 6 shows a fixed permission label. Nothing here reads whether access was
            // already granted.
            case 6: {
                RowScope Button = (RowScope) scope;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(Button, "$this$Button");
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextKt.Text("Allow access", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // Index 7 relates to index 6 in wording only. Nothing here links the two, so each has
            // to be placed separately.
            case 7: {
                RowScope TextButton = (RowScope) scope;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextKt.Text("Open app settings", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // Indexes 8, 9 and 10 all check the receiver under the OutlinedButton name and differ
            // only in their label text.
            case 8: {
                RowScope OutlinedButton = (RowScope) scope;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(OutlinedButton, "$this$OutlinedButton");
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextKt.Text("Options", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 9: {
                RowScope OutlinedButton = (RowScope) scope;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(OutlinedButton, "$this$OutlinedButton");
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextKt.Text("Preview", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 10: {
                RowScope OutlinedButton = (RowScope) scope;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(OutlinedButton, "$this$OutlinedButton");
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextKt.Text("Import", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // Index 11 draws the Done label, with the default color and style.
            case 11: {
                RowScope TextButton = (RowScope) scope;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextKt.Text("Done", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // Import and seal uses its own index, separate from index 10's Import, so the two
            // labels can change independently.
            case 12: {
                RowScope TextButton = (RowScope) scope;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextKt.Text("Import and seal", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // Index 13 is one of four ways to get the Cancel label, with 18, 27 and any unmatched
            // index; all of them give the same output.
            case 13: {
                RowScope TextButton = (RowScope) scope;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextKt.Text("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // Index 14 is one of two branches that draw an icon before the text, the other being
            // 19.
            case 14: {
                RowScope Button = (RowScope) scope;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(Button, "$this$Button");
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // The share icon is built once and then cached
                    ImageVector shareIcon = ShareKt._share;
                    // On the first drawing the field is null, so the path below is built and
                    // stored. Later drawings go straight to Icon with the stored vector.
                    if (shareIcon == null) {
                        // The first two sizes are the default width and height and the next two
                        // are the viewport, all 24. Path coordinates below therefore map one to
                        // one onto the default size.
                        ImageVector.Builder builder = new ImageVector.Builder("Filled.Share", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        // The path is filled with solid black, and no stroke is set.
                        SolidColor fill = new SolidColor(Color.Companion.getBlack());
                        PathBuilder path = new PathBuilder();
                        // moveTo and lineTo take absolute points, while the Relative calls take
                        // offsets from the current point. After moveTo(18, 16.08), the next curve
                        // ends at 18 - 1.96 = 16.04 and 16.08 + 0.77 = 16.85.
                        path.moveTo(18.0f, 16.08f);
                        path.curveToRelative(-0.76f, 0.0f, -1.44f, 0.3f, -1.96f, 0.77f);
                        path.lineTo(8.91f, 12.7f);
                        path.curveToRelative(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f);
                        // A reflective curve takes its first control point as the mirror of the
                        // previous curve's second control point. Only the second control point and
                        // the end point are given.
                        path.reflectiveCurveToRelative(-0.04f, -0.47f, -0.09f, -0.7f);
                        path.lineToRelative(7.05f, -4.11f);
                        path.curveToRelative(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f);
                        path.curveToRelative(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f);
                        path.reflectiveCurveToRelative(-1.34f, -3.0f, -3.0f, -3.0f);
                        path.reflectiveCurveToRelative(-3.0f, 1.34f, -3.0f, 3.0f);
                        path.curveToRelative(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f);
                        path.lineTo(8.04f, 9.81f);
                        path.curveTo(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f);
                        path.curveToRelative(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f);
                        path.reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f);
                        path.curveToRelative(0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f);
                        path.lineToRelative(7.12f, 4.16f);
                        path.curveToRelative(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f);
                        path.curveToRelative(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f);
                        path.curveToRelative(1.61f, 0.0f, 2.92f, -1.31f, 2.92f, -2.92f);
                        path.reflectiveCurveToRelative(-1.31f, -2.92f, -2.92f, -2.92f);
                        // close draws back to this subpath's start at (18, 16.08), ending the only
                        // subpath of this icon.
                        path.close();
                        // All nodes go in as one path with one fill. build then turns the builder
                        // into an ImageVector, and the builder is not used again.
                        builder.addPath((ArrayList) path.getNodes(), fill);
                        shareIcon = builder.build();
                        ShareKt._share = shareIcon;
                    }
                    // The same cached instance is passed on every call. Replacing
                    // ShareKt._share with a different icon changes this button
                    // everywhere it is drawn.
                    IconKt.Icon(shareIcon, null, null, 0L, composer, 0x30, 12);
                    // The fixed width of 8 is the only gap between icon and label. Without it the
                    // text sits flush against the icon.
                    SpacerKt.Spacer(SizeKt.width(Modifier.Companion, 8), composer, 0);
                    TextKt.Text("Share", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // Index 15 draws the Add signed fields label inside an outlined row.
            case 15: {
                RowScope OutlinedButton = (RowScope) scope;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(OutlinedButton, "$this$OutlinedButton");
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextKt.Text("Add signed fields", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // Index 16 is the only label whose color depends on the theme.
            case 16: {
                RowScope TextButton = (RowScope) scope;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // consume reads the ColorScheme provided nearest above this point, so the
                    // label follows the current theme. getError returns the color packed as a
                    // long.
                    long deleteColor = ((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())).getError();
                    // The color is passed as the third argument, and the last integer also differs
                    // from the shared call. This line cannot be replaced by a copy of another
                    // label's call with only the string edited.
                    TextKt.Text("Delete record", null, deleteColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // Index 17 is a plain Delete label in the default color, unlike index 16.
            case 17: {
                RowScope TextButton = (RowScope) scope;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextKt.Text("Delete", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // Same Cancel output as index 13.
            case 18: {
                RowScope TextButton = (RowScope) scope;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextKt.Text("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // Index 19 follows the same icon, spacer and label layout as index 14, with a
            // different vector.
            case 19: {
                RowScope TextButton = (RowScope) scope;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // The location-off icon is built once and then cached
                    ImageVector mutedIcon = LocationOffKt._locationOff;
                    // The stored vector in the library field is reused here as well; only a null
                    // field triggers building the path.
                    if (mutedIcon == null) {
                        ImageVector.Builder builder = new ImageVector.Builder("Filled.LocationOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        SolidColor fill = new SolidColor(Color.Companion.getBlack());
                        PathBuilder path = new PathBuilder();
                        // This icon has two subpaths, each begun by moveTo and ended by close. The
                        // first starts at absolute (12, 6.5).
                        path.moveTo(12.0f, 6.5f);
                        path.curveToRelative(1.38f, 0.0f, 2.5f, 1.12f, 2.5f, 2.5f);
                        path.curveToRelative(0.0f, 0.74f, -0.33f, 1.39f, -0.83f, 1.85f);
                        path.lineToRelative(3.63f, 3.63f);
                        path.curveToRelative(0.98f, -1.86f, 1.7f, -3.8f, 1.7f, -5.48f);
                        path.curveToRelative(0.0f, -3.87f, -3.13f, -7.0f, -7.0f, -7.0f);
                        path.curveToRelative(-1.98f, 0.0f, -3.76f, 0.83f, -5.04f, 2.15f);
                        path.lineToRelative(3.19f, 3.19f);
                        path.curveToRelative(0.46f, -0.52f, 1.11f, -0.84f, 1.85f, -0.84f);
                        path.close();
                        // A new moveTo starts the second subpath at (16.37, 16.1) with no
                        // connecting line, because close already ended the first one.
                        path.moveTo(16.37f, 16.1f);
                        path.lineToRelative(-4.63f, -4.63f);
                        path.lineToRelative(-0.11f, -0.11f);
                        path.lineTo(3.27f, 3.0f);
                        path.lineTo(2.0f, 4.27f);
                        path.lineToRelative(3.18f, 3.18f);
                        path.curveTo(5.07f, 7.95f, 5.0f, 8.47f, 5.0f, 9.0f);
                        path.curveToRelative(0.0f, 5.25f, 7.0f, 13.0f, 7.0f, 13.0f);
                        path.reflectiveCurveToRelative(1.67f, -1.85f, 3.38f, -4.35f);
                        path.lineTo(18.73f, 21.0f);
                        path.lineTo(20.0f, 19.73f);
                        path.lineToRelative(-3.63f, -3.63f);
                        path.close();
                        // Both subpaths are added as one path with one black fill and the default
                        // fill type. That fill type decides how any overlap between them is
                        // filled.
                        builder.addPath((ArrayList) path.getNodes(), fill);
                        mutedIcon = builder.build();
                        LocationOffKt._locationOff = mutedIcon;
                    }
                    // As in index 14, the icon gets a null content description. Accessibility
                    // services then read only the adjacent text label.
                    IconKt.Icon(mutedIcon, null, null, 0L, composer, 0x30, 12);
                    SpacerKt.Spacer(SizeKt.width(Modifier.Companion, 8), composer, 0);
                    TextKt.Text("Muted zones", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // Index 20 draws a fixed label. Nothing here reads the current position.
            case 20: {
                RowScope TextButton = (RowScope) scope;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextKt.Text("Use my current position", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // Index 21 is one of the few branches whose receiver is named Button rather than
            // TextButton or OutlinedButton.
            case 21: {
                RowScope Button = (RowScope) scope;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(Button, "$this$Button");
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextKt.Text("Add zone", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // Index 22 draws the Apply custom fields label.
            case 22: {
                RowScope TextButton = (RowScope) scope;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextKt.Text("Apply custom fields", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 23: {
                RowScope OutlinedButton = (RowScope) scope;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(OutlinedButton, "$this$OutlinedButton");
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextKt.Text("About Bearing \u00b7 Privacy and credits", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // Index 24 draws the Select all label. Any selection logic lives outside this content.
            case 24: {
                RowScope TextButton = (RowScope) scope;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextKt.Text("Select all", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // Indexes 25 and 26 are outlined-row labels built from the shared Text call.
            case 25: {
                RowScope OutlinedButton = (RowScope) scope;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(OutlinedButton, "$this$OutlinedButton");
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextKt.Text("Add fields", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 26: {
                RowScope OutlinedButton = (RowScope) scope;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(OutlinedButton, "$this$OutlinedButton");
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextKt.Text("Export GPX", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // Same Cancel output as indexes 13 and 18.
            case 27: {
                RowScope TextButton = (RowScope) scope;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextKt.Text("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // Index 28 draws the Sign addition label.
            case 28: {
                RowScope TextButton = (RowScope) scope;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextKt.Text("Sign addition", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // The default covers index 29 and every other unmatched value. It still expects a
            // RowScope, so a ColumnScope passed here would fail the cast.
            default: {
                // Reached for index 29 and every out-of-range index, so a wrong index shows up as
                // a Cancel label rather than an error.
                RowScope TextButton = (RowScope) scope;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextKt.Text("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * No range check: any int is stored, and unmatched values later behave as the default branch.
     */
    public ScreenButtonContent(int i) {
        this.index = i;
    }
}
