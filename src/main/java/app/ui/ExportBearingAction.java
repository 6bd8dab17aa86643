/*
 * Performs a one-shot export of a single record when invoked with no arguments, using the
 * application's repository looked up at call time. Mode 0 first requires the repository to report
 * the record as exportable and then copies its photo into the cache. Mode 1 exports the record as
 * a one-element list with the tag "bearing".
 */
package app.ui;

import android.content.Context;

import app.evidence.Record;
import app.evidence.EvidenceStore;

import app.sharing.RecordExportKt;

import com.lanlalor.bearing.BearingApplication;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * The constructor's argument order picks the mode: (application, record, context) gives 0, and
 * (context, application, record) gives 1.
 */
public final class ExportBearingAction implements Function0 {
   public final Context context;
   public final int mode;
   public final BearingApplication application;
   public final Record record;

   public ExportBearingAction(BearingApplication application, Record record, Context context) {
      this.mode = 0;
      this.application = application;
      this.record = record;
      this.context = context;
   }

   public ExportBearingAction(Context context, BearingApplication application, Record record) {
      this.mode = 1;
      this.context = context;
      this.application = application;
      this.record = record;
   }

   @Override
   public final Object invoke() {
      switch (this.mode) {
         case 0:
            EvidenceStore repository = this.application.getRepository();
            Record record = this.record;
            // If the repository rejects the record, invoke throws IllegalArgumentException before
            // anything is copied.
            if (repository.isExportable(record)) {
               return RecordExportKt.copyPhotoToCache(this.context, this.application.getRepository(), record);
            }

            throw new IllegalArgumentException("Failed requirement.");
         // Any mode other than 0 lands here, though the constructors only ever set 0 or 1.
         default:
            Context context = this.context;
            EvidenceStore store = this.application.getRepository();
            List records = CollectionsKt.listOf(this.record);
            return RecordExportKt.exportRecords(context, store, records, "bearing");
      }
   }
}
