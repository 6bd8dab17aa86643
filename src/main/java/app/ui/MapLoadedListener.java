package app.ui;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.internal.Ref;

import org.maplibre.android.maps.MapView;

public final class MapLoadedListener implements MapView.OnDidFinishLoadingStyleListener {
    public final Ref.BooleanRef flagHolder;
    public final MutableState target;

    public MapLoadedListener(Ref.BooleanRef ref, MutableState owner) {
        this.flagHolder = ref;
        this.target = owner;
    }

    @Override
    public final void onDidFinishLoadingStyle() {
        // Only ever sets TRUE; a false flag leaves the target's current value untouched.
        if (this.flagHolder.element) {
            this.target.setValue(Boolean.TRUE);
        }
    }
}
