// Stand-in for CameraX (camera-core): only the members the app calls, with the real names.
package androidx.camera.core.impl;

import androidx.camera.core.Preview;

public final class PreviewConfig implements UseCaseConfig<Preview>, ImageOutputConfig {
    private final OptionsBundle mConfig;

    public PreviewConfig(OptionsBundle config) {
        mConfig = config;
    }

    @Override
    public Config getConfig() {
        return mConfig;
    }
}
