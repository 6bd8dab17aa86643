/*
 * Orders records by ascending capturedAt for every variant value, using Kotlin's compareValues,
 * which treats null as smaller than any non-null value.
 */
package app.sharing;

import java.util.Comparator;
import app.evidence.Record;
import kotlin.comparisons.ComparisonsKt;

public final class RecordComparator implements Comparator {

    /**
     * Selects a branch in compare; both branches compare capturedAt in the same way.
     */
    public final int variant;

    public RecordComparator(int variant) {
        this.variant = variant;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.variant) {
            case 0:
                return ComparisonsKt.compareValues(((Record) first).capturedAt(), ((Record) second).capturedAt());
            default:
                return ComparisonsKt.compareValues(((Record) first).capturedAt(), ((Record) second).capturedAt());
        }
    }
}
