/*
 * Runs one of several callback bodies, chosen by the kind field that is set at construction. Kinds
 * 0 and 1 release a captured mutex or semaphore. Kinds 2 to 6 are Compose content bodies: a
 * padding-aware content wrapper, a three-tab navigation bar, two button labels and a verification
 * result section. Kind 7 measures a text field to a minimum size, kind 8 applies a selection range
 * to a text field, kind 9 passes a throwable to a handler, and any other kind forwards a drag
 * start position. Both fields are final, so an instance never changes after construction. The
 * composable kinds depend on the Compose runtime's changed bits and on start and end group calls
 * being made in a fixed order.
 */
package a8;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.filled.InfoKt;
import androidx.compose.material.icons.filled.PhotoCameraKt;
import androidx.compose.material.icons.filled.PlaceKt;
import androidx.compose.material.icons.filled.VerifiedKt;
import androidx.compose.material.icons.filled.VisibilityKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.NavigationBarItemColors;
import androidx.compose.material3.NavigationBarItemDefaults;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.graphics.vector.VectorKt;

import app.ui.TabIconContent;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.sync.MutexImpl;
import kotlinx.coroutines.sync.Semaphore;

import androidx.compose.foundation.text.CoreTextFieldSemanticsModifierNode;
import androidx.compose.foundation.text.TextFieldSize;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.ConstraintsKt;

import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;


import app.sharing.CheckResult;

import sync.CancellableContinuationWithOwner;


import app.ui.IndexedAction;
import app.ui.RecordComponents;
import app.ui.TextContentLambda;



// Several lambda bodies share this class; the value of kind selects which one runs.
public final class b_2 implements Function3 {
    /**
     * Values 0 to 9 each have their own case in invoke, and any other value falls to the
     * drag-start branch. The two-argument mutex constructor fixes this field at 0.
     */
    public final int kind;
    /**
     * The captured value. Its type depends on kind and it is cast without checks, so a mismatched
     * pair fails with ClassCastException inside invoke.
     */
    public final Object captured;

    /**
     * Accepts any kind, including 0. The mutex constructor below is a second way to build a kind 0
     * instance.
     */
    public b_2(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    /**
     * Returns Unit for every kind except two: kind 7 returns the MeasureResult from layout and
     * kind 8 returns a Boolean. What first, second and third mean differs from kind to kind.
     */
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (kind) {
            case 0: {
                // The owner slot is cleared by the library, so it is already reset once unlock(null) has run on the
                // same object.
                // The owner slot is private to the library's MutexImpl; unlock(null) releases it.
                MutexImpl mutex = (MutexImpl) captured;
                // CancellableContinuationWithOwner.tryResume passes this object as the
                // onCancellation handler. If a waiter that was handed the lock is cancelled after
                // being resumed, the lock is released again. All three arguments are ignored.
                mutex.unlock(null);
                return Unit.INSTANCE;
            }
            case 1: {
                Semaphore semaphore = (Semaphore) captured;
                // Releases one permit and ignores all three arguments, the same handler shape as
                // kind 0.
                semaphore.release();
                return Unit.INSTANCE;
            }
            // Wraps the captured content for a slot that supplies PaddingValues, and works out the
            // scope's change bits before deciding whether to run it.
            case 2: {
                ComposableLambda content = (ComposableLambda) captured;
                PaddingValues scope = (PaddingValues) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                Intrinsics.checkNotNullParameter(scope, "it");
                // Mask 6 holds the scope argument's change state. A value of 0 means unknown, so
                // it is computed here: 4 when composer.changed reports a change, 2 otherwise.
                if ((changed & 6) == 0) {
                    // Example: entering with 0 and an unchanged scope gives 2. Then 2 & 0x13 is 2,
                    // not 18, so shouldExecute receives true and the content runs.
                    changed |= composer.changed(scope) ? 4 : 2;
                }
                // The first argument is false only when bits 0, 1 and 4 read exactly 18 (2|16).
                // That is the one case that can reach skipToGroupEnd() instead of the content. Only
                // bits 1 to 3 (0xe) are forwarded.
                if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                    // Forwarding changed & 0xe passes on the scope state computed above, so the
                    // inner content can also skip when the padding has not changed.
                    content.invoke(scope, composer, changed & 0xe);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                // Reading this index during composition ties the bar to its changes. Each tab's
                // IndexedAction receives it together with that tab's own index.
                MutableIntState selectedIndex = (MutableIntState) captured;
                RowScope scope = (RowScope) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                Intrinsics.checkNotNullParameter(scope, "$this$NavigationBar");
                if ((changed & 6) == 0) {
                    changed |= composer.changed(scope) ? 4 : 2;
                }
                if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                    // The three tabs are fixed, each paired with a filled icon. A tab's position
                    // in this array is the index that is compared with selectedIndex and given to
                    // its click action.
                    Pair[] tabs = new Pair[3];
                    ImageVector captureIcon = PhotoCameraKt.getPhotoCamera(Icons.Filled.INSTANCE);
                    tabs[0] = new Pair("Capture", captureIcon);
                    ImageVector placesIcon = PlaceKt.getPlace(Icons.Filled.INSTANCE);
                    tabs[1] = new Pair("Places", placesIcon);
                    ImageVector verifyIcon = VerifiedKt.getVerified(Icons.Filled.INSTANCE);
                    tabs[2] = new Pair("Verify", verifyIcon);
                    Iterator iterator = CollectionsKt.listOf(tabs).iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        int nextIndex = index + 1;
                        // Guards against int overflow of the running index. With three tabs it
                        // never fires, and throw null is unreachable because throwIndexOverflow
                        // always throws.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        Pair tab = (Pair) next;
                        String label = (String) tab.getFirst();
                        ImageVector icon = (ImageVector) tab.getSecond();
                        // Example: with selectedIndex at 1, only the Places tab (index 1) is
                        // marked selected and the other two are not.
                        boolean selected = selectedIndex.getIntValue() == index;
                        // The non-short-circuit | keeps composer.changed(index) running even when
                        // composer.changed(selectedIndex) already reports a change.
                        boolean invalid = composer.changed(selectedIndex) | composer.changed(index);
                        // Each call reads the next remembered slot. Because the call sits inside
                        // the loop, each tab gets its own slot in iteration order, so the tab
                        // order must stay the same from one composition to the next.
                        Object onClick = composer.rememberedValue();
                        // A new IndexedAction is stored when an input changed or the slot holds
                        // the empty marker. Otherwise the remembered action is reused.
                        if (invalid || onClick == Composer.Companion.getEmpty()) {
                            // The action is built only from index and selectedIndex. A reused
                            // remembered action is therefore correct whenever neither has changed,
                            // which is exactly the case the invalid check covers.
                            onClick = new IndexedAction(index, selectedIndex);
                            composer.updateRememberedValue(onClick);
                        }
                        Function0 onClickAction = (Function0) onClick;
                        // Both lambdas are remembered under fixed keys, with the tab's icon and
                        // label captured. The label lambda reuses TextContentLambda with kind 4.
                        ComposableLambda iconContent = ComposableLambdaKt.rememberComposableLambda(-1290881990, true, new TabIconContent(icon, label), composer, 54);
                        ComposableLambda labelContent = ComposableLambdaKt.rememberComposableLambda(-1442368425, true, new TextContentLambda(label, 4), composer, 54);
                        long selectedIconColor;
                        // With the first tab selected, the bar uses fixed color values. Any other
                        // tab takes its colors from the current colour scheme.
                        if (selectedIndex.getIntValue() == 0) {
                            // Each branch opens a group with its own key and closes it with
                            // endReplaceGroup, so both paths leave the group depth unchanged.
                            composer.startReplaceGroup(-171092474);
                            composer.endReplaceGroup();
                            // The selected text color below uses this same fixed value, so the
                            // icon and label match when tab 0 is active.
                            selectedIconColor = ColorKt.Color(4288401151L);
                        } else {
                            composer.startReplaceGroup(-171090916);
                            // consume reads the LocalColorScheme composition local, so this branch
                            // picks up scheme changes from the surrounding theme.
                            selectedIconColor = ((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())).getPrimary();
                            composer.endReplaceGroup();
                        }
                        long selectedTextColor;
                        if (selectedIndex.getIntValue() == 0) {
                            composer.startReplaceGroup(-171089722);
                            composer.endReplaceGroup();
                            selectedTextColor = ColorKt.Color(4288401151L);
                        } else {
                            composer.startReplaceGroup(-171088164);
                            selectedTextColor = ((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())).getPrimary();
                            composer.endReplaceGroup();
                        }
                        long indicatorColor;
                        if (selectedIndex.getIntValue() == 0) {
                            composer.startReplaceGroup(-171087066);
                            composer.endReplaceGroup();
                            // When tab 0 is active, the selection indicator gets its own fixed
                            // value, which differs from the icon and text color.
                            indicatorColor = ColorKt.Color(4278915094L);
                        } else {
                            composer.startReplaceGroup(-171085497);
                            indicatorColor = ((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())).getSecondaryContainer();
                            composer.endReplaceGroup();
                        }
                        long unselectedIconColor;
                        if (selectedIndex.getIntValue() == 0) {
                            composer.startReplaceGroup(-171083718);
                            composer.endReplaceGroup();
                            // When tab 0 is active, unselected icons and labels are white.
                            // Otherwise they use onSurfaceVariant from the scheme.
                            unselectedIconColor = Color.Companion.getWhite();
                        } else {
                            composer.startReplaceGroup(-171082523);
                            unselectedIconColor = ((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())).getOnSurfaceVariant();
                            composer.endReplaceGroup();
                        }
                        long unselectedTextColor;
                        if (selectedIndex.getIntValue() == 0) {
                            composer.startReplaceGroup(-171080806);
                            composer.endReplaceGroup();
                            unselectedTextColor = Color.Companion.getWhite();
                        } else {
                            composer.startReplaceGroup(-171079611);
                            unselectedTextColor = ((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())).getOnSurfaceVariant();
                            composer.endReplaceGroup();
                        }
                        // Neither disabled color is overridden here, so both are Unspecified and take
                        // the scheme defaults, as every other unset (Unspecified) colour does.
                        long disabledColor = Color.Companion.getUnspecified();
                        // Builds a new color set for each tab on every pass through the loop, from
                        // the five chosen colors and the two Unspecified disabled ones.
                        NavigationBarItemColors itemColors = NavigationBarItemDefaults.INSTANCE.colors(selectedIconColor, selectedTextColor, indicatorColor, unselectedIconColor,
                                unselectedTextColor, disabledColor, disabledColor, composer, 0, 0);
                        // changed & 0xe forwards only the scope's state bits. 0x180c00 is a fixed
                        // flag set for the remaining arguments. The two false values are placeholders
                        // for defaulted parameters (enabled and alwaysShowLabel, default true): the
                        // default mask 344 marks modifier, enabled, alwaysShowLabel and
                        // interactionSource as defaulted, so every tab can be tapped.
                        NavigationBarKt.NavigationBarItem(scope, selected, onClickAction, iconContent, null, false, labelContent, false,
                                itemColors, null, composer, changed & 0xe | 0x180c00, 344);
                        index = nextIndex;
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                // Only the text argument carries data. Every other Text parameter is passed as
                // zero or null and marked defaulted.
                String text = (String) captured;
                RowScope scope = (RowScope) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                // No scope state is computed here. Only bits 0 and 4 (mask 0x11, skip value 16)
                // decide what shouldExecute receives.
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextKt.Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ArrayList capturedItems = (ArrayList) captured;
                RowScope scope = (RowScope) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // Example: three items give "Export (3)". The count is read when this body
                    // runs, and changing the ArrayList alone does not make Compose run it again.
                    TextKt.Text("Export (" + capturedItems.size() + ")", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                CheckResult capturedResult = (CheckResult) captured;
                // success and visual pick the icon. A successful result shows Verified. Otherwise
                // visual chooses between an eye glyph and an info glyph.
                boolean verified = capturedResult.success;
                ColumnScope scope = (ColumnScope) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                Intrinsics.checkNotNullParameter(scope, "$this$Section");
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    ImageVector icon;
                    if (verified) {
                        icon = VerifiedKt.getVerified(Icons.Filled.INSTANCE);
                    } else if (capturedResult.visual) {
                        // Built once, then cached in a static field.
                        icon = VisibilityKt._visibility;
                        if (icon == null) {
                            // Builds a vector on a 24 by 24 viewport from three closed subpaths:
                            // an outer shape spanning x 1 to 23 and y 4.5 to 19.5, plus two
                            // four-segment curves around (12, 12) with radii 5 and 3.
                            ImageVector.Builder builder = new ImageVector.Builder("Filled.Visibility", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                                    false, 96);
                            int fillType = VectorKt.getDefaultFillType();
                            long fillColor = Color.Companion.getBlack();
                            SolidColor fill = new SolidColor(fillColor);
                            PathBuilder path = new PathBuilder();
                            path.moveTo(12.0F, 4.5F);
                            path.curveTo(7.0F, 4.5F, 2.73F, 7.61F, 1.0F, 12.0F);
                            path.curveToRelative(1.73F, 4.39F, 6.0F, 7.5F, 11.0F, 7.5F);
                            path.reflectiveCurveToRelative(9.27F, -3.11F, 11.0F, -7.5F);
                            path.curveToRelative(-1.73F, -4.39F, -6.0F, -7.5F, -11.0F, -7.5F);
                            path.close();
                            path.moveTo(12.0F, 17.0F);
                            path.curveToRelative(-2.76F, 0.0F, -5.0F, -2.24F, -5.0F, -5.0F);
                            path.reflectiveCurveToRelative(2.24F, -5.0F, 5.0F, -5.0F);
                            path.reflectiveCurveToRelative(5.0F, 2.24F, 5.0F, 5.0F);
                            path.reflectiveCurveToRelative(-2.24F, 5.0F, -5.0F, 5.0F);
                            path.close();
                            path.moveTo(12.0F, 9.0F);
                            path.curveToRelative(-1.66F, 0.0F, -3.0F, 1.34F, -3.0F, 3.0F);
                            path.reflectiveCurveToRelative(1.34F, 3.0F, 3.0F, 3.0F);
                            path.reflectiveCurveToRelative(3.0F, -1.34F, 3.0F, -3.0F);
                            path.reflectiveCurveToRelative(-1.34F, -3.0F, -3.0F, -3.0F);
                            path.close();
                            builder.addPath((ArrayList) path.getNodes(), fill);
                            icon = builder.build();
                            VisibilityKt._visibility = icon;
                        }
                    } else {
                        // Built once, then cached in a static field.
                        icon = InfoKt._info;
                        if (icon == null) {
                            // The outer path traces a curve of radius 10 around (12, 12). The two
                            // closed rectangles cover x 11 to 13, one for y 11 to 17 and the other
                            // for y 7 to 9.
                            ImageVector.Builder builder = new ImageVector.Builder("Filled.Info", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = VectorKt.getDefaultFillType();
                            long fillColor = Color.Companion.getBlack();
                            SolidColor fill = new SolidColor(fillColor);
                            PathBuilder path = new PathBuilder();
                            path.moveTo(12.0F, 2.0F);
                            path.curveTo(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                            path.reflectiveCurveToRelative(4.48F, 10.0F, 10.0F, 10.0F);
                            path.reflectiveCurveToRelative(10.0F, -4.48F, 10.0F, -10.0F);
                            // This node is appended to the path's nodes directly, after the relative
                            // commands and before close(), so command order is preserved.
                            PathNode.ReflectiveCurveTo node = new PathNode.ReflectiveCurveTo(17.52F, 2.0F, 12.0F, 2.0F);
                            ArrayList nodes = (ArrayList) path.getNodes();
                            nodes.add(node);
                            path.close();
                            path.moveTo(13.0F, 17.0F);
                            path.horizontalLineToRelative(-2.0F);
                            path.verticalLineToRelative(-6.0F);
                            path.horizontalLineToRelative(2.0F);
                            path.verticalLineToRelative(6.0F);
                            path.close();
                            path.moveTo(13.0F, 9.0F);
                            path.horizontalLineToRelative(-2.0F);
                            path.lineTo(11.0F, 7.0F);
                            path.horizontalLineToRelative(2.0F);
                            path.verticalLineToRelative(2.0F);
                            path.close();
                            builder.addPath(nodes, fill);
                            icon = builder.build();
                            InfoKt._info = icon;
                        }
                    }
                    long tint;
                    // Verified results are tinted with the scheme's secondary color and all other
                    // results with primary. The single endReplaceGroup after the branch closes
                    // whichever group was opened.
                    if (verified) {
                        composer.startReplaceGroup(-1992880746);
                        tint = ((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())).getSecondary();
                    } else {
                        composer.startReplaceGroup(-1992879436);
                        tint = ((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())).getPrimary();
                    }
                    composer.endReplaceGroup();
                    // The content description is null, so accessibility services get no label for
                    // this icon.
                    IconKt.Icon(icon, null, null, tint, composer, 48, 4);
                    byte[] previewThumbnail = capturedResult.preview;
                    // Distinct group keys keep the missing-preview and present-preview paths
                    // apart. Both are closed by the endReplaceGroup below.
                    if (previewThumbnail == null) {
                        composer.startReplaceGroup(-1649678862);
                    } else {
                        composer.startReplaceGroup(-1649678861);
                        // decodeByteArray returns null when the bytes cannot be decoded as an
                        // image. In that case no image is drawn and the body continues.
                        Bitmap bitmap = BitmapFactory.decodeByteArray(previewThumbnail, 0, previewThumbnail.length);
                        if (bitmap == null) {
                            composer.startReplaceGroup(-1787391870);
                        } else {
                            composer.startReplaceGroup(-1787391869);
                            // The preview fills the available width and is at most 260 tall, and
                            // it carries a fixed content description.
                            ImageKt.Image(new AndroidImageBitmap(bitmap), "Preview sealed with this record",
                                    SizeKt.heightIn(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F),
                                            0.0F, 260),
                                    null, null, 0.0F, null, 0, composer, 432, 248);
                        }
                        // Closes the bitmap group. The endReplaceGroup after it closes the preview group.
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                    // The explanation text comes first, then one LabeledValue row per fact in list
                    // order. Each Pair must hold two Strings, or the casts throw
                    // ClassCastException.
                    TextKt.Text(capturedResult.explanation, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070);
                    for (Pair fact : (List<Pair>) capturedResult.facts) {
                        RecordComponents.LabeledValue((String) fact.getFirst(), (String) fact.getSecond(), composer, 0);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                // Measures the child with its minimum width and height raised to
                // fieldSize.minSize, each clamped into the incoming bounds.
                TextFieldSize fieldSize = (TextFieldSize) captured;
                MeasureScope measureScope = (MeasureScope) first;
                Measurable measurable = (Measurable) second;
                Constraints constraints = (Constraints) third;
                // fieldSize.minSize packs width in the high 32 bits and height in the low 32. For example,
                // width 100 and height 50 is (100L << 32) | 50.
                long size = fieldSize.getMinSize();
                long constraintValue = constraints.getValue();
                // Example: incoming width 0 to 300 with a minSize width of 100 gives 100 to 300.
                // If the maximum is 80 instead, coerceIn clamps the minimum to 80.
                int minWidth = Constraints.getMinWidth(constraintValue);
                long constraintBits = constraints.getValue();
                // Constraints.copy(minWidth = .., minHeight = ..): the max bounds are kept.
                Placeable placeable = measurable.measure(ConstraintsKt.Constraints(
                        RangesKt.coerceIn((int) (size >> 32), minWidth, Constraints.getMaxWidth(constraintBits)), Constraints.getMaxWidth(constraintValue),
                        RangesKt.coerceIn((int) (0xffffffffL & size), Constraints.getMinHeight(constraintBits), Constraints.getMaxHeight(constraintBits)), Constraints.getMaxHeight(constraintValue)));
                // The layout takes the placeable's own size, places it at the origin and reports
                // no alignment lines.
                int width = placeable.getWidth();
                int height = placeable.getHeight();
                // The placement block is the library's private `{ placeable.placeRelative(0, 0) }`.
                Function1<Placeable.PlacementScope, Unit> placement = scope -> {
                    scope.placeRelative(placeable, 0, 0, 0.0F);
                    return Unit.INSTANCE;
                };
                return measureScope.layout(width, height, MapsKt.emptyMap(), placement);
            }
            case 8: {
                // Handles a request to set the selection. First and second are the start and end
                // offsets, and third says whether they already refer to the original text.
                CoreTextFieldSemanticsModifierNode node = (CoreTextFieldSemanticsModifierNode) captured;
                int start = (Integer) first;
                int end = (Integer) second;
                boolean relativeToOriginal = (Boolean) third;
                // Offsets that are not relative to the original text are first mapped through
                // node.offsetMapping.transformedToOriginal.
                if (!relativeToOriginal) {
                    start = node.getOffsetMapping().transformedToOriginal(start);
                }
                if (!relativeToOriginal) {
                    end = node.getOffsetMapping().transformedToOriginal(end);
                }
                boolean selectionChanged = false;
                // Nothing changes unless enabled is set, and the method then returns false.
                if (node.getEnabled()) {
                    long selection = node.getValue().getSelection();
                    // selection packs start in the high 32 bits and end in the low 32. A request
                    // equal to the current selection changes nothing and returns false.
                    if (start != (int) (selection >> 32) || end != (int) (0xffffffffL & selection)) {
                        int min = Math.min(start, end);
                        // Example: for text of length 5, (2, 4) and (4, 2) pass, while (-1, 3) and
                        // (0, 6) fail. A reversed range stays reversed in the new TextRange.
                        if (min >= 0 && Math.max(start, end) <= node.getValue().getAnnotatedString().length()) {
                            // enterSelectionMode(true) runs only for a non-empty range built from mapped offsets.
                            // Collapsed or original-relative ranges reset the manager instead.
                            if (!relativeToOriginal && start != end) {
                                node.getManager().enterSelectionMode(true);
                            } else {
                                TextFieldSelectionManager manager = node.getManager();
                                manager.exitSelectionMode();
                            }
                            // The new selection reaches the field only through onValueChange. This
                            // code never writes the node's value directly.
                            Function1 onValueChange = node.getState().getOnValueChange();
                            AnnotatedString text = node.getValue().getAnnotatedString();
                            long range = TextRangeKt.TextRange(start, end);
                            // The new value keeps the current text, carries the requested range as
                            // its selection and has a null composition.
                            onValueChange.invoke(new TextFieldValue(text, range, null));
                            selectionChanged = true;
                        } else {
                            TextFieldSelectionManager manager = node.getManager();
                            // Out-of-range offsets leave the value unchanged but still exit
                            // selection mode, and false is returned.
                            manager.exitSelectionMode();
                        }
                    }
                }
                // This is true only when a new value was sent to onValueChange.
                return selectionChanged;
            }
            case 9: {
                // Forwards first, cast to Throwable, to the captured handler. Second and third are
                // ignored.
                Function1 handler = (Function1) captured;
                Throwable cause = (Throwable) first;
                handler.invoke(cause);
                return Unit.INSTANCE;
            }
            default: {
                // The captured onDragStart lambda (`{ observer.onStart(it) }`, whose body the minified
                // build had inlined here).
                Function1 onDragStart = (Function1) captured;
                PointerInputChange change = (PointerInputChange) second;
                // Only the position of second is forwarded; first and third are ignored.
                long position = change.getPosition();
                // Boxes the packed position long into an Offset so that it can pass through the
                // generic Function1 call.
                onDragStart.invoke(OffsetKt.box(position));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * continuation is accepted but not stored. Only the mutex is kept, so the handler releases the
     * lock without any link to the waiter it was made for.
     */
    public b_2(MutexImpl mutex, CancellableContinuationWithOwner continuation) {
        kind = 0;
        captured = mutex;
    }
}
