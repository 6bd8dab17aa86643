package app.ui;

public final class MapLoadedListener implements org.maplibre.android.maps.g0_2 {
    public final h7.q_2 flagHolder;
    public final b2.i1_2 target;

    public MapLoadedListener(h7.q_2 ref, b2.i1_2 owner) {
        this.flagHolder = ref;
        this.target = owner;
    }

    @Override
    public final void b() {
        // Only ever sets TRUE; a false flag leaves the target's current value untouched.
        if (this.flagHolder.a) {
            this.target.setValue(Boolean.TRUE);
        }
    }
}
