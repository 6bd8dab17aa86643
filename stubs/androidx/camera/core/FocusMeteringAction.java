// Stand-in for CameraX (camera-core): only the members the app calls, with the real names.
package androidx.camera.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class FocusMeteringAction {
    public static final int FLAG_AF = 1;
    public static final int FLAG_AE = 1 << 1;
    public static final int FLAG_AWB = 1 << 2;

    private final List<MeteringPoint> meteringPointsAf;
    private final List<MeteringPoint> meteringPointsAe;
    private final List<MeteringPoint> meteringPointsAwb;
    private final long autoCancelDurationInMillis;

    FocusMeteringAction(Builder builder) {
        meteringPointsAf = Collections.unmodifiableList(builder.af);
        meteringPointsAe = Collections.unmodifiableList(builder.ae);
        meteringPointsAwb = Collections.unmodifiableList(builder.awb);
        autoCancelDurationInMillis = builder.autoCancelDurationInMillis;
    }

    public List<MeteringPoint> getMeteringPointsAf() {
        return meteringPointsAf;
    }

    public List<MeteringPoint> getMeteringPointsAe() {
        return meteringPointsAe;
    }

    public List<MeteringPoint> getMeteringPointsAwb() {
        return meteringPointsAwb;
    }

    public long getAutoCancelDurationInMillis() {
        return autoCancelDurationInMillis;
    }

    public boolean isAutoCancelEnabled() {
        return autoCancelDurationInMillis > 0;
    }

    public static class Builder {
        final List<MeteringPoint> af = new ArrayList<>();
        final List<MeteringPoint> ae = new ArrayList<>();
        final List<MeteringPoint> awb = new ArrayList<>();
        long autoCancelDurationInMillis = 5000;

        public Builder(MeteringPoint point) {
            this(point, FLAG_AF | FLAG_AE | FLAG_AWB);
        }

        public Builder(MeteringPoint point, int meteringMode) {
            addPoint(point, meteringMode);
        }

        public Builder addPoint(MeteringPoint point) {
            return addPoint(point, FLAG_AF | FLAG_AE | FLAG_AWB);
        }

        /**
         * Nothing is checked here, so a null point or a mode such as 0 or 8 is accepted, and
         * either mode adds the point to no list; CameraX rejects both.
         */
        public Builder addPoint(MeteringPoint point, int meteringMode) {
            if ((meteringMode & FLAG_AF) != 0) af.add(point);
            if ((meteringMode & FLAG_AE) != 0) ae.add(point);
            if ((meteringMode & FLAG_AWB) != 0) awb.add(point);
            return this;
        }

        public Builder setAutoCancelDuration(long duration, TimeUnit timeUnit) {
            // Any duration is accepted here, and zero or below makes isAutoCancelEnabled false;
            // CameraX requires at least one.
            autoCancelDurationInMillis = timeUnit.toMillis(duration);
            return this;
        }

        public Builder disableAutoCancel() {
            autoCancelDurationInMillis = 0;
            return this;
        }

        public FocusMeteringAction build() {
            return new FocusMeteringAction(this);
        }
    }
}
