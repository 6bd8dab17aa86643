// Stand-in for CameraX (camera-core): only the members the app calls, with the real names.
package androidx.camera.core.impl;

import java.util.LinkedHashMap;

public final class MutableOptionsBundle extends OptionsBundle implements MutableConfig {
    private MutableOptionsBundle() {
        // Keeps insertion order; CameraX sorts options by id.
        super(new LinkedHashMap<>());
    }

    public static MutableOptionsBundle create() {
        return new MutableOptionsBundle();
    }

    public static MutableOptionsBundle from(Config otherConfig) {
        MutableOptionsBundle bundle = new MutableOptionsBundle();
        for (Option<?> option : otherConfig.listOptions()) {
            bundle.mOptions.put(option, otherConfig.retrieveOption(option));
        }
        return bundle;
    }

    @Override
    public <ValueT> void insertOption(Option<ValueT> opt, ValueT value) {
        mOptions.put(opt, value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <ValueT> ValueT removeOption(Option<ValueT> opt) {
        return (ValueT) mOptions.remove(opt);
    }
}
