/*
 * Result of one capture: the saved image file, the wall-clock times of the request and of exposure
 * start, and elapsed realtime in nanoseconds at exposure start. All four fields take part in
 * equality, hashing and the text form.
 */
package app.camera;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class ExposureInfo {
    public final File file;
    public final long requestedAt;
    public final long exposedAt;
    public final long elapsedNanos;

    public ExposureInfo(File file, long requestedAt, long exposedAt, long elapsedNanos) {
        // A null file is rejected at once with an exception.
        Intrinsics.checkNotNullParameter(file, "file");
        this.file = file;
        this.requestedAt = requestedAt;
        this.exposedAt = exposedAt;
        this.elapsedNanos = elapsedNanos;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ExposureInfo)) return false;
        ExposureInfo that = (ExposureInfo) other;
        return Intrinsics.areEqual(this.file, that.file)
                && this.requestedAt == that.requestedAt
                && this.exposedAt == that.exposedAt
                && this.elapsedNanos == that.elapsedNanos;
    }

    @Override
    public final int hashCode() {
        int hash = this.file.hashCode();
        // Fields are folded as ((file * 31 + requestedAt) * 31 + exposedAt) * 31 + elapsedNanos,
        // with int overflow wrapping.
        hash = (hash * 31 + Long.hashCode(this.requestedAt)) * 31;
        hash = (hash + Long.hashCode(this.exposedAt)) * 31;
        return Long.hashCode(this.elapsedNanos) + hash;
    }

    @Override
    public final String toString() {
        return "Exposure(" +
                "file=" + this.file + ", " +
                "requestedAt=" + this.requestedAt + ", " +
                "exposedAt=" + this.exposedAt + ", " +
                "elapsedNanos=" + this.elapsedNanos + ")";
    }
}
