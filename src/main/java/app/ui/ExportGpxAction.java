package app.ui;

import android.content.Context;

import app.sharing.RecordExportKt;

import com.lanlalor.bearing.BearingApplication;

import g7.a_2;

import java.util.List;

/**
 * Exports the given items with the format tag "gpx". The repository is read from the application
 * on each call, not at construction.
 */
public final class ExportGpxAction implements a_2 {
   public final Context context;
   public final BearingApplication application;
   public final List items;

   public ExportGpxAction(Context context, BearingApplication application, List items) {
      this.context = context;
      this.application = application;
      this.items = items;
   }

   @Override
   public final Object a() {
      return RecordExportKt.exportRecords(this.context, this.application.getRepository(), this.items, "gpx");
   }
}
