/*
 * Clears the runner's error state whenever a TaskRunner run reports back. Neither the result
 * argument nor the kind is ever read, so every kind clears the error the same way.
 */
package app.tasks;

import app.ui.TaskRunner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Result callback of a TaskRunner run. Kind 10 follows the deletion of a record's shared links: the
 * result is ignored and a stale error from an earlier attempt is cleared.
 */
public final class TaskCallback implements Function1 {
    public final int kind;
    public final TaskRunner runner;

    public TaskCallback(int kind, TaskRunner runner) {
        this.kind = kind;
        this.runner = runner;
    }

    @Override
    public final Object invoke(Object result) {
        this.runner.error.setValue(null);
        return Unit.INSTANCE;
    }
}
