package app.ui;

import android.content.Context;

import java.io.File;

import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.TextLayoutResultProxy;
import androidx.compose.ui.graphics.Matrix;
import androidx.compose.ui.input.pointer.PointerInteropFilter;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.sharing.RecordExportKt;

// kind selects which callback body runs; target is the captured value
public final class MultiplexedCallback implements Function1 {


    /**
     * Fixed at construction. Values 0, 1 and 2 select their own branch, and every other value runs
     * the transform branch.
     */
    public final int kind;
    /**
     * Not final and not checked. Its runtime type must match what the chosen kind casts file to: a
     * Context, a PointerInteropFilter, a LegacyTextFieldState or a LayoutCoordinates.
     */
    public Object target;

    @Override
    public final Object invoke(Object value) {
        switch(this.kind) {
            case 0: {
                final File file = (File) value;
                Intrinsics.checkNotNullParameter(file, "it");
                final Context context = (Context) this.target;

                // Kind 0 expects a non-null File. The check throws on null before the share is
                // attempted.
                RecordExportKt.shareFile(context, file, null);
                return Unit.INSTANCE;
            }
            case 1: {
                // Unboxing throws if the value is null rather than a Boolean.
                final boolean enabled = ((Boolean) value).booleanValue();
                final Object captured = this.target;

                final PointerInteropFilter filter = (PointerInteropFilter) captured;
                // A null target makes this kind a no-op, which the no-argument constructor relies
                // on.
                if (filter != null) {
                    filter.setDisallowIntercept(enabled);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final LayoutCoordinates node = (LayoutCoordinates) value;
                final Object captured = this.target;

                // Unlike kind 1, there is no null check on the target. A null LegacyTextFieldState
                // throws here.
                final LegacyTextFieldState fieldState = (LegacyTextFieldState) captured;
                final TextLayoutResultProxy layoutResult = fieldState.getLayoutResult();
                // The node is stored only while a layout result exists. If there is none, the
                // coordinates are dropped.
                if (layoutResult != null) {
                    layoutResult.setInnerTextFieldCoordinates(node);
                }
                return Unit.INSTANCE;
            }
            default: {
                final Matrix matrix = (Matrix) value;
                final Object captured = this.target;

                final LayoutCoordinates coordinator = (LayoutCoordinates) captured;
                // The transform is applied only while the coordinator is attached. For a detached
                // one the matrix is ignored.
                if (coordinator.isAttached()) {
                    coordinator.transformToScreen(matrix);
                }
                return Unit.INSTANCE;
            }
        }
    }



    public MultiplexedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Creates kind 1 with no target, so invoking file does nothing until target is assigned.
     */
    public MultiplexedCallback() {
        this(1, null);
    }
}
