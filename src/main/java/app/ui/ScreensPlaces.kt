/*
 * Shows recorded positions. The Places tab lists them as day groups, the map view draws them on a
 * MapLibre map, and geometry helpers feed the drawing code. PlacesScreen turns the repository's
 * record flow into groups and hands them, with the options and a task runner, to the list content.
 * RecordMapView keeps loaded and failed flags beside a retry counter. Once failed is set, the
 * offline section replaces the map, and its retry clears both flags and bumps the counter, so the
 * keyed branch builds a fresh MapView.
 */
@file:JvmName("ScreensKt")
@file:JvmMultifileClass

package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.evidence.MetadataHelpers
import app.evidence.Record
import app.geo.GeoMath
import app.panels.PhotoListContent
import com.lanlalor.bearing.BearingApplication
import kotlinx.coroutines.CoroutineScope
import org.maplibre.android.MapLibre
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.MapView

/**
 * The Places tab: the records that carry a coordinate, grouped into routes (one group per capture day, newest
 * day first, each in capture order), one card per group (panels/PhotoListContent 1 -> StampListContent ->
 * RouteSummaryLambda).
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun PlacesScreen(app: BearingApplication, onSelect: (Record) -> Unit, `$composer`: Composer, `$changed`: Int) {
    val composer = `$composer`.startRestartGroup(-1190384271)
    // Both flows are collected as state, so new records or changed options recompose the list.
    val records = app.repository.recordsView.collectAsState()
    val options = app.optionsState.collectAsState()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val runner = remember { TaskRunner(scope) }
    val recordList = records.value
    // Regrouping reruns only when the collected list differs by equality. With records from two
    // days, the later day's group comes first.
    val groups = remember(recordList) { routeGroups(recordList) }
    LazyColumn(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // The list content receives onSelect cast to take any value, so it must only pass Record
        // objects back.
        PhotoListContent(groups, onSelect as (Any?) -> Unit, runner, context, app, options).invoke(this)
    }
    composer.endRestartGroup()?.updateScope { c, _ -> PlacesScreen(app, onSelect, c, updateChangedFlags(`$changed` or 1)) }
}

/** Records with a coordinate, by capture day (the first ten characters of capturedAt), newest day first. */
private fun routeGroups(records: List<Record>): List<List<Record>> =
    (records.filter { it.hasCoordinate() }.sortedWith(EntryComparator(0)) as List<Record>)
        .groupBy { it.capturedAt().take(10) }
        .values
        .reversed()

/**
 * MapLibre map of the records (OpenFreeMap style): markers "±N m" (a marker click selects its record), accuracy
 * circles, lens wedges and, for a route, the trail; "Loading free map…" until the style has loaded; when the map
 * fails, the offline locator (RecordMapSection) with its retry. Attribution buttons below.
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun RecordMapView(
    records: List<Record>,
    modifier: Modifier?,
    route: Boolean,
    mapStyle: String,
    onSelect: ((Record) -> Unit)?,
    `$composer`: Composer,
    `$changed`: Int,
    `$default`: Int,
) {
    val composer = `$composer`.startRestartGroup(-1450173260)
    // Bits of `$default` mark omitted parameters: 0x2 for modifier, 0x4 for route (false by
    // default) and 0x10 for onSelect (null by default).
    val mapModifier = if (`$default` and 0x2 != 0 || modifier == null) Modifier else modifier
    val joinLines = if (`$default` and 0x4 != 0) false else route
    val select = if (`$default` and 0x10 != 0) null else onSelect
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val uriHandler = LocalUriHandler.current
    // retry counts retries and is the key of the map branch. loaded and failed are handed to the
    // map effects and decide between the loading text, the map and the offline fallback.
    val retry = remember { mutableStateOf(0) }
    val loaded = remember { mutableStateOf(false) }
    val failed = remember { mutableStateOf(false) }
    Column(modifier = mapModifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        if (failed.value) {
            // Retry clears both flags before bumping the counter, so the map branch returns
            // showing the loading text under a new key.
            RecordMapSection(ArrayList(records), joinLines, {
                failed.value = false
                loaded.value = false
                retry.value = retry.value + 1
            }, select ?: {}, composer, 0)
        } else {
            // Everything remembered under this key, the MapView included, is discarded and rebuilt
            // when retry changes.
            key(retry.value) {
                val mapState: MutableState<MapLibreMap?> = remember { mutableStateOf(null) }
                // The records and onSelect holders are refreshed on every composition, so
                // listeners the effect sets up once always read current values without restarting
                // it.
                val recordsState = remember { mutableStateOf(records) }
                recordsState.value = records
                val onSelectState = remember { mutableStateOf(select) }
                onSelectState.value = select
                val userMoved = remember { mutableStateOf(false) }
                // This map is shared by the lifecycle effect and the overlay updater, and lives as
                // long as this MapView.
                val markers = remember { HashMap<Long, String>() }
                val mapView = remember {
                    // MapLibre.getInstance must run before a MapView is created. The style from
                    // styleUrl is requested once the map is ready.
                    MapLibre.getInstance(context)
                    MapView(context).also { view -> view.getMapAsync { map -> map.setStyle(styleUrl(mapStyle)) } }
                }
                // The effect is keyed on the MapView, so its setup and disposal run once per
                // MapView, that is, once per retry.
                DisposableEffect(mapView, MapLifecycleEffect(mapView, context, lifecycle, loaded, failed, mapState, recordsState,
                    markers, onSelectState, userMoved) as DisposableEffectScope.() -> DisposableEffectResult)
                Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                    // The factory returns the remembered view, so AndroidView never creates a map
                    // of its own.
                    AndroidView({ mapView }, Modifier.fillMaxSize(), null, currentComposer, 0, 4)
                    if (!loaded.value) {
                        Text(text = "Loading free map…")
                    }
                }
                // The overlay updater restarts whenever the map, the loaded flag, the records or
                // joinLines change, and it works on a copy of records.
                LaunchedEffect(arrayOf(mapState.value, loaded.value, records, joinLines),
                    LocationOverlayUpdater(markers, joinLines, ArrayList(records), mapView, mapState, loaded, lifecycle, null)
                        as suspend CoroutineScope.() -> Unit, currentComposer, 0)
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // These are the three attribution buttons. The label uses kind while LinkAction
            // receives kind + 1, so the two index ranges differ by one.
            for (kind in 0..2) {
                TextButton(LinkAction(uriHandler, kind + 1) as () -> Unit, null, false, null, null, null, null, null, null,
                    ButtonLabelContent(kind) as (RowScope, Composer, Int) -> Any?, currentComposer, 0, 510)
            }
        }
    }
    composer.endRestartGroup()?.updateScope(RecordMapViewRestart(records, modifier, route, mapStyle, onSelect, `$changed`, `$default`)
        as (Composer, Int) -> Unit)
}

/** OpenFreeMap's style for the map style option ("standard" is its Liberty style). */
private fun styleUrl(mapStyle: String): String =
    "https://tiles.openfreemap.org/styles/" + (if (mapStyle == "standard") "liberty" else mapStyle)

/** The offline locator: a card with the records drawn on a plain grid (OfflineMapContent 1). */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun RecordMapSection(
    records: ArrayList<Record>,
    joinLines: Boolean,
    onRetry: () -> Unit,
    onSelect: (Record) -> Unit,
    `$composer`: Composer,
    `$changed`: Int,
) {
    val composer = `$composer`.startRestartGroup(1718127561)
    // The colour scheme supplies the card background, and its primary colour goes to
    // OfflineMapContent as a raw packed value.
    val scheme = composer.consume(LocalColorScheme) as ColorScheme
    Surface(null, RoundedCornerShape(16.dp), scheme.surfaceContainerLow, Color.Unspecified, 0.dp, 0.dp, null,
        rememberComposableLambda(-1904530327, true, OfflineMapContent(scheme.primary.value.toLong(), records, joinLines, onRetry, onSelect),
            composer, 54),
        composer, 12582912, 121)
    composer.endRestartGroup()?.updateScope(ParamCallLambda(records, joinLines, onRetry, onSelect, `$changed`) as (Composer, Int) -> Unit)
}

/** The record's coordinate (it must have one). */
fun toLatLng(record: Record): LatLng =
    LatLng(MetadataHelpers.getDouble(record.metadata, "latitude")!!, MetadataHelpers.getDouble(record.metadata, "longitude")!!)

/** The point `meters` away from `origin` along `bearingDeg` (degrees from north), on GeoMath's sphere. */
fun offsetLatLng(origin: LatLng, bearingDeg: Double, meters: Double): LatLng {
    // The distance becomes an angle at the sphere's centre, and all the trigonometry below works
    // in radians.
    val angular = meters / GeoMath.EARTH_RADIUS_METERS
    val bearing = Math.toRadians(bearingDeg)
    val lat1 = Math.toRadians(origin.latitude)
    val lon1 = Math.toRadians(origin.longitude)
    // This is the spherical destination formula for latitude. With bearing 0 it reduces to lat1 +
    // angular, straight north.
    val lat2 = Math.asin(Math.sin(lat1) * Math.cos(angular) + Math.cos(lat1) * Math.sin(angular) * Math.cos(bearing))
    // At the equator with bearing 90, lat2 is 0, and this adds atan2(sin a, cos a) = a, moving
    // east by the full angle.
    val lon2 = lon1 + Math.atan2(Math.sin(bearing) * Math.sin(angular) * Math.cos(lat1), Math.cos(angular) - Math.sin(lat1) * Math.sin(lat2))
    // Wraps longitude into [-180, 180): 190 gives (730 % 360) - 180 = -170, and -190 gives 170.
    return LatLng(Math.toDegrees(lat2), (Math.toDegrees(lon2) + 540) % 360 - 180)
}

/**
 * Where `record` lands on the offline canvas (`offsets`: record to (x, y) pairs, RouteCanvasRenderer), as a packed Offset: its (x, y) offset from `offsets` (x east, y north,
 * in degrees) scaled by `scale`, the middle of the bounds at the canvas centre, north up.
 */
@Suppress("UNCHECKED_CAST")
fun recordScreenOffset(
    offsets: List<*>,
    scope: DrawScope,
    lonMin: Double,
    lonMax: Double,
    scale: Double,
    latMin: Double,
    latMax: Double,
    record: Record,
): Long {
    // Records are matched by identity, not equality. A record missing from offsets throws
    // NoSuchElementException.
    val offset = (offsets as List<Pair<Record, Pair<Double, Double>>>).first { it.first === record }.second
    // x is the canvas centre plus the offset from the middle longitude, times scale. Width 400, an
    // offset 0.002 east of the middle and scale 10000 give x = 220.
    val x = (scope.size.width / 2 + (offset.first - (lonMin + lonMax) / 2) * scale).toFloat()
    // The offset is subtracted because canvas y grows downward, which keeps north up.
    val y = (scope.size.height / 2 - (offset.second - (latMin + latMax) / 2) * scale).toFloat()
    // x's float bits go in the high 32 bits and y's in the low 32. The mask stops a negative y
    // from sign-extending over x's bits.
    return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}
