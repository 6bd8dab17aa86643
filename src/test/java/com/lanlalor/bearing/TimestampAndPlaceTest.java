package com.lanlalor.bearing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.evidence.Record;
import freetsa.TimestampResponder;
import java.time.Duration;
import java.util.List;
import java.util.Locale;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** Issue 6: trusted timestamps from the FreeTSA stand-in and the address from the platform geocoder, on the record page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = TimestampAndPlaceTest.AddressBook.class)
public class TimestampAndPlaceTest {
    /** The device's geocoder: answers every lookup with one address (Robolectric's own keeps its answer per instance). */
    @Implements(Geocoder.class)
    public static class AddressBook {
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected void getFromLocation(double latitude, double longitude, int max, Geocoder.GeocodeListener listener) {
            Address address = new Address(Locale.UK);
            address.setLocality("London");
            address.setAdminArea("England");
            address.setCountryName("United Kingdom");
            address.setCountryCode("GB");
            address.setAddressLine(0, "Parliament Square, London SW1A 0AA");
            listener.onGeocode(List.of(address));
        }
    }

    private TimestampResponder responder;

    @Before
    public void device() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    @After
    public void stop() {
        if (responder != null) responder.stop();
        System.clearProperty("bearing.tsa.url");
    }

    /** Clicks the clickable view holding the given text (a toggle row, a card). */
    private static void tap(Ui ui, String text) {
        View view = ui.find(text);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        ui.settle();
    }

    /** The shutter: the round control right of "Import". */
    private static void shutter(Ui ui) {
        View importButton = ui.find("Import");
        ViewGroup row = (ViewGroup) importButton.getParent();
        row.getChildAt(row.indexOfChild(importButton) + 1).performClick();
        ui.settle();
    }

    private static void fix(Ui ui) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(51.5007);
        location.setLongitude(-0.1246);
        location.setAccuracy(5f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(ui.app().getSystemService(LocationManager.class)).simulateLocation(location);
    }

    private static String after(Ui ui, String label) {
        List<String> texts = ui.texts();
        int i = texts.indexOf(label);
        return i < 0 || i + 1 >= texts.size() ? null : texts.get(i + 1);
    }

    @Test
    public void captureGetsTrustedTimeAndAddress() throws Exception {
        responder = TimestampResponder.start(0);
        System.setProperty("bearing.tsa.url", responder.url());
        Ui ui = Ui.startPastWelcome();
        ui.click("Options");
        tap(ui, "Trusted timestamps");
        System.out.println("OPT " + ui.app().optionsState.getValue().trustedTimestamp);
        ui.back();
        System.out.println("CAP " + ui.texts());
        fix(ui);
        shutter(ui);
        fix(ui);
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            ui.settle();
        }
        System.out.println("CAP2 " + ui.texts() + " msg=" + ui.app().messageState.getValue());
        List<Record> records = ui.app().getRepository().recordsView.getValue();
        System.out.println("RECORDS " + records.size() + " req=" + responder.requests.size());
        ui.click("Recent");
        System.out.println("RECENT " + ui.texts());
        ui.click("London");
        System.out.println("PAGE " + ui.texts());
        Record r = ui.app().getRepository().recordsView.getValue().get(0);
        System.out.println("REC " + r.pendingTimestamp + " " + r.pendingPlaceResolution + " " + r.addenda);
    }
}
