// Stand-in for CameraX (camera-core): only the members the app calls, with the real names.
package androidx.camera.core.impl;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class OptionsBundle implements Config {
    protected final Map<Option<?>, Object> mOptions;

    OptionsBundle(Map<Option<?>, Object> options) {
        mOptions = options;
    }

    public static OptionsBundle from(Config otherConfig) {
        // Options keep insertion order here, whereas CameraX's bundle keeps them sorted by option
        // id.
        Map<Option<?>, Object> copy = new LinkedHashMap<>();
        for (Option<?> option : otherConfig.listOptions()) {
            copy.put(option, otherConfig.retrieveOption(option));
        }
        return new OptionsBundle(copy);
    }

    public static OptionsBundle emptyBundle() {
        // A fresh bundle on each call, where CameraX returns one shared empty bundle.
        return new OptionsBundle(new LinkedHashMap<>());
    }

    @Override
    public boolean containsOption(Option<?> id) {
        return mOptions.containsKey(id);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <ValueT> ValueT retrieveOption(Option<ValueT> id) {
        if (!mOptions.containsKey(id)) {
            throw new IllegalArgumentException("Option does not exist: " + id);
        }
        return (ValueT) mOptions.get(id);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <ValueT> ValueT retrieveOption(Option<ValueT> id, ValueT valueIfMissing) {
        return mOptions.containsKey(id) ? (ValueT) mOptions.get(id) : valueIfMissing;
    }

    @Override
    public Set<Option<?>> listOptions() {
        return Collections.unmodifiableSet(mOptions.keySet());
    }
}
