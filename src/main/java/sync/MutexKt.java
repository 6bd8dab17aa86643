package sync;

import g6.e_2;

public abstract class MutexKt {
    /**
     * A single shared instance, created once when the class initialises.
     */
    public static final e_2 NO_OWNER = new e_2("NO_OWNER", 5);
}
