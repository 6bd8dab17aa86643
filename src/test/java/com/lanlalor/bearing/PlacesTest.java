/*
 * Tests the Places tab, where records are grouped into routes that are listed with their time
 * span, photo count and distance. Each route gets its own map with markers, a connecting line,
 * accuracy circles and a lens wedge, and tapping a marker opens its record. A second test makes
 * the street-map style fail through a system property, checks that the offline coordinate list
 * still opens a record, and checks that retry brings the map back. placedRecord writes records
 * straight into the repository with chosen times, coordinates and lens data, and metres gives the
 * distance used to check the drawn geometry.
 */
package com.lanlalor.bearing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import app.evidence.MetadataHelpers;
import app.evidence.Record;
import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.maplibre.android.annotations.Marker;
import org.maplibre.android.annotations.Polygon;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.maps.MapView;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** J22: the Places tab, its route groups and the map of records (marker to record, style failure and retry). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlacesTest {
    /**
     * Each record's id is this prefix with its number appended, so an id ends in the n passed to
     * placedRecord.
     */
    private static final String ID = "0A1B2C3D-0000-4000-8000-00000000000";

    private static Record placedRecord(BearingApplication app, int n, String capturedAt, double latitude, double longitude,
            Object lens) throws Exception {
        // Every record gets 6 m horizontal accuracy, which the marker snippets and accuracy
        // circles are checked against; lens is stored as metadata, or null for none.
        return app.getRepository().createRecord(AppRestartTest.photo(app, Color.rgb(40, 90, 160)),
                MetadataHelpers.metadataOf(new Pair("id", ID + n), new Pair("capturedAt", capturedAt),
                        new Pair("latitude", latitude), new Pair("longitude", longitude), new Pair("horizontalAccuracy", 6.0),
                        new Pair("lens", lens)),
                null, new byte[]{1, 2, 3}, false);
    }

    private static void collect(View view, List<View> out) {
        // Adds the view, then every descendant depth-first, so the list is in tree order.
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The maps on screen, top to bottom. */
    private static List<MapLibreMap> maps(Ui ui) {
        List<View> views = new ArrayList<>();
        collect(ui.activity.getWindow().getDecorView(), views);
        List<MapLibreMap> maps = new ArrayList<>();
        for (View v : views) {
            // Only shown MapViews count. The test relies on getMapAsync delivering its map before
            // this returns, or the list comes back short.
            if (v instanceof MapView && v.isShown()) ((MapView) v).getMapAsync(maps::add);
        }
        return maps;
    }

    /**
     * Haversine distance on a sphere of radius 6,371,000 m: h is the squared half-chord between
     * the points and 2R·asin(√h) the arc length.
     */
    private static double metres(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a.getLatitude())) * Math.cos(Math.toRadians(b.getLatitude())) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000.0 * Math.asin(Math.sqrt(h));
    }

    @Test
    public void placesListsRoutesMapsThemAndAMarkerOpensItsRecord() throws Exception {
        Ui ui = Ui.startPastWelcome();
        BearingApplication app = ui.app();
        LatLng westminster = new LatLng(51.5007, -0.1246), eye = new LatLng(51.5033, -0.1196), tower = new LatLng(51.5081, -0.0759);
        LatLng eiffel = new LatLng(48.8584, 2.2945);
        // Made out of capture order; the middle one carries a calibrated lens reading.
        placedRecord(app, 3, "2026-12-14T12:00:00Z", tower.getLatitude(), tower.getLongitude(), null);
        placedRecord(app, 1, "2026-12-14T10:00:00Z", westminster.getLatitude(), westminster.getLongitude(), null);
        placedRecord(app, 2, "2026-12-14T11:00:00Z", eye.getLatitude(), eye.getLongitude(),
                MetadataHelpers.metadataOf(new Pair("azimuth", 90.0), new Pair("pitch", 5.0)));
        placedRecord(app, 4, "2026-12-15T09:00:00Z", eiffel.getLatitude(), eiffel.getLongitude(), null);

        ui.click("Places");
        // A route is labelled by its first and last capture times, so the London route runs from
        // record 1 to record 3 even though records were created out of order.
        assertTrue(ui.shows("14 Dec 2026 · 10:00:00 +00:00 → 14 Dec 2026 · 12:00:00 +00:00"));
        // Route length sums the consecutive legs in capture order and is shown to one decimal.
        double km = (metres(westminster, eye) + metres(eye, tower)) / 1000;
        assertTrue(ui.texts().toString(), ui.shows("3 photos · " + String.format("%.1f", km) + " km between photos"));
        assertTrue(ui.shows("15 Dec 2026 · 09:00:00 +00:00 → 15 Dec 2026 · 09:00:00 +00:00"));
        // A single-photo route reports zero distance.
        assertTrue(ui.shows("1 photos · 0.0 km between photos"));
        // The loading text must be gone, so both maps are ready before they are inspected.
        assertFalse(ui.shows("Loading free map…"));

        List<MapLibreMap> maps = maps(ui);
        assertEquals(2, maps.size());
        // The screen order of the maps is not relied on; the Paris map is the one holding a single
        // marker.
        MapLibreMap paris = maps.get(0).getMarkers().size() == 1 ? maps.get(0) : maps.get(1);
        MapLibreMap london = maps.get(0) == paris ? maps.get(1) : maps.get(0);
        assertEquals(eiffel, paris.getCameraPosition().target);
        // A one-record map centres on its record at zoom 17 and draws no line.
        assertEquals(17.0, paris.getCameraPosition().zoom, 0);
        assertTrue(paris.getPolylines().isEmpty());

        List<LatLng> markers = new ArrayList<>();
        // Markers must come in capture order rather than creation order, each with the ±6.0 m
        // accuracy snippet.
        for (Marker marker : london.getMarkers()) {
            markers.add(marker.getPosition());
            assertEquals("±6.0 m", marker.getSnippet());
        }
        assertEquals(List.of(westminster, eye, tower), markers);
        assertEquals(1, london.getPolylines().size());
        assertEquals(List.of(westminster, eye, tower), london.getPolylines().get(0).getPoints());
        LatLng centre = london.getCameraPosition().target;
        // Westminster has the lowest latitude and longitude and the Tower the highest, so the
        // camera targets the centre of the route's bounding box.
        assertEquals((westminster.getLatitude() + tower.getLatitude()) / 2, centre.getLatitude(), 1e-9);
        assertEquals((westminster.getLongitude() + tower.getLongitude()) / 2, centre.getLongitude(), 1e-9);
        // Three accuracy circles of 64 segments (6 m round each record) and one lens wedge 80 m long.
        List<Polygon> wedges = new ArrayList<>();
        for (Polygon polygon : london.getPolygons()) {
            // Three-point polygons are taken as wedges; all others must be circles of 65 points,
            // 64 segments with the first point repeated to close them.
            if (polygon.getPoints().size() == 3) {
                wedges.add(polygon);
            } else {
                assertEquals(65, polygon.getPoints().size());
                // Pairs each circle with a marker by its index among the polygons minus the wedges
                // already passed, so the circles are expected in marker order.
                LatLng middle = markers.get(london.getPolygons().indexOf(polygon) - wedges.size());
                for (LatLng point : polygon.getPoints()) assertEquals(6.0, metres(middle, point), 0.01);
            }
        }
        assertEquals(1, wedges.size());
        List<LatLng> wedge = wedges.get(0).getPoints();
        // The wedge's apex is the record with lens data, and both far corners lie 80 m from it.
        assertEquals(eye, wedge.get(0));
        assertEquals(80.0, metres(eye, wedge.get(1)), 0.01);
        assertEquals(80.0, metres(eye, wedge.get(2)), 0.01);
        assertFalse(london.getUiSettings().isRotateGesturesEnabled());
        assertFalse(london.getUiSettings().isTiltGesturesEnabled());

        // Marker 1 is the middle record in capture order, so selecting it must open record 2's
        // page.
        assertTrue(london.selectMarker(london.getMarkers().get(1)));
        ui.settle();
        assertTrue(ui.shows("Local seal intact"));
        assertTrue(ui.shows(ID + 2));
    }

    @Test
    public void styleFailureShowsOfflineLocatorThatOpensRecordAndRetryLoadsMap() throws Exception {
        Ui ui = Ui.startPastWelcome();
        placedRecord(ui.app(), 1, "2026-12-14T10:00:00Z", 51.5007, -0.1246, null);
        placedRecord(ui.app(), 2, "2026-12-14T11:00:00Z", 51.5033, -0.1196, null);
        // This property makes the map style fail. It is cleared in finally, so the retry and later
        // tests see a working map.
        System.setProperty("bearing.map.offline", "true");
        try {
            ui.click("Places");
            assertTrue(ui.shows("Street map unavailable. Photo locations are still saved."));
            assertTrue(maps(ui).isEmpty());
            // With no map, each record is listed by its coordinate, and tapping one opens that
            // record.
            ui.click("51.5007, -0.1246");
            assertTrue(ui.shows("Local seal intact"));
            assertTrue(ui.shows(ID + 1));
            ui.back();
        } finally {
            System.clearProperty("bearing.map.offline");
        }
        // Retry runs after the property is cleared, so the map loads with both records' markers.
        ui.click("Retry street map");
        assertFalse(ui.shows("Street map unavailable. Photo locations are still saved."));
        assertEquals(1, maps(ui).size());
        assertEquals(2, maps(ui).get(0).getMarkers().size());
    }
}
