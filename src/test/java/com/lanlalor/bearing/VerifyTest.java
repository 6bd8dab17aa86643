/*
 * Exercises the Verify tab with every input it takes: a full check link that is typed, pasted or
 * arrives in a VIEW intent, an exported package, a Capture Record PDF with and without a lock, and
 * a bare photo. record() seals one record as a capture does, with the preview's digest in the
 * metadata. The helpers reach the tab as a user would: copiedFullLink goes through the Share
 * screen and back, pick answers the document picker with a file, and pause lets the delayed
 * auto-check run. Most checks then alter their input and expect the change to be reported and the
 * verified text to be gone.
 */
package com.lanlalor.bearing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Looper;
import app.bearing.export.BearingUtilsKt;
import app.crypto.CryptoUtil;
import app.evidence.MetadataHelpers;
import app.evidence.Record;
import app.sharing.CheckLink;
import app.sharing.RecordExportKt;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.Pair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Issue 9, the Verify tab: J23 check a link, J24 auto-check, J25 check a file, J26 locked record, J27 package, J27a photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VerifyTest {
    /**
     * The fixed id and capture time that the tests look for on screen.
     */
    private static final String ID = "0A1B2C3D-0000-4000-8000-00000000C0DE";
    private static final String CAPTURED = "2026-12-14T10:00:00Z";
    private static final String VERIFIED = "Unchanged since it was sealed";

    /** A JPEG w pixels wide: a shaded scene (a gradient and a disc), or, when other, a different one. */
    private static File photo(File dir, String name, int w, boolean other) throws Exception {
        // Height is three quarters of the width, rounded down: 320 gives 240.
        int h = w * 3 / 4;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        // With other, the gradient runs vertically instead of diagonally and the disc is white and
        // on the right, so the picture itself differs, not just its bytes.
        paint.setShader(new LinearGradient(0, 0, other ? 0 : w, h, Color.rgb(20, 40, 90), Color.rgb(230, 210, 160), Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, w, h, paint);
        Paint disc = new Paint();
        disc.setColor(other ? Color.WHITE : Color.rgb(200, 40, 30));
        canvas.drawCircle(w * (other ? 0.7f : 0.3f), h * 0.4f, w * 0.18f, disc);
        return jpeg(bitmap, new File(dir, name));
    }

    private static File jpeg(Bitmap bitmap, File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 keeps the JPEG close to the drawn bitmap.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** A sealed record as a capture makes it: the store seals the photo; the metadata holds its preview's digest. */
    private static Record record(BearingApplication app) throws Exception {
        File photo = photo(app.getCacheDir(), "capture.jpg", 320, false);
        ByteArrayOutputStream preview = new ByteArrayOutputStream();
        // The preview is the photo scaled to 256 by 192 at quality 45; the same bytes give
        // previewSHA256 and are passed to createRecord, so the two agree.
        Bitmap.createScaledBitmap(BitmapFactory.decodeFile(photo.getPath()), 256, 192, true).compress(Bitmap.CompressFormat.JPEG, 45, preview);
        return app.getRepository().createRecord(photo,
                MetadataHelpers.metadataOf(new Pair("id", ID), new Pair("capturedAt", CAPTURED), new Pair("latitude", 51.5007),
                        new Pair("longitude", -0.1246), new Pair("horizontalAccuracy", 4.0),
                        new Pair("previewSHA256", CryptoUtil.sha256Hex(preview.toByteArray()))),
                null, preview.toByteArray(), false);
    }

    /** The record's full link as the share screen copies it ("Copy a full link for offline sharing"); back on the tabs. */
    private static String copiedFullLink(Ui ui, String locationInLink) throws Exception {
        ui.click("Capture");
        ui.click("Recent");
        ui.click("Field capture");
        ui.click("Share");
        // Exact or Hidden picks what the link reveals of the location before it is copied.
        ui.click(locationInLink);
        ui.click("Copy a full link for offline sharing");
        // The copy lands on the clipboard; two backs then leave the Share screen for the tabs.
        String link = ui.activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
        ui.back();
        ui.back();
        return link;
    }

    /** Lets the device clock run on (the auto-check waits 400 ms after the field changes). */
    private static void pause(Ui ui) {
        // 500 ms covers the 400 ms wait with room to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ui.settle();
    }

    /** "Choose file to check" on the Verify tab, answered by the document picker with the given file. */
    private static void pick(Ui ui, File file) {
        ui.click("Verify");
        ui.click("Choose file to check");
        // The tab must ask for ACTION_OPEN_DOCUMENT with a result; the reply carries a file Uri as
        // the chosen document.
        Intent picker = shadowOf(ui.activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        shadowOf(ui.activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ui.settle();
    }

    @Test
    public void j23FullLinkIsCheckedAndAChangedFieldFails() throws Exception {
        Ui ui = Ui.startPastWelcome();
        record(ui.app());
        String link = copiedFullLink(ui, "Exact");
        assertTrue(link.startsWith("https://links.example/bearing/verify#c1="));
        ui.click("Verify");
        ui.type("Bearing check link", link);
        ui.click("Check link");
        // Exact reveals the location, so the place and the accuracy of 4.0, shown as ±4 m, appear
        // along with the time and id.
        assertTrue(ui.shows(VERIFIED));
        assertTrue(ui.shows(CAPTURED));
        assertTrue(ui.shows(ID));
        assertTrue(ui.shows("51.5007, -0.1246"));
        assertTrue(ui.shows("±4 m"));

        // The same link with the revealed capture time changed.
        String prefix = link.substring(0, link.indexOf("c1=") + 3);
        // The payload is decoded, then rebuilt with one revealed field changed and every other
        // part copied unchanged.
        CheckLink sealed = CheckLink.Companion.decode(Base64.getUrlDecoder().decode(link.substring(prefix.length())));
        LinkedHashMap<String, List<String>> revealed = new LinkedHashMap<>(sealed.d);
        // capturedAt becomes a two-item list: its first item kept and a JSON string of a later
        // time second, which the check must name as changed.
        revealed.put("capturedAt", List.of(sealed.d.get("capturedAt").get(0), "\"2026-12-14T11:00:00Z\""));
        CheckLink changed = new CheckLink(sealed.k, sealed.s, new LinkedHashMap<>(sealed.c), revealed, sealed.t, sealed.ts, sealed.r);
        // Re-encoded as URL-safe Base64 without padding, behind the same prefix.
        ui.type("Bearing check link", prefix + Base64.getUrlEncoder().withoutPadding().encodeToString(changed.encode()));
        ui.click("Check link");
        assertTrue(ui.shows("A revealed field changed: capturedAt"));
        assertFalse(ui.shows(VERIFIED));

        // A link that hides the location still checks; its sealed but unrevealed fields are not read.
        String hidden = copiedFullLink(ui, "Hidden");
        ui.click("Verify");
        ui.type("Bearing check link", hidden);
        ui.click("Check link");
        assertTrue(ui.shows(VERIFIED));
        assertTrue(ui.shows("Hidden by the sender"));
        assertFalse(ui.shows("51.5007, -0.1246"));
    }

    @Test
    public void j24PastedOrIncomingLinkIsCheckedByItself() throws Exception {
        Ui ui = Ui.startPastWelcome();
        record(ui.app());
        String link = copiedFullLink(ui, "Exact");
        ui.click("Verify");
        ui.click("Paste");
        // Pasting fills the field, but the verified text appears only after the pause.
        assertTrue(ui.shows(link));
        assertFalse(ui.shows(VERIFIED));
        pause(ui);
        assertTrue(ui.shows(VERIFIED));

        // J2: a VIEW intent with the link opens the Verify tab with the link in the field.
        Ui viewed = new Ui(Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get());
        viewed.settle();
        assertTrue(viewed.shows(link));
        // The file button appears only on the Verify tab, so its presence shows which tab opened.
        assertTrue(viewed.shows("Choose file to check"));
        pause(viewed);
        assertTrue(viewed.shows(VERIFIED));
    }

    @Test
    public void j25j27PackageAndCaptureRecordAreCheckedAndAChangedPackageFails() throws Exception {
        Ui ui = Ui.startPastWelcome();
        Record record = record(ui.app());
        // The record exported as a package, checked through the picker.
        File pack = RecordExportKt.exportRecords(ui.app(), ui.app().getRepository(), List.of(record), "bearing");
        pick(ui, pack);
        assertTrue(ui.shows(VERIFIED));
        assertTrue(ui.texts().containsAll(List.of("Records checked", "1", "Files and metadata", "Match the included signatures")));

        // The package is read as UTF-8 text so that the capture time can be replaced in place; the
        // changed copy must fail on its metadata.
        String text = new String(Files.readAllBytes(pack.toPath()), StandardCharsets.UTF_8);
        assertTrue(text.contains(CAPTURED));
        File changed = new File(pack.getParentFile(), "changed.bearing");
        Files.write(changed.toPath(), text.replace(CAPTURED, "2026-12-14T11:00:00Z").getBytes(StandardCharsets.UTF_8));
        pick(ui, changed);
        assertTrue(ui.shows("Metadata does not match the sealed record"));
        assertFalse(ui.shows(VERIFIED));

        // With false the PDF is exported unlocked and checked without a code.
        pick(ui, BearingUtilsKt.exportRecordsPdf(ui.app(), ui.app().getRepository(), List.of(record), false));
        assertTrue(ui.shows(VERIFIED));
        assertTrue(ui.shows("Records checked"));
    }

    @Test
    public void j26LockedCaptureRecordOpensOnlyWithItsCode() throws Exception {
        Ui ui = Ui.startPastWelcome();
        Record record = record(ui.app());
        pick(ui, BearingUtilsKt.exportRecordsPdf(ui.app(), ui.app().getRepository(), List.of(record), true));
        assertTrue(ui.shows("This Capture Record is locked. Use the 12 characters after RECORD on the photo's stamp."));
        assertFalse(ui.shows(VERIFIED));
        // A wrong twelve-character code is refused and no result is shown.
        ui.type("Record code", "0A1B2C3D0001");
        ui.click("Unlock and check");
        assertTrue(ui.shows("The record code does not unlock this Capture Record"));
        assertFalse(ui.shows(VERIFIED));
        // Typed as printed: O reads as 0, I as 1, separators dropped.
        ui.type("Record code", "oaib-2c3d-oooo");
        ui.click("Unlock and check");
        assertTrue(ui.shows(VERIFIED));
        // Once unlocked, the unlock button is gone.
        assertFalse(ui.shows("Unlock and check"));
    }

    @Test
    public void j27aPhotoMatchesExactlyVisuallyOrNotAtAll() throws Exception {
        Ui ui = Ui.startPastWelcome();
        Record record = record(ui.app());
        // The file the repository keeps for the record is matched byte for byte and names the
        // record.
        File original = ui.app().getRepository().recordFile(record, record.displayName());
        pick(ui, original);
        assertTrue(ui.shows("Exact file match"));
        assertTrue(ui.texts().containsAll(List.of("Record", record.shortId())));

        Bitmap full = BitmapFactory.decodeFile(original.getPath());
        // Scaled to 200 by 150 and compressed again, the bytes differ but the picture still
        // matches, so the record is shown only as possible.
        pick(ui, jpeg(Bitmap.createScaledBitmap(full, 200, 150, true), new File(ui.app().getCacheDir(), "resized.jpg")));
        assertTrue(ui.shows("Visually matches a record"));
        assertTrue(ui.texts().containsAll(List.of("Possible record", record.shortId())));

        // A different scene matches neither by bytes nor by look.
        pick(ui, photo(ui.app().getCacheDir(), "other.jpg", 320, true));
        assertTrue(ui.shows("Not sealed on this phone"));
    }
}
