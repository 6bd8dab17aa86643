/*
 * Checks that a capture gets a trusted timestamp from a TimestampResponder and an address from the
 * geocoder, both shown on the record page after their labels. AddressBook answers every geocoder
 * lookup, device() grants camera and location and marks the active network as validated internet,
 * and each test points the app at its responder through bearing.tsa.url. grantCameraAndLocation,
 * takePhoto and await are also used by other tests. takePhoto simulates a GPS fix around the
 * shutter and waits for the save, and await advances the clock a second at a time. The second test
 * also alters the stored token and expects the page to report the failure.
 */
package com.lanlalor.bearing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import app.evidence.MetadataHelpers;
import app.evidence.Record;
import app.evidence.RecordSignature;
import freetsa.TimestampResponder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.Locale;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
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
            // Always reports a geocoder, so Geocoder.isPresent checks pass.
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

    /**
     * The exact text shown after "Time proof" once the token has been verified.
     */
    private static final String VERIFIED = "Authority signature verified; request nonce verified. Revocation not checked.";
    /**
     * Started by each test; stop() stops only one that was started.
     */
    private TimestampResponder responder;

    /** Camera and location granted, as after the welcome page's request. */
    static void grantCameraAndLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Before
    public void device() {
        grantCameraAndLocation();
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // Internet plus validated makes the active network look online to anything that reads its
        // capabilities.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    @After
    public void stop() {
        if (responder != null) responder.stop();
        // Cleared so that the next test sets its own responder's address.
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
        // The shutter has no text, so it is found by position: the sibling right after Import in
        // the same row.
        row.getChildAt(row.indexOfChild(importButton) + 1).performClick();
        ui.settle();
    }

    private static void fix(Ui ui) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(51.5007);
        location.setLongitude(-0.1246);
        location.setAccuracy(5f);
        // Wall time and elapsed realtime are both set to now, so the fix counts as current.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(ui.app().getSystemService(LocationManager.class)).simulateLocation(location);
    }

    private static String after(Ui ui, String label) {
        List<String> texts = ui.texts();
        int i = texts.indexOf(label);
        // Reads the value shown right after its label; null when the label is missing or is the
        // last text.
        return i < 0 || i + 1 >= texts.size() ? null : texts.get(i + 1);
    }

    /** Starts past the welcome page with "Trusted timestamps" switched on in Options, takes a photo and opens its page. */
    private static Ui captureWithTrustedTimestamps() {
        Ui ui = Ui.startPastWelcome();
        ui.click("Options");
        // Trusted timestamps is a toggle row, so tap is used instead of click.
        tap(ui, "Trusted timestamps");
        ui.back();
        takePhoto(ui);
        ui.click("Recent");
        // The record is listed under the geocoded locality.
        ui.click("London");
        return ui;
    }

    /** Takes a photo with the shutter at a GPS fix in Westminster (camera and location granted) and lets it be sealed. */
    static void takePhoto(Ui ui) {
        // A fix is simulated before and after the shutter, so a recent one exists on either side
        // of the press.
        fix(ui);
        shutter(ui);
        fix(ui);
        // Done when a record exists and no save is pending.
        await(ui, () -> !ui.app().getRepository().recordsView.getValue().isEmpty() && ui.app().pendingSaveCount.getValue() == 0);
    }

    /** Lets the device clock run on a second at a time, with the background work, until the condition holds (30 s at most). */
    static void await(Ui ui, BooleanSupplier condition) {
        // At most 30 rounds of one simulated second; it returns quietly if the condition never
        // holds, so callers assert afterwards.
        for (int i = 0; i < 30 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            ui.settle();
        }
    }

    private static Record record(Ui ui) {
        return ui.app().getRepository().recordsView.getValue().get(0);
    }

    @Test
    public void captureGetsTrustedTimeAndAddress() throws Exception {
        responder = TimestampResponder.start(0);
        System.setProperty("bearing.tsa.url", responder.url());

        Ui ui = captureWithTrustedTimestamps();
        // Waits for both the verified time proof and some address.
        await(ui, () -> VERIFIED.equals(after(ui, "Time proof")) && after(ui, "Address, resolved later") != null);

        // Exactly one request reached the responder.
        assertEquals(1, responder.requests.size());
        assertEquals(VERIFIED, after(ui, "Time proof"));
        assertEquals("Parliament Square, London SW1A 0AA", after(ui, "Address, resolved later"));
        assertFalse(record(ui).pendingTimestamp);
    }

    @Test
    public void timestampWaitsForTheAuthorityAndAnAlteredTokenFails() throws Exception {
        responder = TimestampResponder.start(0);
        // The port is kept and the responder stopped, so the first request fails; later a new
        // responder listens on the same port behind the URL the app already has.
        int port = responder.port();
        System.setProperty("bearing.tsa.url", responder.url());
        responder.stop();

        Ui ui = captureWithTrustedTimestamps();
        // Waits on place resolution only; the timestamp stays pending because nothing answers.
        await(ui, () -> !record(ui).pendingPlaceResolution && after(ui, "Address, resolved later") != null);

        assertTrue(record(ui).pendingTimestamp);
        assertEquals("Waiting for an independent timestamp", after(ui, "Time proof"));
        assertEquals("Parliament Square, London SW1A 0AA", after(ui, "Address, resolved later"));

        responder = TimestampResponder.start(port);
        // Sixty simulated seconds let the pending work run again; exactly one request then reaches
        // the new responder.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        await(ui, () -> VERIFIED.equals(after(ui, "Time proof")));
        assertEquals(1, responder.requests.size());
        assertFalse(record(ui).pendingTimestamp);
        assertEquals(VERIFIED, after(ui, "Time proof"));

        // Someone flips a bit of the authority's signature in the stored token.
        Record record = record(ui);
        List<RecordSignature> addenda = new ArrayList<>();
        // Every addendum is copied in order; only the trustedTimestamp one is rebuilt.
        for (Object item : record.addenda) {
            RecordSignature addendum = (RecordSignature) item;
            if (addendum.kind.equals("trustedTimestamp")) {
                Map<String, JsonElement> data = new LinkedHashMap<>(addendum.data);
                byte[] response = Base64.getDecoder().decode(MetadataHelpers.getStringOrDefault(addendum.data, "responseBase64", ""));
                // XOR with 1 flips one bit of the third byte from the end; for a 2000-byte
                // response that is byte 1997.
                response[response.length - 3] ^= 1;
                data.put("responseBase64", JsonElementKt.JsonPrimitive(Base64.getEncoder().encodeToString(response)));
                // Every other field is carried over as it is; only data differs.
                addendum = new RecordSignature(addendum.id, addendum.kind, addendum.createdAt, new JsonObject(data), addendum.details,
                        addendum.sha256, addendum.signatureBase64);
            }
            addenda.add(addendum);
        }
        // The altered record replaces the stored one, and the page must then show the failure.
        ui.app().getRepository().replaceRecord(Record.copy(record, new ArrayList<>(record.derivatives),
                new ArrayList<>(addenda), new ArrayList<>(record.annotations), record.visualHashes, false, false, null, 7936));
        await(ui, () -> "Timestamp could not be verified".equals(after(ui, "Time proof")));
        assertEquals("Timestamp could not be verified", after(ui, "Time proof"));
    }
}
