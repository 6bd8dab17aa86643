// Stand-in for CameraX (camera-core): only the members the app calls, with the real names.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.net.Uri;
import android.util.Rational;
import android.util.Size;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.MutableConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.UseCaseConfig;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.concurrent.Executor;

/**
 * Taking a picture writes a JPEG: the file named by the system property bearing.camera.image when
 * it is set, else a plain frame drawn with android.graphics.
 */
public final class ImageCapture extends UseCase {
    public static final int CAPTURE_MODE_MAXIMIZE_QUALITY = 0;
    public static final int CAPTURE_MODE_MINIMIZE_LATENCY = 1;
    public static final int OUTPUT_FORMAT_JPEG = 0;
    public static final int OUTPUT_FORMAT_JPEG_ULTRA_HDR = 1;
    public static final int ERROR_UNKNOWN = 0;
    public static final int ERROR_FILE_IO = 1;
    public static final int ERROR_CAPTURE_FAILED = 2;
    public static final int ERROR_CAMERA_CLOSED = 3;
    public static final int ERROR_INVALID_CAMERA = 4;

    public static final Defaults DEFAULT_CONFIG = new Defaults();

    /** Private in CameraX; open here for the app's inlined setTargetRotation. */
    public Rational mCropAspectRatio;

    ImageCapture(ImageCaptureConfig userConfig) {
        super(userConfig);
    }

    @Override
    public Builder getUseCaseConfigBuilder(Config config) {
        return Builder.fromConfig(config);
    }

    public int getTargetRotation() {
        return getTargetRotationInternal();
    }

    public void setTargetRotation(int rotation) {
        Builder builder = getUseCaseConfigBuilder(mUseCaseConfig);
        builder.setTargetRotation(rotation);
        mUseCaseConfig = builder.getUseCaseConfig();
        mCurrentConfig = getCamera() == null ? mUseCaseConfig : mergeConfigs(getCamera().getCameraInfoInternal(), mExtendedConfig, mCameraConfig);
    }

    public int getCaptureMode() {
        return getCurrentConfig().retrieveOption(ImageCaptureConfig.OPTION_IMAGE_CAPTURE_MODE, CAPTURE_MODE_MINIMIZE_LATENCY);
    }

    /**
     * Always 95 when no quality is set, in either capture mode; CameraX gives 100 in
     * CAPTURE_MODE_MAXIMIZE_QUALITY and 95 in CAPTURE_MODE_MINIMIZE_LATENCY.
     */
    public int getJpegQuality() {
        return getCurrentConfig().retrieveOption(ImageCaptureConfig.OPTION_JPEG_COMPRESSION_QUALITY, 95);
    }

    public void takePicture(OutputFileOptions outputFileOptions, Executor executor, OnImageSavedCallback imageSavedCallback) {
        executor.execute(() -> {
            if (getCamera() == null) {
                imageSavedCallback.onError(new ImageCaptureException(ERROR_INVALID_CAMERA, "Not bound to a valid Camera [" + this + "]", null));
                return;
            }
            imageSavedCallback.onCaptureStarted();
            File file = outputFileOptions.getFile();
            try {
                writeJpeg(file);
            } catch (IOException | RuntimeException e) {
                imageSavedCallback.onError(new ImageCaptureException(ERROR_FILE_IO, "Failed to write temp file", e));
                return;
            }
            imageSavedCallback.onImageSaved(new OutputFileResults(Uri.fromFile(file)));
        });
    }

    private void writeJpeg(File file) throws IOException {
        String source = System.getProperty("bearing.camera.image");
        if (source != null && !source.isEmpty()) {
            Files.copy(new File(source).toPath(), file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            return;
        }
        // The drawn frame is always 1600 by 1200 and carries no EXIF orientation, whatever target
        // rotation or resolution is set; CameraX records the rotation in the JPEG's EXIF data.
        int width = 1600;
        int height = 1200;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint sky = new Paint();
        sky.setShader(new LinearGradient(0, 0, 0, height * 0.6f, Color.rgb(96, 150, 210), Color.rgb(200, 220, 240), Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, width, height * 0.6f, sky);
        Paint ground = new Paint();
        ground.setColor(Color.rgb(110, 130, 80));
        canvas.drawRect(0, height * 0.6f, width, height, ground);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, getJpegQuality(), out);
        }
        bitmap.recycle();
    }

    public interface OnImageSavedCallback {
        default void onCaptureStarted() {
        }

        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);

        default void onCaptureProcessProgressed(int progress) {
        }
    }

    public static final class OutputFileOptions {
        private final File mFile;

        OutputFileOptions(File file) {
            mFile = file;
        }

        public File getFile() {
            return mFile;
        }

        public static final class Builder {
            private final File mFile;

            public Builder(File file) {
                mFile = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(mFile);
            }
        }
    }

    public static class OutputFileResults {
        private final Uri mSavedUri;

        public OutputFileResults(Uri savedUri) {
            mSavedUri = savedUri;
        }

        public Uri getSavedUri() {
            return mSavedUri;
        }
    }

    public static final class Defaults {
        /**
         * Yields a config with no options here; CameraX's defaults preset options such as the
         * target aspect ratio and surface occupancy priority.
         */
        public ImageCaptureConfig getConfig() {
            return new Builder().getUseCaseConfig();
        }
    }

    public static final class Builder implements UseCaseConfig.Builder<ImageCapture, ImageCaptureConfig, Builder>, ImageOutputConfig.Builder<Builder> {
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
        public ImageCaptureConfig getUseCaseConfig() {
            return new ImageCaptureConfig(OptionsBundle.from(mMutableConfig));
        }

        public Builder setCaptureMode(int captureMode) {
            mMutableConfig.insertOption(ImageCaptureConfig.OPTION_IMAGE_CAPTURE_MODE, captureMode);
            return this;
        }

        public Builder setJpegQuality(int jpegQuality) {
            mMutableConfig.insertOption(ImageCaptureConfig.OPTION_JPEG_COMPRESSION_QUALITY, jpegQuality);
            return this;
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
        public ImageCapture build() {
            ImageCaptureConfig config = getUseCaseConfig();
            ImageOutputConfig.validateConfig(config);
            return new ImageCapture(config);
        }
    }
}
