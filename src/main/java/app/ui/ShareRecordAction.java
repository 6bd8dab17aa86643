/*
 * A zero-argument click action. Each time it is invoked, it builds a fresh export task and a fresh
 * FileSharer from the stored context, application and record and hands both to the runner's run
 * method. It does no export work itself and always returns Unit.
 */
package app.ui;

import android.content.Context;

import com.lanlalor.bearing.BearingApplication;

import app.evidence.Record;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 builds the export task as (context, application, record) with sharer kind 3. Any other
 * kind builds it as (application, record, context) with sharer kind 1. CaptureScreen uses kind
 * 1.
 */
public final class ShareRecordAction implements Function0 {
    public final int kind;
    public final TaskRunner viewModel;
    public final Context context;
    public final BearingApplication application;
    public final Record record;

    public ShareRecordAction(TaskRunner viewModel, Context context, BearingApplication application, Record record, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.context = context;
        this.application = application;
        this.record = record;
    }

    @Override
    public final Object invoke() {
        // kind is fixed at construction, so an instance always takes the same branch.
        switch (this.kind) {
            case 0: {
                Context context = this.context;
                FileSharer onSuccess = new FileSharer(context, 3);
                ExportBearingAction task = new ExportBearingAction(context, this.application, this.record);
                // The task and the sharer are handed to the runner together, so sharing happens
                // only through the onSuccess callback.
                viewModel.run(task, onSuccess);
                break;
            }
            // Reached by every kind other than 0, including negative ones, not only by 1.
            default: {
                Context context = this.context;
                FileSharer onSuccess = new FileSharer(context, 1);
                ExportBearingAction task = new ExportBearingAction(this.application, this.record, context);
                viewModel.run(task, onSuccess);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
