// Stand-in for MapLibre Native Android (org.maplibre.android.maps.MapLibreMap): keeps the camera, style, annotations and listeners; draws nothing.
package org.maplibre.android.maps;

import java.util.ArrayList;
import java.util.List;
import org.maplibre.android.annotations.Marker;
import org.maplibre.android.annotations.MarkerOptions;
import org.maplibre.android.annotations.Polygon;
import org.maplibre.android.annotations.PolygonOptions;
import org.maplibre.android.annotations.Polyline;
import org.maplibre.android.annotations.PolylineOptions;
import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.camera.CameraUpdate;

public final class MapLibreMap {
    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<OnCameraMoveStartedListener> cameraMoveStartedListeners = new ArrayList<>();
    private OnMarkerClickListener onMarkerClickListener;
    private CameraPosition cameraPosition;
    private Style style;
    private long nextId;

    MapLibreMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setStyle(String style) {
        Style loading = new Style(style);
        this.style = loading;
        mapView.loadStyle(this, loading);
    }

    public Style getStyle() {
        return style;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        notifyCameraMoveStarted(OnCameraMoveStartedListener.REASON_API_ANIMATION);
        cameraPosition = update.getCameraPosition(this);
    }

    public void clear() {
        markers.clear();
        polygons.clear();
        polylines.clear();
    }

    public Marker addMarker(MarkerOptions markerOptions) {
        Marker marker = markerOptions.getMarker();
        // Ids count up from 0 across markers, polygons and polylines together, while in MapLibre
        // the native map assigns them.
        marker.setId(nextId++);
        markers.add(marker);
        return marker;
    }

    public Polygon addPolygon(PolygonOptions polygonOptions) {
        Polygon polygon = polygonOptions.getPolygon();
        polygon.setId(nextId++);
        polygons.add(polygon);
        return polygon;
    }

    public Polyline addPolyline(PolylineOptions polylineOptions) {
        Polyline polyline = polylineOptions.getPolyline();
        polyline.setId(nextId++);
        polylines.add(polyline);
        return polyline;
    }

    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public List<Polygon> getPolygons() {
        return new ArrayList<>(polygons);
    }

    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    /** What a tap on a marker does: the marker click listener is asked first. */
    public boolean selectMarker(Marker marker) {
        // Only returns the listener's answer, or false with no listener. MapLibre's selectMarker
        // returns nothing, does not ask the click listener, and selects the marker and shows its
        // info window.
        return onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker);
    }

    public void addOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        cameraMoveStartedListeners.add(listener);
    }

    public void removeOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        cameraMoveStartedListeners.remove(listener);
    }

    void notifyCameraMoveStarted(int reason) {
        for (OnCameraMoveStartedListener listener : new ArrayList<>(cameraMoveStartedListeners)) {
            listener.onCameraMoveStarted(reason);
        }
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraMoveStartedListener {
        int REASON_API_GESTURE = 1;
        int REASON_DEVELOPER_ANIMATION = 2;
        int REASON_API_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }
}
