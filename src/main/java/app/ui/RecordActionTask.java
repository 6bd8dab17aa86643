/*
 * Runs one of three coroutine bodies on a record or on a CursorAnimationState holder. invoke uses
 * create to build a new instance bound to the given completion, then calls invokeSuspend once with
 * Unit. No body passes a continuation to the calls it makes, so each body finishes within that
 * single call and returns a plain value.
 */
package app.ui;

import androidx.compose.foundation.text.input.internal.CursorAnimationState;

import app.bearing.jobs.SuspendTask;

import com.lanlalor.bearing.BearingApplication;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * One class for three coroutine bodies chosen by mode: 0 stores the record, 1 saves it to the gallery, and 2 (the
 * second constructor) replaces the job held in a CursorAnimationState holder.
 */
public final class RecordActionTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Any value other than 0 or 1 is handled by create and invokeSuspend the same way as 2.
     */
    public final int mode;
    /**
     * application is not final because mode 2 stores the value passed to create here, and invokeSuspend then uses
     * it as the coroutine scope.
     */
    public Object application;
    /**
     * A Record in modes 0 and 1, and the CursorAnimationState holder in mode 2.
     */
    public final Object target;

    public RecordActionTask(BearingApplication application, app.evidence.Record record, Continuation completion, int mode) {
        // Arity 2 matches Function2, which takes a scope and a completion.
        super(2, completion);
        this.mode = mode;
        this.application = application;
        this.target = record;
    }

    @Override
    public final Object invoke(Object scopeArg, Object completionArg) {
        int mode = this.mode;
        CoroutineScope coroutineScope = (CoroutineScope) scopeArg;
        Continuation completion = (Continuation) completionArg;
        switch (mode) {
            case 0:
                // Modes 0 and 2 return invokeSuspend's result. Mode 1 drops it and returns unit.
                return ((RecordActionTask) create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
            case 1:
                {
                    RecordActionTask task = (RecordActionTask) create(coroutineScope, completion);
                    Unit unit = Unit.INSTANCE;
                    task.invokeSuspend(unit);
                    return unit;
                }
            default:
                return ((RecordActionTask) create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (mode) {
            case 0:
                return new RecordActionTask((BearingApplication) this.application, (app.evidence.Record) target, completion, 0);
            case 1:
                return new RecordActionTask((BearingApplication) this.application, (app.evidence.Record) target, completion, 1);
            default:
                {
                    RecordActionTask task = new RecordActionTask((CursorAnimationState) target, completion);
                    task.application = value;
                    return task;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                // Rethrows if the result this body was resumed with holds a failure.
                ResultKt.throwOnFailure(result);
                ((BearingApplication) this.application).getRepository().replaceRecord((app.evidence.Record) target);
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(result);
                ((BearingApplication) this.application).saveToGallery((app.evidence.Record) target);
                return Unit.INSTANCE;
            default:
                {
                    ResultKt.throwOnFailure(result);
                    CoroutineScope coroutineScope = (CoroutineScope) this.application;
                    CursorAnimationState holder = (CursorAnimationState) target;
                    // Replace the running job with a new one that receives the previous job.
                    Job previous = (Job) holder.animationJob.getAndSet(null);
                    // The returned value is compareAndSet's Boolean: true when the slot was still
                    // null, false when another job was stored there first.
                    return holder.animationJob.compareAndSet(null, BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTask(previous, holder, null, 11)));
                }
        }
    }

    /**
     * application stays null here until create assigns the scope.
     */
    public RecordActionTask(CursorAnimationState holder, Continuation completion) {
        super(2, completion);
        this.mode = 2;
        this.target = holder;
    }
}
