// Stands in for CameraX's IncorrectJpegMetadataQuirk (CameraX is not served).
package androidx.camera.core.internal.compat.quirk;

import androidx.camera.core.impl.Quirk;

public final class IncorrectJpegMetadataQuirk implements Quirk {
}
