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
 * Which fields hold what depends on mode; each a() branch casts them to the types its own
 * constructor stored, so a mismatched generic construction throws ClassCastException.
 */
public final class LoadTask implements Function0 {
    public final Object owner;
    public final MutableState field;
    public final Object param;
    public final Object key;
    public final Object update;
    public final int mode;

    // Mode 2
    public LoadTask(android.content.Context context, MutableState state, TaskRunner controller, BearingApplication app, Record record) {
        this.mode = 2;
        this.owner = controller;
        this.param = context;
        this.key = app;
        this.update = record;
        this.field = state;
    }

    // Mode 4
    public LoadTask(MutableState result, MutableState state, MutableState target, TaskRunner controller, BearingApplication app) {
        this.mode = 4;
        this.owner = controller;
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
     * Only this constructor can produce modes 0 and 1; any mode other than 0 to 3 runs the default
     * branch.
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
        // The default branch serves mode 4 and every unlisted value, whatever its position in the
        // switch.
        switch (this.mode) {
            case 2: {
                TaskRunner controller = (TaskRunner) this.owner;
                android.content.Context context_arg = (android.content.Context) this.param;
                BearingApplication app = (BearingApplication) this.key;
                Record rec = (Record) this.update;
                MutableState state = this.field;
                // If the runner is already busy, run ignores the request, so neither this task nor
                // its callback ever runs.
                FileDeleter callback = new FileDeleter(context_arg, 2);
                BearingTask bearingTask = new BearingTask(context_arg, app, rec, state);
                controller.run(bearingTask, callback);
                break;
            }
            case 3: {
                BearingApplication app = (BearingApplication) this.key;
                Record rec = (Record) this.update;
                android.content.Context context_arg = (android.content.Context) this.owner;
                MutableState state = this.field;
                MutableState target = (MutableState) this.param;
                // Mode 3 runs directly, not through a TaskRunner, and is the only mode returning a
                // value other than Unit.INSTANCE.
                CheckLink checkLink = ScreensKt.buildCheckLink(app, rec, state, target);
                String link = ((SharedLinkStore) app.getClock().getValue()).createLink(checkLink, rec.recordId());
                File photoFile = RecordExportKt.copyPhotoToCache(context_arg, app.getRepository(), rec);
                return new Pair(photoFile, link);
            }
            default: {
                TaskRunner controller = (TaskRunner) this.owner;
                MutableState result = this.field;
                MutableState state = (MutableState) this.param;
                MutableState target = (MutableState) this.update;
                BearingApplication app = (BearingApplication) this.key;
                // Reads result at call time, not when this object was built.
                Pair pair = (Pair) result.getValue();
                Intrinsics.checkNotNull(pair);
                ImportTarget callback = new ImportTarget(state, result, target);
                FileCheckAction action = new FileCheckAction(app, pair, target);
                controller.run(action, callback);
                break;
            }
            case 0: {
                TaskRunner controller = (TaskRunner) this.owner;
                Function0 storeAction = (Function0) this.param;
                BearingApplication app = (BearingApplication) this.key;
                Record rec = (Record) this.update;
                MutableState state = this.field;
                // The flag is cleared before the run request, even if the runner then ignores the
                // request as busy.
                state.setValue(Boolean.FALSE);
                CallbackAdapter callback = new CallbackAdapter(storeAction, 0);
                RecordStoreAction loadAction = new RecordStoreAction(app, rec, 0);
                controller.run(loadAction, callback);
                break;
            }
            case 1: {
                Function4 composable = (Function4) this.owner;
                State stateA = (MutableState) this.param;
                State stateB = (MutableState) this.key;
                State stateC = (MutableState) this.update;
                String first = (String) this.field.getValue();
                String second = (String) stateA.getValue();
                String third = (String) stateB.getValue();
                String rawLines = (String) stateC.getValue();
                // Only lines containing ':' become pairs; others are dropped.
                Iterable lines = StringsKt.lines(rawLines);
                ArrayList pairs = new ArrayList();
                for (Object line : lines) {
                    String lineStr = (String) line;
                    if (StringsKt.contains(lineStr, ':', false)) {
                        pairs.add(line);
                    }
                }
                int cap = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(pairs, 10));
                // The map capacity is never below 16, including when pairs is empty.
                if (cap < 16) cap = 16;
                LinkedHashMap result = new LinkedHashMap(cap);
                for (Object elem : pairs) {
                    String line = (String) elem;
                    String k = StringsKt.trim(StringsKt.substringBefore(line, ':', line)).toString();
                    int idx = StringsKt.indexOf(line, ':', 0, false);
                    String v;
                    // With no ':' position, the whole line is the value; for "a:b" with idx 1, v
                    // is "b".
                    if (idx == -1) {
                        v = line;
                    } else {
                        v = line.substring(idx + 1, line.length());
                        Intrinsics.checkNotNullExpressionValue(v, "substring(...)");
                    }
                    String vStr = StringsKt.trim(v).toString();
                    // A repeated key keeps its first position in the map but takes the later
                    // value.
                    result.put(k, vStr);
                }
                // Entries with an empty key are dropped; the rest keep line order.
                AbstractMap valid = new LinkedHashMap();
                Iterator it = result.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry e = (Map.Entry) it.next();
                    if (((String) e.getKey()).length() > 0) {
                        valid.put(e.getKey(), e.getValue());
                    }
                }
                composable.invoke(first, second, third, valid);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
