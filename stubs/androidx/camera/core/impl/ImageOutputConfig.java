// Stand-in for CameraX (camera-core): only the members the app calls, with the real names.
package androidx.camera.core.impl;

import android.util.Size;

public interface ImageOutputConfig extends ReadableConfig {
    int ROTATION_NOT_SPECIFIED = -1;

    Option<Integer> OPTION_TARGET_ROTATION = Option.create("camerax.core.imageOutput.targetRotation", int.class);
    Option<Integer> OPTION_APP_TARGET_ROTATION = Option.create("camerax.core.imageOutput.appTargetRotation", int.class);
    Option<Size> OPTION_TARGET_RESOLUTION = Option.create("camerax.core.imageOutput.targetResolution", Size.class);

    default int getTargetRotation(int valueIfMissing) {
        return retrieveOption(OPTION_TARGET_ROTATION, valueIfMissing);
    }

    default Size getTargetResolution(Size valueIfMissing) {
        return retrieveOption(OPTION_TARGET_RESOLUTION, valueIfMissing);
    }

    /**
     * Checks nothing; CameraX throws IllegalArgumentException when target aspect ratio and target
     * resolution are both set.
     */
    static void validateConfig(ImageOutputConfig config) {
    }

    interface Builder<B> {
        B setTargetRotation(int rotation);

        B setTargetResolution(Size resolution);
    }
}
