package app.ui;

import android.view.View;

import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.maplibre.android.annotations.Polyline;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.maps.MapView;

import app.evidence.MetadataHelpers;
import app.evidence.Record;
import arrays.ArrayUtils;
import collections.CollectionSizes;
import collections.CollectionSlices;
import continuations.Continuation;
import core.Results;
import core.Unit;
import functions.Function2;
import json.JsonObject;
import mapoptions.MarkerBuilder;
import mapoptions.PolygonBuilder;
import mapoptions.PolylineBuilder;
import mathutils.ContextUtils;
import ranges.IndexIterator;
import ranges.IntProgression;
import ranges.IntRange;
import runtime.ComposeRegistry;
import scopes.CoroutineScope;
import support.Strings;
import tasks.SuspendTask;

/**
 * Coroutine body that redraws the location overlays: optional trail, accuracy circles, lens wedges
 * and one marker per record, then fits the camera.
 */
public final class LocationOverlayUpdater extends SuspendTask implements Function2 {
    public final Map markersByAnnotationId;
    public final boolean showTrail;
    public final ArrayList locations;
    public final MapView mapView;
    public final ComposeRegistry mapState;
    public final ComposeRegistry mapReady;
    public final LifecycleRegistry lifecycle;

    public LocationOverlayUpdater(Map markersByAnnotationId, boolean showTrail, ArrayList locations, MapView mapView, ComposeRegistry mapState, ComposeRegistry mapReady, LifecycleRegistry lifecycle, Continuation continuation) {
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
        ComposeRegistry mapReady = this.mapReady;
        LifecycleRegistry lifecycle = this.lifecycle;
        return new LocationOverlayUpdater(this.markersByAnnotationId, this.showTrail, this.locations, this.mapView, this.mapState, mapReady, lifecycle, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Results.throwOnFailure(obj);
        MapLibreMap mapLibreMap = (MapLibreMap) this.mapState.getValue();
        Unit unit = Unit.INSTANCE;
        // Nothing is drawn until a map exists and mapReady is true.
        if (mapLibreMap != null && ((Boolean) this.mapReady.getValue()).booleanValue()) {
            mapLibreMap.g();
            Map markers = this.markersByAnnotationId;
            // Marker ids from the previous pass are dropped before new markers are added, so the
            // map holds only ids from this pass.
            markers.clear();
            boolean showTrail = this.showTrail;
            ArrayList locations = this.locations;
            // A trail needs at least two locations; its points follow the order of
            // RecordOrdering(1), not list order.
            if (showTrail && locations.size() > 1) {
                PolylineBuilder polylineBuilder = new PolylineBuilder();
                polylineBuilder.polyline = new Polyline();
                Iterable sorted = CollectionSlices.sortedWith(locations, new RecordOrdering(1));
                ArrayList arrayList = new ArrayList(CollectionSizes.collectionSizeOrDefault(sorted, 10));
                for (Record record : (Iterable<Record>) sorted) {
                    arrayList.add(ScreensKt.toLatLng(record));
                }
                int size = arrayList.size();
                int index = 0;
                while (index < size) {
                    Object next = arrayList.get(index);
                    index++;
                    polylineBuilder.polyline.addPoint((LatLng) next);
                }
                polylineBuilder.polyline.setColor(-15840876);
                polylineBuilder.polyline.i(3.0f);
                mapLibreMap.c(polylineBuilder);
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
                        IntProgression intRangeStep = new IntRange(0, 64, 1);
                        ArrayList arrayList3 = new ArrayList(CollectionSizes.collectionSizeOrDefault(intRangeStep, 10));
                        Iterator it4 = intRangeStep.iterator();
                        while (true) {
                            IndexIterator indexIterator = (IndexIterator) it4;
                            if (!indexIterator.hasMore) {
                                break;
                            }
                            // The radius is the horizontalAccuracy value itself.
                            arrayList3.add(ScreensKt.offsetLatLng(latLngLatLng, indexIterator.nextInt() * 360.0d / 64, dDoubleValue2));
                        }
                        PolygonBuilder polygonBuilder = new PolygonBuilder();
                        polygonBuilder.addPoints(arrayList3);
                        polygonBuilder.polygon.j(-6761382);
                        polygonBuilder.polygon.k(-10250443);
                        polygonBuilder.polygon.setAlpha(0.22f);
                        mapLibreMap.b(polygonBuilder);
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
                        double dCoerceIn = ContextUtils.coerceIn(fieldOfViewValue, 1.0d, 180.0d);
                        PolygonBuilder polygonBuilder2 = new PolygonBuilder();
                        double dDoubleValue3 = number2.doubleValue();
                        double halfAngle = dCoerceIn / 2;
                        // Example: azimuth 90 and field of view 60 give edges at 60 and 120
                        // degrees, both 80 from the location.
                        corners[1] = ScreensKt.offsetLatLng(latLngLatLng, dDoubleValue3 - halfAngle, 80.0d);
                        corners[2] = ScreensKt.offsetLatLng(latLngLatLng, number2 + halfAngle, 80.0d);
                        polygonBuilder2.addPoints(ArrayUtils.asList(corners));
                        polygonBuilder2.polygon.j(-6761382);
                        polygonBuilder2.polygon.k(-10250443);
                        polygonBuilder2.polygon.setAlpha(0.4f);
                        mapLibreMap.b(polygonBuilder2);
                    }
                }
                MarkerBuilder markerBuilder = new MarkerBuilder();
                markerBuilder.position = latLngLatLng;
                markerBuilder.title = record.sourceLabel();
                // The snippet uses the stored accuracy text even when no circle was drawn for it.
                markerBuilder.snippet = Strings.concat("\u00b1", MetadataHelpers.getStringOrDefault(metadata, "horizontalAccuracy", ""), " m");
                long annotationId = mapLibreMap.a(markerBuilder).a;
                // Key is the annotation id returned by the map, value the record id.
                markers.put(new Long(annotationId), record.recordId());
            }
            // The camera move is posted to run after this pass. An empty list posts nothing, so
            // DeferredMapTask never receives an empty point list from here.
            if (!locations.isEmpty()) {
                LifecycleRegistry lifecycle = this.lifecycle;
                View mapView = this.mapView;
                mapView.post(new DeferredMapTask(lifecycle, mapView, locations, mapLibreMap, 0));
            }
        }
        return unit;
    }
}
