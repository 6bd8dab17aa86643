package app.ui;

import com.lanlalor.bearing.BearingApplication;

import java.util.ArrayList;
import java.util.Map;

/**
 * kind 0 expects source to be a single Record. Any other kind expects an ArrayList of records and
 * queues its action with an ItemKeyFactory(9).
 */
public final class ImportCallback implements g7.g_2 {
   public final int kind;
   public final TaskRunner store;
   public final b2.i1_2 loadingState;
   public final BearingApplication application;
   public final Object source;

   public ImportCallback(TaskRunner store, b2.i1_2 loadingState, BearingApplication application, Object source,
         int kind) {
      this.kind = kind;
      this.store = store;
      this.loadingState = loadingState;
      this.application = application;
      this.source = source;
   }

   @Override
   public final Object g(Object pArg, Object oArg, Object nArg, Object mapArg) {
      switch (kind) {
         case 0: {
            app.evidence.Record record = (app.evidence.Record) source;
            String p = (String) pArg;
            String o = (String) oArg;
            String n = (String) nArg;
            Map map = (Map) mapArg;
            h7.j_2.e(p, "p");
            h7.j_2.e(o, "o");
            h7.j_2.e(n, "n");
            Boolean loading = Boolean.FALSE;
            // The loading flag is cleared before the action is handed to the store. The UI
            // therefore leaves its loading state even while the work is still queued.
            loadingState.setValue(loading);
            RecordAction action = new RecordAction(application, record, p, o, n, map, 0);
            TaskRunner.runWithDefault(this.store, action);
            break;
         }
         default: {
            ArrayList records = (ArrayList) source;
            String p = (String) pArg;
            String o = (String) oArg;
            String n = (String) nArg;
            Map map = (Map) mapArg;
            h7.j_2.e(p, "p");
            h7.j_2.e(o, "o");
            h7.j_2.e(n, "n");
            Boolean loading = Boolean.FALSE;
            loadingState.setValue(loading);
            RecordAction action = new RecordAction(application, records, p, o, n, map, 2);
            app.commitment.ItemKeyFactory keyFactory = new app.commitment.ItemKeyFactory(9);
            this.store.run(action, keyFactory);
            break;
         }
      }

      return t6.x_2.a;
   }
}
