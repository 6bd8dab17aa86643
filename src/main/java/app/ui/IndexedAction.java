package app.ui;

import androidx.compose.foundation.text.TextLayoutResultProxy;
import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 stores the index in an int slot; kind 1 looks up the indexed part of a layout result.
 */
public final class IndexedAction implements Function0 {
    /**
     * kind is chosen by the constructor: (index, MutableIntState) gives 0 and (TextLayoutResultProxy, index) gives
     * 1.
     */
    public final int kind;
    public final int index;
    public final Object target;

    public IndexedAction(int index, MutableIntState target) {
        kind = 0;
        this.index = index;
        this.target = target;
    }

    public IndexedAction(TextLayoutResultProxy target, int index) {
        kind = 1;
        this.target = target;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((MutableIntState) this.target).setIntValue(this.index);
                return Unit.INSTANCE;
            default:
                // The box returned is whatever the holder's layout result gives for this index.
                return ((TextLayoutResultProxy) this.target).getValue().getBoundingBox(this.index);
        }
    }
}
