/*
 * Exercises photo capture end to end under Robolectric. The camera yields a prepared JPEG named by
 * a system property, GPS fixes are injected through the shadow LocationManager, and simulated time
 * is advanced until pending saves finish. Helpers find the shutter as the only visible button with
 * no text or description, wait on pendingSaveCount, and read records and their JSON metadata back
 * from the repository. The tests then check the sealed metadata, the stamped and original files,
 * the on-screen status, zoom, precision holds, Photos export, refusals, and the sun position
 * computed by buildPhotoMetadata.
 */
package com.lanlalor.bearing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentUris;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import app.camera.ExposureInfo;
import app.evidence.BearingPlace;
import app.evidence.GpsFix;
import app.evidence.MetadataHelpers;
import app.evidence.Record;
import app.evidence.Selection;
import app.evidence.StampOptions;
import app.evidence.StampRenderer;
import androidx.exifinterface.media.ExifInterface;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Pair;
import kotlinx.serialization.json.JsonObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** Issue 4: J4 take a sealed photo, J5 zoom, J6 status and pills, J7 cancel a precision hold, J11 save to Photos. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureTest {
    private Application app;
    /**
     * The camera frame written in device(). A captured original must match its bytes exactly.
     */
    private File image;

    @Before
    public void device() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // A 640×480 frame of one flat colour, compressed once, so its file bytes stay fixed for
        // the whole test.
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(70, 120, 60));
        image = new File(app.getCacheDir(), "camera-frame.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Set only after the try block has written and closed the file, so the path never points
        // at a partial image.
        System.setProperty("bearing.camera.image", image.getPath());
    }

    @After
    public void noCameraImage() {
        // Cleared after each test so this test's cache path does not stay set for later tests.
        System.clearProperty("bearing.camera.image");
    }

    /** A GPS fix from the device's LocationManager, taken now. */
    private void fix(double latitude, double longitude, float accuracy) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(accuracy);
        // Both the wall time and the elapsed-realtime stamp are set to now, so the fix reads as
        // fresh whichever clock the app checks.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).simulateLocation(location);
    }

    /** Lets the device clock run for a while (location waits count on it), then the background work. */
    private static void pass(Ui ui, Duration time) {
        // idleFor moves the main looper's simulated clock forward and runs every task that falls
        // due within that span.
        shadowOf(Looper.getMainLooper()).idleFor(time);
        ui.settle();
    }

    /** Runs until every pending save has ended. */
    private static void saved(Ui ui) {
        // The loop takes at most 40 one-second steps, 40 simulated seconds in all. The assertion
        // then fails the test if a save is still pending, rather than looping forever.
        for (int i = 0; i < 40 && ui.app().pendingSaveCount.getValue() > 0; i++) pass(ui, Duration.ofSeconds(1));
        assertEquals(0, (int) ui.app().pendingSaveCount.getValue());
    }

    private static void buttons(View view, List<Button> out) {
        // Returning early on a non-visible view also skips all its descendants, so hidden screens
        // contribute no buttons.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof Button) out.add((Button) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) buttons(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The shutter: the one control with neither text nor a description. */
    private static Button shutter(Ui ui) {
        List<Button> all = new ArrayList<>();
        buttons(ui.activity.getWindow().getDecorView(), all);
        // The search runs depth-first from the decor view, so if several buttons lack both text
        // and description, the first one met is used.
        for (Button b : all) if (b.getText().length() == 0 && b.getContentDescription() == null) return b;
        throw new AssertionError("No shutter on screen: " + ui.texts());
    }

    private static List<Record> records(Ui ui) {
        return ui.app().getRepository().recordsView.getValue();
    }

    private static double number(JsonObject object, String key) {
        // Unboxes the metadata value, so it suits only keys known to be present. A missing key
        // throws NullPointerException instead of giving a default.
        return MetadataHelpers.getDouble(object, key);
    }

    @Test
    public void shutterSealsAStampedPhotoWithPlaceCodesAndSun() throws Exception {
        Ui ui = Ui.startPastWelcome();
        // The shutter is pressed before any fix exists. The save must therefore wait for the fix
        // injected afterwards and report its ±8 m accuracy.
        shutter(ui).performClick();
        ui.settle();
        assertTrue(ui.shows("1 photo saving and sealing"));
        fix(28.622788, 77.213033, 8f);
        saved(ui);
        assertTrue(ui.shows("Saved and sealed · ±8 m"));

        Record record = records(ui).get(0);
        JsonObject metadata = record.metadata;
        assertEquals(28.622788, number(metadata, "latitude"), 1e-9);
        assertEquals(77.213033, number(metadata, "longitude"), 1e-9);
        assertFalse(MetadataHelpers.getBoolean(metadata, "fixUnavailable"));
        JsonObject codes = MetadataHelpers.getObject(metadata, "gridCodes");
        assertEquals("39J49LL8T4", MetadataHelpers.getStringOrDefault(codes, "digipin", ""));
        assertEquals("7JWVJ6F7+467", MetadataHelpers.getStringOrDefault(codes, "plusCode", ""));
        JsonObject sun = MetadataHelpers.getObject(metadata, "sun");
        assertNotNull(MetadataHelpers.getDouble(sun, "azimuth"));
        assertNotNull(MetadataHelpers.getDouble(sun, "elevation"));
        File original = ui.app().getRepository().recordFile(record, record.originalFilename);
        File stamped = ui.app().getRepository().recordFile(record, record.stampedFilename);
        // The original is byte-for-byte the camera frame, while the stamped copy differs because
        // the stamp is drawn over it.
        assertTrue(Arrays.equals(Files.readAllBytes(image.toPath()), Files.readAllBytes(original.toPath())));
        assertFalse(Arrays.equals(Files.readAllBytes(original.toPath()), Files.readAllBytes(stamped.toPath())));
        assertTrue(ui.app().getRepository().isExportable(record));

        ui.click("Recent");
        assertTrue(ui.shows("Recent records"));
        // The record is opened by its place name in the Recent list.
        ui.click("New Delhi");
        assertTrue(ui.shows("Local seal intact"));
    }

    @Test
    public void noFixIsRecordedAndAMutedZoneKeepsThePhotoClean() throws Exception {
        Ui ui = Ui.startPastWelcome();
        assertTrue(ui.shows("Waiting for a location measurement"));
        shutter(ui).performClick();
        ui.settle();
        // Nine simulated seconds pass with no fix, which is enough for the save to stop waiting
        // and seal the record without a position.
        pass(ui, Duration.ofSeconds(9));
        saved(ui);
        Record blind = records(ui).get(0);
        assertTrue(MetadataHelpers.getBoolean(blind.metadata, "fixUnavailable"));
        assertNull(MetadataHelpers.getDouble(blind.metadata, "altitude"));
        assertTrue(ui.shows("Saved and sealed · below evidence grade"));

        ArrayList<BearingPlace> zones = new ArrayList<>();
        zones.add(new BearingPlace("Depot", 51.5007, -0.1246, 150.0));
        ui.app().saveZones(zones);
        // This fix is about 53 m from the zone centre at 51.5007, -0.1246: 0.0003° north is about
        // 33 m, and 0.0006° east is about 42 m at this latitude.
        fix(51.5010, -0.1240, 6f);
        ui.settle();
        assertTrue(ui.shows("CLEAN PHOTO · FULL RECORD SEALED"));
        assertTrue(ui.shows("Muted zone: Depot"));
        shutter(ui).performClick();
        fix(51.5011, -0.1241, 6f);
        saved(ui);
        // The second record is picked as the one whose id differs from the first, so the test does
        // not rely on list order.
        Record muted = records(ui).stream().filter(r -> !r.recordId().equals(blind.recordId())).findFirst().get();
        assertTrue(MetadataHelpers.getBoolean(muted.metadata, "isMuted"));
        assertEquals("Depot", MetadataHelpers.getStringOrDefault(muted.metadata, "mutedZoneName", ""));
        // A muted capture writes no stamped file, yet the record stays exportable.
        assertNull(muted.stampedFilename);
        assertTrue(ui.app().getRepository().isExportable(muted));
    }

    @Test
    public void barometricAltitudeMeetsTheGpsAltitudeItWasCalibratedTo() throws Exception {
        ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(SensorManager.class));
        // The pressure sensor is registered before the screen starts, so the app can find it when
        // Barometric altitude is switched on.
        Sensor barometer = ShadowSensor.newInstance(Sensor.TYPE_PRESSURE);
        sensors.addSensor(barometer);
        Ui ui = Ui.startPastWelcome();
        ui.click("Options");
        ui.click("Barometric altitude");
        ui.back();
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(46.5580);
        location.setLongitude(7.9850);
        location.setAccuracy(6f);
        // This mean-sea-level altitude of 420 m, with 4 m accuracy, is what the barometer is
        // calibrated against.
        location.setMslAltitudeMeters(420.0);
        location.setMslAltitudeAccuracyMeters(4f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).simulateLocation(location);
        ui.settle();
        // A single pressure reading of 965 arrives after the calibrating fix. With no later change
        // in pressure, the recorded altitude must equal the 420 m calibration point.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(barometer, new float[]{965f}).build());
        shutter(ui).performClick();
        fix(46.5580, 7.9850, 6f);
        saved(ui);
        JsonObject barometric = MetadataHelpers.getObject(records(ui).get(0).metadata, "barometric");
        assertEquals(420.0, number(barometric, "altitude"), 0.01);
        assertEquals(4.0, number(barometric, "accuracy"), 1e-9);
    }

    /** The stamp of a record whose metadata holds these entries and the given survey grid display. */
    private Bitmap stamp(String surveyGrid, Pair<?, ?>... entries) throws Exception {
        List<Pair<?, ?>> all = new ArrayList<>(Arrays.asList(entries));
        all.add(new Pair<>("surveyGridDisplay", surveyGrid));
        // The file name carries the grid setting, so renders with different settings do not
        // overwrite each other.
        File stamped = new File(app.getCacheDir(), "stamped-" + surveyGrid + ".jpg");
        StampRenderer.renderStamp(image, stamped, MetadataHelpers.metadataOf(all.toArray(new Pair[0])), null);
        ExifInterface exif = new ExifInterface(stamped);
        // The stamped JPEG is tagged with the record id but carries no GPS position in its EXIF.
        assertEquals("Bearing record R1", exif.getAttribute("UserComment"));
        assertNull(exif.getLatLong());
        return BitmapFactory.decodeFile(stamped.getPath());
    }

    @Test
    public void stampShowsNoPositionThatWasNotMeasured() throws Exception {
        Pair<?, ?> id = new Pair<>("id", "R1");
        Pair<?, ?> exact = new Pair<>("coordinatePrecision", "exact");
        // Exact precision with no coordinates stored: the stamped JPEG is still written and tagged.
        stamp("none", id, exact);
        // No fix: the 0,0 placeholders give no UTM or MGRS rows.
        Pair<?, ?>[] noFix = {id, exact, new Pair<>("latitude", 0.0), new Pair<>("longitude", 0.0), new Pair<>("fixUnavailable", true)};
        // sameAs compares size, configuration and pixels, so identical bitmaps show that the grid
        // display setting added nothing.
        assertTrue(stamp("none", noFix).sameAs(stamp("both", noFix)));
    }

    @Test
    public void zoomPillsSetTheCameraZoomRatio() {
        Ui ui = Ui.startPastWelcome();
        ui.click("2×");
        // The ratio is read back from the camera's own zoom state, not from the pill's label.
        assertEquals(2f, ui.app().getCameraController().camera.getCameraInfo().getZoomState().getValue().getZoomRatio(), 1e-6);
        ui.click("1×");
        assertEquals(1f, ui.app().getCameraController().camera.getCameraInfo().getZoomState().getValue().getZoomRatio(), 1e-6);
    }

    @Test
    public void statusShowsTheFixAndTheStampPillMutes() {
        Ui ui = Ui.startPastWelcome();
        assertTrue(ui.shows("BEARING CAPTURE"));
        assertTrue(ui.shows("Waiting for a location measurement"));
        fix(48.858370, 2.294481, 12f);
        ui.settle();
        // Coordinates are shown with six decimals.
        assertTrue(ui.shows("48.858370°, 2.294481°"));
        assertTrue(ui.shows("GPS ±12 m"));
        ui.click("Stamp");
        assertTrue(ui.shows("Muted"));
        assertTrue(ui.shows("CLEAN PHOTO · FULL RECORD SEALED"));
        // The Stamp pill changes the stored options, not just the screen.
        assertTrue(ui.app().optionsState.getValue().muted);
    }

    @Test
    public void cancelHoldEndsThePrecisionHoldAndKeepsThePhoto() {
        Ui ui = Ui.startPastWelcome();
        // A long press starts an eight-second precision hold instead of an immediate capture.
        shutter(ui).performLongClick();
        ui.settle();
        assertTrue(ui.shows("Precision hold · 8 seconds"));
        fix(-33.856784, 151.215297, 5f);
        pass(ui, Duration.ofMillis(1000));
        // Two fixes one simulated second apart are collected before the hold is cancelled, so the
        // averaged selection counts 2.
        fix(-33.856790, 151.215300, 7f);
        ui.settle();
        ui.click("Cancel hold");
        // Half a second lets the cancellation take effect before the test checks that the hold
        // banner is gone.
        pass(ui, Duration.ofMillis(500));
        assertFalse(ui.shows("Precision hold · 8 seconds"));
        saved(ui);
        JsonObject selection = MetadataHelpers.getObject(records(ui).get(0).metadata, "fixSelection");
        assertEquals("averaged", MetadataHelpers.getStringOrDefault(selection, "method", ""));
        assertEquals(2, (int) number(selection, "averagedFixCount"));
    }

    @Test
    public void saveToPhotosPutsThePhotoInMediaStore() throws Exception {
        Ui ui = Ui.startPastWelcome();
        shutter(ui).performClick();
        fix(28.622788, 77.213033, 8f);
        saved(ui);
        Record record = records(ui).get(0);
        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        // The stream is registered for id 1, the id the first MediaStore insert is expected to
        // receive, so the written photo lands in gallery.
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), gallery);

        ui.click("Recent");
        ui.click("New Delhi");
        ui.click("Save to Photos");
        assertTrue(ui.shows("In Photos"));
        ContentValues values = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, resolver.getInsertStatements().get(0).getUri());
        // The photo goes to Pictures/Bearing under a name built from the record's short id.
        assertEquals("Pictures/Bearing", values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertEquals("Bearing-" + record.shortId() + ".jpg", values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        // The follow-up update sets IS_PENDING to 0, which publishes the entry.
        assertEquals(0, (int) resolver.getUpdateStatements().get(0).getContentValues().getAsInteger(MediaStore.MediaColumns.IS_PENDING));
        // Photos receives the stamped file, not the original.
        assertArrayEquals(Files.readAllBytes(ui.app().getRepository().recordFile(record, record.stampedFilename).toPath()),
                gallery.toByteArray());
        assertNotNull(records(ui).get(0).photosSavedAt);

        // With the option on, each new photo goes to Photos by itself.
        ui.back();
        ui.back();
        ui.click("Options");
        ui.click("Save to gallery");
        ui.back();
        shutter(ui).performClick();
        fix(28.622790, 77.213030, 8f);
        saved(ui);
        Record second = records(ui).stream().filter(r -> !r.recordId().equals(record.recordId())).findFirst().get();
        // Index 1 is the second insert, made by the save itself without any Save to Photos click.
        assertEquals("Bearing-" + second.shortId() + ".jpg",
                resolver.getInsertStatements().get(1).getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertNotNull(second.photosSavedAt);
    }

    @Test
    public void shutterRefusesWithoutLocationAccessOrTheRequiredNote() {
        Ui ui = Ui.startPastWelcome();
        // Permissions are revoked after the screen has started, so the refusal comes from the
        // shutter's own check.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shutter(ui).performClick();
        ui.settle();
        assertTrue(ui.shows("Allow location access to record where the photo was taken."));
        // Location access is restored, so the next refusal can only come from the missing note.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ui.click("Options");
        ui.click("Require a note");
        ui.back();
        shutter(ui).performClick();
        ui.settle();
        assertTrue(ui.shows("Add a note in Capture options before taking this photo."));
        // Neither refusal starts a save or creates a record.
        assertEquals(0, (int) ui.app().pendingSaveCount.getValue());
        assertTrue(records(ui).isEmpty());
    }

    /** The sun at an instant: azimuth and elevation in the metadata built for a fix there. */
    private static double[] sun(double latitude, double longitude, String instant) {
        // The fix, the capture and the exposure all use the same instant, so the sun position is
        // computed for exactly that moment.
        long at = Instant.parse(instant).toEpochMilli();
        GpsFix gps = new GpsFix(latitude, longitude, 5.0, at, 0L, null, null, null, null, null, null, false, "gps", false);
        JsonObject metadata = BearingApplication.buildPhotoMetadata(null, "ID", instant,
                new Selection(latitude, longitude, 5.0, gps, 0.0, 0.0, "nearest", null, null), new StampOptions(), false, null,
                null, null, null, null, new ExposureInfo(new File("photo.jpg"), at, at, 0L));
        JsonObject sun = MetadataHelpers.getObject(metadata, "sun");
        return new double[]{number(sun, "azimuth"), number(sun, "elevation")};
    }

    @Test
    public void sunPositionAtSolsticeNoons() {
        // June solstice noon on the equator: the sun 23.4° north of the zenith; December at Greenwich: low in the south.
        double[] equator = sun(0.0, 0.0, "2024-06-21T12:00:00Z");
        assertEquals(66.6, equator[1], 0.3);
        // min(az, 360 − az) measures the distance from north in either direction, so 359° and 1°
        // both count as 1°.
        assertEquals(0.0, Math.min(equator[0], 360.0 - equator[0]), 3.0);
        double[] greenwich = sun(51.4769, 0.0, "2024-12-21T12:00:00Z");
        // At Greenwich the noon sun stands about 90 − 51.48 − 23.44 ≈ 15.1° high, due south at
        // 180°.
        assertEquals(15.1, greenwich[1], 0.3);
        assertEquals(180.0, greenwich[0], 2.0);
    }
}
