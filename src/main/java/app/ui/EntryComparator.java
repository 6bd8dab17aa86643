/*
 * Orders values for sorting in one of four ways chosen by variant. Variants 0 and 1 both order
 * records by capture time, variant 2 uses natural order, and any other variant orders map entries
 * by their String key.
 */
package app.ui;

import app.evidence.Record;
import java.util.Comparator;
import java.util.Map;
import kotlin.comparisons.ComparisonsKt;

public final class EntryComparator implements Comparator {
    public final int variant;

    public EntryComparator(int variant) {
        this.variant = variant;
    }

    @Override // java.util.Comparator
    public final int compare(Object a, Object b) {
        switch (this.variant) {
            case 0:
                // compareValues puts a null capture time before any non-null one.
                return ComparisonsKt.compareValues(((Record) a).capturedAt(), ((Record) b).capturedAt());
            case 1:
                return ComparisonsKt.compareValues(((Record) a).capturedAt(), ((Record) b).capturedAt());
            case 2:
                return ((Comparable) a).compareTo((Comparable) b);
            default:
                return ComparisonsKt.compareValues((String) ((Map.Entry) a).getKey(), (String) ((Map.Entry) b).getKey());
        }
    }
}
