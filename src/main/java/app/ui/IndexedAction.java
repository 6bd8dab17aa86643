package app.ui;

import callbacks.Action;

import holders.ResultHolder;

import runtime.IntSlot;

import typeface.LayoutResult;

import unit.Done;

/**
 * Kind 0 stores the index in an int slot; kind 1 looks up the indexed part of a layout result.
 */
public final class IndexedAction implements Action {
    /**
     * kind is chosen by the constructor: (index, IntSlot) gives 0 and (ResultHolder, index) gives
     * 1.
     */
    public final int kind;
    public final int index;
    public final Object target;

    public IndexedAction(int index, IntSlot target) {
        kind = 0;
        this.index = index;
        this.target = target;
    }

    public IndexedAction(ResultHolder target, int index) {
        kind = 1;
        this.target = target;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((IntSlot) this.target).set(this.index);
                return Done.INSTANCE;
            default:
                // Requires the holder's result to be a LayoutResult. The part returned is whatever
                // partAt gives for this index.
                return ((LayoutResult) ((ResultHolder) this.target).result).parts.partAt(this.index);
        }
    }
}
