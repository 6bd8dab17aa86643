/*
 * Runs one of five small coroutine bodies, chosen by step, against the single object held in
 * target. A caller builds an instance, and invoke calls create to get a fresh copy bound to the
 * given continuation, then runs invokeSuspend on that copy with Unit. No body suspends, so each
 * call finishes its work before returning. The work is one of: clearing a flag, calling a
 * function, showing a dialog, opening a text classification session, or reading the place index.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;

import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl;
import androidx.compose.foundation.text.selection.SelectedTextType;
import androidx.compose.runtime.MutableState;

import com.lanlalor.bearing.BearingApplication;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * One class covers five startup steps. The step value decides which type target must have and what
 * invokeSuspend does with it. A wrong type throws ClassCastException.
 */
public final class AppStartupTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The only object the body acts on. Its required type depends on step and is checked by a cast
     * only when create or invokeSuspend runs, not in the constructor.
     */
    public final Object target;
    /**
     * Selects the body. Values 0 to 3 each have their own case, and every other value falls to the
     * default case.
     */
    public final int step;

    public AppStartupTask(Object target, Continuation continuation, int step) {
        super(2, continuation);
        this.step = step;
        this.target = target;
    }

    /**
     * Builds a fresh task with the same target and ignores value. The cast checks the target's
     * type here, so a mismatch throws before invokeSuspend is reached. Any step outside 0 to 3 is
     * rebuilt as step 4: for example, step 9 yields a task whose step is 4, which still reaches
     * the same default case.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        int step = this.step;
        Object target = this.target;
        switch (step) {
            case 0:
                return new AppStartupTask(((MutableState) target), continuation, 0);
            case 1:
                return new AppStartupTask(((Function0) target), continuation, 1);
            case 2:
                return new AppStartupTask(((Dialog) target), continuation, 2);
            case 3:
                return new AppStartupTask(((PlatformSelectionBehaviorsImpl) target), continuation, 3);
            default:
                return new AppStartupTask(((BearingApplication) target), continuation, 4);
        }
    }

    /**
     * Steps 0, 2 and the default discard the body's result and return Unit. Steps 1 and 3 pass the
     * result through, so step 1 returns whatever the Function0 returns and step 3 returns the new
     * session.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        int step = this.step;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation cont = (Continuation) continuation;
        AppStartupTask task;
        Unit unit;
        switch (step) {
            case 0:
                task = (AppStartupTask) this.create(coroutineScope, cont);
                unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            case 1:
                return ((AppStartupTask) this.create(coroutineScope, cont)).invokeSuspend(Unit.INSTANCE);
            case 2:
                task = (AppStartupTask) this.create(coroutineScope, cont);
                unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            case 3:
                return ((AppStartupTask) this.create(coroutineScope, cont)).invokeSuspend(Unit.INSTANCE);
            default:
                task = (AppStartupTask) this.create(coroutineScope, cont);
                unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
        }
    }

    /**
     * The result argument is ignored and there is no suspension point, so the chosen case runs to
     * its end in this single call.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        Object value;
        int step = this.step;
        Object target = this.target;
        switch (step) {
            // Step 0 writes false into the state and yields Unit.
            case 0:
                ((MutableState) target).setValue(Boolean.FALSE);
                value = Unit.INSTANCE;
                break;
            case 1:
                value = ((Function0) target).invoke();
                break;
            case 2:
                ((Dialog) target).show();
                value = Unit.INSTANCE;
                break;
            case 3: {
                PlatformSelectionBehaviorsImpl scope = (PlatformSelectionBehaviorsImpl) target;
                Context context = scope.context;
                SelectedTextType kind = scope.selectedTextType;

                // The manager is fetched from the context held by the behaviors object, and the
                // same context supplies the package name for the session below.
                TextClassificationManager manager = context.getSystemService(TextClassificationManager.class);
                final String widgetType;
                // Ordinal 1 maps to textview and 0 maps to edittext. Any other ordinal throws
                // NoWhenBranchMatchedException before a session is created.
                switch (kind.ordinal()) {
                    case 1:
                        widgetType = "textview";
                        break;
                    case 0:
                        widgetType = "edittext";
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }

                // The new session is stored in scope.textClassificationSession and is also the step's result.
                value = scope.textClassificationSession = manager.createTextClassificationSession(
                        new TextClassificationContext.Builder(
                                context.getPackageName(),
                                widgetType
                        ).build());
                break;
            }
            // The place index's value is read and discarded, and the step yields Unit.
            default:
                ((BearingApplication) target).getPlaceIndex().getValue();
                value = Unit.INSTANCE;
                break;
        }

        return value;
    }
}
