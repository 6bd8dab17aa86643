// Stand-in for CameraX (camera-core): only the members the app calls, with the real names.
package androidx.camera.core.impl.utils;

import android.util.Size;
import java.util.Comparator;

public final class CompareSizesByArea implements Comparator<Size> {
    private final boolean mReverse;

    public CompareSizesByArea() {
        this(false);
    }

    public CompareSizesByArea(boolean reverse) {
        mReverse = reverse;
    }

    @Override
    public int compare(Size lhs, Size rhs) {
        int result = Long.signum((long) lhs.getWidth() * lhs.getHeight() - (long) rhs.getWidth() * rhs.getHeight());
        return mReverse ? -result : result;
    }
}
