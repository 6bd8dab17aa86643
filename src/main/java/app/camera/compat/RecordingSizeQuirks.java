/*
 * Holds two shared size constants, a 320x240 fallback size and a comparator that orders sizes by
 * area. Each instance looks up the device's repeating-stream video recording quirk once, at
 * construction.
 */
package app.camera.compat;

import android.util.Size;

import androidx.camera.camera2.internal.compat.quirk.RepeatingStreamConstraintForVideoRecordingQuirk;

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.core.impl.utils.CompareSizesByArea;

public final class RecordingSizeQuirks {
    public static final Size fallbackPreviewSize = new Size(320, 240);
    public static final CompareSizesByArea areaComparator = new CompareSizesByArea(false);
    public final RepeatingStreamConstraintForVideoRecordingQuirk recordingQuirk;

    public RecordingSizeQuirks() {
        // The field is null on devices where DeviceQuirks has no such quirk.
        this.recordingQuirk = (RepeatingStreamConstraintForVideoRecordingQuirk) DeviceQuirks.get(RepeatingStreamConstraintForVideoRecordingQuirk.class);
    }
}
