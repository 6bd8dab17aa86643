package app.evidence2;

import java.util.Comparator;

import app.bearing.export.k_2;

import app.evidence.Record;

// Orders records by capture time, newest first.
public final class RecordOrder implements Comparator {
    public final int variant;

    public RecordOrder(int variant) {
        this.variant = variant;
    }

    /**
     * Arguments are compared right before left, so later capture times sort first. Every variant
     * value gives the same order.
     */
    @Override
    public final int compare(Object left, Object right) {
        switch (variant) {
            case 0:
                return k_2.l(((Record) right).capturedAt(), ((Record) left).capturedAt());
            default:
                return k_2.l(((Record) right).capturedAt(), ((Record) left).capturedAt());
        }
    }
}
