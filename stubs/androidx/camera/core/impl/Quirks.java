// Stands in for CameraX's Quirks (CameraX is not served).
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

public class Quirks {
    private final List<Quirk> mQuirks;

    public Quirks(List<Quirk> quirks) {
        mQuirks = new ArrayList<>(quirks);
    }

    public <T extends Quirk> T get(Class<T> quirkClass) {
        for (Quirk quirk : mQuirks) {
            if (quirk.getClass() == quirkClass) {
                return quirkClass.cast(quirk);
            }
        }
        return null;
    }
}
