/*
 * Row click action that either toggles the record's selection or opens the record, depending on a
 * mode fixed when the action was built.
 */
package app.ui;

import app.evidence.Record;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RecordClickAction implements Function0 {
    /**
     * Captured at construction, so a click uses the mode the row was composed with.
     */
    public final boolean selectMode;
    public final Function1 onToggle;
    public final Record record;
    public final Function1 onSelect;

    public RecordClickAction(boolean selectMode, Function1 onToggle, Record record, Function1 onSelect) {
        this.selectMode = selectMode;
        this.onToggle = onToggle;
        this.record = record;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        // In select mode onToggle receives only the id. Otherwise onSelect receives the whole
        // record.
        if (this.selectMode) {
            this.onToggle.invoke(record.recordId());
        } else {
            onSelect.invoke(record);
        }

        return Unit.INSTANCE;
    }
}
