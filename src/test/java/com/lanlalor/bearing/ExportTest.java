/*
 * Checks export from the Recent list and the Places GPX export. Records are created directly in
 * the repository, the UI is driven to pick a format, and the file offered to the share sheet is
 * read back. sharedFile pulls the chooser intent and opens its stream URI. assertHolds,
 * assertPackage and assertKml check that each format names the selected records and orders them by
 * capture time. The first test also restarts the application to check that an export older than a
 * day is removed.
 */
package com.lanlalor.bearing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import app.evidence.MetadataHelpers;
import app.evidence.Record;
import app.sharing.EvidencePackage;
import app.sharing.PackageEntry;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDDocumentNameDictionary;
import com.tom_roush.pdfbox.pdmodel.common.filespecification.PDComplexFileSpecification;
import com.tom_roush.pdfbox.text.PDFTextStripper;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import kotlin.Pair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** J20 (export selected records from the Recent list in each format) and J21 (GPX of a Places route card). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExportTest {
    /**
     * The record ids are fixed, so expected CSV rows, zip entry names and KML data can be written
     * out in full.
     */
    static final String NORTH = "0A1B2C3D-0000-4000-8000-000000000001";
    static final String SOUTH = "0A1B2C3D-0000-4000-8000-000000000002";
    static final String MILL = "0A1B2C3D-0000-4000-8000-000000000003";

    private static Record record(BearingApplication app, String id, String title, String capturedAt, double lat, double lon,
            int color) throws Exception {
        // Each record gets a photo of its own colour, and so a file of its own.
        return app.getRepository().createRecord(AppRestartTest.photo(app, color),
                MetadataHelpers.metadataOf(new Pair("id", id), new Pair("capturedAt", capturedAt), new Pair("latitude", lat),
                        new Pair("longitude", lon), new Pair("horizontalAccuracy", 4.0), new Pair("projectReference", title)),
                null, new byte[]{1, 2, 3}, false);
    }

    /**
     * The file handed to the share sheet by the last started activity (a chooser around ACTION_SEND); the
     * earlier ones (the permission request) are dropped.
     */
    private static byte[] sharedFile(Ui ui) throws Exception {
        Intent chooser = shadowOf(ui.activity).getNextStartedActivity();
        // Draining every other started intent leaves none behind, so the next export's chooser is
        // the only one found.
        while (shadowOf(ui.activity).getNextStartedActivity() != null) {
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        try (InputStream in = ui.app().getContentResolver().openInputStream(uri)) {
            return in.readAllBytes();
        }
    }

    private static File[] exports(BearingApplication app) {
        File[] files = new File(app.getCacheDir(), "exports").listFiles();
        // listFiles gives null when the exports directory does not exist yet. An empty array keeps
        // the count checks simple.
        return files == null ? new File[0] : files;
    }

    /** The text names each record's id, capture time, coordinates and original hash (a PDF page also the signature). */
    private static void assertHolds(String text, boolean pdf, Record... records) {
        for (Record r : records) {
            assertTrue(text, text.contains(r.recordId()));
            // A PDF prints the formatted time label, while the text formats carry the raw capture
            // timestamp.
            assertTrue(text, text.contains(pdf ? "Captured: " + r.timeLabel() : r.capturedAt()));
            if (pdf) assertTrue(text, text.contains(r.seal.signatureBase64));
            assertTrue(text, text.contains(MetadataHelpers.getStringOrDefault(r.metadata, "latitude", "")));
            assertTrue(text, text.contains(MetadataHelpers.getStringOrDefault(r.metadata, "longitude", "")));
            assertTrue(text, text.contains(r.seal.sourceImageSHA256));
        }
    }

    private static void assertPackage(byte[] json, Record... records) {
        EvidencePackage pack = (EvidencePackage) MetadataHelpers.json.decodeFromString(EvidencePackage.Companion.serializer(),
                new String(json, StandardCharsets.UTF_8));
        // validate's result must equal the number of records expected.
        assertEquals(records.length, pack.validate());
        Set<Record> got = new HashSet<>();
        for (PackageEntry e : pack.records) got.add(e.record);
        // Comparing sets ignores entry order but still catches an extra or missing record.
        assertEquals(Set.of(records), got);
    }

    @Test
    public void selectedRecordsExportInEachFormatAndOldExportsAreDropped() throws Exception {
        Ui ui = Ui.start();
        BearingApplication app = ui.app();
        Record north = record(app, NORTH, "North pier", "2026-12-14T10:00:00Z", 51.5007, -0.1246, Color.rgb(40, 90, 160));
        Record south = record(app, SOUTH, "South gate", "2026-12-14T09:00:00Z", 51.4994, -0.1270, Color.rgb(160, 90, 40));
        record(app, MILL, "Old mill", "2026-12-14T11:00:00Z", 51.5100, -0.1300, Color.rgb(90, 160, 40));
        ui.click("Open Bearing");
        ui.click("Recent");
        ui.click("Select");
        // With nothing selected, the button reads Export (0) and is disabled.
        assertFalse(ui.find("Export (0)").isEnabled());
        ui.click("North pier");
        ui.click("South gate");

        String[] labels = {"Evidence package", "Capture Record PDF", "CSV", "KML", "KMZ with photo previews"};
        for (int i = 0; i < labels.length; i++) {
            ui.click("Export (2)");
            // CSV is one of the format choices, so its presence shows the format picker is open,
            // and its absence afterwards shows it has closed.
            assertTrue(ui.shows("CSV"));
            ui.click(labels[i]);
            assertFalse(ui.shows("CSV"));
            // Each export adds one file to cache/exports, so after the format at index i the
            // directory holds i + 1 files.
            assertEquals(labels[i], i + 1, exports(app).length);
            byte[] shared = sharedFile(ui);
            String text = new String(shared, StandardCharsets.UTF_8);
            switch (i) {
                case 0:
                    assertPackage(shared, north, south);
                    break;
                case 1:
                    try (PDDocument pdf = PDDocument.load(shared)) {
                        assertEquals(2, pdf.getNumberOfPages());
                        assertHolds(new PDFTextStripper().getText(pdf), true, north, south);
                        PDDocumentNameDictionary names = pdf.getDocumentCatalog().getNames();
                        PDComplexFileSpecification attached =
                                names.getEmbeddedFiles().getNames().values().iterator().next();
                        // The PDF embeds an evidence package, which must decode and validate like
                        // the standalone one.
                        assertPackage(attached.getEmbeddedFile().toByteArray(), north, south);
                    }
                    break;
                case 2:
                    String[] lines = text.split("\n");
                    // A header line plus one row per selected record. SOUTH at 09:00 comes before
                    // NORTH at 10:00 even though it was selected second.
                    assertEquals(3, lines.length);
                    // Longitude -0.1270 is written as -0.127, the shortest form of the double.
                    assertTrue(lines[1], lines[1].startsWith("\"" + SOUTH + "\",\"2026-12-14T09:00:00Z\",\"51.4994\",\"-0.127\""));
                    assertTrue(lines[2], lines[2].startsWith("\"" + NORTH + "\",\"2026-12-14T10:00:00Z\",\"51.5007\",\"-0.1246\""));
                    assertHolds(text, false, north, south);
                    break;
                case 3:
                    assertKml(text, false, north, south);
                    break;
                default:
                    List<String> names = new ArrayList<>();
                    String kml = null;
                    try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(shared))) {
                        for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                            names.add(e.getName());
                            byte[] bytes = zip.readAllBytes();
                            if (e.getName().equals("doc.kml")) kml = new String(bytes, StandardCharsets.UTF_8);
                        }
                    }
                    // doc.kml comes first, then one photo per record in capture-time order.
                    assertEquals(List.of("doc.kml", "photos/" + SOUTH + ".jpg", "photos/" + NORTH + ".jpg"), names);
                    assertKml(kml, true, north, south);
            }
            // The unselected record must appear in no format.
            assertFalse(text.contains(MILL));
        }

        // J1: at start the exports older than a day are removed, newer ones stay.
        File[] made = exports(app);
        // 25 hours is older than the one-day limit. The other exports were just written and must
        // survive the restart.
        assertTrue(made[0].setLastModified(System.currentTimeMillis() - 25 * 3600 * 1000L));
        AppRestartTest.restart(app);
        assertFalse(made[0].exists());
        assertEquals(made.length - 1, exports(app).length);
    }

    private static void assertKml(String kml, boolean photos, Record first, Record second) {
        assertHolds(kml, false, first, second);
        int a = kml.indexOf("<Placemark><name>South gate</name>");
        int b = kml.indexOf("<Placemark><name>North pier</name>");
        // South gate, captured an hour earlier, must come before North pier.
        assertTrue(kml, a > 0 && b > a);
        assertTrue(kml, kml.contains("<when>2026-12-14T09:00:00Z</when>"));
        // KML coordinates give longitude before latitude.
        assertTrue(kml, kml.contains("<coordinates>-0.127,51.4994</coordinates>"));
        assertTrue(kml, kml.contains("<Data name=\"record_id\"><value>" + SOUTH + "</value></Data>"));
        // The escaped img tag for a photo appears only when the export carries photos, as the KMZ
        // does.
        assertEquals(photos, kml.contains("&lt;img src=&quot;photos/" + SOUTH + ".jpg&quot;"));
    }

    @Test
    public void routeCardExportsItsPointsAsGpxInTimeOrder() throws Exception {
        Ui ui = Ui.start();
        BearingApplication app = ui.app();
        record(app, NORTH, "North pier", "2026-12-14T10:00:00Z", 51.5007, -0.1246, Color.rgb(40, 90, 160));
        record(app, SOUTH, "South gate", "2026-12-14T09:00:00Z", 51.4994, -0.1270, Color.rgb(160, 90, 40));
        record(app, MILL, "Old mill", "2026-12-13T11:00:00Z", 51.5100, -0.1300, Color.rgb(90, 160, 40));
        ui.click("Open Bearing");
        ui.click("Places");
        ui.click("Export GPX");

        String gpx = new String(sharedFile(ui), StandardCharsets.UTF_8);
        // Route points are expected in capture-time order, with South gate at 09:00 before North
        // pier at 10:00.
        int south = gpx.indexOf("<rtept lat=\"51.4994\" lon=\"-0.127\"><time>2026-12-14T09:00:00Z</time>");
        int north = gpx.indexOf("<rtept lat=\"51.5007\" lon=\"-0.1246\"><time>2026-12-14T10:00:00Z</time>");
        assertTrue(gpx, gpx.startsWith("<?xml") && south > 0 && north > south);
        // Old mill was captured the day before, and its latitude 51.5100 would print as 51.51, so
        // that text must be absent.
        assertFalse(gpx, gpx.contains("51.51"));
    }
}
