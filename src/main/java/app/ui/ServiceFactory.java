package app.ui;

import android.content.SharedPreferences;

import com.lanlalor.bearing.BearingApplication;

import app.evidence2.EvidenceStore;
import app.evidence2.PlaceIndex;
import app.camera.CameraController;
import device.DeviceService;
import app.sharing.SharedLinkStore;
import timestamp.TimestampAuthority;

import java.io.InputStream;

/**
 * Depending on kind, a() either performs an action or builds a service or asset-backed object.
 */
public final class ServiceFactory implements g7.a_2 {
    public final int kind;
    public final BearingApplication application;

    public ServiceFactory(final BearingApplication application, final int kind) {
        this.kind = kind;
        this.application = application;
    }

    @Override
    public final Object a() {
        try {
            final t6.x_2 unit = t6.x_2.a;
            switch (this.kind) {
                case 0: {
                    // The flag reads as false until "welcome" has been stored.
                    return b2.b_2.s(((SharedPreferences) this.application.getPreferences().sharedPreferences).getBoolean("welcome", false));
                }
                // Kinds 1 and 3 make the same call.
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
                    return new EvidenceStore(this.application, new a0.v1(3));
                }
                case 5: {
                    return new DeviceService(this.application);
                }
                case 6: {
                    return new CameraController(this.application);
                }
                case 7: {
                    return new SharedLinkStore(this.application);
                }
                case 8: {
                    // The asset is read fully. On failure, a9.b_2.t gets the stream and the
                    // original throwable, which is then rethrown; on success the stream is closed
                    // explicitly.
                    final InputStream open = this.application.getAssets().open("freetsa-root.der");
                    byte[] source;
                    try {
                        source = a.a_2.J(open);
                    }
                    catch (Throwable t) {
                        try {
                            throw t;
                        }
                        finally {
                            a9.b_2.t(open, t);
                        }
                    }
                    open.close();
                    return new TimestampAuthority(source);
                }
                default: {
                    final InputStream open = this.application.getAssets().open("places.bin");
                    byte[] source;
                    try {
                        source = a.a_2.J(open);
                    }
                    catch (Throwable t) {
                        try {
                            throw t;
                        }
                        finally {
                            a9.b_2.t(open, t);
                        }
                    }
                    open.close();
                    return new PlaceIndex(source);
                }
            }
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the asset reads without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
