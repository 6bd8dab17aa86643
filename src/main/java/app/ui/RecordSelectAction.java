/*
 * Wraps a record and a one-argument callback in a no-argument function, so the record is bound
 * when the action is built and handed to the callback each time the action is invoked, which then
 * returns Unit.
 */
package app.ui;

import app.evidence.Record;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Hands one record to a callback: the offline locator's record button (OfflineMapContent).
 */
public final class RecordSelectAction implements Function0 {
    public final Function1 callback;
    public final Record record;

    public RecordSelectAction(Function1 callback, Record record) {
        this.callback = callback;
        this.record = record;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.record);
        return Unit.INSTANCE;
    }
}
