// Stand-in for CameraX (camera-core): only the members the app calls, with the real names.
package androidx.camera.core.internal.compat.quirk;

import androidx.camera.core.impl.Quirk;

public final class ImageCaptureRotationOptionQuirk implements Quirk {
}
