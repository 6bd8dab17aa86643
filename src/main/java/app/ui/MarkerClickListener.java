/*
 * Click listener that maps a marker back to its record and hands the record to a selection
 * callback. The list and the callback are both read from state on every click.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import app.evidence.Record;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.maplibre.android.annotations.Marker;
import org.maplibre.android.maps.MapLibreMap;

/**
 * Marker click on the records map: the marker's annotation id gives the record id (markerIds), the record is
 * looked up in the current list and handed to the current onSelect.
 */
public final class MarkerClickListener implements MapLibreMap.OnMarkerClickListener {
    public final MutableState recordsState;
    public final Map markerIds;
    public final MutableState onSelectState;

    public MarkerClickListener(MutableState recordsState, Map markerIds, MutableState onSelectState) {
        this.recordsState = recordsState;
        this.markerIds = markerIds;
        this.onSelectState = onSelectState;
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        // Annotation ids are longs, so markerIds must be keyed by Long for this lookup to find
        // anything.
        Object recordId = this.markerIds.get(Long.valueOf(marker.getId()));
        Function1 onSelect = (Function1) this.onSelectState.getValue();
        if (recordId == null || onSelect == null) {
            // Returning false leaves the click to the map's default marker handling.
            return false;
        }
        // A linear scan of the current list. The first record whose id equals the mapped id is
        // chosen.
        for (Object item : (List) this.recordsState.getValue()) {
            Record record = (Record) item;
            if (recordId.equals(record.recordId())) {
                onSelect.invoke(record);
                return true;
            }
        }
        // A marker whose record is no longer in the list also falls back to the default handling.
        return false;
    }
}
