/*
 * Keeps an ImageCapture's target rotation in step with how the device is held, so each new photo
 * is saved with a matching orientation. Each tilt reading is snapped to one of four rotation
 * values. Only when that value differs from the capture's stored rotation is the use-case config
 * rewritten: the rotation is set, a fixed target resolution is swapped on quarter turns, and the
 * current config is recomputed, merged from the camera if one is attached. The crop aspect ratio
 * is also flipped on quarter turns.
 */
package app.camera;

import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.ImageOutputConfig;

import android.content.Context;
import android.util.Rational;
import android.util.Size;
import android.view.OrientationEventListener;

import androidx.camera.core.impl.utils.CameraOrientationUtil;

import androidx.camera.core.ImageCapture;

public final class OrientationTracker extends OrientationEventListener {
    public final ImageCapture useCase;

    public OrientationTracker(ImageCapture useCase, Context context) {
        super(context);
        this.useCase = useCase;
    }

    @Override
    public final void onOrientationChanged(int orientation) {
        // -1 is reported when the angle is unknown, such as with the device lying flat, and the
        // last rotation is kept.
        if (orientation == -1) {
            return;
        }

        // Snap the device angle to the nearest display rotation constant.
        int rotation;
        // For example, 100 gives 3, 180 gives 2, 300 gives 1, and 20 or 330 give 0; each band is
        // 90 degrees wide and centred on a multiple of 90.
        if (45 <= orientation && orientation < 135) {
            rotation = 3;
        } else if (135 <= orientation && orientation < 225) {
            rotation = 2;
        } else if (225 <= orientation && orientation < 315) {
            rotation = 1;
        } else {
            rotation = 0;
        }

        ImageCapture imageCapture = this.useCase;
        // oldRotation falls back to 0 when none is set and is used only for the crop ratio;
        // newRotation falls back to -1 to detect that none is set.
        int oldRotation = ((ImageOutputConfig) imageCapture.getCurrentConfig()).getTargetRotation(0);
        int newRotation = ((ImageOutputConfig) imageCapture.getCurrentConfig()).getTargetRotation(-1);
        // Readings that stay in the same band leave the config alone, so most events do no work.
        if (newRotation == -1 || newRotation != rotation) {
            ImageCapture.Builder imageCaptureBuilder = imageCapture.getUseCaseConfigBuilder(imageCapture.mUseCaseConfig);

            ImageOutputConfig config = (ImageOutputConfig) imageCaptureBuilder.getUseCaseConfig();
            int currentRotation = config.getTargetRotation(-1);
            if (currentRotation == -1 || currentRotation != rotation) {
                // The builder sets both the target rotation and the app target rotation.
                imageCaptureBuilder.setTargetRotation(rotation);
            }

            // For example, going from 0 to 1 (0 to 90 degrees) turns a 1920 x 1080 target into
            // 1080 x 1920, while going from 0 to 2 gives 180 % 180 = 0 and keeps it.
            if (currentRotation != -1 && currentRotation != rotation) {
                int currentDegrees = CameraOrientationUtil.surfaceRotationToDegrees(currentRotation);
                int targetDegrees = CameraOrientationUtil.surfaceRotationToDegrees(rotation);
                if (Math.abs(targetDegrees - currentDegrees) % 180 == 90) {
                    Size targetResolution = (Size) config.retrieveOption(ImageOutputConfig.OPTION_TARGET_RESOLUTION, null);
                    if (targetResolution != null) {
                        Size swapped = new Size(targetResolution.getHeight(), targetResolution.getWidth());

                        imageCaptureBuilder.setTargetResolution(swapped);
                    }
                }
            }

            imageCapture.mUseCaseConfig = imageCaptureBuilder.getUseCaseConfig();

            CameraInternal cameraInternal = imageCapture.getCamera();
            // Without an attached camera the use-case config is used as is; with one, it is merged
            // with the camera's info and the extended and camera configs.
            if (cameraInternal == null) {
                imageCapture.mCurrentConfig = imageCapture.mUseCaseConfig;
            } else {
                imageCapture.mCurrentConfig = imageCapture.mergeConfigs(cameraInternal.getCameraInfoInternal(), imageCapture.mExtendedConfig, imageCapture.mCameraConfig);
            }

            // A 4:3 crop becomes 3:4 after a 90 or 270 degree change and is copied unchanged
            // otherwise; the change is measured from oldRotation.
            if (imageCapture.mCropAspectRatio != null) {
                int oldRotationDegrees = CameraOrientationUtil.surfaceRotationToDegrees(oldRotation);
                int newRotationDegrees = CameraOrientationUtil.surfaceRotationToDegrees(rotation);
                int rotationChange = Math.abs(newRotationDegrees - oldRotationDegrees);

                Rational cropRatio;
                if (rotationChange != 90 && rotationChange != 270) {
                    Rational currentRatio = imageCapture.mCropAspectRatio;
                    cropRatio = new Rational(currentRatio.getNumerator(), currentRatio.getDenominator());
                } else {
                    Rational currentRatio = imageCapture.mCropAspectRatio;
                    cropRatio = currentRatio != null ? new Rational(currentRatio.getDenominator(), currentRatio.getNumerator()) : null;
                }
                imageCapture.mCropAspectRatio = cropRatio;
            }
        }
    }
}
