/*
 * Draws the welcome screen plus small clickable composables that all share one click callback,
 * chosen by kind in invoke. Kind 0 lays out a scrolling column by hand, emitting a layout node
 * whose children are a spacer, an icon, several texts, a weighted spacer and a full-width button.
 * Kind 1 calls RecordComponents.WelcomePage with the callback. Kind 2 shows an icon button with a
 * back arrow, and any other kind shows a text button with the ScreensKt settings label. Kinds 0, 2
 * and the default skip their body when the Composer says nothing changed.
 */
package app.ui;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.material.icons.filled.ExploreKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WelcomeScreen implements Function2 {
    /**
     * The two-argument constructor always sets 1. The three-argument one accepts any value.
     */
    public final int kind;
    /**
     * Handed on to WelcomePage, Button, IconButton or TextButton depending on kind; it is never
     * called directly here.
     */
    public final Function0 onClick;

    /**
     * The changed argument is ignored and kind is fixed at 1.
     */
    public WelcomeScreen(final Function0 onClick, final int changed) {
        this.kind = 1;
        this.onClick = onClick;
    }

    /**
     * Every branch returns Unit. changedArg is read as an int only in kind 0, kind 2 and the
     * default branch.
     */
    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                final Composer composer = (Composer) composerArg;
                final int changed = (int) changedArg;
                // The second argument is false only when the low two bits of changed are exactly
                // binary 10. For example, changed = 2 gives false and changed = 3 gives true. When
                // shouldExecute returns false, skipToGroupEnd runs instead of the body.
                if (composer.shouldExecute(((changed & 0x3) == 0x2) ^ true, changed & 1)) {
                    final Modifier.Companion modifier = Modifier.Companion;
                    // Applies safe-drawing insets, then 28 dp of padding, then vertical scrolling
                    // with a remembered scroll position that starts at 0. Because the padding
                    // comes before verticalScroll, the insets and padding stay fixed while the
                    // content scrolls inside them.
                    final Modifier columnModifier = ScrollKt.verticalScroll(PaddingKt.padding(WindowInsetsPadding_androidKt.safeDrawingPadding(modifier), 28), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
                    // Places 24 dp between consecutive children and aligns each child to the start
                    // edge.
                    final MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy(24), Alignment.Companion.getStart(), composer, 6);
                    // Long.hashCode folds the 64-bit key into an int by XOR-ing its two halves.
                    // For example, 0x100000002 gives 1 ^ 2 = 3.
                    final int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    final CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    // Resolves any composed modifiers against this composer before the chain is
                    // stored on the node.
                    final Modifier materialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
                    final Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // The group opened by startReusableNode here is closed by endNode at the end of the body.
                    // Both calls must stay paired.
                    composer.startReusableNode();
                    // createNode with the node factory runs only while inserting; otherwise useNode is called.
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    }
                    else {
                        composer.useNode();
                    }
                    // The property writes must follow createNode or useNode, because they apply to
                    // the node that was just created or reused.
                    Updater.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Updater.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    final Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only while inserting or when the stored value differs
                    // from keyHash, so an unchanged hash is not rewritten.
                    if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                        composer.updateRememberedValue(Integer.valueOf(keyHash));
                        composer.apply(Integer.valueOf(keyHash), setKeyHash);
                    }
                    // The modifier is written last, after the measure policy, composition locals
                    // and key hash.
                    Updater.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
                    // A fixed 40 dp gap at the top, emitted as the column's first child.
                    SpacerKt.Spacer(SizeKt.height(modifier, 40), composer, 0);
                    ImageVector icon = ExploreKt._explore;
                    // The icon is kept in the static ExploreKt._explore. It is built only on the first call
                    // that finds it null; every later call reuses that instance.
                    if (icon == null) {
                        // Builds and caches the "Filled.Explore" vector icon
                        final ImageVector.Builder iconBuilder = new ImageVector.Builder("Filled.Explore", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        final SolidColor fill = new SolidColor(Color.Companion.getBlack());
                        final PathBuilder path = new PathBuilder();
                        // The first subpath traces a circle of radius 1.1 around (12, 12). It
                        // starts at (12, 10.9) and runs through four quarter curves.
                        path.moveTo(12.0f, 10.9f);
                        path.curveToRelative(-0.61f, 0.0f, -1.1f, 0.49f, -1.1f, 1.1f);
                        path.reflectiveCurveToRelative(0.49f, 1.1f, 1.1f, 1.1f);
                        path.curveToRelative(0.61f, 0.0f, 1.1f, -0.49f, 1.1f, -1.1f);
                        path.reflectiveCurveToRelative(-0.49f, -1.1f, -1.1f, -1.1f);
                        path.close();
                        // The second subpath traces a circle of radius 10 around (12, 12),
                        // starting at the top point (12, 2).
                        path.moveTo(12.0f, 2.0f);
                        path.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                        path.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f);
                        path.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f);
                        // The last quarter of the outer circle, back to (12, 2), is an absolute
                        // reflective curve added straight to the node list instead of through a
                        // builder method.
                        final PathNode.ReflectiveCurveTo arc = new PathNode.ReflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f);
                        // The builder's own node list is mutated in place. Later commands append
                        // after the added node, so the path order stays intact.
                        final ArrayList nodes = (ArrayList) path.getNodes();
                        nodes.add(arc);
                        path.close();
                        // The third subpath is a four-point shape through (14.19, 14.19), (6, 18),
                        // (9.81, 9.81) and (18, 6). The two relative moves of 3.81 and 8.19
                        // produce the second and fourth corners.
                        path.moveTo(14.19f, 14.19f);
                        path.lineTo(6.0f, 18.0f);
                        path.lineToRelative(3.81f, -8.19f);
                        path.lineTo(18.0f, 6.0f);
                        path.lineToRelative(-3.81f, 8.19f);
                        path.close();
                        // All three subpaths go into one path with a black fill. The Icon call
                        // below draws it with the accent tint.
                        iconBuilder.addPath(nodes, fill);
                        icon = iconBuilder.build();
                        ExploreKt._explore = icon;
                    }
                    // The same accent color is used for the icon and for the short title text.
                    final long accentColor = RecordComponents.accentColor;
                    // The icon is 72 dp. Its null content description leaves it without an
                    // accessibility label.
                    IconKt.Icon(icon, null, SizeKt.size(modifier, 72), accentColor, composer, 3504, 0);
                    final ProvidableCompositionLocal typography = TypographyKt.getLocalTypography();
                    final long textColor = Color.Companion.getWhite();
                    // The explicit newline splits the headline into two lines. It uses the theme's
                    // displaySmall style, with the weight set to semi-bold.
                    TextKt.Text("Know where.\nKeep the record.", null, textColor, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography)composer.consume(typography)).getDisplaySmall(), composer, 196998, 0, 65498);
                    TextKt.Text("Bearing", null, accentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography)composer.consume(typography)).getTitleLarge(), composer, 390, 0, 65530);
                    TextKt.Text("Take the photo when it matters. Bearing records the location, its uncertainty and the direction of your lens, then seals the record on your phone.", null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography)composer.consume(typography)).getBodyLarge(), composer, 390, 0, 65530);
                    // The last two texts share one fixed color and pass no style, so they use the
                    // default text style.
                    TextKt.Text("Works offline. No account, ads or analytics. Your originals stay on this phone.", null, ColorKt.Color(4290495952L), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066);
                    TextKt.Text("Camera and location access are used while you use Bearing. Photos are saved to your gallery only when you choose.", null, ColorKt.Color(4290495952L), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066);
                    // The weight must stay above zero. Otherwise throwIllegalArgumentException is called with the
                    // message below before the element is built.
                    final float weight = 1.0f;
                    if (weight <= 0.0) {
                        androidx.compose.foundation.layout.internal.InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    SpacerKt.Spacer(new LayoutWeightElement(weight, true), composer, 0);
                    // The button fills the width with a minimum height of 56 dp. Float.NaN leaves
                    // the maximum height unbounded.
                    final Modifier buttonModifier = SizeKt.heightIn(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 56, Float.NaN);
                    final ComposableLambda buttonContent = ScreensKt.openBearingLabel;
                    // The button reuses onClick directly, and its label comes from
                    // ScreensKt.openBearingLabel.
                    ButtonKt.Button(this.onClick, buttonModifier, false, null, null, null, null, null, null, buttonContent, composer, 805306416, 508);
                    composer.endNode();
                }
                else {
                    // Skipping keeps the previously composed column as it is.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // changedArg is not read here; the flags passed on are always updateChangedFlags(1).
            case 1: {
                final Composer composer = (Composer) composerArg;
                final int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                RecordComponents.WelcomePage(this.onClick, composer, updatedFlags);
                return unit;
            }
            case 2: {
                final Composer composer = (Composer) composerArg;
                final int changed = (int) changedArg;
                if (composer.shouldExecute(((changed & 0x3) == 0x2) ^ true, changed & 1)) {
                    final ComposableLambda content = ScreensKt.backArrowIcon;
                    // The icon button's content is ScreensKt.backArrowIcon, and it calls onClick
                    // when tapped.
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, content, composer, 196608, 30);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                final Composer composer = (Composer) composerArg;
                final int changed = (int) changedArg;
                if (composer.shouldExecute(((changed & 0x3) == 0x2) ^ true, changed & 1)) {
                    final ComposableLambda content = ScreensKt.openAppSettingsLabel;
                    // The text button's label is ScreensKt.openAppSettingsLabel, and it calls
                    // onClick when tapped.
                    ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, content, composer, 805306368, 510);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * The byte parameter is never read. It only separates this overload, which sets any kind, from
     * the two-argument constructor that always sets kind 1.
     */
    public WelcomeScreen(final Function0 onClick, final int kind, final byte marker) {
        this.kind = kind;
        this.onClick = onClick;
    }
}
