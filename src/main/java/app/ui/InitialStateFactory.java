/*
 * Creates the first values of saved states, chosen by kind. Any kind other than 9, 10 or 11 gets
 * the long state.
 */
package app.ui;

import androidx.compose.runtime.SnapshotLongStateKt;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

/**
 * Initial values of MainScreen's saved states: 9 the screen name "main", 10 no selected record,
 * 11 the share screen closed, 12 the last handled session id (none yet).
 */
public final class InitialStateFactory implements Function0 {
    public final int kind;

    public InitialStateFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 9:
                // Structural equality means that setting an equal value, such as "main" again,
                // does not notify readers.
                return SnapshotStateKt.mutableStateOf("main", SnapshotStateKt.structuralEqualityPolicy());
            case 10:
                return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            case 11:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            default:
                // A primitive long state holds 0 without boxing the value.
                return SnapshotLongStateKt.mutableLongStateOf(0L);
        }
    }
}
