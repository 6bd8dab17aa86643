package app.ui;

import android.content.Context;
import android.net.Uri;

import androidx.compose.foundation.gestures.MouseWheelScrollableKt;
import androidx.compose.foundation.gestures.MouseWheelScrollingLogic;
import androidx.compose.foundation.gestures.ScrollableKt;
import androidx.compose.foundation.gestures.ScrollingLogic;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.LegacyTextFieldStateKt;
import androidx.compose.foundation.text.TextLayoutResultProxy;
import androidx.compose.foundation.text.input.internal.CursorAnimationState;
import androidx.compose.foundation.text.input.internal.LegacyAdaptingPlatformTextInputModifierNode;
import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter;
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScopeKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.text.input.ImeOptions;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;

import com.lanlalor.bearing.BearingApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * mode decides the behaviour and how first to fifth are cast. 0 checks a picked file, 1 draws the
 * cursor, 2 fills a LegacyTextInputMethodRequest, and any other value steps a mouse-wheel scroll. Wrong types throw ClassCastException.
 */
public final class ActionCallback implements Function1 {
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
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 2: {
                final LegacyTextInputMethodRequest target = (LegacyTextInputMethodRequest) value;
                final LegacyAdaptingPlatformTextInputModifierNode drawCache = ((LegacyPlatformTextInputServiceAdapter) this.second).getTextInputModifierNode();
                target.state = (TextFieldValue) this.first;
                target.imeOptions = (ImeOptions) this.third;
                target.onEditCommand = (Function1) this.fourth;
                target.onImeActionPerformed = (Function1) this.fifth;
                // state, imeOptions and both callbacks are always set. The text field state,
                // selection manager and view configuration all become null when drawCache is null.
                target.legacyTextFieldState = (drawCache != null) ? drawCache.getLegacyTextFieldState() : null;
                target.textFieldSelectionManager = ((drawCache != null) ? drawCache.getTextFieldSelectionManager() : null);
                ViewConfiguration local;
                if (drawCache != null) {
                    local = drawCache.getViewConfiguration();
                } else {
                    local = null;
                }

                target.viewConfiguration = local;
                return unit;
            }

            case 0: {
                final TaskRunner runner = (TaskRunner) first;
                final MutableState pendingState = (MutableState) second;
                final MutableState resultState = (MutableState) third;
                final Context context = (Context) fourth;
                final BearingApplication application = (BearingApplication) fifth;
                final Uri uri = (Uri) value;
                // A null uri does nothing. Otherwise a FileCheckAction (kind 7) runs on runner,
                // with an updater over pendingState and resultState as the second argument.
                if (uri != null) {
                    // The result is cleared before the run, as "Check link" does, so an earlier
                    // file's result is not shown beside this file's failure.
                    resultState.setValue(null);
                    final StatePairUpdater updater = new StatePairUpdater(pendingState, resultState, 2);
                    runner.run(new FileCheckAction(context, uri, application), updater);
                }
                return unit;
            }

            case 1: {
                final CursorAnimationState cursorState = (CursorAnimationState) first;
                final OffsetMapping offsetMapping = (OffsetMapping) second;
                final TextFieldValue textValue = (TextFieldValue) third;
                final LegacyTextFieldState fieldState = (LegacyTextFieldState) fourth;
                final Brush brush = (Brush) fifth;
                final ContentDrawScope drawScope = (ContentDrawScope) value;
                drawScope.drawContent();
                float alpha = cursorState.getCursorAlpha();
                // Zero alpha draws nothing.
                if (alpha != 0.0F) {
                    long selection = textValue.getSelection();
                    // The offset comes from the upper 32 bits of the selection, mapped through
                    // offsetMapping.
                    int cursorOffset = offsetMapping.originalToTransformed((int) (selection >> 32));
                    TextLayoutResultProxy layoutResult = fieldState.getLayoutResult();
                    Rect cursorRect;
                    if (layoutResult != null) {
                        cursorRect = layoutResult.getValue().getCursorRect(cursorOffset);
                    } else {
                        // Without a layout the cursor uses an all-zero rect, which gives a
                        // zero-length line at the origin.
                        cursorRect = new Rect(0.0F, 0.0F, 0.0F, 0.0F);
                    }

                    // Cursor width is at least one pixel.
                    float strokeWidth = (float) Math.floor(LegacyTextFieldStateKt.getDefaultCursorThickness() * drawScope.getDensity());
                    if (strokeWidth < 1.0F) {
                        strokeWidth = 1.0F;
                    }

                    // Keep the cursor line fully inside the canvas.
                    float halfStroke = strokeWidth / 2;
                    float x = cursorRect.getLeft() + halfStroke;
                    // The canvas width is the float in the upper 32 bits of the size. For example,
                    // width 100 with stroke 2 clamps x to 1..99. If the canvas is narrower than
                    // the stroke, the lower clamp runs last and wins.
                    float maxX = Float.intBitsToFloat((int) (DrawScopeKt.getSize(drawScope) >> 32)) - halfStroke;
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

                    float top = cursorRect.getTop();
                    // Each point packs x into the upper 32 bits and y into the lower 32 bits as
                    // raw float bits. The mask stops a negative y from sign-extending over x.
                    long start = (long) Float.floatToRawIntBits(snappedX) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
                    float bottom = cursorRect.getBottom();
                    long end = (long) Float.floatToRawIntBits(snappedX) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL;
                    DrawScopeKt.drawLine(drawScope, brush, start, end, strokeWidth, alpha);
                }
                return unit;
            }

            default: {
                final MouseWheelScrollingLogic model = (MouseWheelScrollingLogic) first;
                final Ref.ObjectRef accumulatedRef = (Ref.ObjectRef) second;
                final Ref.FloatRef resultRef = (Ref.FloatRef) third;
                final ScrollingLogic converter = (ScrollingLogic) fourth;
                final Ref.BooleanRef changedRef = (Ref.BooleanRef) fifth;
                final float delta = (Float) value;
                // Returns true only when a pending value existed. That value is tracked by the
                // model, added to accumulatedRef and converted into resultRef. changedRef is set
                // to the negation of isLowScrollingDelta(converted - delta).
                final MouseWheelScrollingLogic.MouseWheelScrollDelta pending = MouseWheelScrollableKt.sumOrNull(model.getChannel());
                if (pending != null) {
                    MouseWheelScrollableKt.trackVelocity(model, pending);
                    final MouseWheelScrollingLogic.MouseWheelScrollDelta combined = MouseWheelScrollableKt.plus((MouseWheelScrollingLogic.MouseWheelScrollDelta) accumulatedRef.element, pending);
                    accumulatedRef.element = combined;
                    final float converted = ScrollableKt.reverseIfNeeded(converter, ScrollableKt.toFloat(converter, MouseWheelScrollableKt.getValue(combined)));
                    resultRef.element = converted;
                    changedRef.element = !MouseWheelScrollableKt.isLowScrollingDelta(converted - delta);
                }

                return pending != null;
            }
        }
    }
}
