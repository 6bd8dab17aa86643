/*
 * A single Function2 whose behavior is chosen by index, so one class serves as many small lambdas.
 * Index 0 is an alignment function from a size and a LayoutDirection to an offset. Every other
 * index is a composable body that takes a Composer and a changed bitmask. Index 1 emits a padded
 * column node with labeled rows and a divider, index 4 shows a back-arrow icon that is built once
 * and cached, and the rest each show one fixed Text. All composable cases use the same skip check
 * and return Unit.
 */
package app.panels;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.DividerKt;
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
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.LayoutDirection;
import app.ui.ScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ScreenTextLambda implements Function2 {
    /**
     * Fixed at construction; values outside 0 to 28 fall to the default case.
     */
    public final int index;

    /**
     * No range check is made, so any int is accepted here.
     */
    public ScreenTextLambda(int index) {
        this.index = index;
    }

    /**
     * The meaning of the two arguments depends on index: an Integer size and a LayoutDirection for
     * case 0, and a Composer and an Integer changed mask for all others; a wrong pairing fails at
     * the casts.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        // Base Modifier, used only by the cases that add padding.
        Modifier.Companion modifier = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        // Never reassigned, so each "? true : fallback" below reduces to the plain comparison it
        // guards.
        boolean fallback = false;
        switch (this.index) {
            case 0: {
                int size = (Integer) first;
                // Rounds (1 + bias) times half the size, where bias is -1 for Ltr and +1 for any
                // other direction, since -1.0F * -1 is 1.0. For size 100, Ltr gives 0 and Rtl
                // gives 100, which puts the content at the start edge in both directions; for size
                // 101, Ltr gives 0 and Rtl gives Math.round(101.0) = 101.
                return Math.round((1 + ((LayoutDirection) second != LayoutDirection.Ltr ? -1.0F * -1 : -1.0F)) * (size / 2.0F));
            }
            case 1: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                // The body runs when the low two bits of changed are not 2, or when shouldExecute,
                // given changed & 1, reports that the group must run; otherwise skipToGroupEnd
                // keeps what was emitted last time.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // emits a column node holding the version and build rows
                    Modifier padded = PaddingKt.padding(modifier, 20, 0.0F);
                    // Children stack from the top and align to the start edge, which follows the
                    // layout direction.
                    MeasurePolicy policy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    // Taken before the node is opened, then compared below with the hash
                    // remembered from the last composition.
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    // Resolves any composed modifier elements in the padded modifier against this
                    // composer before the modifier is set on the node.
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    // startReusableNode opens the node group that endNode() closes below. The node
                    // must exist, created on first insert and reused afterward, before any
                    // Updater.set touches it.
                    composer.startReusableNode();
                    // Inserting means this slot is being composed for the first time, so a node is
                    // built; on recomposition the node already at this slot is reused.
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // Updater.set writes the measure policy, and then the locals, only on insert
                    // or when the value differs from the one remembered for the node.
                    Updater.set(composer, policy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Updater.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash goes through the remembered-value check by hand: it is stored
                    // and applied to the node on insert or when it has changed, and left alone
                    // otherwise.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                        composer.updateRememberedValue(Integer.valueOf(keyHash));
                        composer.apply(Integer.valueOf(keyHash), setKeyHash);
                    }
                    // The modifier is the last of the node's properties to be set, after the
                    // policy, locals and key hash.
                    Updater.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
                    // The children come after the node's setters and before endNode(), in this
                    // order: the version row, a divider in the theme's divider color, then the
                    // build row.
                    ScreensKt.LabeledValueRow("Version", "1.1", composer, 54);
                    // The color is read from the current LocalColorScheme as its outline-variant
                    // color; the divider's modifier and thickness are left at their defaults.
                    DividerKt.HorizontalDivider(null, 0.0F, ((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())).getOutlineVariant(), composer, 0, 3);
                    // The version and build values are string literals in this call and in the
                    // Version row above.
                    ScreensKt.LabeledValueRow("Build", "15", composer, 6);
                    // Closes the node opened by startReusableNode; the executed branch always
                    // reaches it after all three children.
                    composer.endNode();
                } else {
                    // Skipping leaves the column and its children as they were last composed.
                    composer.skipToGroupEnd();
                }
                // Unit is returned on both paths, as in every composable case.
                return unit;
            }
            // Cases 2 through 28, except 4, share one shape and differ only in the string, plus
            // the modifier and style in case 23.
            case 2: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                // Same skip check as case 1; the ternary with fallback changes nothing.
                if (composer.shouldExecute((changed & 3) != 2 ? true : fallback, changed & 1)) {
                    // Only the text is passed; every other Text parameter keeps its default.
                    TextKt.Text("Contact Harbor Works", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute((changed & 3) != 2 ? true : fallback, changed & 1)) {
                    TextKt.Text("MapLibre Native license", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute((changed & 3) != 2 ? true : fallback, changed & 1)) {
                    // builds the back-arrow icon once and caches it
                    ImageVector arrowBack = ArrowBackKt._arrowBack;
                    if (arrowBack == null) {
                        // A 24 by 24 size and viewport with autoMirror set, so the arrow is
                        // flipped in right-to-left layouts.
                        ImageVector.Builder builder = new ImageVector.Builder("AutoMirrored.Filled.ArrowBack", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
                        int fillType = VectorKt.getDefaultFillType();
                        // The path is filled black; the Icon call below draws it with its own
                        // tint.
                        SolidColor fill = new SolidColor(Color.Companion.getBlack());
                        PathBuilder path = new PathBuilder();
                        // Traced outline: start at (20,11), across to (7.83,11), relative line to
                        // (13.42,5.41), to (12,4), to the tip at (4,12), to (12,20), to
                        // (13.41,18.59), to (7.83,13), across to (20,13), up 2 to (20,11), then
                        // close. This gives a left-pointing arrow with a shaft.
                        path.moveTo(20.0F, 11.0F);
                        // Both horizontal moves are appended straight to nodes between builder
                        // calls, so their position in the list sets their place in the outline.
                        PathNode.HorizontalTo horizontalTo = new PathNode.HorizontalTo(7.83F);
                        ArrayList nodes = (ArrayList) path.getNodes();
                        nodes.add(horizontalTo);
                        path.lineToRelative(5.59F, -5.59F);
                        path.lineTo(12.0F, 4.0F);
                        path.lineToRelative(-8.0F, 8.0F);
                        path.lineToRelative(8.0F, 8.0F);
                        path.lineToRelative(1.41F, -1.41F);
                        path.lineTo(7.83F, 13.0F);
                        nodes.add(new PathNode.HorizontalTo(20.0F));
                        path.verticalLineToRelative(-2.0F);
                        path.close();
                        // nodes is passed as the whole path, filled with the black SolidColor and
                        // the default fill type taken above.
                        builder.addPath(nodes, fill);
                        arrowBack = builder.build();
                        // Stored only after build() returns, so a failure leaves the field null
                        // and the next composition tries again.
                        ArrowBackKt._arrowBack = arrowBack;
                    }
                    // "Back" is the content description that accessibility services read out.
                    IconKt.Icon(arrowBack, "Back", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute((changed & 3) != 2 ? true : fallback, changed & 1)) {
                    TextKt.Text("Import and seal", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute((changed & 3) != 2 ? true : fallback, changed & 1)) {
                    // One literal string; line wrapping is left to Text.
                    TextKt.Text("Bearing preserves the selected file and seals its reported EXIF data. It cannot establish where or when an imported photo was really taken. No source GPS will be invented.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute((changed & 3) != 2 ? true : fallback, changed & 1)) {
                    TextKt.Text("Location quality", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute((changed & 3) != 2 ? true : fallback, changed & 1)) {
                    TextKt.Text("Delete this record?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute((changed & 3) != 2 ? true : fallback, changed & 1)) {
                    // The message is a fixed literal, and no record details are inserted into it.
                    TextKt.Text("The original, stamps and local record will be removed from Bearing. Shared links created on this phone will be deleted first. Copies already saved elsewhere will remain.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute((changed & 3) != 2 ? true : fallback, changed & 1)) {
                    TextKt.Text("Centre latitude", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute((changed & 3) != 2 ? true : fallback, changed & 1)) {
                    TextKt.Text("Centre longitude", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute((changed & 3) != 2 ? true : fallback, changed & 1)) {
                    TextKt.Text("Project", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute((changed & 3) != 2 ? true : fallback, changed & 1)) {
                    TextKt.Text("Operator", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute((changed & 3) != 2 ? true : fallback, changed & 1)) {
                    TextKt.Text("Note", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute((changed & 3) != 2 ? true : fallback, changed & 1)) {
                    TextKt.Text("Custom fields, one Name: Value per line", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute((changed & 3) != 2 ? true : fallback, changed & 1)) {
                    TextKt.Text("Name", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 17: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute((changed & 3) != 2 ? true : fallback, changed & 1)) {
                    TextKt.Text("All projects", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Shows the same text as case 12 under its own index; cases 19 and 20 likewise repeat
            // the text of 13 and 14.
            case 18: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute((changed & 3) != 2 ? true : fallback, changed & 1)) {
                    TextKt.Text("Project", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 19: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute((changed & 3) != 2 ? true : fallback, changed & 1)) {
                    TextKt.Text("Operator", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 20: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute((changed & 3) != 2 ? true : fallback, changed & 1)) {
                    TextKt.Text("Note", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Shorter wording than the custom-fields label in case 15.
            case 21: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute((changed & 3) != 2 ? true : fallback, changed & 1)) {
                    TextKt.Text("Custom fields, Name: Value", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 22: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute((changed & 3) != 2 ? true : fallback, changed & 1)) {
                    TextKt.Text("Add signed fields", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 23: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute((changed & 3) != 2 ? true : fallback, changed & 1)) {
                    // The only Text case with a modifier and a style: 8 of padding on every side
                    // and the bodySmall style read from LocalTypography.
                    TextKt.Text("Loading free map…", PaddingKt.padding(modifier, 8), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodySmall(), composer, 54, 0, 65532);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 24: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute((changed & 3) != 2 ? true : fallback, changed & 1)) {
                    TextKt.Text("Delete the shared links?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 25: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute((changed & 3) != 2 ? true : fallback, changed & 1)) {
                    TextKt.Text("Links created for this record on this phone will stop opening. Downloaded copies and the local sealed record remain available.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 26: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute((changed & 3) != 2 ? true : fallback, changed & 1)) {
                    TextKt.Text("Bearing check link", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 27: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute((changed & 3) != 2 ? true : fallback, changed & 1)) {
                    TextKt.Text("Enter the record code", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 28: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute((changed & 3) != 2 ? true : fallback, changed & 1)) {
                    TextKt.Text("Record code", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Any index not matched above, including negatives and values over 28, shows the
            // Bearing title.
            default: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                // The same skip check as the other composable cases, so a skipped default keeps
                // its earlier title.
                if (composer.shouldExecute((changed & 3) != 2 ? true : fallback, changed & 1)) {
                    TextKt.Text("Bearing", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
