/*
 * Packs three behaviours into one Function1 chosen by kind when it is constructed. invoke casts
 * its argument to suit that kind, so an argument of the wrong type fails with ClassCastException.
 */
package app.commitment;

import app.evidence.Record;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-argument lambdas chosen by kind: 4 formats a map entry as a "key: value" line, 6 gives a
 * record's LazyList key (its id), any other kind ignores the value (a no-op result callback).
 */
public final class ItemKeyFactory implements Function1 {
    public final int kind;

    public ItemKeyFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 4:
                Map.Entry entry = (Map.Entry) value;
                return entry.getKey() + ": " + entry.getValue();
            case 6:
                return ((Record) value).recordId();
            default:
                // Returning Unit lets the same class serve where a callback's result is discarded.
                return Unit.INSTANCE;
        }
    }
}
