// Stand-in for CameraX (camera-core): only the members the app calls, with the real names.
package androidx.camera.core.impl;

public interface CameraCaptureResult {
    long getTimestamp();

    final class EmptyCameraCaptureResult implements CameraCaptureResult {
        public EmptyCameraCaptureResult() {
        }

        public static CameraCaptureResult create() {
            return new EmptyCameraCaptureResult();
        }

        @Override
        public long getTimestamp() {
            return -1L;
        }
    }
}
