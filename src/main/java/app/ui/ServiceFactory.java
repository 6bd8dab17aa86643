/*
 * Supplies a Function0 whose invoke result depends on kind. It can be a Compose state seeded from
 * the stored "welcome" flag, a photo capture through the application, or a newly built store,
 * tracker, controller or asset-backed object. Kinds 1 and 3 both call capturePhoto(false), while
 * kind 2 passes true. Kind 8 and the default branch read a bundled asset fully into memory before
 * constructing their object. Every call builds a fresh result, so a caller that wants one shared
 * instance must keep it.
 */
package app.ui;

import android.content.SharedPreferences;

import com.lanlalor.bearing.BearingApplication;

import androidx.compose.runtime.SnapshotStateKt;

import app.evidence.EvidenceStore;
import app.evidence.PlaceIndex;
import app.camera.CameraController;
import app.camera.SensorLocationTracker;
import app.commitment.TimestampSeal;
import app.sharing.SharedLinkStore;
import app.signing.TaggedHolder;

import java.io.InputStream;

import kotlin.Unit;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;

/**
 * Depending on kind, invoke() either performs an action or builds a service or asset-backed object.
 */
public final class ServiceFactory implements Function0 {
    /**
     * Values 0 to 8 have their own case. Any other value, including a negative one, reads
     * places.bin.
     */
    public final int kind;
    public final BearingApplication application;

    public ServiceFactory(final BearingApplication application, final int kind) {
        this.kind = kind;
        this.application = application;
    }

    @Override
    public final Object invoke() {
        try {
            final Unit unit = Unit.INSTANCE;
            switch (this.kind) {
                case 0: {
                    // Reads "welcome" with false as the default when the key is absent. Structural
                    // equality means writing an equal Boolean later does not count as a state
                    // change.
                    return SnapshotStateKt.mutableStateOf(((SharedPreferences) this.application.getPreferences().preferences).getBoolean("welcome", false), SnapshotStateKt.structuralEqualityPolicy());
                }
                case 1: {
                    application.capturePhoto(false);
                    return unit;
                }
                case 2: {
                    application.capturePhoto(true);
                    return unit;
                }
                case 3: {
                    application.capturePhoto(false);
                    return unit;
                }
                case 4: {
                    // Each call creates a new EvidenceStore with its own TaggedHolder.
                    return new EvidenceStore(this.application, new TaggedHolder(3));
                }
                case 5: {
                    return new SensorLocationTracker(this.application);
                }
                case 6: {
                    return new CameraController(this.application);
                }
                case 7: {
                    return new SharedLinkStore(this.application);
                }
                case 8: {
                    // The asset is read fully. On failure, closeFinally gets the stream and the
                    // original throwable, which is then rethrown; on success the stream is closed
                    // explicitly. The asset is the root of the FreeTSA responder stand-in; it is read
                    // only when a timestamp is requested or verified.
                    final InputStream stream = this.application.getAssets().open("freetsa-root.der");
                    byte[] source;
                    try {
                        // readBytes loads the whole asset into one array, so memory use grows with
                        // the asset size.
                        source = ByteStreamsKt.readBytes(stream);
                    }
                    catch (Throwable t) {
                        try {
                            throw t;
                        }
                        finally {
                            CloseableKt.closeFinally(stream, t);
                        }
                    }
                    // Reached only when the read succeeds, so the stream is closed exactly once on
                    // either path.
                    stream.close();
                    return new TimestampSeal(source);
                }
                default: {
                    // Same read-then-close pattern as kind 8, but the bytes are handed to
                    // PlaceIndex.
                    final InputStream stream = this.application.getAssets().open("places.bin");
                    byte[] source;
                    try {
                        source = ByteStreamsKt.readBytes(stream);
                    }
                    catch (Throwable t) {
                        try {
                            throw t;
                        }
                        finally {
                            CloseableKt.closeFinally(stream, t);
                        }
                    }
                    stream.close();
                    return new PlaceIndex(source);
                }
            }
        }
        catch (Throwable thrown) {
            // This catch wraps the whole switch, so it also covers failures from the constructors
            // and from capturePhoto. The throwable leaves invoke with its original type, even
            // though invoke declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the asset reads without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged.
        // The RuntimeException return type only lets callers write throw at the call site; the
        // method never returns.
        throw (T) thrown;
    }
}
