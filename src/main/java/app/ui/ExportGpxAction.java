/*
 * Exports a caller-supplied list of records with the tag "gpx" when invoked and returns whatever
 * exportRecords returns. The repository is fetched from the application at call time, not at
 * construction.
 */
package app.ui;

import android.content.Context;

import app.sharing.RecordExportKt;

import com.lanlalor.bearing.BearingApplication;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ExportGpxAction implements Function0 {
   public final Context context;
   public final BearingApplication application;
   public final List items;

   public ExportGpxAction(Context context, BearingApplication application, List items) {
      this.context = context;
      this.application = application;
      this.items = items;
   }

   @Override
   public final Object invoke() {
      return RecordExportKt.exportRecords(this.context, this.application.getRepository(), this.items, "gpx");
   }
}
