/*
 * Checks that settings changed on screen are stored, survive an app restart and reach the metadata
 * of the next capture. It also checks that muted zones are validated, kept, mute captures inside
 * their radius and can be deleted, and that a capture near a known place records that place.
 * capture builds a StampCoroutine directly from the app's current optionsState and zonesState and
 * runs it to completion, so records are made without the camera screen. The view helpers walk the
 * window's view tree: slide sets a SeekBar as a drag would, and clickIcon finds an icon by content
 * description and taps its nearest clickable ancestor.
 */
package com.lanlalor.bearing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import app.camera.ExposureInfo;
import app.evidence.GpsFix;
import app.evidence.MetadataHelpers;
import app.evidence.Record;
import app.evidence.Selection;
import app.evidence.StampOptions;
import app.stamp.StampCoroutine;
import java.util.List;
import java.util.Map;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.serialization.json.JsonObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Issue 10: J28 capture and stamp options, J31 muted zones, J32 the offline place index. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OptionsTest {
    @Before
    public void permissions() {
        // Granted before every test so the app's camera and location use is not stopped by
        // permission checks, and fix can deliver positions the app may read.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The phone reports a GPS fix. */
    private static void fix(Application app, double latitude, double longitude) {
        // Builds a GPS-provider fix with 5 m accuracy, stamped with both the wall clock and
        // elapsed realtime, and hands it to the shadow LocationManager as if the hardware had
        // reported it.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(5f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).simulateLocation(location);
    }

    /** The photo's record as a capture builds it (StampCoroutine) with the options and zones the app holds then. */
    private static Record capture(BearingApplication app, double latitude, double longitude) throws Exception {
        // One now is shared by the fix and the exposure, so the photo and its position carry the
        // same time.
        long now = System.currentTimeMillis();
        GpsFix gps = new GpsFix(latitude, longitude, 5.0, now, SystemClock.elapsedRealtimeNanos(), null, null, null, null,
                null, null, false, "gps", false);
        // The selection repeats the fix's coordinate and 5 m accuracy, and the options are read at
        // call time, so a capture after a restart reflects what was stored.
        StampCoroutine stamp = new StampCoroutine(app, new Selection(latitude, longitude, 5.0, gps, 0.0, 0.0, "nearest", null, null),
                app.optionsState.getValue(), new ExposureInfo(AppRestartTest.photo(app, Color.rgb(90, 60, 30)), now, now,
                SystemClock.elapsedRealtimeNanos()), new Ref.ObjectRef<>(), new Ref.ObjectRef<>(), new Ref.ObjectRef<>(),
                List.copyOf(app.zonesState.getValue()));
        // runBlocking waits on this thread for the suspending run, so the Record is complete when
        // capture returns; the lambda only adapts the Kotlin block for Java.
        return (Record) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> stamp.run(continuation));
    }

    /** Moves the first slider on screen to the value, as a drag does. */
    private static void slide(Ui ui, float from, float to, float value) {
        // Always moves the first SeekBar in depth-first tree order, even when several are on
        // screen.
        SeekBar bar = find(ui.activity.getWindow().getDecorView(), SeekBar.class);
        // Maps the value onto the bar's 0 to max range: with from 4, to 20 and value 12, a max of
        // 100 gives round(8 / 16 × 100) = 50. The first boolean passes fromUser as true so
        // listeners react as they would to a drag.
        ReflectionHelpers.callInstanceMethod(ProgressBar.class, bar, "setProgressInternal",
                ClassParameter.from(int.class, Math.round((value - from) / (to - from) * bar.getMax())),
                ClassParameter.from(boolean.class, true), ClassParameter.from(boolean.class, false));
        ui.settle();
    }

    /**
     * Depth-first search that checks a view before its children and returns the first match of the
     * type, or null when there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the control holding the icon with this description (an icon button). */
    private static void clickIcon(Ui ui, String description) {
        View icon = described(ui.activity.getWindow().getDecorView(), description);
        // The error lists the visible texts, which makes a missing icon easy to diagnose.
        if (icon == null) throw new AssertionError("No icon \"" + description + "\" on screen: " + ui.texts());
        while (!icon.isClickable()) icon = (View) icon.getParent();
        icon.performClick();
        ui.settle();
    }

    private static View described(View view, String description) {
        // Skips an invisible or gone view together with its whole subtree, so hidden icons are
        // never matched.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (description.contentEquals(String.valueOf(view.getContentDescription()))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = described(((ViewGroup) view).getChildAt(i), description);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String string(JsonObject metadata, String key) {
        // Passes null as the default, so a key that was never written reads as null in the
        // assertNull checks.
        return MetadataHelpers.getStringOrDefault(metadata, key, null);
    }

    @Test
    public void optionsChangedOnScreenAreKeptAndReachTheNextCapture() throws Exception {
        Ui ui = Ui.startPastWelcome();
        ui.click("Options");
        ui.click("Survey");
        ui.click("High contrast");
        ui.click("≈1 km");
        ui.click("Muted capture");
        ui.click("MGRS");
        ui.type("Operator", "A. Field");
        ui.type("Project", "Bridge survey");
        ui.type("Note", "North abutment");
        ui.click("Require a note");
        // Mixes one good line, one without a colon, one with an empty name and one padded with
        // spaces; only Site and the trimmed Crew pair are expected to survive.
        ui.type("Custom fields, one Name: Value per line", "Site: North pier\nno colon here\n: no name\n Crew : 3 ");
        ui.click("Apply custom fields");
        // Sets the settle slider to 12 on its 4 to 20 scale, which the screen then reports as 12
        // seconds.
        slide(ui, 4f, 20f, 12f);
        ui.click("Barometric altitude");
        // Tapped like the others, yet expected false after the restart while the other tapped
        // toggles are expected true.
        ui.click("Ultra HDR original");
        ui.click("Save to gallery");
        ui.click("Large camera controls");
        ui.click("Trusted timestamps");
        assertTrue(ui.shows("Settle window: 12 seconds"));
        // Options are stored as JSON text under the "options" key; this check runs before the
        // restart reads them back.
        assertTrue(ui.app().preferenceStore.preferences.getString("options", "").contains("\"operator\":\"A. Field\""));

        // From here on only the restarted application is read, so every value must have come back
        // through storage.
        BearingApplication restarted = AppRestartTest.restart(ui.app());
        StampOptions kept = restarted.optionsState.getValue();
        assertEquals("survey", kept.stampMode);
        assertEquals("highContrast", kept.stampPreset);
        assertEquals("approximate1km", kept.precision);
        assertTrue(kept.muted);
        assertEquals("mgrs", kept.surveyGrid);
        assertEquals("A. Field", kept.operator);
        assertEquals("Bridge survey", kept.project);
        assertEquals("North abutment", kept.note);
        assertTrue(kept.requiredNote);
        assertEquals(Map.of("Site", "North pier", "Crew", "3"), kept.customFields);
        assertEquals(12, kept.settleSeconds);
        assertTrue(kept.barometer);
        assertFalse(kept.ultraHdr);
        assertTrue(kept.saveToPhotos);
        assertTrue(kept.largeControls);
        assertTrue(kept.trustedTimestamp);

        // Made from the restarted app's state, so the metadata keys show the stored options
        // reaching a new record.
        JsonObject metadata = capture(restarted, 48.8584, 2.2945).metadata;
        assertEquals("A. Field", string(metadata, "operatorName"));
        assertEquals("Bridge survey", string(metadata, "projectReference"));
        assertEquals("North abutment", string(metadata, "note"));
        assertEquals("survey", string(metadata, "stampMode"));
        assertEquals("approximate1km", string(metadata, "coordinatePrecision"));
        assertTrue(MetadataHelpers.getBoolean(metadata, "isMuted"));
        JsonObject custom = MetadataHelpers.getObject(metadata, "customFields");
        assertEquals("North pier", string(custom, "Site"));
        assertEquals("3", string(custom, "Crew"));
    }

    @Test
    public void mutedZoneIsAddedKeptMutesInsideAndIsDeleted() throws Exception {
        Ui ui = Ui.startPastWelcome();
        ui.click("Options");
        ui.click("Muted zones");
        ui.click("Add zone");
        // Adding with the form still empty must give the validation message.
        assertTrue(ui.shows("Enter a name and a valid centre coordinate."));
        fix(ui.app(), 51.5007, -0.1246);
        ui.settle();
        // The padded name is later shown and stored as "Depot", so names are expected to be
        // trimmed.
        ui.type("Name", "  Depot ");
        ui.click("Use my current position");
        assertTrue(ui.shows("51.5007"));
        // -181 lies outside the longitude range, so the form must refuse it again.
        ui.type("Centre longitude", "-181");
        ui.click("Add zone");
        assertTrue(ui.shows("Enter a name and a valid centre coordinate."));
        ui.type("Centre longitude", "-0.1246");
        // Sets the radius slider to 400 on its 75 to 1000 m scale; the zone list then reads "400 m
        // radius".
        slide(ui, 75f, 1000f, 400f);
        ui.click("Add zone");
        assertFalse(ui.shows("Enter a name and a valid centre coordinate."));
        assertTrue(ui.shows("Depot"));
        assertTrue(ui.shows("400 m radius"));

        BearingApplication restarted = AppRestartTest.restart(ui.app());
        assertEquals("Depot", restarted.zonesState.getValue().get(0).name);
        // 0.0023° of latitude north of the centre is about 256 m, inside the 400 m zone; the
        // outside capture at 0.0093° is about 1034 m, beyond it.
        JsonObject inside = capture(restarted, 51.5030, -0.1246).metadata;
        assertTrue(MetadataHelpers.getBoolean(inside, "isMuted"));
        assertEquals("Depot", string(inside, "mutedZoneName"));
        JsonObject outside = capture(restarted, 51.5100, -0.1246).metadata;
        assertFalse(MetadataHelpers.getBoolean(outside, "isMuted"));
        assertNull(string(outside, "mutedZoneName"));

        // Deletion goes through the first UI and its application, and afterwards the stored zones
        // list must be the empty JSON array.
        clickIcon(ui, "Delete Depot");
        assertFalse(ui.shows("Depot"));
        assertTrue(ui.app().zonesState.getValue().isEmpty());
        assertEquals("[]", ui.app().preferenceStore.preferences.getString("zones", null));
    }

    @Test
    public void captureNamesTheNearestPlaceOnItsRecordPage() throws Exception {
        Ui ui = Ui.startPastWelcome();
        // A capture near London must name it as both the offline place and the area, with the
        // offline gazetteer as its source.
        JsonObject near = capture(ui.app(), 51.4700, -0.4543).metadata;
        assertEquals("London", string(MetadataHelpers.getObject(near, "offlinePlace"), "name"));
        JsonObject area = MetadataHelpers.getObject(near, "area");
        assertEquals("London", string(area, "city"));
        assertEquals("England", string(area, "state"));
        assertEquals("offlineGazetteer", string(near, "placeSource"));
        // A point far from any indexed place must carry neither an offline place nor an area.
        JsonObject far = capture(ui.app(), 0.0, -30.0).metadata;
        assertNull(MetadataHelpers.getObject(far, "offlinePlace"));
        assertNull(MetadataHelpers.getObject(far, "area"));

        ui.click("Recent");
        ui.click("London");
        // The record page gives the place's name together with its distance from the capture
        // point.
        assertTrue(ui.shows("London · 23.1 km away · derived from GeoNames"));
    }
}
