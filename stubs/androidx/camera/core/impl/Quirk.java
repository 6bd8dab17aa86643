// Stands in for CameraX's Quirk (CameraX is not served).
package androidx.camera.core.impl;

public interface Quirk {
}
