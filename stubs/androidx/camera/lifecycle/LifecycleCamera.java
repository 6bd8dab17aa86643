// Stand-in for CameraX (camera-lifecycle): only the members the app calls, with the real names.
package androidx.camera.lifecycle;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.CameraInternal;
import androidx.lifecycle.LifecycleOwner;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Attaches use cases to the camera at once and never observes the owner, whereas CameraX's
 * LifecycleCamera attaches them only while the owner is started.
 */
public final class LifecycleCamera implements Camera {
    private final LifecycleOwner mLifecycleOwner;
    private final CameraInternal mCamera;
    private final List<UseCase> mUseCases = new ArrayList<>();

    LifecycleCamera(LifecycleOwner lifecycleOwner, CameraInternal camera) {
        mLifecycleOwner = lifecycleOwner;
        mCamera = camera;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    public List<UseCase> getUseCases() {
        return Collections.unmodifiableList(new ArrayList<>(mUseCases));
    }

    public boolean isBound(UseCase useCase) {
        return mUseCases.contains(useCase);
    }

    void bind(List<UseCase> useCases) {
        for (UseCase useCase : useCases) {
            if (!mUseCases.contains(useCase)) {
                useCase.bindToCamera(mCamera, null, null);
                mUseCases.add(useCase);
                if (useCase instanceof androidx.camera.core.Preview) {
                    ((androidx.camera.core.Preview) useCase).notifySurfaceProvider();
                }
            }
        }
    }

    void unbindAll() {
        for (UseCase useCase : mUseCases) {
            useCase.unbindFromCamera(mCamera);
        }
        mUseCases.clear();
    }

    @Override
    public CameraControl getCameraControl() {
        return mCamera.getCameraControl();
    }

    @Override
    public CameraInfo getCameraInfo() {
        return mCamera.getCameraInfo();
    }
}
