/*
 * Checkbox change callback that forwards the record's id to onToggle.
 */
package app.ui;

import app.evidence.Record;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A record row's checkbox: any change toggles the record's id through onToggle. */
public final class RecordCheckedChange implements Function1 {
    public final Function1 onToggle;
    public final Record record;

    public RecordCheckedChange(Function1 onToggle, Record record) {
        this.onToggle = onToggle;
        this.record = record;
    }

    @Override
    public final Object invoke(Object checked) {
        // The new checked value is ignored, so the result depends on onToggle's own state rather
        // than on the box.
        this.onToggle.invoke(this.record.recordId());
        return Unit.INSTANCE;
    }
}
