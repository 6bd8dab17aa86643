// Stand-in for CameraX (camera-core): only the members the app calls, with the real names.
package androidx.camera.core.impl.utils;

import android.graphics.Matrix;
import android.graphics.RectF;

public final class TransformUtils {
    private TransformUtils() {
    }

    public static boolean is90or270(int rotationDegrees) {
        if (rotationDegrees == 90 || rotationDegrees == 270) {
            return true;
        }
        if (rotationDegrees == 0 || rotationDegrees == 180) {
            return false;
        }
        throw new IllegalArgumentException("Invalid rotation degrees: " + rotationDegrees);
    }

    public static int within360(int degrees) {
        return (degrees % 360 + 360) % 360;
    }

    public static Matrix getRectToRect(RectF source, RectF target, int rotationDegrees, boolean mirroring) {
        Matrix matrix = new Matrix();
        matrix.setRectToRect(source, new RectF(-1, -1, 1, 1), Matrix.ScaleToFit.FILL);
        matrix.postRotate(rotationDegrees);
        if (mirroring) {
            matrix.postScale(-1, 1);
        }
        Matrix toTarget = new Matrix();
        toTarget.setRectToRect(new RectF(-1, -1, 1, 1), target, Matrix.ScaleToFit.FILL);
        matrix.postConcat(toTarget);
        return matrix;
    }
}
