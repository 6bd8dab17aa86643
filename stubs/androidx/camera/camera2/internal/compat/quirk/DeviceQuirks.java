// Stand-in for CameraX (camera-camera2): only the members the app calls, with the real names.
package androidx.camera.camera2.internal.compat.quirk;

import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.Quirks;
import java.util.ArrayList;

/** The stand-in device has no quirks. */
public final class DeviceQuirks {
    private static final Quirks QUIRKS = new Quirks(new ArrayList<>());

    private DeviceQuirks() {
    }

    public static Quirks getAll() {
        return QUIRKS;
    }

    public static <T extends Quirk> T get(Class<T> quirkClass) {
        return QUIRKS.get(quirkClass);
    }
}
