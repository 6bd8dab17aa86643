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

/**
 * Coroutine body that redraws the location overlays: optional trail, accuracy circles, lens wedges
 * and one marker per record, then fits the camera.
 */
public final class LocationOverlayUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Map markersByAnnotationId;
    public final boolean showTrail;
    public final ArrayList locations;
    public final MapView mapView;
    public final MutableState mapState;
    public final MutableState mapReady;
    public final Lifecycle lifecycle;

    public LocationOverlayUpdater(Map markersByAnnotationId, boolean showTrail, ArrayList locations, MapView mapView, MutableState mapState, MutableState mapReady, Lifecycle lifecycle, Continuation continuation) {
        super(2, continuation);
        this.markersByAnnotationId = markersByAnnotationId;
        this.showTrail = showTrail;
        this.locations = locations;
        this.mapView = mapView;
        this.mapState = mapState;
        this.mapReady = mapReady;
        this.lifecycle = lifecycle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LocationOverlayUpdater locationOverlayUpdater = (LocationOverlayUpdater) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        locationOverlayUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState mapReady = this.mapReady;
        Lifecycle lifecycle = this.lifecycle;
        return new LocationOverlayUpdater(this.markersByAnnotationId, this.showTrail, this.locations, this.mapView, this.mapState, mapReady, lifecycle, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MapLibreMap mapLibreMap = (MapLibreMap) this.mapState.getValue();
        Unit unit = Unit.INSTANCE;
        // Nothing is drawn until a map exists and mapReady is true.
        if (mapLibreMap != null && ((Boolean) this.mapReady.getValue()).booleanValue()) {
            mapLibreMap.clear();
            Map markers = this.markersByAnnotationId;
            // Marker ids from the previous pass are dropped before new markers are added, so the
            // map holds only ids from this pass.
            markers.clear();
            boolean showTrail = this.showTrail;
            ArrayList locations = this.locations;
            // A trail needs at least two locations; its points follow the order of
            // EntryComparator(1), not list order.
            if (showTrail && locations.size() > 1) {
                PolylineOptions polylineBuilder = new PolylineOptions();
                Iterable sorted = CollectionsKt.sortedWith(locations, new EntryComparator(1));
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(sorted, 10));
                for (Record record : (Iterable<Record>) sorted) {
                    arrayList.add(ScreensKt.toLatLng(record));
                }
                int size = arrayList.size();
                int index = 0;
                while (index < size) {
                    Object next = arrayList.get(index);
                    index++;
                    polylineBuilder.add((LatLng) next);
                }
                polylineBuilder.color(-15840876);
                polylineBuilder.width(3.0f);
                mapLibreMap.addPolyline(polylineBuilder);
            }
            int size = locations.size();
            int i = 0;
            while (i < size) {
                Object next = locations.get(i);
                i++;
                Record record = (Record) next;
                LatLng latLngLatLng = ScreensKt.toLatLng(record);
                JsonObject metadata = record.metadata;
                Number number = MetadataHelpers.getDouble(metadata, "horizontalAccuracy");
                if (number != null) {
                    double dDoubleValue = number.doubleValue();
                    // Only positive finite accuracies draw a circle: NaN, zero and negatives fail
                    // the first test, infinities the second.
                    if (!(dDoubleValue > 0.0d) || !(Math.abs(dDoubleValue) <= Double.MAX_VALUE)) {
                        number = null;
                    }
                    if (number != null) {
                        double dDoubleValue2 = number.doubleValue();
                        // Accuracy circle around the location.
                        IntProgression intRangeStep = new IntRange(0, 64);
                        ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(intRangeStep, 10));
                        Iterator it4 = intRangeStep.iterator();
                        while (true) {
                            IntProgressionIterator indexIterator = (IntProgressionIterator) it4;
                            if (!indexIterator.hasNext()) {
                                break;
                            }
                            // The radius is the horizontalAccuracy value itself.
                            arrayList3.add(ScreensKt.offsetLatLng(latLngLatLng, indexIterator.nextInt() * 360.0d / 64, dDoubleValue2));
                        }
                        PolygonOptions polygonBuilder = new PolygonOptions();
                        polygonBuilder.addAll(arrayList3);
                        polygonBuilder.fillColor(-6761382);
                        polygonBuilder.strokeColor(-10250443);
                        polygonBuilder.alpha(0.22f);
                        mapLibreMap.addPolygon(polygonBuilder);
                    }
                }
                JsonObject object = MetadataHelpers.getObject(metadata, "lens");
                if (object != null) {
                    Double number2 = MetadataHelpers.getDouble(object, "azimuth");
                    Double number3 = MetadataHelpers.getDouble(object, "pitch");
                    // The wedge is skipped unless azimuth and pitch are both present, pitch
                    // magnitude is under 70 and calibration is not "uncalibrated".
                    if (number2 != null && number3 != null && Math.abs(number3.doubleValue()) < 70.0d && !MetadataHelpers.getStringOrDefault(object, "calibration", "").equals("uncalibrated")) {
                        // Field-of-view wedge along the lens azimuth.
                        Double fieldOfView = MetadataHelpers.getDouble(object, "horizontalFieldOfView");
                        // A missing field of view defaults to 60, then is clamped to 1..180.
                        double fieldOfViewValue = fieldOfView != null ? fieldOfView.doubleValue() : 60.0d;
                        LatLng[] corners = new LatLng[3];
                        corners[0] = latLngLatLng;
                        double dCoerceIn = RangesKt.coerceIn(fieldOfViewValue, 1.0d, 180.0d);
                        PolygonOptions polygonBuilder2 = new PolygonOptions();
                        double dDoubleValue3 = number2.doubleValue();
                        double halfAngle = dCoerceIn / 2;
                        // Example: azimuth 90 and field of view 60 give edges at 60 and 120
                        // degrees, both 80 from the location.
                        corners[1] = ScreensKt.offsetLatLng(latLngLatLng, dDoubleValue3 - halfAngle, 80.0d);
                        corners[2] = ScreensKt.offsetLatLng(latLngLatLng, number2 + halfAngle, 80.0d);
                        polygonBuilder2.addAll(ArraysKt.asList(corners));
                        polygonBuilder2.fillColor(-6761382);
                        polygonBuilder2.strokeColor(-10250443);
                        polygonBuilder2.alpha(0.4f);
                        mapLibreMap.addPolygon(polygonBuilder2);
                    }
                }
                MarkerOptions markerBuilder = new MarkerOptions();
                markerBuilder.position(latLngLatLng);
                markerBuilder.title(record.sourceLabel());
                // The snippet uses the stored accuracy text even when no circle was drawn for it.
                markerBuilder.snippet("\u00b1" + MetadataHelpers.getStringOrDefault(metadata, "horizontalAccuracy", "") + " m");
                long annotationId = mapLibreMap.addMarker(markerBuilder).getId();
                // Key is the annotation id returned by the map, value the record id.
                markers.put(Long.valueOf(annotationId), record.recordId());
            }
            // The camera move is posted to run after this pass. An empty list posts nothing, so
            // DeferredMapTask never receives an empty point list from here.
            if (!locations.isEmpty()) {
                Lifecycle lifecycle = this.lifecycle;
                View mapView = this.mapView;
                mapView.post(new DeferredMapTask(lifecycle, mapView, locations, mapLibreMap, 0));
            }
        }
        return unit;
    }
}
