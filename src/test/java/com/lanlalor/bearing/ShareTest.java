/*
 * Drives a record's Share screen through Ui and reads back each offline result with the app's own
 * checkers. shareScreen seeds the repository with one sealed record whose metadata carries its
 * preview's digest. It then walks from the welcome page to that record's Share screen and drains
 * the activities started so far. shared unwraps the chooser a share action starts and reads the
 * file behind it, and clipboard reads what a copy action left. Only one record is created, so
 * record() can take index 0.
 */
package com.lanlalor.bearing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.graphics.Color;
import android.content.Intent;
import android.net.Uri;
import app.crypto.CryptoUtil;
import app.evidence.MetadataHelpers;
import app.evidence.Record;
import app.seal.SealUtils;
import app.sharing.CheckLink;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;
import kotlin.Pair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Issue 7: a record's Share screen, offline parts: full check link (J17), Capture Record PDF (J18), package and photo (J19). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTest {
    /**
     * The fixed record id put in the metadata, which the Verify tab must show after checking the
     * link.
     */
    private static final String ID = "0A1B2C3D-0000-4000-8000-00000000C0DE";

    /**
     * Starts the app with one sealed record with a stamped copy (the preview digest in the metadata, as a capture
     * writes it) and opens its Share screen.
     */
    private static Ui shareScreen() throws Exception {
        Ui ui = Ui.start();
        BearingApplication app = ui.app();
        // The gray photo's bytes serve both as the preview passed to createRecord and as the
        // source of previewSHA256, so the digest and the preview always agree.
        byte[] preview = Files.readAllBytes(AppRestartTest.photo(app, Color.GRAY).toPath());
        // The red photo passed as the third argument is what evidencePackageAndPhotoOnlyAreShared
        // expects back from Share photo only.
        app.getRepository().createRecord(AppRestartTest.photo(app, Color.rgb(40, 90, 160)),
                MetadataHelpers.metadataOf(new Pair("id", ID), new Pair("capturedAt", "2026-12-14T10:00:00Z"),
                        new Pair("latitude", 51.5007), new Pair("longitude", -0.1246),
                        new Pair("projectReference", "Bridge survey"), new Pair("previewSHA256", CryptoUtil.sha256Hex(preview))),
                AppRestartTest.photo(app, Color.RED), preview, false);
        // Past the welcome page, into Recent, onto the record by its project reference, then its
        // Share screen, in that order.
        ui.click("Open Bearing");
        ui.click("Recent");
        ui.click("Bridge survey");
        ui.click("Share");
        // Empties the queue of started activities so that the first one a test reads is the
        // chooser its own click started.
        while (shadowOf(ui.activity).getNextStartedActivity() != null) {
            // the permission request of "Open Bearing"
        }
        return ui;
    }

    private static Record record(Ui ui) {
        return ui.app().getRepository().recordsView.getValue().get(0);
    }

    /** The bytes of the file the next started activity shares: a chooser around ACTION_SEND with EXTRA_STREAM. */
    private static byte[] shared(Ui ui, String type) throws Exception {
        Intent chooser = shadowOf(ui.activity).getNextStartedActivity();
        assertNotNull("nothing was shared", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real ACTION_SEND intent in EXTRA_INTENT, and the file travels as
        // a content Uri in EXTRA_STREAM, read back through the activity's resolver.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(type, send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = ui.activity.getContentResolver().openInputStream(uri)) {
            return in.readAllBytes();
        }
    }

    @Test
    public void copyFullLinkIsAcceptedByTheVerifyTab() throws Exception {
        Ui ui = shareScreen();
        // Copying puts the link on the clipboard; it is checked directly first, then again through
        // the Verify tab.
        ui.click("Copy a full link for offline sharing");
        String link = clipboard(ui);
        assertTrue(link, link.startsWith("https://links.example/bearing/verify#c1="));
        assertEquals("Unchanged since it was sealed", SealUtils.checkLink(ui.app(), link).title);

        // Two backs return from the Share screen to the tabs, where Verify can be clicked.
        ui.back();
        ui.back();
        ui.click("Verify");
        ui.type("Bearing check link", link);
        ui.click("Check link");
        assertTrue(ui.texts().toString(), ui.shows("Unchanged since it was sealed"));
        // The record id from the metadata is shown along with the verified result.
        assertTrue(ui.shows(ID));
    }

    @Test
    public void lockedCaptureRecordPdfOpensOnlyWithTheRecordCode() throws Exception {
        Ui ui = shareScreen();
        // The lock toggle must be set before the PDF is made, or the empty password below would
        // open it.
        ui.click("Lock with record code");
        ui.click("Share Capture Record PDF");
        byte[] pdf = shared(ui, "application/pdf");
        // Opening with an empty password must throw, so the PDF is really encrypted.
        assertThrows(InvalidPasswordException.class, () -> PDDocument.load(pdf, ""));
        // The record's shortId is the only password the test expects to open it.
        String code = record(ui).shortId();
        try (PDDocument document = PDDocument.load(pdf, code)) {
            assertEquals(1, document.getNumberOfPages());
        }
        // checkFile gets the same code, so the seal can be checked inside the locked PDF.
        assertEquals("Unchanged since it was sealed", SealUtils.checkFile(ui.app(), pdf, "record.pdf", code).title);
    }

    @Test
    public void evidencePackageAndPhotoOnlyAreShared() throws Exception {
        Ui ui = shareScreen();
        ui.click("Share evidence package");
        byte[] pack = shared(ui, "application/octet-stream");
        // The package is checked as a whole, without a code.
        assertEquals("Unchanged since it was sealed", SealUtils.checkPackage(ui.app(), pack).title);

        ui.click("Share photo only");
        // Share photo only must hand over the red photo's bytes unchanged, typed as JPEG.
        assertArrayEquals(Files.readAllBytes(AppRestartTest.photo(ui.app(), Color.RED).toPath()), shared(ui, "image/jpeg"));
    }

    /** "Location in link" and "Include project, operator and notes" decide what the link reveals. */
    @Test
    public void fullLinkRevealsOnlyWhatTheSenderChose() throws Exception {
        Ui ui = shareScreen();
        ui.click("Copy a full link for offline sharing");
        // With the default settings the link reveals the exact location but not the project
        // reference.
        List<?> facts = SealUtils.checkLink(ui.app(), clipboard(ui)).facts;
        assertTrue(facts.toString(), facts.contains(new Pair("Location", "51.5007, -0.1246")));
        assertFalse(facts.toString(), facts.toString().contains("Bridge survey"));

        // Hidden turns the location off and the toggle adds project, operator and notes; the link
        // is copied again after both changes.
        ui.click("Hidden");
        ui.click("Include project, operator and notes");
        ui.click("Copy a full link for offline sharing");
        String link = clipboard(ui);
        facts = SealUtils.checkLink(ui.app(), link).facts;
        assertTrue(facts.toString(), facts.contains(new Pair("Location", "Hidden by the sender")));
        assertTrue(facts.toString(), facts.contains(new Pair("Project", "Bridge survey")));
        // The text after c1= is URL-safe Base64 of an encoded CheckLink; decoding it shows
        // latitude is absent from d itself, not only from the displayed facts.
        byte[] payload = Base64.getUrlDecoder().decode(link.substring(link.indexOf("c1=") + 3));
        assertFalse(CheckLink.Companion.decode(payload).d.containsKey("latitude"));
    }

    private static String clipboard(Ui ui) {
        // Reads the first item of the primary clip; it throws if nothing was copied.
        return ui.activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
    }
}
