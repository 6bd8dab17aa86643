/*
 * Drives the app through its screens in Robolectric, tapping controls by their text and asserting
 * what each screen then shows. The first test starts on the welcome screen and seeds one sealed
 * record. It checks that leaving the welcome stores the welcome flag and asks for camera and fine
 * location, then walks the tabs to that record, its share screen and back out. The second test
 * starts past the welcome and visits every screen in a fixed order through tour, so each tap
 * relies on the screen the previous one left open.
 */
package com.lanlalor.bearing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** J2, J3 and the main navigation: welcome, tabs, Recent records, a record, back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NavigationTest {
    @Test
    public void welcomeThenTabsRecentRecordAndBack() throws Exception {
        Ui ui = Ui.start();
        assertTrue(ui.shows("Know where.\nKeep the record."));
        // Seeded before any tab opens, so the "Field capture" row later tapped in Recent records
        // has a record behind it.
        AppRestartTest.sealedRecord(ui.app(), "0A1B2C3D-0000-4000-8000-00000000C0DE");
        ui.click("Open Bearing");
        assertTrue(ui.app().preferenceStore.preferences.getBoolean("welcome", false));
        // containsAll lets the last request hold other permissions too; only camera and fine
        // location must be among them.
        assertTrue(Arrays.asList(shadowOf(ui.activity).getLastRequestedPermission().requestedPermissions)
                .containsAll(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)));
        assertFalse(ui.shows("Open Bearing"));

        ui.click("Places");
        ui.click("Verify");
        assertTrue(ui.shows("Check link"));
        ui.click("Capture");
        ui.click("Recent");
        assertTrue(ui.shows("Recent records"));
        ui.click("Field capture");
        assertTrue(ui.shows("Local seal intact"));
        ui.click("Share");
        assertTrue(ui.shows("Share photo and link"));
        // The first back closes only the share screen; the second leaves the record page and lands
        // on the capture tab.
        ui.back();
        assertTrue(ui.shows("Local seal intact"));
        ui.back();
        assertFalse(ui.shows("Local seal intact"));
        assertTrue(ui.shows("BEARING CAPTURE"));
    }

    /** Every screen opens from the start; the run prints what each shows. */
    @Test
    public void everyScreenOpensFromTheStart() throws Exception {
        Ui ui = Ui.startPastWelcome();
        AppRestartTest.sealedRecord(ui.app(), "0A1B2C3D-0000-4000-8000-00000000C0DE");
        ui.settle();
        tour(ui, "Capture", "BEARING CAPTURE");
        tour(ui, "Places", "Export GPX");
        tour(ui, "Verify", "Check link");
        tour(ui, "Capture", "Recent");
        tour(ui, "Recent", "Recent records");
        tour(ui, "Select", "Select all");
        ui.click("Field capture");
        tour(ui, "Export (", "Capture Record PDF");
        // Cancel and Done back out of export and selection before the record row is opened on its
        // own.
        ui.click("Cancel");
        ui.click("Done");
        tour(ui, "Field capture", "Local seal intact");
        tour(ui, "Share", "Share photo and link");
        ui.back();
        ui.back();
        ui.click("Capture");
        tour(ui, "Options", "Muted zones");
        tour(ui, "Muted zones", "Add zone");
        ui.back();
        ui.click("Options");
        tour(ui, "About Bearing", "Trust and security");
    }

    /**
     * Taps the control and prints every visible text for the run log. It passes if ui.shows
     * accepts the expected text or some visible text starts with it, so labels with a varying tail
     * still match.
     */
    private static void tour(Ui ui, String control, String expected) {
        ui.click(control);
        System.out.println("== " + control + ": " + ui.texts());
        assertTrue(control + " shows " + expected, ui.shows(expected) || ui.texts().stream().anyMatch(t -> t.startsWith(expected)));
    }
}
