// Stands in for CameraX's LargeJpegImageQuirk (CameraX is not served).
package androidx.camera.core.internal.compat.quirk;

import androidx.camera.core.impl.Quirk;

import java.util.Collections;
import java.util.Set;

public final class LargeJpegImageQuirk implements Quirk {
    /**
     * Empty here, whereas CameraX lists the affected Samsung models.
     */
    public static final Set<String> SAMSUNG_DEVICE_MODELS = Collections.emptySet();

    public static boolean isVivoDevicesWithLargeJpeg() {
        // The emulated device is not one of the listed models.
        return false;
    }
}
