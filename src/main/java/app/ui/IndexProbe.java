/*
 * Looks up items at the given index in both mode branches and always returns null. A non-Number
 * index throws ClassCastException, and an out-of-range index throws from the list's get.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IndexProbe implements Function1 {
    public final int mode;
    public final List items;

    public IndexProbe(int mode, List items) {
        this.mode = mode;
        this.items = items;
    }

    @Override
    public final Object invoke(Object index) {
        // Only looks the item up; the result is not used.
        if (this.mode != 0) {
            this.items.get(((Number) index).intValue());
        } else {
            this.items.get(((Number) index).intValue());
        }

        return null;
    }
}
