package app.ui;

import app.evidence.Record;

public final class RecallAction implements g7.a_2 {
    public final boolean recall;
    public final g7.c_2 onRecall;
    public final Record stamp;
    public final g7.c_2 onSave;

    public RecallAction(boolean recall, g7.c_2 onRecall, Record stamp, g7.c_2 onSave) {
        this.recall = recall;
        this.onRecall = onRecall;
        this.stamp = stamp;
        this.onSave = onSave;
    }

    @Override
    public final Object a() {
        if (this.recall) {
            this.onRecall.e(stamp.recordId());
        } else {
            onSave.e(stamp);
        }

        return t6.x_2.a;
    }
}
