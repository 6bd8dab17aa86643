package app.ui;

import android.content.Context;

import java.io.File;

import core.Unit;
import functions.Callback;
import graphics.TransformMatrix;
import input.InputState;
import intrinsics.Intrinsics;
import node.CoordinateNode;
import node.NodeOwners;
import app.sharing.RecordExportKt;
import textfield.EditorState;
import textfield.LayoutResultHolder;

// kind selects which callback body runs; target is the captured value
public final class MultiplexedCallback implements Callback {


    /**
     * Fixed at construction. Values 0, 1 and 2 select their own branch, and every other value runs
     * the transform branch.
     */
    public final int kind;
    /**
     * Not final and not checked. Its runtime type must match what the chosen kind casts it to: a
     * Context, an InputState, an EditorState or a CoordinateNode.
     */
    public Object target;

    @Override // functions.Callback
    public final Object invoke(Object value) {
        switch(this.kind) {
            case 0: {
                final File it = (File) value;
                Intrinsics.checkNotNullParameter(it, "it");
                final Context context = (Context) this.target;

                // Kind 0 expects a non-null File. The check throws on null before the share is
                // attempted.
                RecordExportKt.shareFile(context, it, null);
                return Unit.INSTANCE;
            }
            case 1: {
                // Unboxing throws if the value is null rather than a Boolean.
                final boolean enabled = ((Boolean) value).booleanValue();
                final Object captured = this.target;

                final InputState state = (InputState) captured;
                // A null target makes this kind a no-op, which the no-argument constructor relies
                // on.
                if (state != null) {
                    state.enabled = enabled;
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final CoordinateNode node = (CoordinateNode) value;
                final Object captured = this.target;

                // Unlike kind 1, there is no null check on the target. A null EditorState throws
                // here.
                final EditorState rootNodeOrNull = (EditorState) captured;
                final LayoutResultHolder semanticsConfiguration = rootNodeOrNull.layoutResult();
                // The node is stored only while a layout result exists. If there is none, the
                // coordinates are dropped.
                if (semanticsConfiguration != null) {
                    semanticsConfiguration.coordinates = node;
                }
                return Unit.INSTANCE;
            }
            default: {
                final float[] matrix = ((TransformMatrix) value).values;
                final Object captured = this.target;

                final CoordinateNode coordinator = (CoordinateNode) captured;
                // The transform is applied only while the coordinator is attached. For a detached
                // one the matrix is ignored.
                if (coordinator.isAttached()) {
                    NodeOwners.ownerOf(coordinator).applyTransform(coordinator, matrix);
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
     * Creates kind 1 with no target, so invoking it does nothing until target is assigned.
     */
    public MultiplexedCallback() {
        this(1, null);
    }
}
