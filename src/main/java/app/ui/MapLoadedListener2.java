package app.ui;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.internal.Ref;

import org.maplibre.android.maps.MapView;

public final class MapLoadedListener2 implements MapView.OnDidFailLoadingMapListener {
    public final Ref.BooleanRef state;

    public final MutableState loadingState;

    public final MutableState readyState;

    public MapLoadedListener2(Ref.BooleanRef state, MutableState loadingState, MutableState readyState) {
        super();
        this.state = state;
        this.loadingState = loadingState;
        this.readyState = readyState;
    }

    @Override
    public final void onDidFailLoadingMap(String errorMessage) {
        // Acts only while state.element is set. It marks loading true and ready false.
        if (this.state.element) {
            this.loadingState.setValue(Boolean.TRUE);
            this.readyState.setValue(Boolean.FALSE);
        }
    }
}
