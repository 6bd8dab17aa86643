package app.ui;

public final class MapLoadedListener2 implements org.maplibre.android.maps.h0_2 {
    public final h7.q_2 state;

    public final b2.i1_2 loadingState;

    public final b2.i1_2 readyState;

    public MapLoadedListener2(h7.q_2 state, b2.i1_2 loadingState, b2.i1_2 readyState) {
        super();
        this.state = state;
        this.loadingState = loadingState;
        this.readyState = readyState;
    }

    @Override
    public final void c() {
        // Acts only while state.a is set. It marks loading true and ready false.
        if (this.state.a) {
            this.loadingState.setValue(Boolean.TRUE);
            this.readyState.setValue(Boolean.FALSE);
        }
    }
}
