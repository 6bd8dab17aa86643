package app.ui;

import com.lanlalor.bearing.BearingApplication;

import java.util.ArrayList;
import java.util.Map;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind 0 expects source to be a single Record. Any other kind expects an ArrayList of records and
 * queues its action with an ItemKeyFactory(9).
 */
public final class ImportCallback implements Function4 {
   public final int kind;
   public final TaskRunner store;
   public final MutableState loadingState;
   public final BearingApplication application;
   public final Object source;

   public ImportCallback(TaskRunner store, MutableState loadingState, BearingApplication application, Object source,
         int kind) {
      this.kind = kind;
      this.store = store;
      this.loadingState = loadingState;
      this.application = application;
      this.source = source;
   }

   @Override
   public final Object invoke(Object pArg, Object oArg, Object nArg, Object mapArg) {
      switch (kind) {
         case 0: {
            app.evidence.Record record = (app.evidence.Record) source;
            String p = (String) pArg;
            String o = (String) oArg;
            String n = (String) nArg;
            Map map = (Map) mapArg;
            Intrinsics.checkNotNullParameter(p, "p");
            Intrinsics.checkNotNullParameter(o, "o");
            Intrinsics.checkNotNullParameter(n, "n");
            Boolean loading = Boolean.FALSE;
            // The loading flag is cleared before the action is handed to the store. The UI
            // therefore leaves its loading state even while the work is still queued.
            loadingState.setValue(loading);
            RecordAction action = new RecordAction(application, record, p, o, n, map, 0);
            TaskRunner.launch(this.store, action);
            break;
         }
         default: {
            ArrayList records = (ArrayList) source;
            String p = (String) pArg;
            String o = (String) oArg;
            String n = (String) nArg;
            Map map = (Map) mapArg;
            Intrinsics.checkNotNullParameter(p, "p");
            Intrinsics.checkNotNullParameter(o, "o");
            Intrinsics.checkNotNullParameter(n, "n");
            Boolean loading = Boolean.FALSE;
            loadingState.setValue(loading);
            RecordAction action = new RecordAction(application, records, p, o, n, map, 2);
            app.commitment.ItemKeyFactory keyFactory = new app.commitment.ItemKeyFactory(9);
            this.store.run(action, keyFactory);
            break;
         }
      }

      return Unit.INSTANCE;
   }
}
