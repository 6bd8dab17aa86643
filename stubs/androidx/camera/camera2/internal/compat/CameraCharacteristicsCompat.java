// Stand-in for CameraX (camera-camera2): only the members the app calls, with the real names.
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCharacteristics;
import android.util.SizeF;
import java.util.HashMap;
import java.util.Map;

/**
 * The stand-in camera's characteristics: a 6.17 x 4.55 mm sensor behind a 4.38 mm lens, facing
 * back, mounted at 90 degrees.
 */
public final class CameraCharacteristicsCompat {
    private final String mCameraId;
    private final Map<CameraCharacteristics.Key<?>, Object> mValues = new HashMap<>();

    private CameraCharacteristicsCompat(String cameraId) {
        mCameraId = cameraId;
        mValues.put(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE, new SizeF(6.17f, 4.55f));
        mValues.put(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS, new float[]{4.38f});
        mValues.put(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        mValues.put(CameraCharacteristics.SENSOR_ORIENTATION, 90);
    }

    public static CameraCharacteristicsCompat toCameraCharacteristicsCompat(CameraCharacteristics characteristics, String cameraId) {
        // The characteristics argument is ignored and every camera gets the fixed values above,
        // whereas CameraX wraps and reads the given characteristics.
        return new CameraCharacteristicsCompat(cameraId);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(CameraCharacteristics.Key<T> key) {
        return (T) mValues.get(key);
    }

    public String getCameraId() {
        return mCameraId;
    }
}
