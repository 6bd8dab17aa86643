/*
 * Builds the Compose pieces the record screens share. These are a theme wrapper, a scaffold with a
 * top bar, a centered icon-title-body block, a full-screen welcome surface, a label-and-value
 * pair, a titled card section and a photo loaded off the composition. The theme wrapper reads the
 * night-mode bits of the current configuration to choose a dark or light Material 3 color scheme.
 * It then hosts the main screen lambda, which is told which one was chosen, inside MaterialTheme.
 * Every composable here opens a restart group, turns parameter changes into flag bits, and then
 * either runs its body or skips to the group end. It closes by registering a restart lambda built
 * from the caller's original flags. The column-based ones emit their layout node inline, setting
 * measure policy, locals, key hash and modifier before any child is composed.
 */
package app.ui;

import android.content.res.Configuration;
import android.graphics.Bitmap;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.material3.tokens.ColorDarkTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.TextStyle;

import com.lanlalor.bearing.BearingApplication;
import com.lanlalor.bearing.MainActivity;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/** Shared Compose components and theme colors for the app's screens. */
public abstract class RecordComponents {
    /**
     * In this file it is read only by the dark color scheme.
     */
    public static final long accentColor = ColorKt.Color(4288205914L);
    public static final long mutedColor = ColorKt.Color(4289829887L);
    /**
     * The welcome page paints its surface with this color whichever theme is active.
     */
    public static final long darkBackground = ColorKt.Color(4278915094L);
    public static final int noFlags = 0;

    /** Applies the dark or light color scheme, following the system night mode, around the app content. */
    public static final void BearingTheme(
            BearingApplication application,
            MainActivity activity,
            String link,
            long sessionId,
            boolean mainLaunch,
            Composer composer,
            int changed) {
        // Paired with endRestartGroup further down, which both branches reach, so the group is
        // always closed.
        composer.startRestartGroup(339817249);
        // Each parameter sets one of two bits: 4 or 2, 32 or 16, 256 or 128, 2048 or 1024, 16384
        // or 8192. The bits are ORed onto the caller's changed flags.
        int flags = changed | (composer.changedInstance(application) ? 4 : 2) | (composer.changed(activity) ? 32 : 16)
                | (composer.changed(link) ? 256 : 128) | (composer.changed(sessionId) ? 2048 : 1024)
                | (composer.changed(mainLaunch) ? 16384 : 8192);
        // Starts true and is cleared only when the night bits differ from 32, so any other night
        // setting gets the light scheme.
        boolean darkTheme = true;
        // The mask keeps bit 1 and the five "unchanged" bits 2, 16, 128, 1024 and 8192, which sum
        // to 9362. Example: if every probe reports no change, the masked value is 9362 and the
        // body may be skipped. If application changed, 4 replaces 2, the value becomes 9360 and
        // the body runs.
        if (composer.shouldExecute((flags & 0x2493) != 9362, flags & 1)) {
            // Night mode bits of the current configuration
            if ((((Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).uiMode & 0x30) != 32) {
                darkTheme = false;
            }
            ColorScheme colorScheme;
            if (darkTheme) {
                long primary = ColorKt.Color(4287480319L);
                long primaryContainer = ColorKt.Color(4279711579L);
                long secondaryContainer = ColorKt.Color(4280499808L);
                long background = ColorKt.Color(4279243801L);
                long surface = ColorKt.Color(4279573025L);
                long surfaceContainer = ColorKt.Color(4280297521L);
                long surfaceContainerLowest = ColorKt.Color(4279968298L);
                long surfaceContainerHigh = ColorKt.Color(4280955967L);
                // Any slot not given one of the local colors above is taken from the Material dark
                // tokens.
                ColorDarkTokens tokens = ColorDarkTokens.INSTANCE;
                // The argument order is positional. primary fills two slots, and accentColor
                // takes the sixth, so a misplaced argument only changes which element gets which
                // color.
                colorScheme = new ColorScheme(
                        primary,
                        tokens.getOnPrimary(),
                        primaryContainer,
                        tokens.getOnPrimaryContainer(),
                        tokens.getInversePrimary(),
                        accentColor,
                        tokens.getOnSecondary(),
                        secondaryContainer,
                        tokens.getOnSecondaryContainer(),
                        tokens.getTertiary(),
                        tokens.getOnTertiary(),
                        tokens.getTertiaryContainer(),
                        tokens.getOnTertiaryContainer(),
                        background,
                        tokens.getOnBackground(),
                        surface,
                        tokens.getOnSurface(),
                        tokens.getSurfaceVariant(),
                        tokens.getOnSurfaceVariant(),
                        primary,
                        tokens.getInverseSurface(),
                        tokens.getInverseOnSurface(),
                        tokens.getError(),
                        tokens.getOnError(),
                        tokens.getErrorContainer(),
                        tokens.getOnErrorContainer(),
                        tokens.getOutline(),
                        tokens.getOutlineVariant(),
                        tokens.getScrim(),
                        tokens.getSurfaceBright(),
                        tokens.getSurfaceDim(),
                        surfaceContainer,
                        surfaceContainerHigh,
                        tokens.getSurfaceContainerHighest(),
                        surfaceContainerLowest,
                        tokens.getSurfaceContainerLowest());
            } else {
                // Only the colours whose bit is clear in the two default masks are given: primary,
                // primaryContainer, secondary, secondaryContainer, onSecondaryContainer,
                // background, surface, surfaceContainer, surfaceContainerHigh, surfaceContainerLow.
                colorScheme = ColorSchemeKt.lightColorScheme(
                        ColorKt.Color(4279126420L), 0L,
                        ColorKt.Color(4292668159L), 0L, 0L,
                        ColorKt.Color(4282150168L), 0L,
                        ColorKt.Color(4292668159L),
                        ColorKt.Color(4279054687L), 0L, 0L, 0L, 0L,
                        ColorKt.Color(4294309882L), 0L,
                        Color.Companion.getWhite(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        ColorKt.Color(4293784053L),
                        ColorKt.Color(4293126639L), 0L,
                        Color.Companion.getWhite(), 0L, 0L,
                        1073700442,
                        13);
            }
            // The darkTheme flag is also captured by the content lambda, so the screen can match
            // the scheme picked here. The null shapes and typography leave MaterialTheme's own
            // defaults in place. The remembered lambda keeps one instance across recompositions
            // while its captured values are refreshed.
            MaterialThemeKt.MaterialTheme(
                    colorScheme,
                    null,
                    null,
                    ComposableLambdaKt.rememberComposableLambda(-1383315467, true, new MainScreen(application, link, activity, darkTheme, sessionId, mainLaunch), composer, 54),
                    composer,
                    3072,
                    6);
        } else {
            // Reached only when no parameter changed and no forced run was requested, so the
            // previously emitted UI stays as it is.
            composer.skipToGroupEnd();
        }
        // A null scope means nothing in the body can invalidate this group, so no restart lambda
        // is needed.
        ScopeUpdateScope endRestart = composer.endRestartGroup();
        if (endRestart != null) {
            // The caller's original changed flags are passed, not flags, so a rerun probes every parameter
            // again.
            endRestart.updateScope(new OfflineMapContent(application, activity, link, sessionId, mainLaunch, changed));
        }
    }

    /** Screen scaffold whose top bar shows the title and the back action. */
    public static final void ScreenTopBar(
            String title,
            Function0 back,
            Function3 icon,
            ComposableLambda content,
            Composer composer,
            int changed) {
        // A null back action throws here, before the restart group is opened, so no group is left
        // unbalanced.
        Intrinsics.checkNotNullParameter(back, "back");
        composer.startRestartGroup(-2084934421);
        int flags = changed;
        // The composer is probed only when the caller passed no bits for this slot. Otherwise the
        // caller's knowledge is trusted.
        if ((changed & 6) == 0) {
            flags |= composer.changed(title) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            flags |= composer.changedInstance(back) ? 32 : 16;
        }
        // Both bits of icon's slot are set, so the 128 bit checked by the skip mask is always
        // present and icon by itself never forces the body to run.
        flags |= 384;
        if ((changed & 0xc00) == 0) {
            flags |= composer.changedInstance(content) ? 2048 : 1024;
        }
        Function3 leadingIcon;
        // The mask keeps bit 1 plus bits 2, 16, 128 and 1024, totalling 1170. Example: title, back
        // and content all unchanged gives 2+16+1024 plus the fixed 128, which is 1170, so skipping
        // is allowed.
        if (composer.shouldExecute((flags & 0x493) != 1170, flags & 1)) {
            leadingIcon = DefaultSlots.icon;
            // Only the top bar and content slots are supplied. The top bar lambda captures title
            // and back, so a new title or action reaches the bar through its remembered lambda.
            ScaffoldKt.Scaffold(
                    null,
                    ComposableLambdaKt.rememberComposableLambda(946662311, true, new ScreenTopBarContent(title, back), composer, 54),
                    null,
                    null,
                    null,
                    0,
                    0L,
                    0L,
                    null,
                    ComposableLambdaKt.rememberComposableLambda(-1538970500, true, new a8.b_2(2, content), composer, 54),
                    composer,
                    805306416,
                    509);
        } else {
            composer.skipToGroupEnd();
            leadingIcon = icon;
        }
        ScopeUpdateScope endRestart = composer.endRestartGroup();
        if (endRestart != null) {
            endRestart.updateScope(new StampScreenLambda(title, back, leadingIcon, content, changed, 0));
        }
    }

    /** Icon beside a title and body text. */
    public static final void DetailSection(
            String title,
            String body,
            ImageVector icon,
            Composer composer,
            int changed) {
        // Closed by endRestartGroup on both branches.
        composer.startRestartGroup(234740843);
        // Only icon is probed. Title and body bits come solely from the caller's changed flags.
        int flags = changed | (composer.changed(icon) ? 256 : 128);
        // Skipping needs title 2, body 16 and icon 128, which sum to 146. A changed icon sets 256
        // instead of 128, giving 274, so the block is recomposed.
        if (composer.shouldExecute((flags & 0x93) != 146, flags & 1)) {
            // Spans the full width with 28 dp of padding on every side.
            Modifier base =
                    PaddingKt.padding(
                            SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 28);
            // Places children 12 dp apart and centers each one horizontally.
            MeasurePolicy columnPolicy =
                    ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy(12), Alignment.Companion.getCenterHorizontally(), composer, 54);

            // Read before the node starts so the hash describes this call site. It is written into
            // the node below.
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            // Composed modifiers are resolved against this composer before the result is set on
            // the node.
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, base);

                        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Opens the column node. Every child emitted before endNode becomes one of its
            // children.
            composer.startReusableNode();

            // On first composition a new layout node is created. Later passes reuse the node
            // already in the slot table.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }

            // The measure policy and locals are set before the modifier, so the node has them when
            // its modifier is attached.
            Updater.set(composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());

            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The write runs when composer.inserting is set or the stored value no longer matches the hash
            // read above.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                // Remembering the hash lets later passes skip the node write while the hash stays
                // the same.
                composer.updateRememberedValue(Integer.valueOf(keyHash));
                composer.apply(Integer.valueOf(keyHash), setKeyHash);
            }
            Updater.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());

            // Fixes the icon at 44 dp square.
            Modifier iconModifier =
                    SizeKt.size(
                            Modifier.Companion, 44);
            // The null content description leaves the icon without spoken text, and it is tinted
            // with the theme's primary color. The shift moves icon's change bits into Icon's first
            // slot. Example: 256 >> 6 gives 4, "changed", and 128 >> 6 gives 2, "unchanged".
            IconKt.Icon(
                    icon,
                    null,
                    iconModifier,
                    ((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())).getPrimary(),
                    composer,
                    flags >> 6 & 0xe | 0x1b0,
                    0);

            // The local is read once and consumed for both text styles.
            ProvidableCompositionLocal typography = TypographyKt.getLocalTypography();
            TextKt.Text(
                    title,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    ((Typography) composer.consume(typography)).getTitleLarge(),
                    composer,
                    6,
                    0,
                    65534);

            // Uses bodyMedium, so the body reads smaller than the titleLarge heading above it.
            TextKt.Text(
                    body,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    ((Typography) composer.consume(typography)).getBodyMedium(),
                    composer,
                    6,
                    0,
                    65534);

            // Closes the node opened by startReusableNode. Both must pair, or later children
            // attach to the wrong parent.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestart = composer.endRestartGroup();
        if (endRestart != null) {
            endRestart.updateScope(new ScreenContent(title, body, icon, changed));
        }
    }

    /** Full-screen surface whose content is given the continue action. */
    public static final void WelcomePage(Function0 continueAction, Composer composer, int changed) {
        // Throws on a null action before any group is opened.
        Intrinsics.checkNotNullParameter(continueAction, "continueAction");
        composer.startRestartGroup(-602999185);
        int flags = changed | (composer.changedInstance(continueAction) ? 4 : 2);
        // Bit 2 alone means the action is unchanged, so (flags & 3) == 2 allows skipping. A forced
        // run sets bit 1, making the value 3, and the body runs.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            // The surface covers the whole available area.
            Modifier fillModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(161447284, true, new WelcomeScreen(continueAction, 0, (byte) 0), composer, 54);
            long background = darkBackground;

            // The content lambda is the surface's only child, so the continue action reaches the
            // page through it.
            SurfaceKt.Surface(
                    fillModifier,
                    null,
                    background,
                    0L,
                    0.0F,
                    0.0F,
                    null,
                    content,
                    composer,
                    12583302,
                    122);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestart = composer.endRestartGroup();
        if (endRestart != null) {
            endRestart.updateScope(new WelcomeScreen(continueAction, changed));
        }
    }

    /** Label above its value; a blank value is shown as "Not recorded". */
    public static final void LabeledValue(String label, String value, Composer composer, int changed) {
        // Both strings must be non-null, and a null fails here before any group is opened.
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(value, "value");
        composer.startRestartGroup(-119867979);
        int flags = changed;
        if ((changed & 6) == 0) {
            flags |= composer.changed(label) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            flags |= composer.changed(value) ? 32 : 16;
        }
        // Skipping needs label 2 and value 16, which sum to 18. Example: a new value sets 32,
        // giving 34, so the pair recomposes.
        if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
            // Full width, with 8 dp above and below and no horizontal padding.
            Modifier columnModifier =
                    PaddingKt.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 0.0F, 8);
            // Label and value sit 3 dp apart, aligned to the start edge.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy(3), Alignment.Companion.getStart(), composer, 6);

            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
                        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();

            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }

            Updater.set(composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());

            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // On the first pass the hash is always written. Afterwards it is written only when the
            // remembered hash differs.
            if (composer.getInserting() || !Intrinsics.areEqual(
                    composer.rememberedValue(), keyHash)) {
                composer.updateRememberedValue(Integer.valueOf(keyHash));
                composer.apply(Integer.valueOf(keyHash), setKeyHash);
            }
            Updater.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());

            ProvidableCompositionLocal typography = TypographyKt.getLocalTypography();
            // The label uses labelMedium, smaller than the bodyLarge value below it.
            TextStyle labelStyle = ((Typography) composer.consume(typography)).getLabelMedium();

            // flags & 0xe passes only label's own change bits, so Text can skip when the label did
            // not change. The label is tinted onSurfaceVariant to set it apart from the value.
            TextKt.Text(
                    label,
                    null,
                    ((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())).getOnSurfaceVariant(),
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    labelStyle,
                    composer,
                    flags & 0xe,
                    0,
                    65530);

            // Blank covers empty and whitespace-only strings. Example: "" or "   " shows "Not
            // recorded", while " 5 m" is shown untrimmed as " 5 m".
            String displayValue =
                    StringsKt.isBlank(value)
                            ? "Not recorded"
                            : value;

            // No change bits are passed because the text is derived, not a parameter, so Text
            // probes it itself.
            TextKt.Text(
                    displayValue,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    ((Typography) composer.consume(typography)).getBodyLarge(),
                    composer,
                    0,
                    0,
                    65534);

            // Ends the column, so both texts stay its children.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestart = composer.endRestartGroup();
        if (endRestart != null) {
            endRestart.updateScope(new ContentWrapper(changed, 1, label, value));
        }
    }

    /** Title followed by its content on a rounded surface. */
    public static final void SectionHeader(
            String title, ComposableLambda content, Composer composer, int changed) {
        // Closed by endRestartGroup on both branches.
        composer.startRestartGroup(913084081);
        int flags = changed;
        if ((changed & 6) == 0) {
            flags |= composer.changed(title) ? 4 : 2;
        }
        // Content is never probed, so its bits come only from the caller's changed flags.
        if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
            Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            // Title and card are stacked 8 dp apart, aligned to the start edge.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy(8), Alignment.Companion.getStart(), composer, 6);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, fillWidth);
                        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();

            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());

            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(
                    composer.rememberedValue(), keyHash)) {
                composer.updateRememberedValue(Integer.valueOf(keyHash));
                composer.apply(Integer.valueOf(keyHash), setKeyHash);
            }
            Updater.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());

            // The title is drawn in titleMedium and tinted with the theme's primary color.
            TextStyle headingStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleMedium();
            // Read once and consumed twice, for the title tint and the card color.
            ProvidableCompositionLocal colorSchemeLocal = ColorSchemeKt.getLocalColorScheme();

            TextKt.Text(
                    title,
                    null,
                    ((ColorScheme) composer.consume(colorSchemeLocal)).getPrimary(),
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    headingStyle,
                    composer,
                    flags & 0xe,
                    0,
                    65530);

            // The null modifier lets the card size to its content. The card has 20 dp rounded
            // corners and uses the scheme's surfaceContainerLow color. The content is wrapped in a
            // remembered lambda that keeps its identity across passes.
            SurfaceKt.Surface(
                    null,
                    RoundedCornerShapeKt.RoundedCornerShape(20),
                    ((ColorScheme) composer.consume(colorSchemeLocal)).getSurfaceContainerLow(),
                    0L,
                    0.0F,
                    0.0F,
                    null,
                    ComposableLambdaKt.rememberComposableLambda(-1951258302, true, new CardContent(content, 0, (byte) 0), composer, 54),
                    composer,
                    12582912,
                    121);

            // Closes the column holding the title and the card.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestart = composer.endRestartGroup();
        if (endRestart != null) {
            endRestart.updateScope(new SectionHeaderRestart(changed, title, content));
        }
    }

    /**
     * Shows a saved field photograph once it has been loaded for the given maximum dimension
     * (1200 by default); nothing is shown while no bitmap is available.
     */
    public static final void FieldPhoto(
            File file,
            Modifier modifier,
            int maximumDimension,
            Composer composer,
            int changed,
            int defaults) {
        // Closed by endRestartGroup on both branches.
        composer.startRestartGroup(-651311507);
        // The file is always probed by instance, whatever bits the caller sent.
        int flags = changed | (composer.changedInstance(file) ? 4 : 2);
        if ((changed & 0x30) == 0) {
            flags |= composer.changed(modifier) ? 32 : 16;
        }
        // Bit 4 of defaults marks the dimension as defaulted. Its slot is then filled with 0x180 and the
        // given value is replaced by 1200.
        int defaultDimension = defaults & 4;
        if (defaultDimension != 0) {
            flags |= 0x180;
        } else if ((changed & 0x180) == 0) {
            flags |= composer.changed(maximumDimension) ? 256 : 128;
        }
        // Skipping needs file 2, modifier 16 and dimension 128, which sum to 146. The defaulted
        // slot, 0x180, also contains 128, so a defaulted dimension never forces a run.
        if (composer.shouldExecute((flags & 0x93) != 146, flags & 1)) {
            if (defaultDimension != 0) {
                // The default is applied only inside the running branch. A skipped pass keeps the
                // incoming value, which is carried unchanged to the restart.
                maximumDimension = 1200;
            }
            // Path and modification time become produceState keys, so rewriting the file at the
            // same path restarts loading. A missing file reports a time of 0.
            String filePath = file.getPath();
            Long fileTime = file.lastModified();
            // Non-short-circuit "|" makes sure changedInstance always runs and records its slot.
            // (flags & 0x380) == 256 holds only when the dimension probe said "changed". A
            // defaulted 0x180 gives 384, which is false.
            boolean loadIsChanged =
                    composer.changedInstance(file)
                            | ((flags & 0x380) == 256);
            // Reads the slot that holds the loader from the last pass.
            Object stateValue = composer.rememberedValue();
            // A new loader is stored when the file or the dimension changes, or when the empty
            // marker is what was read.
            if (loadIsChanged || stateValue == Composer.Companion.getEmpty()) {
                stateValue = new FieldPhotoLoader(file, maximumDimension, null);
                composer.updateRememberedValue(stateValue);
            }
            // The state starts as null and stays null until the loader publishes a bitmap, so the
            // first frames draw nothing.
            Bitmap rawBitmap = (Bitmap) SnapshotStateKt.produceState(
                    null, filePath, fileTime, (Function2) stateValue, composer, 6).getValue();
            // No image is drawn while the value is null. Each branch passes its own value to
            // composer.startReplaceGroup.
            if (rawBitmap == null) {
                // Distinct keys for the two branches keep their slot layouts apart, so going from
                // no bitmap to a bitmap replaces the group rather than reusing it.
                composer.startReplaceGroup(1441415215);
            } else {
                composer.startReplaceGroup(1441415216);
                // Wraps the Android bitmap so Compose's Image can draw it.
                AndroidImageBitmap imageBitmap = new AndroidImageBitmap(rawBitmap);
                // The text "Saved field photograph" is the accessibility description. The shift
                // moves modifier's bits into Image's third slot. Example: 32 << 3 gives 256,
                // "changed", and 16 << 3 gives 128, "unchanged".
                ImageKt.Image(
                        imageBitmap,
                        "Saved field photograph",
                        modifier,
                        null,
                        null,
                        0.0F,
                        null,
                        0,
                        composer,
                        24624 | ((flags << 3) & 896),
                        232);
            }
            // Closes whichever replace group was opened, so both branches stay balanced.
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestart = composer.endRestartGroup();
        // Null when nothing read during the body can trigger a recomposition of this group.
        if (endRestart != null) {
            // The restart gets the possibly replaced dimension and the original defaults, so a defaulted
            // call stays at 1200.
            endRestart.updateScope(new FieldPhotoRestart(file, modifier, maximumDimension, changed, defaults));
        }
    }
}
