// Stand-in for CameraX (camera-core): only the members the app calls, with the real names.
package androidx.camera.core.impl;

import androidx.camera.core.CameraInfo;
import java.util.Set;

public interface CameraInfoInternal extends CameraInfo {
    String getCameraId();

    Set<Integer> getSupportedOutputFormats();

    default CameraInfoInternal getImplementation() {
        return this;
    }
}
