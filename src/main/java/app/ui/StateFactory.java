/*
 * Supplies the first value for a saved state slot. Mode 0 gives an int state of 2 when label is
 * non-null and 0 when it is null. Any other mode gives a String state holding label, or "" when
 * label is null.
 */
package app.ui;

import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

public final class StateFactory implements Function0 {
    public final int mode;
    public final String label;

    public StateFactory(String label, int mode) {
        this.mode = mode;
        this.label = label;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                {
                    int initial = this.label != null ? 2 : 0;
                    return SnapshotIntStateKt.mutableIntStateOf(initial);
                }
            default:
                {
                    String label = this.label;
                    // Structural equality: writing a string equal to the current one does not
                    // count as a change.
                    return SnapshotStateKt.mutableStateOf(label == null ? "" : label, SnapshotStateKt.structuralEqualityPolicy());
                }
        }
    }
}
