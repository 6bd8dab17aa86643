package app.ui;

import com.lanlalor.bearing.BearingApplication;

/**
 * One class for three coroutine bodies chosen by mode: 0 saves the record, 1 opens it, and 2 (the
 * second constructor) replaces the job held in an s1.f_2 holder.
 */
public final class RecordActionTask extends z6.i_2 implements g7.e_2 {
    public final int mode;
    /**
     * application is not final because mode 2 stores the value passed to l here, and o then uses
     * it as the coroutine scope.
     */
    public Object application;
    public final Object target;

    public RecordActionTask(BearingApplication application, app.evidence.Record record, x6.c_2 completion, int mode) {
        super(2, completion);
        this.mode = mode;
        this.application = application;
        this.target = record;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        int mode = this.mode;
        s7.s_2 coroutineScope = (s7.s_2) obj;
        x6.c_2 completion = (x6.c_2) obj2;
        switch (mode) {
            case 0:
                // Modes 0 and 2 return o's result. Mode 1 drops it and returns unit.
                return ((RecordActionTask) l(coroutineScope, completion)).o(t6.x_2.a);
            case 1:
                {
                    RecordActionTask task = (RecordActionTask) l(coroutineScope, completion);
                    t6.x_2 unit = t6.x_2.a;
                    task.o(unit);
                    return unit;
                }
            default:
                return ((RecordActionTask) l(coroutineScope, completion)).o(t6.x_2.a);
        }
    }

    @Override
    public final x6.c_2 l(Object value, x6.c_2 completion) {
        switch (mode) {
            case 0:
                return new RecordActionTask((BearingApplication) this.application, (app.evidence.Record) target, completion, 0);
            case 1:
                return new RecordActionTask((BearingApplication) this.application, (app.evidence.Record) target, completion, 1);
            default:
                {
                    RecordActionTask task = new RecordActionTask((s1.f_2) target, completion);
                    task.application = value;
                    return task;
                }
        }
    }

    @Override
    public final Object o(Object result) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                t6.a_2.e(result);
                return ((BearingApplication) this.application).getRepository().saveRecord((app.evidence.Record) target);
            case 1:
                t6.a_2.e(result);
                ((BearingApplication) this.application).openRecord((app.evidence.Record) target);
                return t6.x_2.a;
            default:
                {
                    t6.a_2.e(result);
                    s7.s_2 coroutineScope = (s7.s_2) this.application;
                    s1.f_2 holder = (s1.f_2) target;
                    // Replace the running job with a new one that receives the previous job.
                    s7.r0_2 previous = (s7.r0_2) holder.b.getAndSet(null);
                    return holder.b.compareAndSet(null, s7.u_2.q(coroutineScope, null, null, new a1.g_2(previous, holder, null, 11), 3));
                }
        }
    }

    public RecordActionTask(s1.f_2 holder, x6.c_2 completion) {
        super(2, completion);
        this.mode = 2;
        this.target = holder;
    }
}
