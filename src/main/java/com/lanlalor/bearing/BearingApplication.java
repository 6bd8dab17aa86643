/*
 * Holds the app-wide state of the camera app and builds the JSON metadata stored with each photo.
 * Settings and placement zones live in state flows: onCreate restores them from SharedPreferences,
 * and saveOptions and saveZones write them back. capturePhoto checks capacity, permission and the
 * required note, then starts a SaveCoroutine on a snapshot of that state. Services are created
 * lazily on first access. saveToGallery copies an archived photo into MediaStore and stamps the
 * record as saved. onCreate must run before anything that reads preferences, because
 * preferenceStore is only assigned there.
 */
package com.lanlalor.bearing;

import app.bearing.jobs.SuspendTask;
import app.camera.CameraController;
import app.camera.ExposureInfo;
import app.camera.SensorLocationTracker;
import app.commitment.TimestampSeal;
import app.evidence.BearingPlace;
import app.evidence.GpsFix;
import app.evidence.MetadataHelpers;
import app.evidence.Record;
import app.evidence.Selection;
import app.evidence.StampOptions;
import app.evidence.EvidenceStore;
import app.evidence.PlaceIndex;
import app.sharing.SharedLinkStore;
import app.stamp.PlaceAndTimestampResolver;
import app.stamp.SaveCoroutine;
import app.ui.AppStartupTask;
import app.ui.ServiceFactory;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.ConstantsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

/**
 * Android creates one instance per process, so its flows and services act as process-wide
 * singletons shared by every screen.
 */
public final class BearingApplication extends Application {
    public static final int $stable = 0;

    /**
     * Assigned in onCreate; read it through getPreferences, which throws until that assignment has
     * happened.
     */
    public AppPreferences preferenceStore;

    /**
     * Combines a plain Job with the immediate main dispatcher. Launches from the main thread run
     * inline until their first suspension, and a failing child cancels this parent Job.
     */
    public final CoroutineScope scope;

    /**
     * Replaced by saveOptions and onCreate. capturePhoto reads it once per capture, so a later
     * change does not reach a save already in flight.
     */
    public final MutableStateFlow<StampOptions> optionsState;

    /**
     * capturePhoto copies this list for each capture, so saveZones replacing it does not disturb
     * running saves.
     */
    public final MutableStateFlow<List<BearingPlace>> zonesState;

    /**
     * capturePhoto raises this before launching a save and refuses new captures once it reaches 6.
     */
    public final MutableStateFlow<Integer> pendingSaveCount;

    /**
     * Raised only for captures made with recordContext set.
     */
    public final MutableStateFlow<Integer> manualCaptureCount;

    /**
     * User-facing text; capturePhoto writes each refusal reason here, and it starts as null.
     */
    public final MutableStateFlow<String> messageState;

    public final MutableStateFlow<Integer> sessionCount;

    public final MutableStateFlow<Boolean> busyState;

    /** An incoming link handed over by MainActivity, held until the Verify tab consumes it. */
    public final MutableStateFlow<String> pendingLink;

    /**
     * Each of these lazies runs a ServiceFactory with its own index, 4 to 9, the first time its
     * value is read. The getters below force creation, while getPlaceIndex, getTimestampSeal and
     * getLinkStore hand out the Lazy itself.
     */
    public final Lazy<EvidenceStore> repository$delegate;

    public final Lazy<SensorLocationTracker> locationProvider$delegate;

    public final Lazy<CameraController> cameraController$delegate;

    public final Lazy<SharedLinkStore> linkStore$delegate;

    public final Lazy<TimestampSeal> timestampSeal$delegate;

    public final Lazy<PlaceIndex> placeIndex$delegate;

    /**
     * Both mutexes are created unlocked.
     */
    public final Mutex pendingPhotos;

    public final Mutex pendingExports;

    /**
     * Jobs of captures made with recordContext set, added before the job starts; LinkedHashSet
     * keeps them in launch order.
     */
    public final LinkedHashSet<Job> captureJobs;

    /**
     * Runs before onCreate, so it only builds flows, mutexes and lazies; no Context-dependent
     * service is created here.
     */
    public BearingApplication() {
        CompletableJob parentJob = JobKt.Job(null);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        this.scope = CoroutineScopeKt.CoroutineScope(parentJob.plus(Dispatchers.getMain().getImmediate()));
        this.optionsState = StateFlowKt.MutableStateFlow(new StampOptions());
        this.zonesState = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        // One boxed zero is shared as the start value of the three counters.
        Integer zero = 0;
        this.pendingSaveCount = StateFlowKt.MutableStateFlow(zero);
        this.manualCaptureCount = StateFlowKt.MutableStateFlow(zero);
        this.messageState = StateFlowKt.MutableStateFlow(null);
        this.sessionCount = StateFlowKt.MutableStateFlow(zero);
        // Starts true so the minute refresh and the address lookup run; nothing else sets it.
        this.busyState = StateFlowKt.MutableStateFlow(Boolean.TRUE);
        this.pendingLink = StateFlowKt.MutableStateFlow(null);
        this.repository$delegate = LazyKt.lazy(new ServiceFactory(this, 4));
        this.locationProvider$delegate = LazyKt.lazy(new ServiceFactory(this, 5));
        this.cameraController$delegate = LazyKt.lazy(new ServiceFactory(this, 6));
        this.linkStore$delegate = LazyKt.lazy(new ServiceFactory(this, 7));
        this.timestampSeal$delegate = LazyKt.lazy(new ServiceFactory(this, 8));
        this.placeIndex$delegate = LazyKt.lazy(new ServiceFactory(this, 9));
        this.pendingPhotos = MutexKt.Mutex(false);
        this.pendingExports = MutexKt.Mutex(false);
        this.captureJobs = new LinkedHashSet<>();
    }

    /**
     * Static builder that returns one JsonObject. With a null selection, latitude, longitude and
     * accuracy are written as 0.0, fixUnavailable is true, and the fix, grid, sun and
     * rounded-location blocks are null. Exposure times are epoch milliseconds. A NaN or infinite
     * coordinate in a selection throws IllegalArgumentException from the plus code step.
     */
    public static final JsonObject buildPhotoMetadata(BearingApplication application, String id, String capturedAt,
            Selection selection, StampOptions options, boolean isMuted, String mutedZoneName, JsonObject offlinePlace,
            JsonObject lens, JsonObject barometric, String previewSha256, ExposureInfo exposure) {
        long requestedAt = exposure.requestedAt;
        long callbackAt = exposure.exposedAt;
        // Null when there is no offline place; a missing key inside it becomes an empty string.
        JsonObject area = offlinePlace == null ? null : MetadataHelpers.metadataOf(new Pair[]{
                new Pair("city", MetadataHelpers.getStringOrDefault(offlinePlace, "name", "")),
                new Pair("state", MetadataHelpers.getStringOrDefault(offlinePlace, "admin1", "")),
                new Pair("country", MetadataHelpers.getStringOrDefault(offlinePlace, "countryName", ""))});

        Double altitude;
        // With no selection, altitude is null, as imports write it. With a selection whose fix
        // has no altitude, it stays null too.
        if (selection == null || (altitude = selection.fix.altitude) == null) {
            altitude = null;
        }

        // fixTime drops the milliseconds before formatting, so an instant ending in :20.123Z is
        // written as :20Z.
        JsonObject fixSelection = null;
        if (selection != null) {
            GpsFix fix = selection.fix;
            fixSelection = MetadataHelpers.metadataOf(new Pair[]{
                    new Pair("method", selection.method),
                    new Pair("latitude", selection.latitude),
                    new Pair("longitude", selection.longitude),
                    new Pair("horizontalAccuracy", selection.accuracy),
                    new Pair("measuredLatitude", fix.latitude),
                    new Pair("measuredLongitude", fix.longitude),
                    new Pair("measuredAccuracy", fix.accuracy),
                    new Pair("fixTime", Instant.ofEpochMilli(fix.timeMillis).truncatedTo(ChronoUnit.SECONDS).toString()),
                    new Pair("offsetSeconds", selection.offset),
                    new Pair("correctionMeters", selection.correction),
                    new Pair("speed", fix.speed),
                    new Pair("speedAccuracy", fix.speedAccuracy),
                    new Pair("course", fix.course),
                    new Pair("courseAccuracy", fix.courseAccuracy),
                    new Pair("averagedFixCount", selection.count),
                    new Pair("averagedSpread", selection.spread),
                    new Pair("isSimulatedBySoftware", fix.mock),
                    new Pair("isProducedByAccessory", Boolean.FALSE)});
        }

        // Grade needs a real, non-mock fix, an accuracy from 0 to 25 inclusive and a time offset
        // within ±15 s. For example, accuracy 12.0 with offset -8.0 passes, accuracy 30.0 fails,
        // and a negative accuracy fails.
        boolean meetsEvidenceGrade = selection != null && !selection.fix.mock
                && 0.0 <= selection.accuracy && selection.accuracy <= 25.0
                && Math.abs(selection.offset) <= 15.0;
        // Always present, unlike fixSelection. Without a selection, method, offset and count are
        // null and both flags are false.
        JsonObject fixSummary = MetadataHelpers.metadataOf(new Pair[]{
                new Pair("method", selection != null ? selection.method : null),
                new Pair("meetsEvidenceGrade", meetsEvidenceGrade),
                new Pair("offsetSeconds", selection != null ? Double.valueOf(selection.offset) : null),
                new Pair("isSimulatedBySoftware", selection != null && selection.fix.mock),
                new Pair("isProducedByAccessory", Boolean.FALSE),
                new Pair("averagedFixCount", selection != null ? selection.count : null)});

        JsonObject gridCodes = null;
        if (selection != null) {
            double longitude = selection.longitude;
            double latitude = selection.latitude;

            // DIGIPIN: ten levels of a 4x4 grid over the 2.5-38.5 N, 63.5-99.5 E box
            String digipin = null;
            // The abs <= MAX_VALUE tests are false for NaN and infinities, so those skip DIGIPIN
            // instead of gridding garbage.
            if (Math.abs(latitude) <= Double.MAX_VALUE && Math.abs(longitude) <= Double.MAX_VALUE
                    && 2.5 <= latitude && latitude <= 38.5 && 63.5 <= longitude && longitude <= 99.5) {
                List rows = CollectionsKt.listOf(new String[]{"FC98", "J327", "K456", "LMPT"});
                // Rounding to six decimals before gridding keeps float noise in the last bits from
                // moving a point across a cell edge.
                double roundedLatitude = Math.rint(latitude * 1E06) / 1E06;
                double roundedLongitude = Math.rint(longitude * 1E06) / 1E06;
                double minLatitude = 2.5;
                double maxLatitude = 38.5;
                double minLongitude = 63.5;
                double maxLongitude = 99.5;
                StringBuilder builder = new StringBuilder();
                // Each level splits the current box into 4x4 cells, emits the cell's character and
                // shrinks the box to that cell, giving ten characters. Example at 20.0 N, 78.0 E:
                // both steps are 9, row is 3 - floor(17.5/9) = 2, column is floor(14.5/9) = 1, and
                // the next box is 11.5–20.5 N, 72.5–81.5 E.
                for (int level = 0; level < 10; level++) {
                    double latitudeStep = (maxLatitude - minLatitude) / 4;
                    double longitudeStep = (maxLongitude - minLongitude) / 4;
                    // Rows count from the north, hence 3 minus the index. The coerceIn keeps edge
                    // points in range: latitude 38.5 gives 3 - 4 = -1, which is clamped to row 0.
                    int row = RangesKt.coerceIn(3 - (int) Math.floor((roundedLatitude - minLatitude) / latitudeStep), 0, 3);
                    int column = RangesKt.coerceIn((int) Math.floor((roundedLongitude - minLongitude) / longitudeStep), 0, 3);
                    builder.append(((String) rows.get(row)).charAt(column));
                    // maxLatitude must be computed before minLatitude changes, since both use the
                    // old minimum.
                    maxLatitude = (4 - row) * latitudeStep + minLatitude;
                    minLatitude = latitudeStep * (3 - row) + minLatitude;
                    // Here the order is reversed on purpose: maxLongitude is derived from the new
                    // minLongitude.
                    minLongitude = column * longitudeStep + minLongitude;
                    maxLongitude = minLongitude + longitudeStep;
                }
                digipin = builder.toString();
            }

            // Plus code with an 11-character code length
            double plusLatitude = selection.latitude;
            // Unlike DIGIPIN, a non-finite coordinate here throws and aborts the whole metadata
            // build.
            if (!(Math.abs(plusLatitude) <= Double.MAX_VALUE) || !(Math.abs(longitude) <= Double.MAX_VALUE)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            // Always evaluates to 11.
            int codeLength = RangesKt.coerceIn(11, 10, 15);
            double clippedLatitude = RangesKt.coerceIn(plusLatitude, -90.0, 90.0);
            // Wraps longitude into [-180, 180). For 190: (370 % 360) - 180 = -170. For -200: -20
            // is negative, so 360 is added to give 340, and 340 - 180 = 160.
            double shiftedLongitude = (longitude + 180) % 360.0;
            double normalizedLongitude = (shiftedLongitude != 0.0 && Math.signum(shiftedLongitude) != Math.signum(360.0)
                    ? shiftedLongitude + 360.0 : shiftedLongitude) - 180;
            // Latitude exactly 90 is moved below the top edge by 0.000125 / 5^(11-10) = 0.000025
            // degrees. Both values are scaled to integers, rounded at six decimals and then
            // truncated; the range reaches 180 × 25,000,000 = 4.5e9, which needs a long.
            long latitudeValue = (long) (Math.rint(((clippedLatitude == 90.0
                    ? clippedLatitude - 0.000125 / Math.pow(5.0, codeLength - 10) : clippedLatitude) + 90) * 25000000 * 1E06)
                    / 1E06);
            long longitudeValue = (long) (Math.rint((normalizedLongitude + 180) * 8192000 * 1E06) / 1E06);
            String code;
            // Always true with code length 11. Each of the five steps combines a base-5 latitude
            // digit and a base-4 longitude digit into an index from 0 to 19, at most 3 + 4·4.
            if (codeLength > 10) {
                code = "";
                for (int step = 0; step < 5; step++) {
                    long latitudeDigit = latitudeValue % 5;
                    code = "23456789CFGHJMPQRVWX".charAt((int) (longitudeValue % 4 + latitudeDigit * 4)) + code;
                    latitudeValue /= 5;
                    longitudeValue /= 4;
                }
            } else {
                latitudeValue /= 3125;
                longitudeValue /= 1024;
                code = "";
            }
            // Five latitude/longitude character pairs are prepended, most significant last written
            // first, so the string ends up ten pair characters followed by the five grid
            // characters.
            for (int step = 0; step < 5; step++) {
                code = "" + "23456789CFGHJMPQRVWX".charAt((int) (latitudeValue % 20))
                        + "23456789CFGHJMPQRVWX".charAt((int) (longitudeValue % 20)) + code;
                latitudeValue /= 20;
                longitudeValue /= 20;
            }
            // Inserts "+" after eight characters and keeps codeLength + 1 = 12 characters, so the
            // result keeps two pair characters and one grid character after the "+".
            String plusCode = StringsKt.take(StringsKt.take(code, 8) + "+" + StringsKt.drop(code, 8), codeLength + 1);
            gridCodes = MetadataHelpers.metadataOf(new Pair[]{new Pair("digipin", digipin), new Pair("plusCode", plusCode)});
        }

        // Solar azimuth and refraction-corrected elevation at the exposure callback time
        JsonObject sun = null;
        if (selection != null) {
            double latitude = selection.latitude;
            double longitude = selection.longitude;
            // Milliseconds / 8.64e7 gives days since the Unix epoch; adding 2440587.5 gives the
            // Julian day, and subtracting 2451545 and dividing by 36525 gives Julian centuries
            // from J2000.
            double centuries = (callbackAt / 8.64E07 + 2.4405875E06 - 2451545) / 36525;
            // The double modulo keeps the mean longitude in [0, 360) even when the remainder is
            // negative.
            double meanLongitude = (((0.0003032 * centuries + 36000.76983) * centuries + 280.46646) % 360 + 360) % 360;
            double meanAnomaly = Math.toRadians((35999.05029 - 0.0001537 * centuries) * centuries + 357.52911);
            double eccentricity = 0.016708634 - (1.267e-07 * centuries + 4.2037e-05) * centuries;
            double firstCenterTerm = (1.914602 - (1.4e-05 * centuries + 0.004817) * centuries) * Math.sin(meanAnomaly);
            double doubleAnomaly = 2 * meanAnomaly;
            double secondCenterTerm = (0.019993 - 0.000101 * centuries) * Math.sin(doubleAnomaly) + firstCenterTerm;
            double equationOfCenter = Math.sin(3 * meanAnomaly) * 0.000289 + secondCenterTerm;
            double omega = 125.04 - 1934.136 * centuries;
            double apparentLongitude = meanLongitude + equationOfCenter - 0.00569 - Math.sin(Math.toRadians(omega)) * 0.00478;
            double obliquity = Math.cos(Math.toRadians(omega)) * 0.00256
                    + (((21.448 - ((0.00059 - 0.001813 * centuries) * centuries + 46.815) * centuries) / 60 + 26) / 60 + 23);
            double declination = Math.asin(Math.sin(Math.toRadians(apparentLongitude)) * Math.sin(Math.toRadians(obliquity)));
            double obliquityTerm = Math.pow(Math.tan(Math.toRadians(obliquity / 2)), 2);
            double meanLongitudeRadians = Math.toRadians(meanLongitude);
            double doubleLongitude = 2 * meanLongitudeRadians;
            double timeTerm = Math.sin(doubleLongitude) * obliquityTerm - Math.sin(meanAnomaly) * (2 * eccentricity);
            double timeTermCross = Math.sin(meanAnomaly) * (4 * eccentricity * obliquityTerm);
            // Computed in degrees of rotation and multiplied by 4, since the Earth turns one
            // degree every four minutes, so the result is in minutes.
            double equationOfTime = Math.toDegrees(Math.cos(doubleLongitude) * timeTermCross + timeTerm
                    - Math.sin(meanLongitudeRadians * 4) * (0.5 * obliquityTerm * obliquityTerm)
                    - Math.sin(doubleAnomaly) * (1.25 * eccentricity * eccentricity)) * 4;
            // floorMod gives milliseconds into the UTC day, converted to minutes. Adding 4 minutes
            // per degree east and the equation of time gives true solar time, wrapped into [0,
            // 1440). Example: longitude -75 at 12:00 UTC gives 720 - 300 = 420 minutes.
            double trueSolarMinutes = (4 * longitude
                    + ((int) Math.floorMod(callbackAt, 86400000L) / 60000.0 + equationOfTime)) % 1440.0;
            if (trueSolarMinutes != 0.0 && Math.signum(trueSolarMinutes) != Math.signum(1440.0)) {
                trueSolarMinutes = trueSolarMinutes + 1440.0;
            }
            // Zero at solar noon, negative before it. The 420-minute example gives 105 - 180 = -75
            // degrees, a morning sun.
            double hourAngle = trueSolarMinutes / 4 - 180;
            double latitudeRadians = Math.toRadians(latitude);
            double sinePart = Math.sin(declination) * Math.sin(latitudeRadians);
            double cosinePart = Math.cos(declination) * Math.cos(latitudeRadians);
            // Clamping before acos stops rounding just past ±1 from producing NaN.
            double zenith = Math.acos(RangesKt.coerceIn(Math.cos(Math.toRadians(hourAngle)) * cosinePart + sinePart, -1.0, 1.0));
            double elevation = 90 - Math.toDegrees(zenith);
            double azimuthDenominator = Math.sin(zenith) * Math.cos(latitudeRadians);
            double azimuth;
            // The denominator vanishes at a pole or with the sun at the zenith. There a fixed
            // azimuth is used: 180 (due south) north of the equator, 0 otherwise.
            if (Math.abs(azimuthDenominator) > 1e-09) {
                double angle = Math.toDegrees(Math.acos(RangesKt.coerceIn(
                        (Math.cos(zenith) * Math.sin(latitudeRadians) - Math.sin(declination)) / azimuthDenominator,
                        -1.0, 1.0)));
                // Both branches give degrees clockwise from north in [0, 360); a positive hour
                // angle means afternoon.
                azimuth = hourAngle > 0.0 ? ((angle + 180) % 360 + 360) % 360 : ((540 - angle) % 360 + 360) % 360;
            } else {
                azimuth = latitude > 0.0 ? 180.0 : 0.0;
            }
            double elevationTangent = Math.tan(Math.toRadians(elevation));
            // Refraction is computed in arcseconds by elevation band and converted to degrees when
            // added below. At 10° elevation, tan is 0.1763, and 329.5 - 12.8 + 0.5 ≈ 317
            // arcseconds, about +0.088°.
            double refractionSeconds;
            if (elevation > 85.0) {
                refractionSeconds = 0.0;
            } else if (elevation > 5.0) {
                double highTerms = 58.1 / elevationTangent - 0.07 / Math.pow(elevationTangent, 3);
                refractionSeconds = 8.6e-05 / Math.pow(elevationTangent, 5) + highTerms;
            } else {
                refractionSeconds = elevation > -0.575
                        ? 1735 + (((0.711 * elevation + -12.79) * elevation + 103.4) * elevation + -518.2) * elevation
                        : -20.772 / elevationTangent;
            }
            sun = MetadataHelpers.metadataOf(new Pair[]{
                    new Pair("azimuth", azimuth),
                    new Pair("elevation", elevation + refractionSeconds / 3600)});
        }

        // The two extra fields are added after the custom ones, so they overwrite any custom key
        // with the same name. Every value must be a String, or the cast in the loop throws
        // ClassCastException.
        Map customFields = options.customFields;
        // Three cases: no selection or no altitude gives "Not available"; otherwise altitudeMsl
        // picks mean sea level or the WGS84 ellipsoid.
        String altitudeReference = (selection != null ? selection.fix.altitude : null) == null ? "Not available"
                : selection.fix.altitudeMsl ? "Mean sea level" : "WGS84 ellipsoid";
        String locationProvider = selection != null ? selection.fix.provider : "Unavailable";
        Map extraFields = MapsKt.mapOf(new Pair("Altitude reference", altitudeReference),
                new Pair("Location provider", locationProvider));
        LinkedHashMap mergedFields = new LinkedHashMap<>(customFields);
        mergedFields.putAll(extraFields);
        Map jsonFields = new LinkedHashMap<>(MapsKt.mapCapacity(mergedFields.size()));
        for (Map.Entry entry : (Set<Map.Entry>) mergedFields.entrySet()) {
            jsonFields.put(entry.getKey(), JsonElementKt.JsonPrimitive((String) entry.getValue()));
        }

        // exposureCallbackAt reuses capturedAt. requestToCallbackSeconds is the gap in seconds: a
        // 1250 ms gap gives 1.25.
        Pair[] metadata = {
                new Pair("id", id),
                new Pair("capturedAt", capturedAt),
                new Pair("latitude", selection != null ? selection.latitude : 0.0),
                new Pair("longitude", selection != null ? selection.longitude : 0.0),
                new Pair("horizontalAccuracy", selection != null ? selection.accuracy : 0.0),
                new Pair("altitude", altitude),
                new Pair("verticalAccuracy", selection != null ? selection.fix.verticalAccuracy : null),
                new Pair("projectReference", options.project),
                new Pair("operatorName", options.operator),
                new Pair("note", options.note),
                new Pair("stampMode", options.stampMode),
                new Pair("mapStyle", options.mapStyle),
                new Pair("coordinatePrecision", options.precision),
                new Pair("isMuted", isMuted),
                new Pair("mutedZoneName", mutedZoneName),
                new Pair("fixUnavailable", selection == null),
                new Pair("fixSelection", fixSelection),
                new Pair("fixSummary", fixSummary),
                new Pair("offlinePlace", offlinePlace),
                new Pair("area", area),
                new Pair("placeSource", offlinePlace != null ? "offlineGazetteer" : null),
                new Pair("lens", lens),
                new Pair("barometric", barometric),
                new Pair("gridCodes", gridCodes),
                new Pair("sun", sun),
                new Pair("locationApprox100m", roundedLocation(selection, 3)),
                new Pair("locationApprox1km", roundedLocation(selection, 2)),
                new Pair("previewSHA256", previewSha256),
                new Pair("deviceModel", Build.MANUFACTURER + " " + Build.MODEL),
                new Pair("systemVersion", "Android " + Build.VERSION.RELEASE),
                new Pair("photoCodec", "JPEG (Ultra HDR when supported)"),
                new Pair("captureRequestedAt", Instant.ofEpochMilli(requestedAt).truncatedTo(ChronoUnit.SECONDS).toString()),
                new Pair("exposureCallbackAt", capturedAt),
                new Pair("requestToCallbackSeconds", (callbackAt - requestedAt) / 1000.0),
                new Pair("customFields", new JsonObject(jsonFields)),
                new Pair("surveyGridDisplay", options.surveyGrid),
                new Pair("stampPreset", options.stampPreset)};
        return MetadataHelpers.metadataOf(metadata);
    }

    /**
     * Returns null for no selection. Otherwise it rounds both coordinates with Math.rint, so ties
     * go to the even digit: 12.345678 becomes 12.346 with 3 decimals and 12.35 with 2.
     */
    public static final JsonObject roundedLocation(Selection selection, int decimals) {
        if (selection == null) {
            return null;
        }
        double scale = Math.pow(10.0, decimals);
        return MetadataHelpers.metadataOf(new Pair[]{
                new Pair("latitude", Math.rint(selection.latitude * scale) / scale),
                new Pair("longitude", Math.rint(selection.longitude * scale) / scale),
                new Pair("decimals", Integer.valueOf(decimals))});
    }

    /**
     * The checks run in this order: six saves in flight, location permission (fine or coarse is
     * enough), then the required note. Each refusal only sets messageState. The counters rise
     * synchronously, so a quick second tap already sees the new count.
     */
    public final void capturePhoto(boolean recordContext) {
        if (((Number) this.pendingSaveCount.getValue()).intValue() >= 6) {
            this.messageState.setValue("Six photos are being saved. Try again in a moment.");
            return;
        }
        Context context = getLocationProvider().context;
        // A result of 0 is PackageManager.PERMISSION_GRANTED.
        boolean hasLocationPermission = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0
                || ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0;
        if (!hasLocationPermission) {
            this.messageState.setValue("Allow location access to record where the photo was taken.");
        } else {
            StampOptions optionsSnapshot = (StampOptions) this.optionsState.getValue();
            if (optionsSnapshot.requiredNote && StringsKt.isBlank(optionsSnapshot.note)) {
                this.messageState.setValue("Add a note in Capture options before taking this photo.");
            } else {
                // Copies the zone list so the save works on the zones as they were at tap time.
                List zonesSnapshot = CollectionsKt.toList((Iterable) this.zonesState.getValue());
                this.pendingSaveCount.setValue(((Number) this.pendingSaveCount.getValue()).intValue() + 1);
                if (recordContext) {
                    MutableStateFlow<Integer> manualCount = this.manualCaptureCount;
                    manualCount.setValue(((Number) manualCount.getValue()).intValue() + 1);
                }
                // Started LAZY so the job is in captureJobs before its body can run; the immediate
                // main dispatcher could otherwise run it inline during launch.
                Job job = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.LAZY,
                        (jobScope, continuation) -> new SaveCoroutine(recordContext, this, optionsSnapshot, zonesSnapshot).run(jobScope, continuation));
                if (recordContext) {
                    this.captureJobs.add(job);
                }
                job.start();
            }
        }
    }

    /**
     * Each getter forces its lazy on first call, creating the service on the calling thread.
     */
    public final CameraController getCameraController() {
        Object value = this.cameraController$delegate.getValue();
        return (CameraController) value;
    }

    public final EvidenceStore getRepository() {
        Object value = this.repository$delegate.getValue();
        return (EvidenceStore) value;
    }

    public final SensorLocationTracker getLocationProvider() {
        Object value = this.locationProvider$delegate.getValue();
        return (SensorLocationTracker) value;
    }

    /**
     * Throws UninitializedPropertyAccessException naming "preferences" if called before onCreate
     * has assigned preferenceStore.
     */
    public final AppPreferences getPreferences() {
        AppPreferences value = this.preferenceStore;
        if (value != null) {
            return value;
        }
        Intrinsics.throwUninitializedPropertyAccessException("preferences");
        throw null;
    }

    /**
     * Returns the Lazy itself, so callers can hold it without creating the service.
     */
    public final Lazy<PlaceIndex> getPlaceIndex() {
        return this.placeIndex$delegate;
    }

    public final Lazy<TimestampSeal> getTimestampSeal() {
        return this.timestampSeal$delegate;
    }

    public final Lazy<SharedLinkStore> getLinkStore() {
        return this.linkStore$delegate;
    }

    /**
     * Each call launches a new resolver on the IO dispatcher in the app scope; nothing stops two
     * from running at once.
     */
    public final void startBackgroundTask() {
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        BuildersKt.launch(this.scope, ioDispatcher, CoroutineStart.DEFAULT,
                (jobScope, continuation) -> new PlaceAndTimestampResolver(this).resolve(continuation));
    }

    /** Ends the precision holds of the pending captures; they finish with the fixes gathered so far. */
    public final void cancelPrecisionHolds() {
        getLocationProvider().cancelPrecisionHolds();
    }

    /**
     * Prefers the stored record over the one passed in, so a save already recorded is detected and
     * skipped. It inserts a pending MediaStore row, copies the archived file into it, clears the
     * pending flag and then stamps photosSavedAt. Any Exception after the insert deletes the row
     * before rethrowing.
     */
    public final void saveToGallery(Record submission) {
        try {
            Record storedRecord = getRepository().findRecord(submission.recordId());
            Record photo = storedRecord == null ? submission : storedRecord;
            if (photo.photosSavedAt != null) {
                return;
            }
            File archivePhoto = getRepository().recordFile(photo, photo.displayName());
            ContentValues targetValues = new ContentValues();
            // Name is "Bearing-" plus the short id plus the archive file's extension; the MIME
            // type is fixed to image/jpeg.
            targetValues.put("_display_name", "Bearing-" + photo.shortId() + "." + FilesKt.getExtension(archivePhoto));
            targetValues.put("mime_type", "image/jpeg");
            targetValues.put("relative_path", "Pictures/Bearing");
            // The is_pending flag keeps the new row hidden from other apps until the copy is
            // finished.
            targetValues.put("is_pending", 1);
            Uri insertedUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, targetValues);
            if (insertedUri == null) {
                throw new IllegalStateException("Photos storage is unavailable");
            }
            try {
                OutputStream output = getContentResolver().openOutputStream(insertedUri);
                // A null stream throws here, is caught below, and the half-created row is deleted.
                Intrinsics.checkNotNull(output);
                try {
                    FileInputStream input = new FileInputStream(archivePhoto);
                    // These nested blocks close each stream even when the copy fails, with the
                    // input closed before the output; closeFinally attaches a close failure as a
                    // suppressed exception.
                    try {
                        ByteStreamsKt.copyTo(input, output, ConstantsKt.DEFAULT_BUFFER_SIZE);
                    } catch (Throwable copyError) {
                        CloseableKt.closeFinally(input, copyError);
                        throw copyError;
                    }
                    input.close();
                } catch (Throwable writeError) {
                    CloseableKt.closeFinally(output, writeError);
                    throw writeError;
                }
                output.close();
                // Clearing first makes the update change only is_pending and leave the name and
                // path as inserted.
                targetValues.clear();
                targetValues.put("is_pending", 0);
                getContentResolver().update(insertedUri, targetValues, null, null);
                EvidenceStore repo = getRepository();
                // The re-read and the replace both run under the repository's monitor, so the
                // stamp goes onto the latest copy of the record.
                synchronized (repo) {
                    Record current = repo.findRecord(photo.recordId());
                    if (current != null) {
                        repo.replaceRecord(Record.copy(current, null, null, null, null, false, false,
                                MetadataHelpers.utcNowIso(), 4095));
                    }
                }
            } catch (Exception saveError) {
                // Remove the pending gallery entry when writing fails
                getContentResolver().delete(insertedUri, null, null);
                throw saveError;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The flow is updated at once; apply() writes the JSON to disk asynchronously. Call only after
     * onCreate.
     */
    public final void saveOptions(StampOptions options) {
        this.optionsState.setValue(options);
        ((SharedPreferences) getPreferences().preferences).edit()
                .putString("options", MetadataHelpers.json.encodeToString((KSerializer) StampOptions.Companion.serializer(), options))
                .apply();
    }

    public final void updateSettings(StampOptions options) {
        saveOptions(options);
    }

    /**
     * Same pattern as saveOptions, with the zones stored as a JSON list under "zones".
     */
    public final void saveZones(ArrayList placementZones) {
        this.zonesState.setValue(placementZones);
        ((SharedPreferences) getPreferences().preferences).edit()
                .putString("zones", MetadataHelpers.json.encodeToString((KSerializer) BuiltinSerializersKt.ListSerializer(BearingPlace.Companion.serializer()), placementZones))
                .apply();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        PDFBoxResourceLoader.init(this);
        this.preferenceStore = new AppPreferences(this);
        String optionsJson = ((SharedPreferences) getPreferences().preferences).getString("options", null);

        StampOptions restoredOptions = optionsJson == null ? null
                : (StampOptions) MetadataHelpers.json.decodeFromString((KSerializer) StampOptions.Companion.serializer(), optionsJson);
        // A missing "options" key falls back to default StampOptions.
        if (restoredOptions == null) {
            restoredOptions = new StampOptions();
        }
        StampOptions normalizedOptions = StampOptions.copy(
                restoredOptions, null, null, false, null, null, null, null, false, 0, false, false, false, false, false, false, null, null, 196607
        );
        this.optionsState.setValue(normalizedOptions);

        List restoredZones;
        String zonesJson = ((SharedPreferences) getPreferences().preferences).getString("zones", null);
        if (zonesJson == null) {
            restoredZones = null;
        } else {
            restoredZones = (List) MetadataHelpers.json.decodeFromString(BuiltinSerializersKt.ListSerializer(BearingPlace.Companion.serializer()), zonesJson);
        }
        // A missing "zones" key yields an empty list.
        if (restoredZones == null) {
            restoredZones = CollectionsKt.emptyList();
        }
        this.zonesState.setValue(restoredZones);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        // The startup task runs on the IO dispatcher; the SuspendTask below runs on the scope's
        // immediate main dispatcher.
        BuildersKt.launch(this.scope, ioDispatcher, CoroutineStart.DEFAULT, new AppStartupTask(this, null, 4));
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTask(this, null, 15));

        // Drop exports older than a day
        File[] listFiles = new File(getCacheDir(), "exports").listFiles();
        // listFiles returns null when the exports directory does not exist yet.
        if (listFiles != null) {
            ArrayList staleFiles = new ArrayList<>();
            for (File file : listFiles) {
                // 86,400,000 ms is 24 hours. A file whose lastModified reads as 0 counts as stale.
                if (System.currentTimeMillis() - file.lastModified() > 86400000L) {
                    staleFiles.add(file);
                }
            }
            // Deletion runs as a second pass after the scan, over the collected list.
            Iterator<Object> it = staleFiles.iterator();
            while (it.hasNext()) {
                File staleFile = (File) it.next();
                staleFile.delete();
            }
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is rethrown
        // unchanged. The return type lets callers write "throw sneakyThrow(...)" to satisfy flow
        // analysis.
        throw (T) thrown;
    }
}
