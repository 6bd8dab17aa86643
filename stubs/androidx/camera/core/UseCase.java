// Stand-in for CameraX (camera-core): only the members the app calls, with the real names.
package androidx.camera.core;

import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.UseCaseConfig;

/**
 * The config fields are private in CameraX; the stand-in leaves them open because the app holds
 * an inlined copy of ImageCapture.setTargetRotation that reads and writes them.
 */
public abstract class UseCase {
    public UseCaseConfig<?> mUseCaseConfig;
    public UseCaseConfig<?> mCurrentConfig;
    public UseCaseConfig<?> mExtendedConfig;
    public UseCaseConfig<?> mCameraConfig;
    private CameraInternal mCamera;

    protected UseCase(UseCaseConfig<?> currentConfig) {
        mUseCaseConfig = currentConfig;
        mCurrentConfig = currentConfig;
    }

    public abstract UseCaseConfig.Builder<?, ?, ?> getUseCaseConfigBuilder(Config config);

    public UseCaseConfig<?> getCurrentConfig() {
        return mCurrentConfig;
    }

    public UseCaseConfig<?> getAppConfig() {
        return mUseCaseConfig;
    }

    public CameraInternal getCamera() {
        synchronized (this) {
            return mCamera;
        }
    }

    protected int getTargetRotationInternal() {
        return ((ImageOutputConfig) mCurrentConfig).getTargetRotation(0);
    }

    public UseCaseConfig<?> mergeConfigs(CameraInfoInternal cameraInfo, UseCaseConfig<?> extendedConfig, UseCaseConfig<?> cameraDefaultConfig) {
        // Later copies win: camera defaults first, then the extended config, then the app config.
        // CameraX also weighs per-option priorities and lets each use case adjust the result in
        // onMergeConfig; neither happens here.
        MutableOptionsBundle mergedConfig = cameraDefaultConfig != null ? MutableOptionsBundle.from(cameraDefaultConfig) : MutableOptionsBundle.create();
        if (extendedConfig != null) {
            copyInto(extendedConfig, mergedConfig);
        }
        copyInto(mUseCaseConfig, mergedConfig);
        return getUseCaseConfigBuilder(mergedConfig).getUseCaseConfig();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void copyInto(Config from, MutableOptionsBundle to) {
        for (Config.Option option : from.listOptions()) {
            to.insertOption(option, from.retrieveOption(option));
        }
    }

    public final void bindToCamera(CameraInternal camera, UseCaseConfig<?> extendedConfig, UseCaseConfig<?> cameraConfig) {
        synchronized (this) {
            mCamera = camera;
        }
        mExtendedConfig = extendedConfig;
        mCameraConfig = cameraConfig;
        mCurrentConfig = mergeConfigs(camera.getCameraInfoInternal(), mExtendedConfig, mCameraConfig);
    }

    public final void unbindFromCamera(CameraInternal camera) {
        synchronized (this) {
            if (mCamera == camera) {
                mCamera = null;
            }
        }
        mExtendedConfig = null;
        mCameraConfig = null;
        mCurrentConfig = mUseCaseConfig;
    }
}
