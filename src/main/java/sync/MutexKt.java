/*
 * Declares a single shared Symbol marker named NO_OWNER.
 */
package sync;

import kotlinx.coroutines.internal.Symbol;

public abstract class MutexKt {
    public static final Symbol NO_OWNER = new Symbol("NO_OWNER");
}
