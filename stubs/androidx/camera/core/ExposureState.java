// Stand-in for CameraX (camera-core): only the members the app calls, with the real names.
package androidx.camera.core;

import android.util.Range;
import android.util.Rational;

public interface ExposureState {
    int getExposureCompensationIndex();

    Range<Integer> getExposureCompensationRange();

    Rational getExposureCompensationStep();

    boolean isExposureCompensationSupported();
}
