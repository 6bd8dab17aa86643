/*
 * A four-argument callback that receives the project, operator and note strings and a field map
 * for a signed addition. Both kinds reject null strings, lower the given flag, and wrap the values
 * with the application in a RecordAction for the TaskRunner. Kind 0 uses the static launch with a
 * single record; other kinds run a list of records with a key factory. On the record page, kind 0
 * gets the dialog-open flag as its loading state.
 */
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
public final class SignAdditionCallback implements Function4 {
   public final int kind;
   public final TaskRunner store;
   public final MutableState loadingState;
   public final BearingApplication application;
   public final Object source;

   public SignAdditionCallback(TaskRunner store, MutableState loadingState, BearingApplication application, Object source,
         int kind) {
      this.kind = kind;
      this.store = store;
      this.loadingState = loadingState;
      this.application = application;
      this.source = source;
   }

   @Override
   public final Object invoke(Object projectArg, Object operatorArg, Object noteArg, Object fieldsArg) {
      switch (kind) {
         case 0: {
            app.evidence.Record record = (app.evidence.Record) source;
            String project = (String) projectArg;
            String operator = (String) operatorArg;
            String note = (String) noteArg;
            // The map is not checked for null, so a null map goes on into RecordAction.
            Map fields = (Map) fieldsArg;
            // Throws NullPointerException naming p, o or n when that string is null, before any
            // state changes.
            Intrinsics.checkNotNullParameter(project, "p");
            Intrinsics.checkNotNullParameter(operator, "o");
            Intrinsics.checkNotNullParameter(note, "n");
            Boolean loading = Boolean.FALSE;
            // The loading flag is cleared before the action is handed to the store. The UI
            // therefore leaves its loading state even while the work is still queued.
            loadingState.setValue(loading);
            // Kind 0 of RecordAction carries a single record; the other branch passes the list
            // with kind 2.
            RecordAction action = new RecordAction(application, record, project, operator, note, fields, 0);
            TaskRunner.launch(this.store, action);
            break;
         }
         default: {
            // A source that is not an ArrayList fails with ClassCastException here, before the
            // flag is lowered.
            ArrayList records = (ArrayList) source;
            String project = (String) projectArg;
            String operator = (String) operatorArg;
            String note = (String) noteArg;
            Map fields = (Map) fieldsArg;
            Intrinsics.checkNotNullParameter(project, "p");
            Intrinsics.checkNotNullParameter(operator, "o");
            Intrinsics.checkNotNullParameter(note, "n");
            Boolean loading = Boolean.FALSE;
            loadingState.setValue(loading);
            RecordAction action = new RecordAction(application, records, project, operator, note, fields, 2);
            app.commitment.ItemKeyFactory keyFactory = new app.commitment.ItemKeyFactory(9);
            this.store.run(action, keyFactory);
            break;
         }
      }

      return Unit.INSTANCE;
   }
}
