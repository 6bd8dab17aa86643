/*
 * Drives the About screen through the Ui helper in a single flow: it checks the shown texts,
 * follows a credit link, opens and closes a license dialog, and tries both contact actions. The
 * contact actions run in a fixed order. Support runs while no app can handle mail, so its fallback
 * message appears. Only afterwards is a mail handler registered for the Licensing intent.
 */
package com.lanlalor.bearing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import java.time.Year;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** J33: About, credits and contact. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AboutTest {
    @Test
    public void aboutShowsCreditsOpensLinksAndWritesMail() {
        Ui ui = Ui.startPastWelcome();
        ui.click("Options");
        ui.click("About Bearing · Privacy and credits");
        assertTrue(ui.shows("GPS camera for defensible field records"));
        assertTrue(ui.shows("1.1"));
        assertTrue(ui.shows("Records are sealed on this phone with a signing key kept in Android Keystore (software security)."));
        // The year comes from the clock, so the expectation matches whenever the test runs.
        assertTrue(ui.shows("© " + Year.now().getValue() + " Larkspur Apps"));

        ui.click("GeoNames · CC BY 4.0");
        // Robolectric records started intents instead of launching them, and this takes the one
        // the credit link sent.
        Intent link = shadowOf(ui.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.geonames.org/", link.getDataString());

        ui.click("MapLibre Native license");
        assertTrue(ui.texts().stream().anyMatch(t -> t.startsWith("Copyright (c) 2021 MapLibre contributors")));
        ui.click("Close");

        ui.click("Support");
        assertTrue(ui.shows("No email app is available. You can email support@app.example from your preferred service."));
        ui.click("Close");
        assertFalse(ui.shows("No email app is available. You can email support@app.example from your preferred service."));

        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "com.example.mail";
        mailApp.activityInfo.name = "com.example.mail.Compose";
        // The handler is registered for this exact mailto intent. Licensing therefore resolves and
        // starts ACTION_SENDTO with the subject extra instead of showing the fallback.
        shadowOf(ui.activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:licensing@app.example")), mailApp);
        ui.click("Licensing");
        Intent mail = shadowOf(ui.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:licensing@app.example", mail.getDataString());
        assertEquals("licensing", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertFalse(ui.texts().stream().anyMatch(t -> t.startsWith("No email app is available.")));
    }
}
