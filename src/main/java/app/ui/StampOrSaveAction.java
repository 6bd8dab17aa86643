/*
 * A click action that launches a RecordStoreAction for one record on the given TaskRunner. Mode 0
 * builds it with kind 1 and every other mode, negative ones too, with kind 2. Nothing runs at
 * construction, and each invoke launches a new action.
 */
package app.ui;

import app.evidence.Record;

import com.lanlalor.bearing.BearingApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StampOrSaveAction implements Function0 {
    public final int mode;
    public final TaskRunner navigator;
    public final BearingApplication application;
    public final Record record;

    public StampOrSaveAction(TaskRunner navigator, BearingApplication application, Record record, int mode) {
        this.mode = mode;
        this.navigator = navigator;
        this.application = application;
        this.record = record;
    }

    @Override
    public final Object invoke() {
        final RecordStoreAction action;
        switch (this.mode) {
            case 0:
                action = new RecordStoreAction(this.application, this.record, 1);
                TaskRunner.launch(this.navigator, action);
                break;

            default:
                action = new RecordStoreAction(this.application, this.record, 2);
                TaskRunner.launch(this.navigator, action);
                break;
        }
        return Unit.INSTANCE;
    }
}
