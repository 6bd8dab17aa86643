// Stand-in for CameraX (camera-core): only the members the app calls, with the real names.
package androidx.camera.core;

public final class FocusMeteringResult {
    private final boolean focusSuccessful;

    FocusMeteringResult(boolean focusSuccessful) {
        this.focusSuccessful = focusSuccessful;
    }

    public static FocusMeteringResult create(boolean isFocusSuccessful) {
        return new FocusMeteringResult(isFocusSuccessful);
    }

    public boolean isFocusSuccessful() {
        return focusSuccessful;
    }
}
