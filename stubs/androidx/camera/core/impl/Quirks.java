// Stand-in for CameraX (camera-core): only the members the app calls, with the real names.
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

public class Quirks {
    private final List<Quirk> mQuirks;

    public Quirks(List<Quirk> quirks) {
        mQuirks = new ArrayList<>(quirks);
    }

    @SuppressWarnings("unchecked")
    public <T extends Quirk> T get(Class<T> quirkClass) {
        for (Quirk quirk : mQuirks) {
            if (quirk.getClass() == quirkClass) {
                return (T) quirk;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public <T extends Quirk> List<T> getAll(Class<T> quirkClass) {
        List<T> list = new ArrayList<>();
        for (Quirk quirk : mQuirks) {
            if (quirkClass.isAssignableFrom(quirk.getClass())) {
                list.add((T) quirk);
            }
        }
        return list;
    }

    public boolean contains(Class<? extends Quirk> quirkClass) {
        for (Quirk quirk : mQuirks) {
            if (quirkClass.isAssignableFrom(quirk.getClass())) {
                return true;
            }
        }
        return false;
    }
}
