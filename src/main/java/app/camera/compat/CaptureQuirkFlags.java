/*
 * Derives two boolean workaround flags from a camera quirk registry, with mode selecting which
 * quirks decide them. Mode 1 checks only the auto-flash under-exposure quirk. Mode 2 checks
 * preview-intent quirks and the video-snapshot quirk. Any other mode checks the auto-flash failure
 * quirk in the registry and a crash quirk in the global DeviceQuirks list.
 */
package app.camera.compat;

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.Quirks;

import androidx.camera.camera2.internal.compat.quirk.AutoFlashUnderExposedQuirk;
import androidx.camera.camera2.internal.compat.quirk.CaptureIntentPreviewQuirk;
import androidx.camera.camera2.internal.compat.quirk.CrashWhenTakingPhotoWithAutoFlashAEModeQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailWithAutoFlashQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class CaptureQuirkFlags {
    public boolean usesSnapshotWorkaround;
    public final boolean usesFlashWorkaround;

    public CaptureQuirkFlags(Quirks registry, int mode) {
        switch (mode) {
            // Mode 1 leaves the snapshot flag false in every case.
            case 1:
                this.usesSnapshotWorkaround = false;
                this.usesFlashWorkaround = registry.get(AutoFlashUnderExposedQuirk.class) != null;
                return;
            case 2:
                Object match;
                Collection previewQuirks = new ArrayList();
                // isAssignableFrom collects quirks of any class implementing
                // CaptureIntentPreviewQuirk, not just instances of a single class.
                for (Object quirk : registry.getAll(Quirk.class)) {
                    if (CaptureIntentPreviewQuirk.class.isAssignableFrom(((Quirk) quirk).getClass())) {
                        previewQuirks.add(quirk);
                    }
                }
                boolean found = false;
                Iterator it = previewQuirks.iterator();
                // Takes the first collected quirk whose workaroundByCaptureIntentPreview() is true; match stays null when none
                // qualifies or the list is empty.
                while (true) {
                    if (!it.hasNext()) {
                        match = null;
                        break;
                    }
                    match = it.next();
                    if (((CaptureIntentPreviewQuirk) match).workaroundByCaptureIntentPreview()) {
                        break;
                    }
                }
                // found is true only when some collected quirk asks for the preview-intent
                // workaround; an empty list yields false.
                if (((CaptureIntentPreviewQuirk) match) != null) {
                    found = true;
                }
                this.usesFlashWorkaround = found;
                this.usesSnapshotWorkaround = registry.contains(ImageCaptureFailedForVideoSnapshotQuirk.class);
                return;
            default:
                this.usesFlashWorkaround = registry.contains(ImageCaptureFailWithAutoFlashQuirk.class);
                // Unlike the other flags, this one reads the global DeviceQuirks rather than the
                // registry passed in.
                this.usesSnapshotWorkaround = DeviceQuirks.get(CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.class) != null;
                return;
        }
    }
}
