// Stand-in for CameraX (camera-core): only the members the app calls, with the real names.
package androidx.camera.core.impl;

import androidx.camera.core.CameraControl;

public interface CameraControlInternal extends CameraControl {
    default CameraControlInternal getImplementation() {
        return this;
    }
}
