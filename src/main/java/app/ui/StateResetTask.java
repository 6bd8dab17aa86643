/*
 * Coroutine body that moves the screen to a new state when a target id arrives that has not been
 * handled yet. With a route, it stores the route and sets the nav value to 2. Without one, and
 * only when resetOnly is set, it sets the nav value to 0. Both paths then show the main screen,
 * clear the selection and close the dialog. invoke builds a copy through create and runs it in one
 * pass, returning Unit.
 */
package app.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Resets screen state at most once per targetId; handledState holds the last id handled.
 */
public final class StateResetTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableIntState navState;
    public final MutableState routeState;
    public final String route;
    public final MutableState selectedState;
    public final MutableState dialogState;
    public final MutableState screenState;
    public final boolean resetOnly;
    public final MutableLongState handledState;
    public final long targetId;

    public StateResetTask(long targetId, String route, boolean resetOnly, MutableLongState handledState, MutableState routeState, MutableIntState navState, MutableState screenState, MutableState selectedState, MutableState dialogState, Continuation continuation) {
        super(2, continuation);
        this.handledState = handledState;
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
    public final Object invoke(Object scope, Object continuation) {
        StateResetTask task = (StateResetTask) this.create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    /**
     * Copies every field into a new task bound to continuation; value is ignored.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StateResetTask(
                this.targetId,
                this.route,
                this.resetOnly,
                this.handledState,
                this.routeState,
                this.navState,
                this.screenState,
                this.selectedState,
                this.dialogState,
                continuation);
    }

    /**
     * result is ignored and nothing suspends, so all state writes happen during this single call.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        int flags = RecordComponents.noFlags;
        MutableLongState handledState = this.handledState;
        long handledId = handledState.getLongValue();
        long targetId = this.targetId;
        // Runs only once per new target id.
        if (targetId != handledId) {
            // The id is recorded before the branches, so it counts as handled even when neither
            // branch runs. For example, handled 5, target 7, no route and resetOnly false leave
            // handled at 7 and change nothing else.
            handledState.setLongValue(targetId);
            MutableState dialog = this.dialogState;
            MutableState selected = this.selectedState;
            MutableState screen = this.screenState;
            MutableIntState nav = this.navState;

            String route = this.route;
            // A non-null route wins over resetOnly; resetOnly is checked only when route is null.
            if (route != null) {
                this.routeState.setValue(route);
                nav.setIntValue(2);
                screen.setValue("main");
                selected.setValue(null);
                dialog.setValue(Boolean.FALSE);
            } else if (this.resetOnly) {
                nav.setIntValue(0);
                screen.setValue("main");
                selected.setValue(null);
                dialog.setValue(Boolean.FALSE);
            }
        }

        return Unit.INSTANCE;
    }
}
