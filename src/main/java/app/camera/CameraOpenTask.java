/*
 * Opens the back camera for a CameraController once the provider future yields. It clears earlier
 * bindings and builds an ImageCapture at JPEG quality 100, with Ultra HDR output when that is
 * asked for and supported. It binds the capture with a preview into the given PreviewView, swaps
 * in a new OrientationTracker and works out the field of view, writing each result into the
 * controller's shared fields as it is produced. resultCallback gets null on success or an error
 * message; a failure while reading lens data only clears fieldOfView, while any earlier failure
 * stops the run and is reported.
 */
package app.camera;

import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.PreviewConfig;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.MutableConfig;
import androidx.camera.core.impl.OptionsBundle;

import androidx.core.util.Preconditions;

import androidx.camera.camera2.interop.Camera2CameraInfo;

import android.hardware.camera2.CameraCharacteristics;
import android.util.SizeF;
import android.view.OrientationEventListener;

import androidx.lifecycle.LifecycleOwner;

import app.ui.StatePairUpdater;

import com.google.common.util.concurrent.ListenableFuture;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashSet;
import java.util.NoSuchElementException;
import java.util.concurrent.Executor;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import androidx.camera.core.Camera;
import androidx.camera.lifecycle.ProcessCameraProvider;

import androidx.camera.view.PreviewView;

import androidx.camera.camera2.internal.Camera2CameraInfoImpl;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;

public final class CameraOpenTask implements Runnable {
    public final CameraController controller;
    public final ListenableFuture cameraFuture;
    public final boolean ultraHdr;
    public final LifecycleOwner lifecycleOwner;
    public final PreviewView previewView;
    /**
     * Receives null when the camera opened, or a message describing the failure.
     */
    public final StatePairUpdater resultCallback;

    public CameraOpenTask(CameraController controller, ListenableFuture cameraFuture, boolean ultraHdr, LifecycleOwner lifecycleOwner, PreviewView previewView, StatePairUpdater resultCallback) {
        this.controller = controller;
        this.cameraFuture = cameraFuture;
        this.ultraHdr = ultraHdr;
        this.lifecycleOwner = lifecycleOwner;
        this.previewView = previewView;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void run() {
        CameraController controller = this.controller;
        Executor executor = CameraXExecutors.directExecutor();

        Object result;
        ImageCapture.Defaults captureDefaults;
        CameraInfoInternal cameraInfo;
        ImageCapture.Builder captureBuilder;
        try {
            // get() blocks until the provider is ready; a failed future throws here and is
            // reported through the outer catch.
            ProcessCameraProvider provider = (ProcessCameraProvider) this.cameraFuture.get();
            controller.cameraProvider = provider;

            // Use cases from an earlier run are released before the new ones are bound to the same
            // lifecycle.
            provider.unbindAll();

            CameraSelector selector = CameraSelector.DEFAULT_BACK_CAMERA;
            Intrinsics.checkNotNullExpressionValue(selector, "DEFAULT_BACK_CAMERA");
            cameraInfo = (CameraInfoInternal) provider.getCameraInfo(selector);

            captureDefaults = ImageCapture.DEFAULT_CONFIG;
            // Format 0 (JPEG) is always present. Format 1 (Ultra HDR) is added only when the formats contain 4101,
            // and ultraHdrSupported mirrors that.
            HashSet outputFormats = new HashSet<>();
            outputFormats.add(0);
            if (cameraInfo.getSupportedOutputFormats().contains(4101)) {
                outputFormats.add(1);
            }
            controller.ultraHdrSupported = outputFormats.contains(1);

            captureBuilder = new ImageCapture.Builder();
            MutableConfig mutableConfig = captureBuilder.getMutableConfig();
            // Throws unless the quality lies in 1 to 100; with the constant 100 it passes.
            Preconditions.checkArgumentInRange(100, 1, 100, "jpegQuality");
            mutableConfig.insertOption(ImageCaptureConfig.OPTION_JPEG_COMPRESSION_QUALITY, 100);
            mutableConfig.insertOption(ImageCaptureConfig.OPTION_IMAGE_CAPTURE_MODE, Integer.valueOf(1));
            Executor callbackExecutor = CameraXExecutors.mainThreadExecutor();
            mutableConfig.insertOption(ImageCaptureConfig.OPTION_IO_EXECUTOR, callbackExecutor);

            // The Ultra HDR output format is inserted only when the caller asked for Ultra HDR and the
            // camera supports it. Otherwise it is left out entirely.
            if (this.ultraHdr && controller.ultraHdrSupported) {
                mutableConfig.insertOption(ImageCaptureConfig.OPTION_OUTPUT_FORMAT, Integer.valueOf(1));
            }

            // build reads the mutable config, so every option has to be inserted before this call.
            ImageCapture capture = captureBuilder.build();
            controller.imageCapture = capture;

            Preview.Builder previewBuilder = new Preview.Builder();
            // The preview is made straight from a validated config built from the builder's
            // options.
            PreviewConfig previewConfig = new PreviewConfig(OptionsBundle.from(previewBuilder.getMutableConfig()));
            ImageOutputConfig.validateConfig(previewConfig);
            Preview preview = new Preview(previewConfig);
            preview.setSurfaceProvider(this.previewView.getSurfaceProvider());

            // Preview and capture are bound together to the same camera and lifecycle; the
            // returned camera is what setZoomRatio works on.
            Camera camera = provider.bindToLifecycle(this.lifecycleOwner, selector, preview, capture);
            controller.camera = camera;

            // The previous tracker is disabled first so only the new one, tied to the new capture,
            // keeps changing the rotation.
            OrientationEventListener existingListener = controller.orientationListener;
            if (existingListener != null) {
                existingListener.disable();
            }
            OrientationTracker listener = new OrientationTracker(capture, controller.context);
            listener.enable();
            controller.orientationListener = listener;

            try {
                // Lens data is read in its own try so a camera without Camera2 info, sensor size
                // or focal lengths still counts as opened.
                CameraInfoInternal implementation = cameraInfo.getImplementation();
                Preconditions.checkState(implementation instanceof Camera2CameraInfoImpl, "CameraInfo doesn't contain Camera2 implementation.");

                Camera2CameraInfo camera2CameraInfo = ((Camera2CameraInfoImpl) implementation).getCamera2CameraInfo();
                Intrinsics.checkNotNullExpressionValue(camera2CameraInfo, "from(...)");
                Camera2CameraInfoImpl camera2Info = (Camera2CameraInfoImpl) implementation;

                CameraCharacteristics.Key<SizeF> sensorSizeKey = CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE;
                Object sensorSizeValue = camera2Info.getCameraCharacteristicsCompat().get(sensorSizeKey);
                // A missing sensor size throws here and is caught by the inner catch.
                Intrinsics.checkNotNull(sensorSizeValue);
                SizeF sensorSize = (SizeF) sensorSizeValue;

                CameraCharacteristics.Key focalLengthsKey = CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS;
                Object focalLengthsValue = camera2Info.getCameraCharacteristicsCompat().get(focalLengthsKey);
                Intrinsics.checkNotNull(focalLengthsValue);
                float[] focalLengths = (float[]) focalLengthsValue;

                float firstFocalLength;
                // An empty focal length list is handled like missing data and ends with a null
                // fieldOfView.
                if (focalLengths.length == 0) {
                    throw new NoSuchElementException("Array is empty.");
                } else {
                    firstFocalLength = focalLengths[0];
                    // Field of view across the shorter sensor side, from the first focal length.
                    double fov = 2.0d * Math.atan(((double) Math.min(sensorSize.getWidth(), sensorSize.getHeight())) / (firstFocalLength * 2.0d));
                    // For example, a 6.4 x 4.8 mm sensor with a 4.0 mm lens gives 2 * atan(4.8 /
                    // 8.0) = 1.081 radians, about 61.9 degrees.
                    result = Double.valueOf(Math.toDegrees(fov));
                }

            } catch (Throwable e) {
                result = ResultKt.createFailure(e);
            }
            // result is either a Double or a Failure at this point. It is then set to Unit
            // to mark the outer block as succeeded.
            controller.fieldOfView = (Double) (result instanceof Result.Failure ? null : result);
            result = Unit.INSTANCE;

        } catch (Throwable error) {
            // Controller fields set before the failing step keep their new values; only the
            // callback learns of the failure.
            result = ResultKt.createFailure(error);
        }

        Throwable exception = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;

        StatePairUpdater callback = this.resultCallback;
        if (exception == null) {
            callback.invoke(null);
        } else {
            String message = exception.getLocalizedMessage();
            // A failure without a message is reported with a fixed fallback text.
            callback.invoke(message == null ? "The camera could not open" : message);
        }
    }
}
