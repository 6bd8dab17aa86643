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

import j1.i0_2;
import j1.q1_2;
import j1.t0_2;

import j3.l0_2;
import j3.o0_2;
import j3.w0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;


import app.sharing.CheckResult;

import sync.CancellableContinuationWithOwner;

import app.input.v_2;
import app.panels.z_2;

import b4.y_2;

import u1.r0_2;


import u6.t_2;

import app.ui.IndexedAction;
import app.ui.RecordComponents;
import app.ui.TextContentLambda;

import w3.n0_2;



// Several lambda bodies share this class; the value of a selects which one runs.
public final class b_2 implements Function3 {
    /**
     * Selects the lambda body in invoke. Values 0 to 9 pick a case, and any other value runs the
     * default branch.
     */
    public final int a;
    /**
     * The captured value. Its type depends on a and it is cast without checks, so a mismatched
     * pair fails with ClassCastException inside invoke.
     */
    public final Object b;

    public b_2(int i, Object o) {
        a = i;
        b = o;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (a) {
            case 0: {
                // The owner slot is reset first, so it is already null when f(null) runs on the
                // same object.
                // The owner slot is private to the library's MutexImpl; unlock(null) releases it.
                MutexImpl mutex = (MutexImpl) b;
                mutex.unlock(null);
                return Unit.INSTANCE;
            }
            case 1: {
                Semaphore semaphore = (Semaphore) b;
                semaphore.release();
                return Unit.INSTANCE;
            }
            case 2: {
                ComposableLambda content = (ComposableLambda) b;
                PaddingValues scope = (PaddingValues) p0;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                Intrinsics.checkNotNullParameter(scope, "it");
                // Mask 6 holds the scope argument's change state. A value of 0 means unknown, so
                // it is computed here: 4 when composer.f reports a change, 2 otherwise.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(scope) ? 4 : 2;
                }
                // The first argument is false only when bits 0, 1 and 4 read exactly 18 (2|16).
                // That is the one case that can reach skipToGroupEnd() instead of the content. Only
                // bits 1 to 3 (0xe) are forwarded.
                if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                    content.invoke(scope, composer, changed & 0xe);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                MutableIntState selectedIndex = (MutableIntState) b;
                RowScope scope = (RowScope) p0;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                Intrinsics.checkNotNullParameter(scope, "$this$NavigationBar");
                if ((changed & 6) == 0) {
                    changed |= composer.changed(scope) ? 4 : 2;
                }
                if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                    // The position in this array is the index stored in selectedIndex, so
                    // reordering tabs changes which tab a stored index selects.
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
                        // index goes negative only after int overflow, and that path ends at throw
                        // null without reaching a tab.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        Pair tab = (Pair) next;
                        String label = (String) tab.getFirst();
                        ImageVector icon = (ImageVector) tab.getSecond();
                        boolean selected = selectedIndex.getIntValue() == index;
                        // The non-short-circuit | keeps composer.changed(index) running even when
                        // composer.changed(selectedIndex) already reports a change.
                        boolean invalid = composer.changed(selectedIndex) | composer.changed(index);
                        Object onClick = composer.rememberedValue();
                        // A new IndexedAction is stored when an input changed or the slot holds
                        // the empty marker. Otherwise the remembered action is reused.
                        if (invalid || onClick == Composer.Companion.getEmpty()) {
                            onClick = new IndexedAction(index, selectedIndex);
                            composer.updateRememberedValue(onClick);
                        }
                        Function0 onClickAction = (Function0) onClick;
                        // The integer keys identify these groups to the composer and must stay
                        // stable between runs.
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
                            selectedIconColor = ColorKt.Color(4288401151L);
                        } else {
                            composer.startReplaceGroup(-171090916);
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
                String text = (String) b;
                RowScope scope = (RowScope) p0;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                // No scope state is computed here. Only bits 0 and 4 (mask 0x11, skip value 16)
                // decide what shouldExecute receives.
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // 131070 is 0x1FFFE, which has every bit set except bit 0. The zero and null
                    // arguments after text are placeholders under that mask.
                    TextKt.Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ArrayList capturedItems = (ArrayList) b;
                RowScope scope = (RowScope) p0;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // The count is read from capturedItems on each run and placed between "Export
                    // (" and ")".
                    TextKt.Text("Export (" + capturedItems.size() + ")", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                CheckResult capturedResult = (CheckResult) b;
                boolean verified = capturedResult.success;
                ColumnScope scope = (ColumnScope) p0;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                Intrinsics.checkNotNullParameter(scope, "$this$Section");
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    ImageVector icon;
                    // Icon precedence: verified wins over visual, and when neither is set the info
                    // icon is used.
                    if (verified) {
                        icon = VerifiedKt.getVerified(Icons.Filled.INSTANCE);
                    } else if (capturedResult.visual) {
                        // Built once, then cached in a static field.
                        icon = VisibilityKt._visibility;
                        if (icon == null) {
                            ImageVector.Builder builder = new ImageVector.Builder("Filled.Visibility", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                                    false, 96);
                            int fillType = VectorKt.getDefaultFillType();
                            long fillColor = Color.Companion.getBlack();
                            SolidColor fill = new SolidColor(fillColor);
                            // Path coordinates are in the 24 by 24 viewport given to the builder.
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
                    // Tint depends only on verified. The visual flag changes the icon but not its
                    // color.
                    if (verified) {
                        composer.startReplaceGroup(-1992880746);
                        tint = ((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())).getSecondary();
                    } else {
                        composer.startReplaceGroup(-1992879436);
                        tint = ((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())).getPrimary();
                    }
                    composer.endReplaceGroup();
                    IconKt.Icon(icon, null, null, tint, composer, 48, 4);
                    byte[] previewThumbnail = capturedResult.preview;
                    // Distinct group keys keep the missing-preview and present-preview paths
                    // apart. Both are closed by the endReplaceGroup below.
                    if (previewThumbnail == null) {
                        composer.startReplaceGroup(-1649678862);
                    } else {
                        composer.startReplaceGroup(-1649678861);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(previewThumbnail, 0, previewThumbnail.length);
                        // decodeByteArray returns null for bytes it cannot decode. In that case
                        // the image is skipped and only the group is opened.
                        if (bitmap == null) {
                            composer.startReplaceGroup(-1787391870);
                        } else {
                            composer.startReplaceGroup(-1787391869);
                            ImageKt.Image(new AndroidImageBitmap(bitmap), "Preview sealed with this record",
                                    SizeKt.heightIn(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F),
                                            0.0F, 260),
                                    null, null, 0.0F, null, 0, composer, 432, 248);
                        }
                        // Closes the bitmap group. The endReplaceGroup after it closes the preview group.
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                    TextKt.Text(capturedResult.explanation, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070);
                    // facts is cast to a list of pairs whose first and second are both read as
                    // String. Any other element type throws ClassCastException.
                    for (Pair fact : (List<Pair>) capturedResult.facts) {
                        RecordComponents.LabeledValue((String) fact.getFirst(), (String) fact.getSecond(), composer, 0);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                q1_2 state = (q1_2) b;
                o0_2 measureScope = (o0_2) p0;
                l0_2 measurable = (l0_2) p1;
                i4.a_2 constraints = (i4.a_2) p2;
                // state.f packs width in the high 32 bits and height in the low 32. For example,
                // width 100 and height 50 is (100L << 32) | 50.
                long size = state.f;
                long constraintValue = constraints.a;
                int minWidth = i4.a_2.j(constraintValue);
                long constraintBits = constraints.a;
                w0_2 placeable = measurable.s(i4.a_2.a(constraintValue,
                        j7.a_2.i((int) (size >> 32), minWidth, i4.a_2.h(constraintBits)), 0,
                        j7.a_2.i((int) (0xffffffffL & size), i4.a_2.i(constraintBits), i4.a_2.g(constraintBits)), 0,
                        10));
                int width = placeable.a;
                int height = placeable.b;
                z_2 placement = new z_2(placeable, 5);
                // The reported size is the placeable's own measured width and height.
                return measureScope.x(width, height, t_2.a, placement);
            }
            case 8: {
                s1.e_2 node = (s1.e_2) b;
                int start = (Integer) p0;
                int end = (Integer) p1;
                boolean relativeToOriginal = (Boolean) p2;
                // Offsets that are not relative to the original text are first mapped through
                // node.x.a.
                if (!relativeToOriginal) {
                    start = node.x.a(start);
                }
                if (!relativeToOriginal) {
                    end = node.x.a(end);
                }
                boolean selectionChanged = false;
                // Nothing changes unless w_2 is set, and the method then returns false.
                if (node.w_2) {
                    // The current selection packs start in the high 32 bits and end in the low 32.
                    // An identical range returns false with no side effects.
                    long selection = node.t.b;
                    int rangeConstant = n0_2.c;
                    if (start != (int) (selection >> 32) || end != (int) (0xffffffffL & selection)) {
                        int min = Math.min(start, end);
                        i0_2 none = i0_2.None;
                        // Both offsets must lie within 0 and the text length. Otherwise the
                        // manager is reset and false is returned.
                        if (min >= 0 && Math.max(start, end) <= node.t.a.b.length()) {
                            // h(true) runs only for a non-empty range built from mapped offsets.
                            // Collapsed or original-relative ranges reset the manager instead.
                            if (!relativeToOriginal && start != end) {
                                node.y.h(true);
                            } else {
                                r0_2 manager = node.y;
                                manager.s(false);
                                manager.p(none);
                            }
                            j1.t_2 input = node.v.v;
                            w3.g_2 text = node.t.a;
                            long range = w3.d0_2.b(start, end);
                            input.e(new y_2(text, range, null));
                            selectionChanged = true;
                        } else {
                            r0_2 manager = node.y;
                            manager.s(false);
                            manager.p(none);
                        }
                    }
                }
                // This is true only when a new value was sent to input.e.
                return selectionChanged;
            }
            case 9: {
                Function1 handler = (Function1) b;
                Throwable cause = (Throwable) p0;
                handler.invoke(cause);
                return Unit.INSTANCE;
            }
            default: {
                t0_2 state = (t0_2) b;
                v_2 value = (v_2) p1;
                // Only the c field of p1 is forwarded; p0 and p2 are ignored.
                long coordinates = value.c;
                state.b.a(coordinates);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The continuation argument is not stored. This instance always runs case 0 with the given
     * mutex.
     */
    public b_2(MutexImpl mutex, CancellableContinuationWithOwner continuation) {
        a = 0;
        b = mutex;
    }
}
