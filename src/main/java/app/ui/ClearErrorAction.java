/*
 * Zero-argument action that sets the given TaskRunner's error state to null, so anything reading
 * that state sees no error afterwards. The captured mode chooses between two branches.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearErrorAction implements Function0 {
    /**
     * The runner whose error state is cleared, which is the same state TaskCallback clears.
     */
    public final TaskRunner controller;
    public final int mode;

    public ClearErrorAction(TaskRunner controller, int mode) {
        this.mode = mode;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        // Both branches clear the error, so mode does not change the result.
        switch (this.mode) {
            default: {
                controller.error.setValue(null);
                break;
            }
            case 0: {
                controller.error.setValue(null);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
