package app.ui;

import android.content.Context;

import app.evidence.Record;
import app.sharing.CheckLink;
import app.sharing.RecordExportKt;
import app.sharing.SharedLinkStore;

import com.lanlalor.bearing.BearingApplication;

import java.io.File;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Which fields hold what depends on mode; each a() branch casts them to the types its own
 * constructor stored, so a mismatched generic construction throws ClassCastException.
 */
public final class LoadTask implements g7.a_2 {
    public final Object owner;
    public final b2.i1_2 field;
    public final Object param;
    public final Object key;
    public final Object update;
    public final int mode;

    // Mode 2
    public LoadTask(android.content.Context context, b2.i1_2 state, TaskRunner controller, BearingApplication app, Record record) {
        this.mode = 2;
        this.owner = controller;
        this.param = context;
        this.key = app;
        this.update = record;
        this.field = state;
    }

    // Mode 4
    public LoadTask(b2.i1_2 result, b2.i1_2 state, b2.i1_2 target, TaskRunner controller, BearingApplication app) {
        this.mode = 4;
        this.owner = controller;
        this.field = result;
        this.param = state;
        this.update = target;
        this.key = app;
    }

    // Mode 3
    public LoadTask(BearingApplication app, Record record, android.content.Context context, b2.i1_2 state, b2.i1_2 target) {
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
    public LoadTask(Object owner, b2.i1_2 field, Object param, Object key, Object update, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.field = field;
        this.param = param;
        this.key = key;
        this.update = update;
    }

    @Override
    public final Object a() {
        // The default branch serves mode 4 and every unlisted value, whatever its position in the
        // switch.
        switch (this.mode) {
            case 2: {
                TaskRunner controller = (TaskRunner) this.owner;
                android.content.Context context_arg = (android.content.Context) this.param;
                BearingApplication app = (BearingApplication) this.key;
                Record rec = (Record) this.update;
                b2.i1_2 state = this.field;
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
                b2.i1_2 state = this.field;
                b2.i1_2 target = (b2.i1_2) this.param;
                // Mode 3 runs directly, not through a TaskRunner, and is the only mode returning a
                // value other than t6.x_2.a.
                CheckLink checkLink = ScreensKt.buildCheckLink(app, rec, state, target);
                String link = ((SharedLinkStore) app.clock.getValue()).createLink(checkLink, rec.recordId());
                File photoFile = RecordExportKt.copyPhotoToCache(context_arg, app.getRepository(), rec);
                return new t6.h_2(photoFile, link);
            }
            default: {
                TaskRunner controller = (TaskRunner) this.owner;
                b2.i1_2 result = this.field;
                b2.i1_2 state = (b2.i1_2) this.param;
                b2.i1_2 target = (b2.i1_2) this.update;
                BearingApplication app = (BearingApplication) this.key;
                // Reads result at call time, not when this object was built.
                t6.h_2 pair = (t6.h_2) result.getValue();
                h7.j_2.b(pair);
                ImportTarget callback = new ImportTarget(state, result, target);
                b2.o_2 action = new b2.o_2(app, pair, target, 8);
                controller.run(action, callback);
                break;
            }
            case 0: {
                TaskRunner controller = (TaskRunner) this.owner;
                g7.a_2 storeAction = (g7.a_2) this.param;
                BearingApplication app = (BearingApplication) this.key;
                Record rec = (Record) this.update;
                b2.i1_2 state = this.field;
                // The flag is cleared before the run request, even if the runner then ignores the
                // request as busy.
                state.setValue(Boolean.FALSE);
                CallbackAdapter callback = new CallbackAdapter(storeAction, 0);
                RecordAction2 loadAction = new RecordAction2(app, rec, 0);
                controller.run(loadAction, callback);
                break;
            }
            case 1: {
                g7.g_2 composable = (g7.g_2) this.owner;
                b2.i3_2 stateA = (b2.i1_2) this.param;
                b2.i3_2 stateB = (b2.i1_2) this.key;
                b2.i3_2 stateC = (b2.i1_2) this.update;
                String first = (String) this.field.getValue();
                String second = (String) stateA.getValue();
                String third = (String) stateB.getValue();
                String rawLines = (String) stateC.getValue();
                // Only lines passing p7.j_2.Z with ':' become pairs; others are dropped.
                Iterable lines = p7.j_2.l0(rawLines);
                ArrayList pairs = new ArrayList();
                for (Object line : lines) {
                    String lineStr = (String) line;
                    if (p7.j_2.Z(lineStr, ':')) {
                        pairs.add(line);
                    }
                }
                int cap = u6.w.e0(u6.m_2.L(pairs, 10));
                // The map capacity is never below 16, including when pairs is empty.
                if (cap < 16) cap = 16;
                LinkedHashMap result = new LinkedHashMap(cap);
                for (Object elem : pairs) {
                    String line = (String) elem;
                    String k = p7.j_2.t0(p7.j_2.r0(line, ':')).toString();
                    int idx = p7.j_2.f0(line, ':', 0, 6);
                    String v;
                    // With no ':' position, the whole line is the value; for "a:b" with idx 1, v
                    // is "b".
                    if (idx == -1) {
                        v = line;
                    } else {
                        v = line.substring(idx + 1, line.length());
                        h7.j_2.d(v, "substring(...)");
                    }
                    String vStr = p7.j_2.t0(v).toString();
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
                composable.g(first, second, third, valid);
                break;
            }
        }
        return t6.x_2.a;
    }
}
