// Stand-in for CameraX (camera-core): only the members the app calls, with the real names.
package androidx.camera.core;

public interface ImageInfo {
    long getTimestamp();

    int getRotationDegrees();
}
