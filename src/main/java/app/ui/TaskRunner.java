/*
 * Runs one background action at a time inside a given CoroutineScope, exposing busy and error as
 * Compose state. run checks and sets the busy flag, then passes the action and callback to
 * launchTaskJob; launch is a shortcut supplying an ItemKeyFactory(9) callback.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import app.commitment.ItemKeyFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class TaskRunner {
    public final CoroutineScope scope;
    public final MutableState<Boolean> busy;
    public final MutableState<String> error;

    public static void launch(TaskRunner receiver, Function0 action) {
        // The ItemKeyFactory instance stands in as the completion callback.
        receiver.run(action, new ItemKeyFactory(9));
    }

    public final boolean isBusy() {
        return (Boolean) busy.getValue();
    }

    // Ignores the request while another task is still running.
    public final void run(Function0 action, Function1 callback) {
        // A dropped request never reaches launchTaskJob, so its callback is not called.
        if (isBusy()) return;
        // Set before launching so a second call made meanwhile sees busy and returns.
        setBusy(true);
        TaskRunnerJobKt.launchTaskJob(this, action, callback);
    }

    public final void setBusy(boolean isBusy) {
        busy.setValue(isBusy);
    }

    public TaskRunner(CoroutineScope scope) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.scope = scope;
        this.busy = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        // Error starts null; busy starts false so the first run is accepted.
        this.error = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    }
}
