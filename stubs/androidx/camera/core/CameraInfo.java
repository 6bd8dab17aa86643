// Stand-in for CameraX (camera-core): only the members the app calls, with the real names.
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {
    LiveData<ZoomState> getZoomState();

    ExposureState getExposureState();

    int getSensorRotationDegrees();
}
