/*
 * Comparator that EvidenceStore uses to sort records. Both variant values give the same descending
 * order on capturedAt.
 */
package app.evidence;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders records by capture time, newest first.
public final class RecordOrder implements Comparator {
    public final int variant;

    public RecordOrder(int variant) {
        this.variant = variant;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (variant) {
            case 0:
                // Passing right before left reverses the natural order. compareValues ranks null
                // lowest, so a record with a null capturedAt sorts last.
                return ComparisonsKt.compareValues(((Record) right).capturedAt(), ((Record) left).capturedAt());
            default:
                return ComparisonsKt.compareValues(((Record) right).capturedAt(), ((Record) left).capturedAt());
        }
    }
}
