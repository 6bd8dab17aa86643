package a8;

import app.signing.y1_2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import b0.o_2;

import b2.n_2;
import b2.o1_2;
import b2.u_2;
import b2.w;

import b4.y_2;

import app.panels.m0_2;
import app.panels.s0_2;
import app.panels.z_2;

import app.input.v_2;

import functions.Function0;
import functions.Function3;

import internal.Intrinsics;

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

import p7.k_2;

import app.sharing.CheckResult;

import sync.CancellableContinuationWithOwner;

import u1.r0_2;

import u2.d0_2;
import u2.j0_2;
import u2.p_2;

import u6.t_2;

import app.ui.IndexedAction;
import app.ui.RecordComponents;
import app.ui.TextContentLambda;

import w3.n0_2;

import y1.g2_2;
import y1.g5_2;
import y1.u0_2;
import y1.v1;

import z2.g0_2;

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
                d_2 mutex = (d_2) b;
                d_2.g.set(mutex, null);
                mutex.f(null);
                return Unit.INSTANCE;
            }
            case 1: {
                h_2 semaphore = (h_2) b;
                semaphore.b();
                return Unit.INSTANCE;
            }
            case 2: {
                j2.d_2 content = (j2.d_2) b;
                m0_2 scope = (m0_2) p0;
                u_2 composer = (u_2) p1;
                int changed = (Integer) p2;
                Intrinsics.checkNotNullParameter(scope, "it");
                // Mask 6 holds the scope argument's change state. A value of 0 means unknown, so
                // it is computed here: 4 when composer.f reports a change, 2 otherwise.
                if ((changed & 6) == 0) {
                    changed |= composer.f(scope) ? 4 : 2;
                }
                // The second argument is false only when bits 0, 1 and 4 read exactly 18 (2|16).
                // That is the one case that can reach U() instead of the content. Only bits 1 to 3
                // (0xe) are forwarded.
                if (composer.R(changed & 1, (changed & 0x13) != 18)) {
                    content.invoke(scope, composer, changed & 0xe);
                } else {
                    composer.U();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                o1_2 selectedIndex = (o1_2) b;
                s0_2 scope = (s0_2) p0;
                u_2 composer = (u_2) p1;
                int changed = (Integer) p2;
                Intrinsics.checkNotNullParameter(scope, "$this$NavigationBar");
                if ((changed & 6) == 0) {
                    changed |= composer.f(scope) ? 4 : 2;
                }
                if (composer.R(changed & 1, (changed & 0x13) != 18)) {
                    // The position in this array is the index stored in selectedIndex, so
                    // reordering tabs changes which tab a stored index selects.
                    Pair[] tabs = new Pair[3];
                    z2.f_2 captureIcon = k_2.s();
                    tabs[0] = new Pair("Capture", captureIcon);
                    z2.f_2 placesIcon = r8.c_2.t();
                    tabs[1] = new Pair("Places", placesIcon);
                    z2.f_2 verifyIcon = d3.c_2.e0();
                    tabs[2] = new Pair("Verify", verifyIcon);
                    Iterator iterator = o_2.A(tabs).iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        int nextIndex = index + 1;
                        // index goes negative only after int overflow, and that path ends at throw
                        // null without reaching a tab.
                        if (index < 0) {
                            o_2.I();
                            throw null;
                        }
                        Pair tab = (Pair) next;
                        String label = (String) tab.first;
                        z2.f_2 icon = (z2.f_2) tab.second;
                        boolean selected = selectedIndex.g() == index;
                        // The non-short-circuit | keeps composer.d(index) running even when
                        // composer.f already reports a change.
                        boolean invalid = composer.f(selectedIndex) | composer.d(index);
                        Object onClick = composer.O();
                        // A new IndexedAction is stored when an input changed or the slot holds
                        // the empty marker n_2.a. Otherwise the remembered action is reused.
                        if (invalid || onClick == n_2.a) {
                            onClick = new IndexedAction(index, selectedIndex);
                            composer.j0(onClick);
                        }
                        Function0 onClickAction = (Function0) onClick;
                        // The integer keys identify these groups to the composer and must stay
                        // stable between runs.
                        j2.d_2 iconContent = j2.i_2.d(-1290881990, new w(3, icon, label), composer);
                        j2.d_2 labelContent = j2.i_2.d(-1442368425, new TextContentLambda(label, 4), composer);
                        long selectedIconColor;
                        // With the first tab selected, the bar uses fixed color values. Any other
                        // tab takes its colors from the scheme read through u0_2.a.
                        if (selectedIndex.g() == 0) {
                            // Each branch opens a group with its own key and closes it with
                            // p(false), so both paths leave the group depth unchanged.
                            composer.Z(-171092474);
                            composer.p(false);
                            selectedIconColor = d0_2.d(4288401151L);
                        } else {
                            composer.Z(-171090916);
                            selectedIconColor = ((y1.s0_2) composer.j(u0_2.a)).a;
                            composer.p(false);
                        }
                        long selectedTextColor;
                        if (selectedIndex.g() == 0) {
                            composer.Z(-171089722);
                            composer.p(false);
                            selectedTextColor = d0_2.d(4288401151L);
                        } else {
                            composer.Z(-171088164);
                            selectedTextColor = ((y1.s0_2) composer.j(u0_2.a)).a;
                            composer.p(false);
                        }
                        long indicatorColor;
                        if (selectedIndex.g() == 0) {
                            composer.Z(-171087066);
                            composer.p(false);
                            indicatorColor = d0_2.d(4278915094L);
                        } else {
                            composer.Z(-171085497);
                            indicatorColor = ((y1.s0_2) composer.j(u0_2.a)).h;
                            composer.p(false);
                        }
                        long unselectedIconColor;
                        if (selectedIndex.g() == 0) {
                            composer.Z(-171083718);
                            composer.p(false);
                            unselectedIconColor = p_2.d;
                        } else {
                            composer.Z(-171082523);
                            unselectedIconColor = ((y1.s0_2) composer.j(u0_2.a)).s;
                            composer.p(false);
                        }
                        long unselectedTextColor;
                        if (selectedIndex.g() == 0) {
                            composer.Z(-171080806);
                            composer.p(false);
                            unselectedTextColor = p_2.d;
                        } else {
                            composer.Z(-171079611);
                            unselectedTextColor = ((y1.s0_2) composer.j(u0_2.a)).s;
                            composer.p(false);
                        }
                        // Neither disabled color is overridden here, so both come from p_2.h
                        // unless it equals the unset value 16L.
                        long disabledColor = p_2.h;
                        y1.s0_2 colorScheme = (y1.s0_2) composer.j(u0_2.a);
                        v1 defaults = colorScheme.R;
                        // Defaults are built on first use and stored on the scheme in R, so later
                        // items and runs reuse them.
                        if (defaults == null) {
                            float tokenValue = a2.j_2.a;
                            long selectedIconDefault = u0_2.c(colorScheme, 15);
                            long selectedTextDefault = u0_2.c(colorScheme, 18);
                            long indicatorDefault = u0_2.c(colorScheme, 32);
                            int iconToken = a2.j_2.e;
                            long unselectedIconDefault = u0_2.c(colorScheme, iconToken);
                            int labelToken = a2.j_2.f;
                            long unselectedTextDefault = u0_2.c(colorScheme, labelToken);
                            // The disabled defaults are derived with factor 0.38 from the same
                            // tokens as the unselected defaults.
                            long disabledIconDefault = p_2.c(0.38F, u0_2.c(colorScheme, iconToken));
                            long disabledTextDefault = p_2.c(0.38F, u0_2.c(colorScheme, labelToken));
                            defaults = new v1(selectedIconDefault, selectedTextDefault, indicatorDefault,
                                    unselectedIconDefault, unselectedTextDefault, disabledIconDefault,
                                    disabledTextDefault);
                            colorScheme.R = defaults;
                        }
                        // 16L stands for an unset color; unset entries take the scheme defaults.
                        long itemSelectedIcon = selectedIconColor != 16L ? selectedIconColor : defaults.a;
                        long itemSelectedText = selectedTextColor != 16L ? selectedTextColor : defaults.b;
                        if (indicatorColor == 16L) {
                            indicatorColor = defaults.c;
                        }
                        if (unselectedIconColor == 16L) {
                            unselectedIconColor = defaults.d;
                        }
                        long itemUnselectedText = unselectedTextColor != 16L ? unselectedTextColor : defaults.e;
                        // Both disabled slots test the original disabledColor. itemDisabledIcon is
                        // read before disabledColor is replaced with defaults.g below.
                        long itemDisabledIcon = disabledColor != 16L ? disabledColor : defaults.f;
                        if (disabledColor == 16L) {
                            disabledColor = defaults.g;
                        }
                        // changed & 0xe forwards only the scope's state bits. 0x180c00 is a fixed
                        // flag set for the remaining arguments.
                        g2_2.b(scope, selected, onClickAction, iconContent, null, false, labelContent, false,
                                new v1(itemSelectedIcon, itemSelectedText, indicatorColor, unselectedIconColor,
                                        itemUnselectedText, itemDisabledIcon, disabledColor),
                                composer, changed & 0xe | 0x180c00);
                        index = nextIndex;
                    }
                } else {
                    composer.U();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                String text = (String) b;
                s0_2 scope = (s0_2) p0;
                u_2 composer = (u_2) p1;
                int changed = (Integer) p2;
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                // No scope state is computed here. Only bits 0 and 4 (mask 0x11, skip value 16)
                // decide what R receives.
                if (composer.R(changed & 1, (changed & 0x11) != 16)) {
                    // 131070 is 0x1FFFE, which has every bit set except bit 0. The zero and null
                    // arguments after text are placeholders under that mask.
                    g5_2.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.U();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ArrayList capturedItems = (ArrayList) b;
                s0_2 scope = (s0_2) p0;
                u_2 composer = (u_2) p1;
                int changed = (Integer) p2;
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if (composer.R(changed & 1, (changed & 0x11) != 16)) {
                    // The count is read from capturedItems on each run and placed between "Export
                    // (" and ")".
                    g5_2.b(r.w.d(capturedItems.size(), "Export (", ")"), null, 0L, 0L, null, 0L, null, 0L, 0, false,
                            0, 0, null, composer, 0, 131070);
                } else {
                    composer.U();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                CheckResult capturedResult = (CheckResult) b;
                boolean verified = capturedResult.verified;
                c1.u_2 scope = (c1.u_2) p0;
                u_2 composer = (u_2) p1;
                int changed = (Integer) p2;
                Intrinsics.checkNotNullParameter(scope, "$this$Section");
                if (composer.R(changed & 1, (changed & 0x11) != 16)) {
                    z2.f_2 icon;
                    // Icon precedence: verified wins over visual, and when neither is set the info
                    // icon is used.
                    if (verified) {
                        icon = d3.c_2.e0();
                    } else if (capturedResult.visual) {
                        // Built once, then cached in a static field.
                        icon = j7.a_2.c;
                        if (icon == null) {
                            z2.e_2 builder = new z2.e_2("Filled.Visibility", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                                    false, 96);
                            int fillType = g0_2.a;
                            long fillColor = p_2.b;
                            j0_2 fill = new j0_2(fillColor);
                            // Path coordinates are in the 24 by 24 viewport given to the builder.
                            y1_2 path = new y1_2(3);
                            path.m(12.0F, 4.5F);
                            path.f(7.0F, 4.5F, 2.73F, 7.61F, 1.0F, 12.0F);
                            path.g(1.73F, 4.39F, 6.0F, 7.5F, 11.0F, 7.5F);
                            path.n(9.27F, -3.11F, 11.0F, -7.5F);
                            path.g(-1.73F, -4.39F, -6.0F, -7.5F, -11.0F, -7.5F);
                            path.d();
                            path.m(12.0F, 17.0F);
                            path.g(-2.76F, 0.0F, -5.0F, -2.24F, -5.0F, -5.0F);
                            path.n(2.24F, -5.0F, 5.0F, -5.0F);
                            path.n(5.0F, 2.24F, 5.0F, 5.0F);
                            path.n(-2.24F, 5.0F, -5.0F, 5.0F);
                            path.d();
                            path.m(12.0F, 9.0F);
                            path.g(-1.66F, 0.0F, -3.0F, 1.34F, -3.0F, 3.0F);
                            path.n(1.34F, 3.0F, 3.0F, 3.0F);
                            path.n(3.0F, -1.34F, 3.0F, -3.0F);
                            path.n(-1.34F, -3.0F, -3.0F, -3.0F);
                            path.d();
                            z2.e_2.a(builder, path.a, fill);
                            icon = builder.b();
                            j7.a_2.c = icon;
                        }
                    } else {
                        // Built once, then cached in a static field.
                        icon = d3.c_2.a;
                        if (icon == null) {
                            z2.e_2 builder = new z2.e_2("Filled.Info", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = g0_2.a;
                            long fillColor = p_2.b;
                            j0_2 fill = new j0_2(fillColor);
                            y1_2 path = new y1_2(3);
                            path.m(12.0F, 2.0F);
                            path.f(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                            path.n(4.48F, 10.0F, 10.0F, 10.0F);
                            path.n(10.0F, -4.48F, 10.0F, -10.0F);
                            // This node is appended to path.a directly, after the relative
                            // commands and before d(), so command order is preserved.
                            z2.p_2 node = new z2.p_2(17.52F, 2.0F, 12.0F, 2.0F);
                            ArrayList nodes = path.a;
                            nodes.add(node);
                            path.d();
                            path.m(13.0F, 17.0F);
                            path.i(-2.0F);
                            path.r(-6.0F);
                            path.i(2.0F);
                            path.r(6.0F);
                            path.d();
                            path.m(13.0F, 9.0F);
                            path.i(-2.0F);
                            path.k(11.0F, 7.0F);
                            path.i(2.0F);
                            path.r(2.0F);
                            path.d();
                            z2.e_2.a(builder, nodes, fill);
                            icon = builder.b();
                            d3.c_2.a = icon;
                        }
                    }
                    long tint;
                    // Tint depends only on verified. The visual flag changes the icon but not its
                    // color.
                    if (verified) {
                        composer.Z(-1992880746);
                        tint = ((y1.s0_2) composer.j(u0_2.a)).f;
                    } else {
                        composer.Z(-1992879436);
                        tint = ((y1.s0_2) composer.j(u0_2.a)).a;
                    }
                    composer.p(false);
                    y1.o1_2.b(icon, null, null, tint, composer, 48, 4);
                    byte[] previewThumbnail = capturedResult.preview;
                    // Distinct group keys keep the missing-preview and present-preview paths
                    // apart. Both are closed by the p(false) below.
                    if (previewThumbnail == null) {
                        composer.Z(-1649678862);
                    } else {
                        composer.Z(-1649678861);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(previewThumbnail, 0, previewThumbnail.length);
                        // decodeByteArray returns null for bytes it cannot decode. In that case
                        // the image is skipped and only the group is opened.
                        if (bitmap == null) {
                            composer.Z(-1787391870);
                        } else {
                            composer.Z(-1787391869);
                            r8.k_2.b(new u2.e_2(bitmap), "Preview sealed with this record",
                                    androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.a,
                                            0.0F, 260, 1),
                                    composer, 432, 248);
                        }
                        // Closes the bitmap group. The p(false) after it closes the preview group.
                        composer.p(false);
                    }
                    composer.p(false);
                    g5_2.b(capturedResult.explanation, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 0, 131070);
                    // facts is cast to a list of pairs whose first and second are both read as
                    // String. Any other element type throws ClassCastException.
                    for (Pair fact : (List<Pair>) capturedResult.facts) {
                        RecordComponents.LabeledValue((String) fact.first, (String) fact.second, composer, 0);
                    }
                } else {
                    composer.U();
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
                a4.e_2 handler = (a4.e_2) b;
                Throwable cause = (Throwable) p0;
                handler.e(cause);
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
    public b_2(d_2 mutex, CancellableContinuationWithOwner continuation) {
        a = 0;
        b = mutex;
    }
}
