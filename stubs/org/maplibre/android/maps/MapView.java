// Stand-in for MapLibre Native Android (org.maplibre.android.maps.MapView): a plain view; getMapAsync hands a map that keeps its state and reports its style loaded.
package org.maplibre.android.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;

/**
 * The map is made on the main looper after the view (as the real renderer does), then the queued
 * OnMapReadyCallbacks run. A style set on the map reports loaded on the next main-looper turn; with the
 * system property {@code bearing.map.offline} set to {@code true} it reports the map failed to load instead.
 */
public class MapView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> onMapReadyCallbacks = new ArrayList<>();
    private final List<OnDidFinishLoadingStyleListener> onDidFinishLoadingStyleListeners = new ArrayList<>();
    private final List<OnDidFailLoadingMapListener> onDidFailLoadingMapListeners = new ArrayList<>();
    private MapLibreMap maplibreMap;
    private boolean destroyed;

    public MapView(Context context) {
        super(context);
        handler.post(this::initialiseMap);
    }

    private void initialiseMap() {
        if (destroyed) {
            return;
        }
        maplibreMap = new MapLibreMap(this);
        List<OnMapReadyCallback> callbacks = new ArrayList<>(onMapReadyCallbacks);
        onMapReadyCallbacks.clear();
        for (OnMapReadyCallback callback : callbacks) {
            callback.onMapReady(maplibreMap);
        }
    }

    void loadStyle(MapLibreMap map, Style style) {
        handler.post(() -> {
            if (destroyed || map.getStyle() != style) {
                return;
            }
            if (Boolean.getBoolean("bearing.map.offline")) {
                for (OnDidFailLoadingMapListener listener : new ArrayList<>(onDidFailLoadingMapListeners)) {
                    listener.onDidFailLoadingMap("Failed to load the style: no network");
                }
            } else {
                style.onDidFinishLoadingStyle();
                for (OnDidFinishLoadingStyleListener listener : new ArrayList<>(onDidFinishLoadingStyleListeners)) {
                    listener.onDidFinishLoadingStyle();
                }
            }
        });
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (maplibreMap == null) {
            onMapReadyCallbacks.add(callback);
        } else {
            callback.onMapReady(maplibreMap);
        }
    }

    public void addOnDidFinishLoadingStyleListener(OnDidFinishLoadingStyleListener listener) {
        onDidFinishLoadingStyleListeners.add(listener);
    }

    public void removeOnDidFinishLoadingStyleListener(OnDidFinishLoadingStyleListener listener) {
        onDidFinishLoadingStyleListeners.remove(listener);
    }

    public void addOnDidFailLoadingMapListener(OnDidFailLoadingMapListener listener) {
        onDidFailLoadingMapListeners.add(listener);
    }

    public void removeOnDidFailLoadingMapListener(OnDidFailLoadingMapListener listener) {
        onDidFailLoadingMapListeners.remove(listener);
    }

    /**
     * The lifecycle calls from onCreate through onLowMemory do nothing in this stub, while the
     * real MapView uses them to restore saved state and to start, pause, stop and trim its
     * renderer and native map.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    /**
     * In this stub it only drops the queued callbacks and listeners and sets the flag, so tasks
     * still posted return early; the real onDestroy also tears down the native map and its
     * renderer.
     */
    public void onDestroy() {
        destroyed = true;
        onMapReadyCallbacks.clear();
        onDidFinishLoadingStyleListeners.clear();
        onDidFailLoadingMapListeners.clear();
    }

    public interface OnDidFinishLoadingStyleListener {
        void onDidFinishLoadingStyle();
    }

    public interface OnDidFailLoadingMapListener {
        void onDidFailLoadingMap(String errorMessage);
    }
}
