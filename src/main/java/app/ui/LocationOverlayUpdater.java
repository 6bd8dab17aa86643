/*
 * Redraws every map overlay for a list of records, as a coroutine body with no suspension points.
 * When the map held in mapState exists and mapReady is true, it clears the map and the
 * annotation-id lookup, and can draw a trail through the records. Then, for each record, it draws
 * an accuracy circle, a field-of-view wedge and a marker, and records which record each marker
 * belongs to. Finally it posts a DeferredMapTask to the map view so the camera is fitted after
 * this pass. Without a ready map, nothing is drawn and the lookup keeps its old entries.
 */
package app.ui;

import android.view.View;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.maplibre.android.annotations.MarkerOptions;
import org.maplibre.android.annotations.PolygonOptions;
import org.maplibre.android.annotations.PolylineOptions;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.maps.MapView;

import app.evidence.MetadataHelpers;
import app.evidence.Record;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.JsonObject;

public final class LocationOverlayUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Filled with each marker's annotation id mapped to its record id. It is cleared and rebuilt
     * on every redraw, so no id from an earlier pass remains.
     */
    public final Map markersByAnnotationId;
    public final boolean showTrail;
    public final ArrayList records;
    public final MapView mapView;
    public final MutableState mapState;
    public final MutableState mapReady;
    public final Lifecycle lifecycle;

    public LocationOverlayUpdater(Map markersByAnnotationId, boolean showTrail, ArrayList records, MapView mapView, MutableState mapState, MutableState mapReady, Lifecycle lifecycle, Continuation continuation) {
        super(2, continuation);
        this.markersByAnnotationId = markersByAnnotationId;
        this.showTrail = showTrail;
        this.records = records;
        this.mapView = mapView;
        this.mapState = mapState;
        this.mapReady = mapReady;
        this.lifecycle = lifecycle;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        // Builds a fresh instance for the given continuation and runs its body directly. The body
        // never suspends, so it runs to completion and Unit is returned.
        LocationOverlayUpdater locationOverlayUpdater = (LocationOverlayUpdater) create((CoroutineScope) scopeArg, (Continuation) continuationArg);
        Unit unit = Unit.INSTANCE;
        locationOverlayUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object scopeArg, Continuation continuation) {
        MutableState mapReady = this.mapReady;
        Lifecycle lifecycle = this.lifecycle;
        return new LocationOverlayUpdater(this.markersByAnnotationId, this.showTrail, this.records, this.mapView, this.mapState, mapReady, lifecycle, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows before any drawing if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        MapLibreMap mapLibreMap = (MapLibreMap) this.mapState.getValue();
        Unit unit = Unit.INSTANCE;
        if (mapLibreMap != null && ((Boolean) this.mapReady.getValue()).booleanValue()) {
            // Everything drawn earlier is removed first, so repeated runs do not stack overlays on
            // top of each other.
            mapLibreMap.clear();
            Map markers = this.markersByAnnotationId;
            markers.clear();
            boolean showTrail = this.showTrail;
            ArrayList records = this.records;
            // A trail needs at least two locations; its points follow the order of
            // EntryComparator(1), not list order.
            if (showTrail && records.size() > 1) {
                PolylineOptions polylineBuilder = new PolylineOptions();
                // sortedWith returns a new list, so records keeps its own order for the markers
                // and the later camera fit.
                Iterable sorted = CollectionsKt.sortedWith(records, new EntryComparator(1));
                ArrayList trailPoints = new ArrayList(CollectionsKt.collectionSizeOrDefault(sorted, 10));
                for (Record record : (Iterable<Record>) sorted) {
                    trailPoints.add(ScreensKt.toLatLng(record));
                }
                int size = trailPoints.size();
                int index = 0;
                while (index < size) {
                    Object next = trailPoints.get(index);
                    index++;
                    polylineBuilder.add((LatLng) next);
                }
                polylineBuilder.color(-15840876);
                polylineBuilder.width(3.0f);
                mapLibreMap.addPolyline(polylineBuilder);
            }
            int size = records.size();
            int i = 0;
            while (i < size) {
                Object next = records.get(i);
                i++;
                Record record = (Record) next;
                LatLng position = ScreensKt.toLatLng(record);
                JsonObject metadata = record.metadata;
                // A record without a numeric horizontalAccuracy gets no circle.
                Number accuracy = MetadataHelpers.getDouble(metadata, "horizontalAccuracy");
                if (accuracy != null) {
                    double accuracyValue = accuracy.doubleValue();
                    // Only finite positive accuracies are kept; zero, negative, NaN and infinite
                    // values are all discarded.
                    if (!(accuracyValue > 0.0d) || !(Math.abs(accuracyValue) <= Double.MAX_VALUE)) {
                        accuracy = null;
                    }
                    if (accuracy != null) {
                        double radius = accuracy.doubleValue();
                        // Accuracy circle around the location.
                        IntProgression steps = new IntRange(0, 64);
                        ArrayList circlePoints = new ArrayList(CollectionsKt.collectionSizeOrDefault(steps, 10));
                        Iterator stepIterator = steps.iterator();
                        while (true) {
                            IntProgressionIterator indexIterator = (IntProgressionIterator) stepIterator;
                            if (!indexIterator.hasNext()) {
                                break;
                            }
                            // Each point is computed by offsetLatLng from the location, along the
                            // step's bearing, with the accuracy value as the distance.
                            circlePoints.add(ScreensKt.offsetLatLng(position, indexIterator.nextInt() * 360.0d / 64, radius));
                        }
                        PolygonOptions polygonBuilder = new PolygonOptions();
                        polygonBuilder.addAll(circlePoints);
                        polygonBuilder.fillColor(-6761382);
                        polygonBuilder.strokeColor(-10250443);
                        polygonBuilder.alpha(0.22f);
                        mapLibreMap.addPolygon(polygonBuilder);
                    }
                }
                JsonObject lens = MetadataHelpers.getObject(metadata, "lens");
                if (lens != null) {
                    Double azimuth = MetadataHelpers.getDouble(lens, "azimuth");
                    Double pitch = MetadataHelpers.getDouble(lens, "pitch");
                    // A wedge needs both azimuth and pitch, a pitch whose magnitude is under 70,
                    // and a calibration other than uncalibrated. A missing calibration reads as an
                    // empty string and therefore passes.
                    if (azimuth != null && pitch != null && Math.abs(pitch.doubleValue()) < 70.0d && !MetadataHelpers.getStringOrDefault(lens, "calibration", "").equals("uncalibrated")) {
                        // Field-of-view wedge along the lens azimuth.
                        Double fieldOfView = MetadataHelpers.getDouble(lens, "horizontalFieldOfView");
                        double fieldOfViewValue = fieldOfView != null ? fieldOfView.doubleValue() : 60.0d;
                        LatLng[] corners = new LatLng[3];
                        corners[0] = position;
                        // A missing field of view defaults to 60, and any value is clamped to
                        // 1..180; for example, 200 becomes 180, giving a half-angle of 90.
                        double clampedFieldOfView = RangesKt.coerceIn(fieldOfViewValue, 1.0d, 180.0d);
                        PolygonOptions wedgeBuilder = new PolygonOptions();
                        double azimuthValue = azimuth.doubleValue();
                        double halfAngle = clampedFieldOfView / 2;
                        // The two outer corners are offset by 80 from the location, at the azimuth
                        // minus and plus the half-angle. For example, an azimuth of 30 with a
                        // field of view of 60 gives bearings 0 and 60.
                        corners[1] = ScreensKt.offsetLatLng(position, azimuthValue - halfAngle, 80.0d);
                        corners[2] = ScreensKt.offsetLatLng(position, azimuth + halfAngle, 80.0d);
                        wedgeBuilder.addAll(ArraysKt.asList(corners));
                        wedgeBuilder.fillColor(-6761382);
                        wedgeBuilder.strokeColor(-10250443);
                        wedgeBuilder.alpha(0.4f);
                        mapLibreMap.addPolygon(wedgeBuilder);
                    }
                }
                MarkerOptions markerBuilder = new MarkerOptions();
                markerBuilder.position(position);
                markerBuilder.title(record.sourceLabel());
                // The snippet shows the raw horizontalAccuracy text between a ± prefix and an m
                // suffix. If the value is missing, it reads as an empty string, so only the prefix
                // and suffix appear.
                markerBuilder.snippet("\u00b1" + MetadataHelpers.getStringOrDefault(metadata, "horizontalAccuracy", "") + " m");
                long annotationId = mapLibreMap.addMarker(markerBuilder).getId();
                // Keyed by the id the map assigned to the marker just added.
                markers.put(Long.valueOf(annotationId), record.recordId());
            }
            // The camera fit runs later from the view's message queue. An empty list skips it,
            // since there would be no point to fit.
            if (!records.isEmpty()) {
                Lifecycle lifecycle = this.lifecycle;
                View mapView = this.mapView;
                mapView.post(new DeferredMapTask(lifecycle, mapView, records, mapLibreMap, 0));
            }
        }
        return unit;
    }
}
