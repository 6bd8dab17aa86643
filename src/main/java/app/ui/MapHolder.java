package app.ui;

import java.util.Map;

public final class MapHolder {
    public final Map callbacks;
    public final b2.i1_2 cameraState;
    public final b2.i1_2 gestureState;
    public final b2.i1_2 mapState;
    public final h7.q_2 readyFlag;
    public final b2.i1_2 styleState;

    public MapHolder(h7.q_2 readyFlag, b2.i1_2 mapState, b2.i1_2 styleState, Map callbacks, b2.i1_2 cameraState, b2.i1_2 gestureState) {
        this.readyFlag = readyFlag;
        this.mapState = mapState;
        this.styleState = styleState;
        this.callbacks = callbacks;
        this.cameraState = cameraState;
        this.gestureState = gestureState;
    }

    /**
     * Does nothing unless readyFlag.a is set. mapState is filled before the listeners are
     * installed. Assigning nativeMap.j.g replaces any listener already held there.
     */
    public final void bindMap(org.maplibre.android.maps.x_2 nativeMap) {
        h7.q_2 readyFlag = this.readyFlag;
        if (readyFlag.a) {
            this.mapState.setValue(nativeMap);
            org.maplibre.android.maps.q0_2 settings = nativeMap.b;
            settings.f(false);
            settings.d(false);
            a0.w0_2 listener = new a0.w0_2(styleState, callbacks, cameraState);
            nativeMap.j.g = listener;
            nativeMap.h(new MapEventListener(readyFlag, gestureState));
        }
    }
}
