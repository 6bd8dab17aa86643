// Stand-in for CameraX (camera-camera2): only the members the app calls, with the real names.
package androidx.camera.camera2.internal;

import androidx.camera.core.impl.CameraControlInternal;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.CameraInternal;

public final class Camera2CameraImpl implements CameraInternal {
    private final Camera2CameraInfoImpl mCameraInfoInternal;
    private final Camera2CameraControlImpl mCameraControlInternal;

    public Camera2CameraImpl(Camera2CameraInfoImpl cameraInfoImpl) {
        mCameraInfoInternal = cameraInfoImpl;
        mCameraControlInternal = new Camera2CameraControlImpl(cameraInfoImpl);
    }

    @Override
    public CameraControlInternal getCameraControlInternal() {
        return mCameraControlInternal;
    }

    @Override
    public CameraInfoInternal getCameraInfoInternal() {
        return mCameraInfoInternal;
    }
}
