package app.ui;

import android.content.Context;

import com.lanlalor.bearing.BearingApplication;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StartupTask implements Function0 {
    public final TaskRunner executor;
    public final Context context;
    public final BearingApplication app;
    public final List entries;

    public StartupTask(TaskRunner executor, Context context, BearingApplication app, List entries) {
        this.executor = executor;
        this.context = context;
        this.app = app;
        this.entries = entries;
    }

    /**
     * Hands a GPX export of the entries to the executor, paired with a mode-0 MultiplexedCallback
     * built on the same context.
     */
    @Override
    public final Object invoke() {
        Context context = this.context;
        MultiplexedCallback callback = new MultiplexedCallback(0, context);
        ExportGpxAction action = new ExportGpxAction(context, app, entries);
        executor.run(action, callback);
        return Unit.INSTANCE;
    }
}
