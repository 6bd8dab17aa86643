package app.ui;

import android.content.Context;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;

import com.lanlalor.bearing.BearingApplication;

/**
 * One class covers five startup steps. The step value decides which type target must have and what
 * o does with it. A wrong type throws ClassCastException.
 */
public final class AppStartupTask extends z6.i_2 implements g7.e_2 {
    public final Object target;
    public final int step;

    public AppStartupTask(Object target, x6.c_2 continuation, int step) {
        super(2, continuation);
        this.step = step;
        this.target = target;
    }

    @Override
    public final x6.c_2 l(Object value, x6.c_2 continuation) {
        int step = this.step;
        Object target = this.target;
        switch (step) {
            case 0:
                return new AppStartupTask(((b2.i1_2) target), continuation, 0);
            case 1:
                return new AppStartupTask(((g7.a_2) target), continuation, 1);
            case 2:
                return new AppStartupTask(((m4.t_2) target), continuation, 2);
            case 3:
                return new AppStartupTask(((u1.o_2) target), continuation, 3);
            default:
                return new AppStartupTask(((BearingApplication) target), continuation, 4);
        }
    }

    @Override
    public final Object j(Object scope, Object continuation) {
        int step = this.step;
        s7.s_2 coroutineScope = (s7.s_2) scope;
        x6.c_2 cont = (x6.c_2) continuation;
        AppStartupTask task;
        t6.x_2 unit;
        switch (step) {
            case 0:
                task = (AppStartupTask) this.l(coroutineScope, cont);
                unit = t6.x_2.a;
                task.o(unit);
                return unit;
            case 1:
                return ((AppStartupTask) this.l(coroutineScope, cont)).o(t6.x_2.a);
            case 2:
                task = (AppStartupTask) this.l(coroutineScope, cont);
                unit = t6.x_2.a;
                task.o(unit);
                return unit;
            case 3:
                return ((AppStartupTask) this.l(coroutineScope, cont)).o(t6.x_2.a);
            default:
                task = (AppStartupTask) this.l(coroutineScope, cont);
                unit = t6.x_2.a;
                task.o(unit);
                return unit;
        }
    }

    @Override
    public final Object o(Object result) {
        Object value;
        int step = this.step;
        Object target = this.target;
        switch (step) {
            case 0:
                ((b2.i1_2) target).setValue(Boolean.FALSE);
                value = t6.x_2.a;
                break;
            case 1:
                value = ((g7.a_2) target).a();
                break;
            case 2:
                ((m4.t_2) target).show();
                value = t6.x_2.a;
                break;
            case 3: {
                u1.o_2 scope = (u1.o_2) target;
                Context context = scope.b;
                u1.r_2 kind = scope.c;

                TextClassificationManager manager = context.getSystemService(TextClassificationManager.class);
                final String widgetType;
                // Ordinal 1 maps to textview and 0 maps to edittext. Any other ordinal throws
                // a9.c_2 before a session is created.
                switch (kind.ordinal()) {
                    case 1:
                        widgetType = "textview";
                        break;
                    case 0:
                        widgetType = "edittext";
                        break;
                    default:
                        throw new a9.c_2(0);
                }

                // The new session is stored in scope.f and is also the step's result.
                value = scope.f = manager.createTextClassificationSession(
                        new TextClassificationContext.Builder(
                                context.getPackageName(),
                                widgetType
                        ).build());
                break;
            }
            default:
                ((BearingApplication) target).zoneStore.getValue();
                value = t6.x_2.a;
                break;
        }

        return value;
    }
}
