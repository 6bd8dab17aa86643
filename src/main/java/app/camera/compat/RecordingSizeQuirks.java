package app.camera.compat;

import android.util.Size;

import androidx.camera.camera2.internal.compat.quirk.RepeatingStreamConstraintForVideoRecordingQuirk;

import app.camera.devicequirks.DeviceQuirks;
import app.imaging.ConfigFlag;

public final class RecordingSizeQuirks {
    public static final Size fallbackPreviewSize = new Size(320, 240);
    public static final ConfigFlag defaultConfig = new ConfigFlag(false);
    public final RepeatingStreamConstraintForVideoRecordingQuirk recordingQuirk;

    public RecordingSizeQuirks() {
        // Null when the device quirk list lacks this quirk, so every use has to check for null
        // first.
        this.recordingQuirk = (RepeatingStreamConstraintForVideoRecordingQuirk) DeviceQuirks.quirks.get(RepeatingStreamConstraintForVideoRecordingQuirk.class);
    }
}
