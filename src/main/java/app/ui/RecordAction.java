package app.ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.saveable.SaveableHolder;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.runtime.saveable.Saver;

import app.evidence.Record;

import com.lanlalor.bearing.BearingApplication;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * One action type switched on kind. Field names do not match contents across kinds: for example,
 * kind 3 keeps the TaskRunner in text and the record in subject.
 */
public final class RecordAction implements Function0 {
    public final int kind;
    public final Object subject;
    public final Object detail;
    public final Object extra;
    public final Object owner;
    public final Object payload;
    public final Object text;

    public RecordAction(TaskRunner runner, MutableState dialogState, Context context, BearingApplication bearingApplication, ArrayList records, String format) {
        this.kind = 1;
        this.subject = runner;
        this.detail = dialogState;
        this.extra = context;
        this.owner = bearingApplication;
        this.payload = records;
        this.text = format;
    }

    /**
     * kind must be 0 or 2. With 0, records must be a single Record; with 2, an ArrayList.
     * Any other value sends these fields into a branch that casts them to different types and
     * fails.
     */
    public RecordAction(BearingApplication bearingApplication, Object records, String project, String operator, String note, Map customFields, int kind) {
        this.kind = kind;
        this.owner = bearingApplication;
        this.subject = records;
        this.text = project;
        this.detail = operator;
        this.extra = note;
        this.payload = customFields;
    }

    public RecordAction(SaveableHolder holder, Saver saver, SaveableStateRegistry registry, String key, Object value, Object[] inputs) {
        this.kind = 4;
        this.owner = holder;
        this.subject = saver;
        this.detail = registry;
        this.text = key;
        this.extra = value;
        this.payload = inputs;
    }

    public RecordAction(TaskRunner runner, MutableState locationState, MutableState includeState, Context context, BearingApplication bearingApplication, Record record) {
        this.kind = 3;
        this.text = runner;
        this.detail = locationState;
        this.extra = includeState;
        this.payload = context;
        this.owner = bearingApplication;
        this.subject = record;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Cases 0 and 2 make the same sealRecords call; they differ only in how subject
            // becomes the first argument.
            case 0:
                ((BearingApplication) this.owner).getRepository().sealRecords(CollectionsKt.listOf((Record) this.subject), (String) this.text, (String) this.detail, (String) this.extra, (Map) this.payload);
                return Unit.INSTANCE;
            case 1:
                TaskRunner runner = (TaskRunner) this.subject;
                MutableState dialogState = (MutableState) this.detail;
                Context context = (Context) this.extra;
                BearingApplication bearingApplication = (BearingApplication) this.owner;
                ArrayList records = (ArrayList) this.payload;
                String format = (String) this.text;
                // The dialog state is set false before launch, so it is already false when the
                // task starts.
                dialogState.setValue(Boolean.FALSE);
                runner.run(new BearingTask(context, bearingApplication, records, format, 1), new FileSharer(context, 0));
                return Unit.INSTANCE;
            case 2:
                ((BearingApplication) this.owner).getRepository().sealRecords((ArrayList) this.subject, (String) this.text, (String) this.detail, (String) this.extra, (Map) this.payload);
                return Unit.INSTANCE;
            case 3:
                // Read both states before starting the load
                ((MutableState) this.detail).getValue();
                ((MutableState) this.extra).getValue();
                ((TaskRunner) this.text).run(new LoadTask((BearingApplication) this.owner, (Record) this.subject, (Context) this.payload, (MutableState) this.detail, (MutableState) this.extra), new FileSharer((Context) this.payload, 4));
                return Unit.INSTANCE;
            // Only registry (compared by reference) and key count as changes. saver, value and
            // inputs are overwritten every time without forcing the entry to be reset.
            default:
                SaveableHolder holder = (SaveableHolder) this.owner;
                Saver saver = (Saver) this.subject;
                SaveableStateRegistry registry = (SaveableStateRegistry) this.detail;
                String key = (String) this.text;
                Object[] inputs = (Object[]) this.payload;
                // With no entry, nothing is torn down; a changed registry or key registers the
                // entry again.
                holder.update(saver, registry, key, this.extra, inputs);
                return Unit.INSTANCE;
        }
    }
}
