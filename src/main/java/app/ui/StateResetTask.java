package app.ui;

/**
 * Resets screen state at most once per targetId; source holds the last id handled.
 */
public final class StateResetTask extends z6.i_2 implements g7.e_2 {
    public final b2.o1_2 navState;
    public final b2.i1_2 routeState;
    public final String route;
    public final b2.i1_2 selectedState;
    public final b2.i1_2 dialogState;
    public final b2.i1_2 screenState;
    public final boolean resetOnly;
    public final b2.p1_2 source;
    public final long targetId;

    public StateResetTask(long targetId, String route, boolean resetOnly, b2.p1_2 source, b2.i1_2 routeState, b2.o1_2 navState, b2.i1_2 screenState, b2.i1_2 selectedState, b2.i1_2 dialogState, x6.c_2 continuation) {
        super(2, continuation);
        this.source = source;
        this.routeState = routeState;
        this.navState = navState;
        this.screenState = screenState;
        this.selectedState = selectedState;
        this.dialogState = dialogState;
        this.targetId = targetId;
        this.route = route;
        this.resetOnly = resetOnly;
    }

    @Override
    public final Object j(Object scope, Object continuation) {
        StateResetTask task = (StateResetTask) this.l((s7.s_2) scope, (x6.c_2) continuation);
        t6.x_2 unit = t6.x_2.a;
        task.o(unit);
        return unit;
    }

    @Override
    public final x6.c_2 l(Object value, x6.c_2 continuation) {
        return new StateResetTask(
                this.targetId,
                this.route,
                this.resetOnly,
                this.source,
                this.routeState,
                this.navState,
                this.screenState,
                this.selectedState,
                this.dialogState,
                continuation);
    }

    @Override
    public final Object o(Object result) {
        int flags = RecordComponents.noFlags;
        b2.p1_2 handledState = this.source;
        long handledId = handledState.g();
        long targetId = this.targetId;
        // Runs only once per new target id.
        if (targetId != handledId) {
            // The id is recorded before any state is written. Even when route is null and
            // resetOnly is false, the id then counts as handled and nothing runs for it again.
            handledState.h(targetId);
            b2.i1_2 dialog = this.dialogState;
            b2.i1_2 selected = this.selectedState;
            b2.i1_2 screen = this.screenState;
            b2.o1_2 nav = this.navState;

            String route = this.route;
            // A route wins over resetOnly: the route is stored and nav is set to 2. resetOnly
            // alone sets nav to 0. Both paths set screen to main, clear selected and set dialog to
            // FALSE.
            if (route != null) {
                this.routeState.setValue(route);
                nav.h(2);
                screen.setValue("main");
                selected.setValue(null);
                dialog.setValue(Boolean.FALSE);
            } else if (this.resetOnly) {
                nav.h(0);
                screen.setValue("main");
                selected.setValue(null);
                dialog.setValue(Boolean.FALSE);
            }
        }

        return t6.x_2.a;
    }
}
