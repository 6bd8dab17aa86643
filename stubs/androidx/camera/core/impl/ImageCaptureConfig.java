// Stand-in for CameraX (camera-core): only the members the app calls, with the real names.
package androidx.camera.core.impl;

import androidx.camera.core.ImageCapture;
import java.util.concurrent.Executor;

public final class ImageCaptureConfig implements UseCaseConfig<ImageCapture>, ImageOutputConfig {
    public static final Option<Integer> OPTION_IMAGE_CAPTURE_MODE = Option.create("camerax.core.imageCapture.captureMode", int.class);
    public static final Option<Integer> OPTION_FLASH_MODE = Option.create("camerax.core.imageCapture.flashMode", int.class);
    public static final Option<Integer> OPTION_JPEG_COMPRESSION_QUALITY = Option.create("camerax.core.imageCapture.jpegCompressionQuality", int.class);
    public static final Option<Integer> OPTION_OUTPUT_FORMAT = Option.create("camerax.core.imageCapture.outputFormat", int.class);
    public static final Option<Executor> OPTION_IO_EXECUTOR = Option.create("camerax.core.io.ioExecutor", Executor.class);

    private final OptionsBundle mConfig;

    public ImageCaptureConfig(OptionsBundle config) {
        mConfig = config;
    }

    @Override
    public Config getConfig() {
        return mConfig;
    }
}
