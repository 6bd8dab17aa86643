/*
 * Checks the short-link round trip from a record's Share screen against a LinkHost that keeps
 * uploaded blobs in its blobs map by id. startHost and stopHost point the app at that host through
 * the bearing.links.url system property around each test. The test captures a photo and shares it
 * with a link, then inspects the uploaded blob and decrypts it with the key from the link's
 * fragment. It then copies the link again, checks it on the Verify tab, deletes the shared links
 * and expects both the host and the app's stored list to be empty.
 */
package com.lanlalor.bearing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import app.evidence.MetadataHelpers;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import linkhost.LinkHost;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Issue 7, J15/J16: short check links through the link host stand-in, from a record's Share screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShortLinkTest {
    private LinkHost host;

    @Before
    public void startHost() throws Exception {
        host = LinkHost.start();
        // Set before the test starts the app, so the app's uploads go to this host.
        System.setProperty("bearing.links.url", host.url());
    }

    @After
    public void stopHost() {
        host.stop();
        // Cleared so that later tests do not inherit this host's address.
        System.clearProperty("bearing.links.url");
    }

    private static List<String> storedLinks(Ui ui) throws Exception {
        // The app keeps its shared links as a JSON array of objects in the no-backup files dir;
        // only each id is collected, empty where an object has none.
        File file = new File(ui.app().getNoBackupFilesDir(), "shared-links.json");
        List<String> ids = new ArrayList<>();
        for (JsonElement link : JsonElementKt.getJsonArray(Json.Default.parseToJsonElement(Files.readString(file.toPath())))) {
            ids.add(MetadataHelpers.getStringOrDefault(JsonElementKt.getJsonObject(link), "id", ""));
        }
        return ids;
    }

    @Test
    public void shareCopyCheckAndDeleteAShortLink() throws Exception {
        TimestampAndPlaceTest.grantCameraAndLocation();
        Ui ui = Ui.startPastWelcome();
        TimestampAndPlaceTest.takePhoto(ui);
        String recordId = ui.app().getRepository().recordsView.getValue().get(0).recordId();
        ui.click("Recent");
        ui.click("London");
        ui.click("Share");
        // Drains the welcome page's permission request so that the next started activity is the
        // share chooser.
        while (shadowOf(ui.app()).getNextStartedActivity() != null) { } // the welcome page's permission request

        ui.click("Share photo and link");
        // The upload runs in the background, so the clock is advanced until the chooser has been
        // started.
        TimestampAndPlaceTest.await(ui, () -> shadowOf(ui.app()).peekNextStartedActivity() != null);
        assertEquals(1, host.blobs.size());
        String id = host.blobs.keySet().iterator().next();
        byte[] blob = host.blobs.get(id);
        // ISO-8859-1 maps each byte to one char, so any plain text in the blob would show up;
        // neither the record id nor the latitude may appear.
        String stored = new String(blob, StandardCharsets.ISO_8859_1);
        assertFalse(stored.contains(recordId));
        assertFalse(stored.contains("51.5007"));
        Intent send = shadowOf(ui.app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String link = send.getStringExtra(Intent.EXTRA_TEXT);
        // The link is the host URL, /b/, the blob id, then a fragment after '#'.
        assertTrue(link, link.startsWith(host.url() + "/b/" + id + "#"));
        // The host holds AES-GCM ciphertext under the key that only the link's fragment carries (authenticates, or throws).
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The fragment is the URL-safe Base64 AES key; the blob holds one leading byte, a 12-byte
        // IV at offset 1, then ciphertext with a 128-bit tag from offset 13, so a 113-byte blob
        // gives 100 bytes to doFinal.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Base64.getUrlDecoder().decode(link.substring(link.indexOf('#') + 1)), "AES"),
                new GCMParameterSpec(128, blob, 1, 12));
        // The same AAD string must be supplied, or the tag check throws and the test fails.
        cipher.updateAAD("bearing-short-link-v1".getBytes(StandardCharsets.UTF_8));
        cipher.doFinal(blob, 13, blob.length - 13);
        Uri photo = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        try (InputStream in = ui.app().getContentResolver().openInputStream(photo)) {
            assertTrue(in.readAllBytes().length > 0);
        }

        // Copying must yield the same link without a second upload: the host still holds one blob
        // and the app stores one id.
        ui.click("Copy link only");
        ClipboardManager clipboard = ui.app().getSystemService(ClipboardManager.class);
        TimestampAndPlaceTest.await(ui, clipboard::hasPrimaryClip);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(1, host.blobs.size());
        assertEquals(List.of(id), storedLinks(ui));

        ui.back();
        ui.back();
        ui.click("Verify");
        ui.type("Bearing check link", link);
        ui.click("Check link");
        TimestampAndPlaceTest.await(ui, () -> ui.shows("Unchanged since it was sealed"));
        assertTrue(ui.texts().toString(), ui.shows("Unchanged since it was sealed"));

        // Back to the record's Share screen by way of Capture and Recent.
        ui.click("Capture");
        ui.click("Recent");
        ui.click("London");
        ui.click("Share");
        ui.click("Delete shared links");
        ui.click("Delete links");
        // The deletion reaches the host in the background, so the clock runs until the map is
        // empty.
        TimestampAndPlaceTest.await(ui, host.blobs::isEmpty);
        assertTrue(host.blobs.isEmpty());
        assertEquals(List.of(), storedLinks(ui));
    }
}
