/*
 * Packs several screen actions into one no-argument callback and picks which to run from mode when
 * invoked. In mode 0 a record action is queued, mode 1 parses form text into fields for a sign
 * callback, and mode 2 runs a BearingTask. Mode 3 builds a check link and photo copy, and mode 4
 * or any unmatched mode runs a file check. Modes 0, 2 and 4 hand work to a shared TaskRunner, so
 * they do nothing while that runner is busy. The three typed constructors fix modes 2, 4 and 3.
 */
package app.ui;

import android.content.Context;

import app.evidence.Record;
import app.sharing.CheckLink;
import app.sharing.RecordExportKt;
import app.sharing.SharedLinkStore;

import com.lanlalor.bearing.BearingApplication;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.commitment.ItemKeyFactory;

import java.io.File;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Which fields hold what depends on mode; each invoke() branch casts them to the types its own
 * constructor stored, so a mismatched generic construction throws ClassCastException.
 */
public final class LoadTask implements Function0 {
    /**
     * Holds the TaskRunner in modes 0, 2 and 4, the Context in mode 3 and the Function4 sign
     * callback in mode 1.
     */
    public final Object owner;
    /**
     * Mode 0 resets this to false, mode 1 reads the project text from it, and mode 4 reads the
     * Pair passed to the file check.
     */
    public final MutableState field;
    public final Object param;
    public final Object key;
    public final Object update;
    public final int mode;

    // Mode 2
    public LoadTask(android.content.Context context, MutableState state, TaskRunner runner, BearingApplication app, Record record) {
        this.mode = 2;
        this.owner = runner;
        this.param = context;
        this.key = app;
        this.update = record;
        this.field = state;
    }

    // Mode 4
    public LoadTask(MutableState result, MutableState state, MutableState target, TaskRunner runner, BearingApplication app) {
        this.mode = 4;
        this.owner = runner;
        this.field = result;
        this.param = state;
        this.update = target;
        this.key = app;
    }

    // Mode 3
    public LoadTask(BearingApplication app, Record record, android.content.Context context, MutableState state, MutableState target) {
        this.mode = 3;
        this.key = app;
        this.update = record;
        this.owner = context;
        this.field = state;
        this.param = target;
    }

    /**
     * Modes 0 and 1 have no typed constructor, so only this one builds them; it stores the mode
     * unchecked.
     */
    public LoadTask(Object owner, MutableState field, Object param, Object key, Object update, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.field = field;
        this.param = param;
        this.key = key;
        this.update = update;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 2: {
                TaskRunner runner = (TaskRunner) this.owner;
                android.content.Context context = (android.content.Context) this.param;
                BearingApplication app = (BearingApplication) this.key;
                Record record = (Record) this.update;
                MutableState state = this.field;
                // FileSharer built with the same context and mode 2 serves as the runner's
                // completion callback.
                FileSharer callback = new FileSharer(context, 2);
                BearingTask bearingTask = new BearingTask(context, app, record, state);
                runner.run(bearingTask, callback);
                break;
            }
            case 3: {
                BearingApplication app = (BearingApplication) this.key;
                Record record = (Record) this.update;
                android.content.Context context = (android.content.Context) this.owner;
                MutableState state = this.field;
                MutableState target = (MutableState) this.param;
                // Mode 3 runs directly, not through a TaskRunner, and is the only mode returning a
                // value other than Unit.INSTANCE.
                CheckLink checkLink = ScreensKt.buildCheckLink(app, record, state, target);
                // The link store's current value is used as a SharedLinkStore and asked for a link
                // keyed by the record's id.
                String link = ((SharedLinkStore) app.getLinkStore().getValue()).createLink(checkLink, record.recordId());
                File photoFile = RecordExportKt.copyPhotoToCache(context, app.getRepository(), record);
                // The photo file comes first in the returned Pair and the link string second.
                return new Pair(photoFile, link);
            }
            // Handles mode 4 and any other value no case matches.
            default: {
                TaskRunner runner = (TaskRunner) this.owner;
                MutableState result = this.field;
                MutableState state = (MutableState) this.param;
                MutableState target = (MutableState) this.update;
                BearingApplication app = (BearingApplication) this.key;
                // Result must already hold a Pair when this runs; checkNotNull throws if it is
                // still null.
                Pair pair = (Pair) result.getValue();
                Intrinsics.checkNotNull(pair);
                // The same target state goes both to the check action and to the callback.
                UnlockResultCallback callback = new UnlockResultCallback(state, result, target);
                FileCheckAction action = new FileCheckAction(app, pair, target);
                runner.run(action, callback);
                break;
            }
            case 0: {
                TaskRunner runner = (TaskRunner) this.owner;
                Function0 onDone = (Function0) this.param;
                BearingApplication app = (BearingApplication) this.key;
                Record record = (Record) this.update;
                MutableState state = this.field;
                // This reset happens before run, so it takes effect even when a busy runner then
                // drops the request.
                state.setValue(Boolean.FALSE);
                // The adapter in mode 0 calls onDone and returns Unit, ignoring anything but a
                // non-null Unit argument.
                CallbackAdapter callback = new CallbackAdapter(onDone, 0);
                RecordStoreAction deleteAction = new RecordStoreAction(app, record, 0);
                runner.run(deleteAction, callback);
                break;
            }
            case 1: {
                Function4 onSign = (Function4) this.owner;
                State operatorState = (MutableState) this.param;
                State noteState = (MutableState) this.key;
                State fieldsState = (MutableState) this.update;
                String project = (String) this.field.getValue();
                String operator = (String) operatorState.getValue();
                String note = (String) noteState.getValue();
                String rawLines = (String) fieldsState.getValue();
                // Only lines containing ':' become pairs; others are dropped.
                Iterable lines = StringsKt.lines(rawLines);
                ArrayList pairs = new ArrayList();
                for (Object line : lines) {
                    String lineStr = (String) line;
                    if (StringsKt.contains(lineStr, ':', false)) {
                        pairs.add(line);
                    }
                }
                // Sizes the map from the count of kept lines, raised to at least 16 on the next
                // line.
                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(pairs, 10));
                if (capacity < 16) capacity = 16;
                LinkedHashMap result = new LinkedHashMap(capacity);
                for (Object elem : pairs) {
                    String line = (String) elem;
                    // Name is the trimmed text before the first ':'; for "a:b:c" the name is "a"
                    // and the value "b:c". A repeated name overwrites the earlier value but keeps
                    // its first position in the map.
                    String name = StringsKt.trim(StringsKt.substringBefore(line, ':', line)).toString();
                    int colon = StringsKt.indexOf(line, ':', 0, false);
                    String value;
                    // With no ':' position, the whole line is the value; for "a:b" with colon 1, value
                    // is "b".
                    if (colon == -1) {
                        value = line;
                    } else {
                        value = line.substring(colon + 1, line.length());
                        Intrinsics.checkNotNullExpressionValue(value, "substring(...)");
                    }
                    String trimmedValue = StringsKt.trim(value).toString();
                    result.put(name, trimmedValue);
                }
                // Drops entries whose name is empty, as from a line like ": 5", keeping the
                // remaining order.
                AbstractMap valid = new LinkedHashMap();
                Iterator iterator = result.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    if (((String) entry.getKey()).length() > 0) {
                        valid.put(entry.getKey(), entry.getValue());
                    }
                }
                // The sign callback receives project, operator, note and the filtered map in that
                // order.
                onSign.invoke(project, operator, note, valid);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
