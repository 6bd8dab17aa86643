// Stand-in for CameraX (camera-core): only the members the app calls, with the real names.
package androidx.camera.core.impl;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;

public interface CameraInternal extends Camera {
    CameraControlInternal getCameraControlInternal();

    CameraInfoInternal getCameraInfoInternal();

    @Override
    default CameraControl getCameraControl() {
        return getCameraControlInternal();
    }

    @Override
    default CameraInfo getCameraInfo() {
        return getCameraInfoInternal();
    }
}
