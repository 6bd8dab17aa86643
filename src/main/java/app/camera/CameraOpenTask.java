package app.camera;

import app.signing.CameraInfo;
import app.signing.CaptureKeys;
import app.signing.ConfigWrapper;
import app.signing.ImageConfig;
import app.signing.MutableOptions;
import app.signing.OptionsFactory;

import app.bearing.export.Preconditions;

import app.camera.compat.Camera2Holder;

import android.hardware.camera2.CameraCharacteristics;
import android.util.SizeF;
import android.view.OrientationEventListener;

import androidx.lifecycle.LifecycleOwner;

import app.ui.LocationStateUpdater;

import futures.ListenableFuture;

import runtime.Intrinsics;

import java.util.HashSet;
import java.util.NoSuchElementException;

import selection.ExecutorTask;
import selection.Executors;

import config.ConfigBuilder;

import lifecycle.CameraHolder;
import lifecycle.CameraProvider;

import preview.PreviewView;

import camera2.Camera2Info;

import result.Failure;
import result.Result;
import result.ResultUtil;
import result.Unit;

import core.CameraSelector;
import core.CaptureSpec;
import core.ImageCapture;
import core.PreviewBuilder;

/**
 * Opens the back camera and binds preview plus still capture to the lifecycle. Results are stored
 * on the controller, and resultCallback gets null on success or a message on failure.
 */
public final class CameraOpenTask implements Runnable {
    public final CameraController controller;
    public final ListenableFuture cameraFuture;
    public final boolean flashEnabled;
    public final LifecycleOwner lifecycleOwner;
    public final PreviewView previewView;
    public final LocationStateUpdater resultCallback;

    public CameraOpenTask(CameraController controller, ListenableFuture cameraFuture, boolean flashEnabled, LifecycleOwner lifecycleOwner, PreviewView previewView, LocationStateUpdater resultCallback) {
        this.controller = controller;
        this.cameraFuture = cameraFuture;
        this.flashEnabled = flashEnabled;
        this.lifecycleOwner = lifecycleOwner;
        this.previewView = previewView;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void run() {
        CameraController controller = this.controller;
        Executors executor = Executors.DIRECT;

        Object capturePreset;
        CaptureSpec captureConfig;
        CameraInfo cameraInfo;
        ConfigBuilder paramsBuilder;
        try {
            // Blocks until the provider future completes. Anything it throws reaches the outer
            // catch and is reported through the callback.
            CameraProvider provider = (CameraProvider) this.cameraFuture.get();
            controller.cameraProvider = provider;

            provider.unbindAll();

            CameraSelector selector = CameraSelector.DEFAULT_BACK_CAMERA;
            Intrinsics.checkNotNullExpressionValue(selector, "DEFAULT_BACK_CAMERA");
            cameraInfo = provider.getCameraInfo(selector);

            captureConfig = ImageCapture.DEFAULT_SPEC;
            // Lens 0 is always present. Lens 1 is added only when the capabilities contain 4101,
            // and hasSecondLens mirrors that.
            HashSet availableLenses = new HashSet<>();
            availableLenses.add(0);
            if (cameraInfo.getCapabilities().contains(4101)) {
                availableLenses.add(1);
            }
            controller.hasSecondLens = availableLenses.contains(1);

            paramsBuilder = new ConfigBuilder(4);
            MutableOptions mutableConfig = paramsBuilder.mutableOptions;
            // The check is made against the same literal inserted on the next line, within 1..100.
            // Changing the quality means changing both.
            Preconditions.checkInRange(100, 1, 100, "jpegQuality");
            mutableConfig.insertOption(CaptureKeys.JPEG_QUALITY, 100);
            mutableConfig.insertOption(CaptureKeys.CAPTURE_MODE, Integer.valueOf(1));
            Executors callbackExecutor = Executors.MAIN;
            int i = 0;
            mutableConfig.insertOption(ImageConfig.CAPTURE_CALLBACK, new ExecutorTask(executor, callbackExecutor, i));

            // The flash option is inserted only when the caller asked for flash and the
            // second-lens flag is set. Otherwise it is left out entirely.
            if (this.flashEnabled && controller.hasSecondLens) {
                mutableConfig.insertOption(CaptureKeys.FLASH_ENABLED, Integer.valueOf(1));
            }

            // Stored on the controller before binding, so capture() sees a non-null imageCapture
            // even if bindToLifecycle then throws.
            ImageCapture capture = paramsBuilder.build();
            controller.imageCapture = capture;

            ConfigBuilder previewParamsBuilder = new ConfigBuilder(5);
            ConfigWrapper previewParamsWrapper = new ConfigWrapper(OptionsFactory.create(previewParamsBuilder.mutableOptions));
            ImageConfig.applyDefaults(previewParamsWrapper);
            PreviewBuilder previewBuilder = new PreviewBuilder(previewParamsWrapper);
            previewBuilder.useCaseName = PreviewBuilder.DEFAULT_CONFIG_TYPE;
            previewBuilder.setSurfaceProvider(this.previewView.getSurfaceProvider());

            CameraHolder camera = provider.bindToLifecycle(this.lifecycleOwner, selector, previewBuilder, capture);
            controller.camera = camera;

            // The previous tracker is disabled before being replaced, so only one listener updates
            // the rotation.
            OrientationEventListener existingListener = controller.orientationListener;
            if (existingListener != null) {
                existingListener.disable();
            }
            OrientationTracker listener = new OrientationTracker(capture, controller.context);
            listener.enable();
            controller.orientationListener = listener;

            // Field of view is optional. Any failure in this block becomes a Failure and leaves
            // fieldOfView null, while the open still reports success.
            try {
                CameraInfo implementation = cameraInfo.getImplementation();
                Preconditions.checkState("CameraInfo doesn't contain Camera2 implementation.", implementation instanceof Camera2Info);

                Camera2Holder holder = ((Camera2Info) implementation).holder;
                Intrinsics.checkNotNullExpressionValue(holder, "from(...)");
                Camera2Info camera2Info = (Camera2Info) holder.info;

                CameraCharacteristics.Key<SizeF> key = CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE;
                Object obj = camera2Info.characteristics.get(key);
                Intrinsics.checkNotNull(obj);
                SizeF sensorSize = (SizeF) obj;

                CameraCharacteristics.Key key2 = CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS;
                Object obj2 = camera2Info.characteristics.get(key2);
                Intrinsics.checkNotNull(obj2);
                float[] focalLengths = (float[]) obj2;

                float firstFocalLength;
                // An empty focal-length array ends as a null field of view, not as an open
                // failure.
                if (focalLengths.length == 0) {
                    throw new NoSuchElementException("Array is empty.");
                } else {
                    firstFocalLength = focalLengths[0];
                    // Field of view across the shorter sensor side, from the first focal length.
                    double fov = 2.0d * Math.atan(((double) Math.min(sensorSize.getWidth(), sensorSize.getHeight())) / (firstFocalLength * 2.0d));
                    // Example: a 6.17 x 4.55 mm sensor with a 4.38 mm focal length gives 2 *
                    // atan(4.55 / 8.76) ≈ 0.957 rad ≈ 54.8 degrees.
                    capturePreset = Double.valueOf(Math.toDegrees(fov));
                }

            } catch (Throwable e) {
                capturePreset = ResultUtil.createFailure(e);
            }
            // capturePreset is either a Double or a Failure at this point. It is then set to Unit
            // to mark the outer block as succeeded.
            controller.fieldOfView = (Double) (capturePreset instanceof Failure ? null : capturePreset);
            capturePreset = Unit.INSTANCE;

        } catch (Throwable error) {
            capturePreset = ResultUtil.createFailure(error);
        }

        Throwable exception = Result.exceptionOrNull(capturePreset);

        LocationStateUpdater callback = this.resultCallback;
        if (exception == null) {
            callback.onResult(null);
        } else {
            String message = exception.getLocalizedMessage();
            // Fallback text for exceptions without a localized message.
            callback.onResult(message == null ? "The camera could not open" : message);
        }
    }
}
