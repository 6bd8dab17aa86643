package app.ui;

public final class ClearStateAction implements g7.a_2 {
    public final TaskRunner controller;
    public final int mode;

    public ClearStateAction(TaskRunner controller, int mode) {
        this.mode = mode;
        this.controller = controller;
    }

    @Override
    public final Object a() {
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
        return t6.x_2.a;
    }
}
