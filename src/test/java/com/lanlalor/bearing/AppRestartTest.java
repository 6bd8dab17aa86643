/*
 * Checks what survives an application restart by creating a second BearingApplication on the same
 * base context and letting it load from disk. sealedRecord writes a real record through the
 * repository, and restart rebuilds the app. Each test compares what the new instance reports with
 * what was written, including how a corrupt record and a leftover staging directory are handled. A
 * final test queries the place index the application provides.
 */
package com.lanlalor.bearing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import androidkeystore.AndroidKeyStoreProvider;
import app.evidence.MetadataHelpers;
import app.evidence.Record;
import app.evidence.StampOptions;
import app.evidence.PlaceIndex;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;
import kotlin.Pair;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** J1: what the app saved (a sealed record, the options) is there again after the application restarts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRestartTest {
    @Before
    public void keyStore() {
        // Runs before each test so the sealing done inside createRecord has the keystore provider
        // registered.
        AndroidKeyStoreProvider.install();
    }

    static File photo(Context context, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // The file name is the colour in hex, so Color.rgb(40, 90, 160) gives photo-ff285aa0.jpg.
        // Calling again with the same colour overwrites that file.
        File file = new File(context.getCacheDir(), "photo-" + Integer.toHexString(color) + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    static Record sealedRecord(BearingApplication app, String id) throws Exception {
        return app.getRepository().createRecord(photo(app, Color.rgb(40, 90, 160)),
                MetadataHelpers.metadataOf(new Pair("id", id), new Pair("capturedAt", "2026-12-14T10:00:00Z"),
                        new Pair("latitude", 51.5007), new Pair("longitude", -0.1246)),
                null, new byte[]{1, 2, 3}, false);
    }

    static BearingApplication restart(BearingApplication app) {
        BearingApplication restarted = new BearingApplication();
        // attach is hidden API, so it is called reflectively. Sharing the base context makes the
        // new instance use the same file directories, and the old instance is left as it was.
        ReflectionHelpers.callInstanceMethod(Application.class, restarted, "attach",
                ClassParameter.from(Context.class, app.getBaseContext()));
        restarted.onCreate();
        return restarted;
    }

    @Test
    public void recordAndOptionsSurviveRestart() throws Exception {
        BearingApplication app = (BearingApplication) RuntimeEnvironment.getApplication();
        String id = "0A1B2C3D-0000-4000-8000-00000000C0DE";
        Record record = sealedRecord(app, id);
        assertTrue(new File(app.getNoBackupFilesDir(), "Evidence/" + id + "/record.json").isFile());
        // The final argument is 0x3FFFF with bits 3 and 4 cleared: 262143 & ~24 = 262119.
        StampOptions options = StampOptions.copy(new StampOptions(), null, null, false, "Bridge survey", "A. Field", null,
                null, false, 0, false, false, false, false, false, false, null, null, 0x3FFFF & ~(8 | 16));
        app.saveOptions(options);

        BearingApplication restarted = restart(app);

        List<Record> records = restarted.getRepository().recordsView.getValue();
        assertEquals(1, records.size());
        // The reloaded record must equal the one returned at creation, so everything stored has to
        // read back unchanged.
        assertEquals(record, records.get(0));
        StampOptions restored = restarted.optionsState.getValue();
        assertEquals("Bridge survey", restored.project);
        assertEquals("A. Field", restored.operator);
    }

    @Test
    public void unreadableRecordIsReportedAndTheOthersLoad() throws Exception {
        BearingApplication app = (BearingApplication) RuntimeEnvironment.getApplication();
        sealedRecord(app, "0A1B2C3D-0000-4000-8000-00000000C0DE");
        File evidence = new File(app.getNoBackupFilesDir(), "Evidence");
        File broken = new File(evidence, "BROKEN");
        broken.mkdirs();
        // A directory holding unparseable JSON must be reported by its name without stopping the
        // valid record from loading.
        Files.write(new File(broken, "record.json").toPath(), "{not json".getBytes());
        // A dot-prefixed directory ending in -pending must be removed during start, as the final
        // assertion checks.
        File staging = new File(evidence, ".0A1B2C3D-0000-4000-8000-00000000BEEF-pending");
        staging.mkdirs();

        BearingApplication restarted = restart(app);

        assertEquals(1, restarted.getRepository().recordsView.getValue().size());
        assertEquals(List.of("A saved record could not be read: BROKEN"), restarted.getRepository().loadErrors);
        assertFalse(staging.exists());
    }

    @Test
    public void gazetteerNamesTheNearestPlaceWithin150Km() {
        BearingApplication app = (BearingApplication) RuntimeEnvironment.getApplication();
        PlaceIndex places = app.getPlaceIndex().getValue();
        assertEquals("London", MetadataHelpers.getStringOrDefault(places.findNearest(51.47, -0.45), "name", ""));
        // Latitude 0, longitude -30 lies in the open Atlantic, so no place is close enough and the
        // lookup gives null.
        assertNull(places.findNearest(0.0, -30.0));
    }
}
