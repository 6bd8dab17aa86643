/*
 * Callback whose kind picks one of three writes into two MutableStates: a selected record's id
 * plus the route, a string plus a null flag, or a check outcome into one state or the other. Every
 * path returns Unit, and a value of another type fails its cast with ClassCastException.
 */
package app.ui;

import app.evidence.Record;
import app.sharing.CheckResult;

import androidx.compose.runtime.MutableState;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callback that writes into two registries; what each receives depends on kind.
 */
public final class StatePairUpdater implements Function1 {
    /**
     * Only 0 and 1 are matched; every other value, not just 2, takes the outcome path.
     */
    public final int kind;
    public final MutableState primary;
    public final MutableState secondary;

    public StatePairUpdater(MutableState primary, MutableState secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                Record record = (Record) value;
                // A null record throws here, before either state is written.
                Intrinsics.checkNotNullParameter(record, "it");
                // Selecting a record also sends the route back to "main".
                this.primary.setValue(record.recordId());
                this.secondary.setValue("main");
                break;
            case 1:
                String text = (String) value;
                this.primary.setValue(text);
                // secondary becomes true exactly when the string is null.
                Boolean isMissing = text == null;
                this.secondary.setValue(isMissing);
                break;
            default:
                Pair pair = (Pair) value;
                Intrinsics.checkNotNullParameter(pair, "outcome");
                // For example, an outcome of (result, null) writes result to secondary, while
                // (result, (a, b)) writes (a, b) to primary and drops result.
                Pair pending = (Pair) pair.getSecond();
                // Only one registry is written: primary when the outcome has a second part,
                // otherwise secondary with the first part.
                if (pending != null) {
                    this.primary.setValue(pending);
                    break;
                } else {
                    this.secondary.setValue((CheckResult) pair.getFirst());
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
