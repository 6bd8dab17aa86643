package app.ui;

import app.commitment.ItemKeyFactory;

public final class TaskRunner {
    public final s7.s_2 scope;
    public final b2.r1_2 busy;
    public final b2.r1_2 error;

    /**
     * Uses ItemKeyFactory(9) as the callback, so it is ignored while busy like run.
     */
    public static void launch(TaskRunner receiver, g7.a_2 action) {
        receiver.run(action, new ItemKeyFactory(9));
    }

    public final boolean isBusy() {
        return (Boolean) busy.getValue();
    }

    // Ignores the request while another task is still running.
    public final void run(g7.a_2 action, g7.c_2 callback) {
        if (isBusy()) return;
        setBusy(true);
        b2.j2_2 block = new b2.j2_2(callback, this, action, null, 3);
        s7.u_2.q(scope, null, null, block, 3);
    }

    public final void setBusy(boolean isBusy) {
        busy.setValue(isBusy);
    }

    public TaskRunner(s7.s_2 scope) {
        h7.j_2.e(scope, "scope");
        this.scope = scope;
        // A new runner starts not busy and with no error.
        this.busy = b2.b_2.s(Boolean.FALSE);
        this.error = b2.b_2.s(null);
    }
}
