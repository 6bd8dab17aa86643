package app.ui;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;

import com.lanlalor.bearing.BearingApplication;

/**
 * mode decides the behaviour and how first to fifth are cast. 0 opens a URI, 1 draws the cursor, 2
 * fills an s1.n_2, and any other value steps a z0 model. Wrong types throw ClassCastException.
 */
public final class ActionCallback implements g7.c_2 {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public ActionCallback(Object first, Object second, Object third, Object fourth, Object fifth, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object e(Object value) {
        t6.x_2 unit = t6.x_2.a;
        switch (this.mode) {
            case 2: {
                final s1.n_2 target = (s1.n_2) value;
                final s1.j_2 drawCache = ((s1.b_2) this.second).a;
                target.h = (b4.y_2) this.first;
                target.i = (b4.l_2) this.third;
                target.c = (TextInputHandler) this.fourth;
                target.d = (g7.c_2) this.fifth;
                // h, i, c and d are always set. e, f and g all become null when drawCache is null.
                target.e = (drawCache != null) ? drawCache.r : null;
                target.f = ((drawCache != null) ? drawCache.s : null);
                m3.f2_2 local;
                if (drawCache != null) {
                    local = (m3.f2_2) l3.f_2.i(drawCache, m3.i1_2.s);
                } else {
                    local = null;
                }

                target.g = local;
                return unit;
            }

            case 0: {
                final TaskRunner navigator = (TaskRunner) first;
                final b2.i1_2 flag1 = (b2.i1_2) second;
                final b2.i1_2 flag2 = (b2.i1_2) third;
                final Context context = (Context) fourth;
                final BearingApplication application = (BearingApplication) fifth;
                final Uri uri = (Uri) value;
                // A null uri does nothing. Otherwise a b2.o_2 with mode 7 runs on navigator, with
                // an updater over flag1 and flag2 as the second argument.
                if (uri != null) {
                    final LocationStateUpdater updater = new LocationStateUpdater(flag1, flag2, 2);
                    navigator.run(new b2.o_2(context, uri, application, 7), updater);
                }
                return unit;
            }

            case 1: {
                final s1.f_2 cursorState = (s1.f_2) first;
                final b4.r_2 offsetMapping = (b4.r_2) second;
                final b4.y_2 textValue = (b4.y_2) third;
                final j1.s0_2 fieldState = (j1.s0_2) fourth;
                final u2.j0_2 brush = (u2.j0_2) fifth;
                final l3.j0_2 drawScope = (l3.j0_2) value;
                drawScope.b();
                w2.b_2 canvasScope = drawScope.a;
                float alpha = cursorState.c.g();
                // Zero alpha draws nothing and also skips the paint setup below.
                if (alpha != 0.0F) {
                    long selection = textValue.b;
                    int rangeConstant = w3.n0_2.c;
                    // The offset comes from the upper 32 bits of textValue.b, mapped through
                    // offsetMapping.
                    int cursorOffset = offsetMapping.b((int) (selection >> 32));
                    j1.r1_2 layoutResult = fieldState.d();
                    t2.c_2 cursorRect;
                    if (layoutResult != null) {
                        cursorRect = layoutResult.a.c(cursorOffset);
                    } else {
                        // Without a layout the cursor uses an all-zero rect, which gives a
                        // zero-length line at the origin.
                        cursorRect = new t2.c_2(0.0F, 0.0F, 0.0F, 0.0F);
                    }

                    // Cursor width is at least one pixel.
                    float strokeWidth = (float) Math.floor(drawScope.a0(j1.b1_2.a));
                    if (strokeWidth < 1.0F) {
                        strokeWidth = 1.0F;
                    }

                    // Keep the cursor line fully inside the canvas.
                    float halfStroke = strokeWidth / 2;
                    float x = cursorRect.a + halfStroke;
                    // The canvas width is the float in the upper 32 bits of e(). For example,
                    // width 100 with stroke 2 clamps x to 1..99. If the canvas is narrower than
                    // the stroke, the lower clamp runs last and wins.
                    float maxX = Float.intBitsToFloat((int) (canvasScope.e() >> 32)) - halfStroke;
                    if (x > maxX) {
                        x = maxX;
                    }
                    if (x < halfStroke) {
                        x = halfStroke;
                    }

                    // Snap to the pixel grid so that odd widths stay sharp.
                    float snappedX;
                    // For example, width 1 and x 10.3 give 10.5, while width 2 and x 10.6 give 11.
                    if ((int) strokeWidth % 2 == 1) {
                        snappedX = (float) Math.floor(x) + 0.5F;
                    } else {
                        snappedX = (float) Math.rint(x);
                    }

                    float top = cursorRect.b;
                    // Each point packs x into the upper 32 bits and y into the lower 32 bits as
                    // raw float bits. The mask stops a negative y from sign-extending over x.
                    long start = (long) Float.floatToRawIntBits(snappedX) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
                    float bottom = cursorRect.d;
                    long end = (long) Float.floatToRawIntBits(snappedX) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL;
                    u2.o_2 canvas = canvasScope.a.c;
                    u2.f_2 paint = canvasScope.d;
                    // The paint is created once with l(1) and then kept on canvasScope for later
                    // draws.
                    if (paint == null) {
                        paint = u2.d0_2.g();
                        paint.l(1);
                        canvasScope.d = paint;
                    }

                    Paint nativePaint = paint.a;
                    brush.a(alpha, canvasScope.e(), paint);
                    // Each property is written only when it differs from the wanted value, so
                    // state left on the cached paint by an earlier draw is reset.
                    if (!h7.j_2.a(paint.d, null)) {
                        paint.f(null);
                    }
                    if (paint.b != 3) {
                        paint.d(3);
                    }
                    if (nativePaint.getStrokeWidth() != strokeWidth) {
                        paint.k(strokeWidth);
                    }
                    if (nativePaint.getStrokeMiter() != 4.0F) {
                        nativePaint.setStrokeMiter(4.0F);
                    }
                    if (paint.a() != 0) {
                        paint.i(0);
                    }
                    if (paint.b() != 0) {
                        paint.j(0);
                    }
                    if (!nativePaint.isFilterBitmap()) {
                        paint.g(1);
                    }
                    canvas.r(start, end, paint);
                }
                return unit;
            }

            default: {
                final z0.r0_2 model = (z0.r0_2) first;
                final h7.u_2 accumulatedRef = (h7.u_2) second;
                final h7.r_2 resultRef = (h7.r_2) third;
                final z0.o1_2 converter = (z0.o1_2) fourth;
                final h7.q_2 changedRef = (h7.q_2) fifth;
                final float delta = (Float) value;
                // Returns true only when a pending value existed. That value is consumed via
                // model.e, added to accumulatedRef and converted into resultRef. changedRef is set
                // to the negation of z0.l0_2.a(converted - delta).
                final z0.m0_2 pending = z0.r0_2.d(model.e);
                if (pending != null) {
                    model.e(pending);
                    final z0.m0_2 combined = ((z0.m0_2) accumulatedRef.a).a(pending);
                    accumulatedRef.a = combined;
                    final float converted = converter.g(converter.e(combined.a));
                    resultRef.a = converted;
                    changedRef.a = !z0.l0_2.a(converted - delta);
                }

                return pending != null;
            }
        }
    }
}
