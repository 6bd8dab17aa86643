// Stand-in for CameraX (camera-core): only the members the app calls, with the real names.
package androidx.camera.core.internal.compat.quirk;

import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.Quirks;
import java.util.ArrayList;
import java.util.List;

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

    public static <T extends Quirk> List<T> getAll(Class<T> quirkClass) {
        return QUIRKS.getAll(quirkClass);
    }
}
