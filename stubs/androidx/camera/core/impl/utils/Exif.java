// Stand-in for CameraX (camera-core): only the members the app calls, with the real names.
package androidx.camera.core.impl.utils;

import androidx.exifinterface.media.ExifInterface;
import java.io.IOException;
import java.io.InputStream;

public final class Exif {
    private final ExifInterface mExifInterface;

    public Exif(ExifInterface exifInterface) {
        mExifInterface = exifInterface;
    }

    public static Exif createFromInputStream(InputStream is) throws IOException {
        return new Exif(new ExifInterface(is));
    }

    public int getRotation() {
        switch (mExifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)) {
            // Transpose gives 90 and transverse 270 here; CameraX gives transpose 270 and
            // transverse 90.
            case ExifInterface.ORIENTATION_ROTATE_90:
            case ExifInterface.ORIENTATION_TRANSPOSE:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
            case ExifInterface.ORIENTATION_TRANSVERSE:
                return 270;
            default:
                return 0;
        }
    }
}
