// Stands in for CameraX core's DeviceQuirks (CameraX is not served): the emulated device has no quirks.
package androidx.camera.core.internal.compat.quirk;

import androidx.camera.core.impl.Quirk;

public class DeviceQuirks {
    private DeviceQuirks() {
    }

    public static <T extends Quirk> T get(Class<T> quirkClass) {
        return null;
    }
}
