// Stand-in for CameraX (camera-lifecycle): only the members the app calls, with the real names.
package androidx.camera.lifecycle;

import android.content.Context;
import androidx.camera.camera2.internal.Camera2CameraImpl;
import androidx.camera.camera2.internal.Camera2CameraInfoImpl;
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** One back camera ("0"); binding attaches the use cases to it until unbindAll. */
public final class ProcessCameraProvider {
    private static ProcessCameraProvider sInstance;

    private final Camera2CameraImpl mBackCamera;
    private final List<LifecycleCamera> mLifecycleCameras = new ArrayList<>();

    private ProcessCameraProvider() {
        mBackCamera = new Camera2CameraImpl(new Camera2CameraInfoImpl("0", CameraCharacteristicsCompat.toCameraCharacteristicsCompat(null, "0")));
    }

    public static synchronized ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ProcessCameraProvider();
            sAppInstance = sInstance;
        }
        ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
        // Already resolved when returned, whereas CameraX's future completes only after camera
        // initialization and can fail.
        future.set(sInstance);
        return future;
    }

    public boolean hasCamera(CameraSelector cameraSelector) {
        // Identity check: only the DEFAULT_BACK_CAMERA constant matches, so an equal selector
        // built with CameraSelector.Builder is rejected, where CameraX matches by the selector's
        // filters.
        return cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA;
    }

    public CameraInfo getCameraInfo(CameraSelector cameraSelector) {
        if (!hasCamera(cameraSelector)) {
            throw new IllegalArgumentException("No available camera can be found");
        }
        return mBackCamera.getCameraInfoInternal();
    }

    /**
     * No main-thread check here, whereas CameraX throws when this is called off the main thread.
     */
    public synchronized LifecycleCamera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        if (!hasCamera(cameraSelector)) {
            throw new IllegalArgumentException("Provided camera selector unable to resolve a camera for the given use case");
        }
        LifecycleCamera lifecycleCamera = null;
        for (LifecycleCamera camera : mLifecycleCameras) {
            if (camera.getLifecycleOwner() == lifecycleOwner) {
                lifecycleCamera = camera;
            }
        }
        if (lifecycleCamera == null) {
            lifecycleCamera = new LifecycleCamera(lifecycleOwner, mBackCamera);
            mLifecycleCameras.add(lifecycleCamera);
        }
        lifecycleCamera.bind(Arrays.asList(useCases));
        return lifecycleCamera;
    }

    public synchronized boolean isBound(UseCase useCase) {
        for (LifecycleCamera camera : mLifecycleCameras) {
            if (camera.isBound(useCase)) {
                return true;
            }
        }
        return false;
    }

    public synchronized void unbindAll() {
        for (LifecycleCamera camera : mLifecycleCameras) {
            camera.unbindAll();
        }
        mLifecycleCameras.clear();
    }

    // camera-lifecycle internals that getInstance's transform lambdas fill (private in CameraX); the stand-in's
    // instance once getInstance has made it.
    public static ProcessCameraProvider sAppInstance;
    public androidx.camera.core.CameraX mCameraX;
    public Context mContext;

    public void setCameraX(androidx.camera.core.CameraX cameraX) {
        mCameraX = cameraX;
    }

    public void setContext(Context context) {
        mContext = context;
    }
}
