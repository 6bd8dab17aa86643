package app.ui;

import app.evidence.Record;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RecallAction implements Function0 {
    public final boolean recall;
    public final Function1 onRecall;
    public final Record stamp;
    public final Function1 onSave;

    public RecallAction(boolean recall, Function1 onRecall, Record stamp, Function1 onSave) {
        this.recall = recall;
        this.onRecall = onRecall;
        this.stamp = stamp;
        this.onSave = onSave;
    }

    @Override
    public final Object invoke() {
        if (this.recall) {
            this.onRecall.invoke(stamp.recordId());
        } else {
            onSave.invoke(stamp);
        }

        return Unit.INSTANCE;
    }
}
