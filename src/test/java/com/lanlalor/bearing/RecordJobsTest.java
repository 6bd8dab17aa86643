/*
 * Tests the record lifecycle through the UI: importing photos from the system picker, the record
 * page with its seal, saving to the media store, later stamps, signed field additions on one or
 * several records, and deletion behind a confirmation. recordPage seeds one sealed record and
 * opens it from Recent, and most tests start from there. records reads the repository's current
 * list, so each assertion sees what the UI has just changed. importPhoto answers the picker intent
 * with a file URI and then confirms the import dialog.
 */
package com.lanlalor.bearing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.exifinterface.media.ExifInterface;
import app.evidence.MetadataHelpers;
import app.evidence.Record;
import app.evidence.RecordAnnotation;
import java.io.File;
import java.util.List;
import kotlin.Pair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

/** Issue 5 (J8, J12, J13, J14) with J9–J11: import, Recent records, the record page, its additions and deletion. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecordJobsTest {
    /**
     * The deletion test also uses this id as the name of the record's folder under Evidence.
     */
    static final String ID = "0A1B2C3D-0000-4000-8000-00000000C0DE";

    private static List<Record> records(Ui ui) {
        // Reads the list's value at call time, so call it again after each action instead of
        // keeping an old list.
        return ui.app().getRepository().recordsView.getValue();
    }

    /** Capture tab → Recent → the record's row. */
    private static Ui recordPage() throws Exception {
        Ui ui = Ui.startPastWelcome();
        AppRestartTest.sealedRecord(ui.app(), ID);
        ui.click("Recent");
        ui.click("Field capture");
        return ui;
    }

    private static View button(View view, String text) {
        // Matches only a Button whose whole text equals the given text; the loop condition also
        // stops the search at leaf views.
        if (view instanceof Button && ((Button) view).getText().toString().equals(text)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = button(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static void importPhoto(Ui ui, File jpeg) {
        ui.click("Import");
        // The Import tap must start the photo picker for a result, which the test then answers
        // with the file's URI as if the user had picked it.
        ShadowActivity.IntentForResult picker = shadowOf(ui.activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.intent.getAction());
        shadowOf(ui.activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg)));
        ui.settle();
        // The dialog's title reads the same as its confirm button.
        button(ui.activity.getWindow().getDecorView(), "Import and seal").performClick();
        ui.settle();
    }

    @Test
    public void importedPhotoIsSealedWithItsOwnTimeAndPlace() throws Exception {
        Ui ui = Ui.startPastWelcome();
        File withGps = AppRestartTest.photo(ui.app(), Color.rgb(30, 120, 60));
        // Writes a GPS position and a local original time with a +02:00 offset into the photo's
        // EXIF, so the import has its own time and place to use.
        ExifInterface exif = new ExifInterface(withGps);
        exif.setLatLong(51.5007, -0.1246);
        exif.setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, "2026:07:01 09:30:00");
        exif.setAttribute(ExifInterface.TAG_OFFSET_TIME_ORIGINAL, "+02:00");
        exif.saveAttributes();

        importPhoto(ui, withGps);
        assertEquals(1, records(ui).size());
        Record imported = records(ui).get(0);
        // 09:30 at +02:00 is 07:30 UTC, so the offset must be applied to the EXIF time.
        assertEquals("2026-07-01T07:30:00Z", imported.capturedAt());
        assertEquals(51.5007, MetadataHelpers.getDouble(imported.metadata, "latitude"), 1e-6);
        assertEquals(-0.1246, MetadataHelpers.getDouble(imported.metadata, "longitude"), 1e-6);
        assertTrue(imported.hasCoordinate());
        assertTrue(ui.app().getRepository().isExportable(imported));

        // This photo has no EXIF position; it must still import and be exportable, just without a
        // coordinate or an offline place.
        importPhoto(ui, AppRestartTest.photo(ui.app(), Color.rgb(200, 40, 40)));
        assertEquals(2, records(ui).size());
        // The list order is not relied on; the new record is whichever one has an id different
        // from the first import.
        Record noGps = records(ui).get(0).recordId().equals(imported.recordId()) ? records(ui).get(1) : records(ui).get(0);
        assertFalse(noGps.hasCoordinate());
        assertNull(MetadataHelpers.getObject(noGps.metadata, "offlinePlace"));
        assertTrue(ui.app().getRepository().isExportable(noGps));

        ui.click("Recent");
        // The imported row is found by its place name and must say that the time came from EXIF.
        assertTrue(ui.texts().toString(), ui.find("London").getText().toString().contains("Imported · EXIF reported"));
    }

    @Test
    public void recordPageShowsTheSealAndSavesToPhotos() throws Exception {
        Ui ui = recordPage();
        assertTrue(ui.shows("Local seal intact"));
        assertTrue(ui.shows("Device clock only"));
        assertTrue(ui.shows(ID));
        assertTrue(ui.shows("51.5007°, -0.1246°"));

        // Saving inserts into the shared images collection, after which the button reads "In
        // Photos" and is disabled.
        ui.click("Save to Photos");
        assertTrue(ui.shows("In Photos"));
        assertFalse(ui.find("In Photos").isEnabled());
        ShadowContentResolver resolver = shadowOf(ui.app().getContentResolver());
        ContentValues inserted = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, resolver.getInsertStatements().get(0).getUri());
        // The display name embeds the record's short id, and the file is placed under
        // Pictures/Bearing.
        assertEquals("Bearing-" + records(ui).get(0).shortId() + ".jpg", inserted.getAsString("_display_name"));
        assertEquals("Pictures/Bearing", inserted.getAsString("relative_path"));
        assertTrue(records(ui).get(0).photosSavedAt != null);
    }

    @Test
    public void laterStampIsRenderedSignedAndShown() throws Exception {
        Ui ui = recordPage();
        // Recalling the stamp adds one derivative file while the original stays; the seal must
        // still verify and the record must stay exportable.
        ui.click("Recall stamp");
        assertTrue(ui.shows("1 later stamp. Original files are retained."));
        Record record = records(ui).get(0);
        assertEquals(1, record.derivatives.size());
        assertTrue(ui.app().getRepository().recordFile(record, record.displayName()).isFile());
        assertTrue(ui.app().getRepository().isExportable(record));
        assertTrue(ui.shows("Local seal intact"));
    }

    @Test
    public void signedFieldsOnOneRecordAndOnTwoSelected() throws Exception {
        Ui ui = recordPage();
        ui.click("Add signed fields");
        ui.type("Project", "Bridge survey");
        ui.type("Operator", "A. Field");
        ui.type("Note", "Pier 3");
        // Only the "Span: 3" line is valid; the line without a colon and the one with an empty
        // name are dropped, leaving one field in the signed payload.
        ui.type("Custom fields, Name: Value", "Span: 3\nno colon\n: no name");
        ui.click("Sign addition");
        RecordAnnotation added = (RecordAnnotation) records(ui).get(0).annotations.get(0);
        assertEquals("{\"Span\":\"3\"}", added.payload.get("fields").toString());
        assertTrue(ui.shows("Signed field additions"));
        assertTrue(ui.texts().toString(), ui.texts().stream().anyMatch(t -> t.contains("Project: Bridge survey")));
        assertTrue(ui.app().getRepository().isExportable(records(ui).get(0)));

        // The second record comes from a second project, then both are selected in Recent records.
        ui.back();
        // The second record is created straight in the repository with its own project, so the two
        // rows in Recent can be told apart by project name.
        ui.app().getRepository().createRecord(AppRestartTest.photo(ui.app(), Color.BLUE),
                MetadataHelpers.metadataOf(new Pair("id", "0A1B2C3D-0000-4000-8000-00000000C0DF"),
                        new Pair("capturedAt", "2026-12-14T11:00:00Z"), new Pair("projectReference", "Quay wall")),
                null, new byte[]{1}, false);
        ui.click("Recent");
        ui.click("Select");
        // In selection mode, tapping the rows by their project names selects both records.
        ui.click("Bridge survey");
        ui.click("Quay wall");
        ui.click("Add fields");
        ui.type("Project", "Harbour");
        // An empty note is signed too, and it replaces each record's latest note with empty text.
        ui.type("Note", "");
        ui.click("Sign addition");
        for (Record record : records(ui)) {
            assertEquals("Harbour", record.projectName());
            assertEquals("", record.latestNote());
            assertTrue(ui.app().getRepository().isExportable(record));
        }
        // Exactly two visible texts must start with the new project name, one for each record row.
        assertTrue(ui.texts().toString(), ui.texts().stream().filter(t -> t.startsWith("Harbour")).count() == 2);
    }

    @Test
    public void deleteAsksFirstAndCancelKeepsTheRecord() throws Exception {
        Ui ui = recordPage();
        // The record's files live in a folder named by its id under Evidence in the no-backup
        // directory; it must survive the cancel and be gone after the delete.
        File dir = new File(ui.app().getNoBackupFilesDir(), "Evidence/" + ID);
        ui.click("Delete record");
        assertTrue(ui.shows("Delete this record?"));
        ui.click("Cancel");
        assertFalse(ui.shows("Delete this record?"));
        assertEquals(1, records(ui).size());
        assertTrue(dir.isDirectory());

        // Confirming removes the record, its folder and the record page.
        ui.click("Delete record");
        ui.click("Delete");
        assertEquals(0, records(ui).size());
        assertFalse(dir.exists());
        assertFalse(ui.shows("Local seal intact"));
    }
}
