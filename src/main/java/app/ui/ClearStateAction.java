package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearStateAction implements Function0 {
    public final TaskRunner runner;
    public final int mode;

    public ClearStateAction(TaskRunner runner, int mode) {
        this.mode = mode;
        this.runner = runner;
    }

    @Override
    public final Object invoke() {
        // Both branches clear the error, so mode does not change the result.
        switch (this.mode) {
            default: {
                runner.error.setValue(null);
                break;
            }
            case 0: {
                runner.error.setValue(null);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
