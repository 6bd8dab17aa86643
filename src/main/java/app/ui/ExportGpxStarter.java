/*
 * Zero-argument action that starts a GPX export of the captured records through a TaskRunner. The
 * export work and its callback share one Context, and nothing starts until invoke is called.
 */
package app.ui;

import android.content.Context;

import com.lanlalor.bearing.BearingApplication;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExportGpxStarter implements Function0 {
    public final TaskRunner runner;
    public final Context context;
    public final BearingApplication app;
    /**
     * Captured at construction, so invoke exports this list object.
     */
    public final List records;

    public ExportGpxStarter(TaskRunner runner, Context context, BearingApplication app, List records) {
        this.runner = runner;
        this.context = context;
        this.app = app;
        this.records = records;
    }

    /**
     * Hands a GPX export of the records to the runner, paired with a mode-0 MultiplexedCallback
     * built on the same context.
     */
    @Override
    public final Object invoke() {
        Context context = this.context;
        MultiplexedCallback callback = new MultiplexedCallback(0, context);
        ExportGpxAction action = new ExportGpxAction(context, app, records);
        runner.run(action, callback);
        return Unit.INSTANCE;
    }
}
