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

    public RecordAction(TaskRunner captureFlags, MutableState dialogState, Context context, BearingApplication bearingApplication, ArrayList arrayList, String str) {
        this.kind = 1;
        this.subject = captureFlags;
        this.detail = dialogState;
        this.extra = context;
        this.owner = bearingApplication;
        this.payload = arrayList;
        this.text = str;
    }

    /**
     * kind must be 0 or 2. With 0, records must be a single Record; with 2, an ArrayList.
     * Any other value sends these fields into a branch that casts them to different types and
     * fails.
     */
    public RecordAction(BearingApplication bearingApplication, Object records, String title, String description, String origin, Map map, int i) {
        this.kind = i;
        this.owner = bearingApplication;
        this.subject = records;
        this.text = title;
        this.detail = description;
        this.extra = origin;
        this.payload = map;
    }

    public RecordAction(SaveableHolder holder, Saver saver, SaveableStateRegistry registry, String str, Object obj, Object[] objArr) {
        this.kind = 4;
        this.owner = holder;
        this.subject = saver;
        this.detail = registry;
        this.text = str;
        this.extra = obj;
        this.payload = objArr;
    }

    public RecordAction(TaskRunner captureFlags, MutableState itemState, MutableState flagState, Context context, BearingApplication bearingApplication, Record record) {
        this.kind = 3;
        this.text = captureFlags;
        this.detail = itemState;
        this.extra = flagState;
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
                TaskRunner captureFlags = (TaskRunner) this.subject;
                MutableState dialogState = (MutableState) this.detail;
                Context context = (Context) this.extra;
                BearingApplication bearingApplication = (BearingApplication) this.owner;
                ArrayList arrayList = (ArrayList) this.payload;
                String str = (String) this.text;
                // The dialog state is set false before launch, so it is already false when the
                // task starts.
                dialogState.setValue(Boolean.FALSE);
                captureFlags.run(new BearingTask(context, bearingApplication, arrayList, str, 1), new FileSharer(context, 0));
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
            // Only registry (compared by reference) and surface count as changes. saver, extra and
            // engagements are overwritten every time without forcing the entry to be reset.
            default:
                SaveableHolder holder = (SaveableHolder) this.owner;
                Saver saver = (Saver) this.subject;
                SaveableStateRegistry registry = (SaveableStateRegistry) this.detail;
                String surface = (String) this.text;
                Object[] engagements = (Object[]) this.payload;
                // With no entry, nothing is torn down; a changed registry or surface registers the
                // entry again.
                holder.update(saver, registry, surface, this.extra, engagements);
                return Unit.INSTANCE;
        }
    }
}
