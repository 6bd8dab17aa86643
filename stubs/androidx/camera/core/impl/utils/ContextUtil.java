// Stands in for CameraX's ContextUtil (camera-core; CameraX is not served).
package androidx.camera.core.impl.utils;

import android.content.Context;

public final class ContextUtil {
    private ContextUtil() {
    }

    public static Context getApplicationContext(Context context) {
        // Returns the plain application context, whereas CameraX's helper also carries over the
        // attribution tag.
        return context.getApplicationContext();
    }
}
