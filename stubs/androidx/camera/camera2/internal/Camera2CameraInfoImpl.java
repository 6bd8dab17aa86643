// Stand-in for CameraX (camera-camera2): only the members the app calls, with the real names.
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;
import android.util.Rational;
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.camera2.interop.Camera2CameraInfo;
import androidx.camera.core.ExposureState;
import androidx.camera.core.ZoomState;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.internal.ImmutableZoomState;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** Keeps the zoom and exposure state that Camera2CameraControlImpl sets. */
public final class Camera2CameraInfoImpl implements CameraInfoInternal {
    public static final float MIN_ZOOM_RATIO = 1.0f;
    /**
     * The zoom range is fixed at 1 to 8 here; CameraX reads it from the camera's characteristics.
     */
    public static final float MAX_ZOOM_RATIO = 8.0f;

    private final String mCameraId;
    private final CameraCharacteristicsCompat mCameraCharacteristicsCompat;
    private final Camera2CameraInfo mCamera2CameraInfo;
    private final MutableLiveData<ZoomState> mZoomLiveData = new MutableLiveData<>(ImmutableZoomState.create(1.0f, MAX_ZOOM_RATIO, MIN_ZOOM_RATIO, 0.0f));
    private volatile int mExposureCompensationIndex;

    public Camera2CameraInfoImpl(String cameraId, CameraCharacteristicsCompat cameraCharacteristicsCompat) {
        mCameraId = cameraId;
        mCameraCharacteristicsCompat = cameraCharacteristicsCompat;
        mCamera2CameraInfo = new Camera2CameraInfo(this);
    }

    @Override
    public String getCameraId() {
        return mCameraId;
    }

    public CameraCharacteristicsCompat getCameraCharacteristicsCompat() {
        return mCameraCharacteristicsCompat;
    }

    public Camera2CameraInfo getCamera2CameraInfo() {
        return mCamera2CameraInfo;
    }

    @Override
    public Set<Integer> getSupportedOutputFormats() {
        Set<Integer> formats = new LinkedHashSet<>();
        // Only one format is reported here; CameraX lists all of the camera's output formats.
        formats.add(256);
        return Collections.unmodifiableSet(formats);
    }

    @Override
    public LiveData<ZoomState> getZoomState() {
        return mZoomLiveData;
    }

    @Override
    public int getSensorRotationDegrees() {
        Integer orientation = mCameraCharacteristicsCompat.get(CameraCharacteristics.SENSOR_ORIENTATION);
        return orientation != null ? orientation : 0;
    }

    @Override
    public ExposureState getExposureState() {
        int index = mExposureCompensationIndex;
        return new ExposureState() {
            @Override
            public int getExposureCompensationIndex() {
                return index;
            }

            @Override
            public Range<Integer> getExposureCompensationRange() {
                // Range and step are fixed here; CameraX reads them from the camera's exposure
                // compensation characteristics, so support can also be false there.
                return new Range<>(-12, 12);
            }

            @Override
            public Rational getExposureCompensationStep() {
                return new Rational(1, 6);
            }

            @Override
            public boolean isExposureCompensationSupported() {
                return true;
            }
        };
    }

    void setZoom(float ratio) {
        float linear = (ratio - MIN_ZOOM_RATIO) / (MAX_ZOOM_RATIO - MIN_ZOOM_RATIO);
        ZoomState state = ImmutableZoomState.create(ratio, MAX_ZOOM_RATIO, MIN_ZOOM_RATIO, linear);
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            mZoomLiveData.setValue(state);
        } else {
            mZoomLiveData.postValue(state);
        }
    }

    void setExposureCompensationIndex(int index) {
        mExposureCompensationIndex = index;
    }
}
