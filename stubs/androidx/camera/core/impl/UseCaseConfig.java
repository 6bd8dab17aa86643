// Stand-in for CameraX (camera-core): only the members the app calls, with the real names.
package androidx.camera.core.impl;

import androidx.camera.core.UseCase;

public interface UseCaseConfig<T extends UseCase> extends ReadableConfig {
    Option<String> OPTION_TARGET_NAME = Option.create("camerax.core.target.name", String.class);

    interface Builder<T extends UseCase, C extends UseCaseConfig<T>, B> {
        MutableConfig getMutableConfig();

        C getUseCaseConfig();

        T build();
    }
}
