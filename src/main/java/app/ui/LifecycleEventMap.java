package app.ui;

/**
 * Maps each lifecycle event ordinal to a switch index from 1 to 4. Events not listed keep 0.
 */
public abstract class LifecycleEventMap {
    public static final int[] $SwitchMap$androidx$lifecycle$n_2;

    static {
        int[] map = new int[androidx.lifecycle.n_2.values().length];
        // A constant missing from the enum at run time leaves its slot at 0 instead of failing
        // class initialisation.
        try {
            map[androidx.lifecycle.n_2.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[androidx.lifecycle.n_2.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[androidx.lifecycle.n_2.ON_PAUSE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[androidx.lifecycle.n_2.ON_STOP.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$androidx$lifecycle$n_2 = map;
    }
}
