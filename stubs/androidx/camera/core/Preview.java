// Stand-in for CameraX (camera-core): only the members the app calls, with the real names.
package androidx.camera.core;

import android.util.Size;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.MutableConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.PreviewConfig;
import androidx.camera.core.impl.UseCaseConfig;

public final class Preview extends UseCase {
    private SurfaceProvider mSurfaceProvider;

    /** Package-private in CameraX; public here for the app's inlined Preview.Builder.build(). */
    public Preview(PreviewConfig config) {
        super(config);
    }

    @Override
    public Builder getUseCaseConfigBuilder(Config config) {
        return Builder.fromConfig(config);
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        mSurfaceProvider = surfaceProvider;
        notifySurfaceProvider();
    }

    public SurfaceProvider getSurfaceProvider() {
        return mSurfaceProvider;
    }

    /** Hands the provider a request once the preview is bound and has a provider. */
    public void notifySurfaceProvider() {
        // The request always carries 1600 by 1200, whatever target resolution is set, and goes to
        // the provider at once on the calling thread; CameraX sizes it from the resolution it
        // selects and delivers it through an executor.
        if (mSurfaceProvider != null && getCamera() != null) {
            mSurfaceProvider.onSurfaceRequested(new SurfaceRequest(new Size(1600, 1200), getCamera()));
        }
    }

    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }

    public static final class Builder implements UseCaseConfig.Builder<Preview, PreviewConfig, Builder>, ImageOutputConfig.Builder<Builder> {
        private final MutableOptionsBundle mMutableConfig;

        public Builder() {
            this(MutableOptionsBundle.create());
        }

        private Builder(MutableOptionsBundle mutableConfig) {
            mMutableConfig = mutableConfig;
        }

        public static Builder fromConfig(Config configuration) {
            return new Builder(MutableOptionsBundle.from(configuration));
        }

        @Override
        public MutableConfig getMutableConfig() {
            return mMutableConfig;
        }

        @Override
        public PreviewConfig getUseCaseConfig() {
            return new PreviewConfig(OptionsBundle.from(mMutableConfig));
        }

        @Override
        public Builder setTargetRotation(int rotation) {
            mMutableConfig.insertOption(ImageOutputConfig.OPTION_TARGET_ROTATION, rotation);
            mMutableConfig.insertOption(ImageOutputConfig.OPTION_APP_TARGET_ROTATION, rotation);
            return this;
        }

        @Override
        public Builder setTargetResolution(Size resolution) {
            mMutableConfig.insertOption(ImageOutputConfig.OPTION_TARGET_RESOLUTION, resolution);
            return this;
        }

        @Override
        public Preview build() {
            PreviewConfig config = getUseCaseConfig();
            ImageOutputConfig.validateConfig(config);
            return new Preview(config);
        }
    }
}
