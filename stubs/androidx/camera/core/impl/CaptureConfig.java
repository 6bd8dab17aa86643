// Stand-in for CameraX (camera-core): only the members the app calls, with the real names.
package androidx.camera.core.impl;

public final class CaptureConfig {
    public static final Config.Option<Integer> OPTION_ROTATION = Config.Option.create("camerax.core.captureConfig.rotation", int.class);
    public static final Config.Option<Integer> OPTION_JPEG_QUALITY = Config.Option.create("camerax.core.captureConfig.jpegQuality", Integer.class);

    private CaptureConfig() {
    }
}
