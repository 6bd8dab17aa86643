/*
 * Collects location fixes and motion-sensor readings and picks one position for a captured photo.
 * The constructor registers for gravity (or accelerometer), magnetic-field and pressure events,
 * then starts location updates. The nested GpsTracker receives fixes on the main looper, keeps a
 * pruned history and publishes the latest fix in a state flow. Each pressure reading is calibrated
 * against the latest mean-sea-level GPS altitude. awaitBestFix suspends and polls every 250 ms
 * until settled ends the wait; select then returns a nearest, motion-corrected or averaged fix
 * from that history.
 */
package app.camera;

import app.evidence.GpsFix;
import app.evidence.Selection;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The app's location service: fixes from LocationManager, gravity, magnetic field and pressure
 * from SensorManager, a short fix history, and the choice of one fix for a photo. Started on
 * first use by BearingApplication's locationProvider.
 */
public final class SensorLocationTracker implements SensorEventListener {
    /** How often awaitBestFix looks at the history while it waits. */
    private static final long POLL_MILLIS = 250L;
    /** Fixes older than this are dropped from the history. */
    private static final long HISTORY_NANOS = 600_000_000_000L;
    /** Fixes taken this long before the shutter still count for a precision hold. */
    private static final long HOLD_LEAD_NANOS = 2_000_000_000L;
    /** Standard sea-level pressure in hPa, the reference of the barometric altitude. */
    private static final double SEA_LEVEL_HPA = 1013.25;

    public final Context context;
    /**
     * The location providers feed this tracker, and both settled and select read its history.
     */
    public final GpsTracker gpsTracker = new GpsTracker();

    /** Elapsed-realtime nanos of the last gravity or magnetic-field event. */
    public volatile long sensorTimestamp;
    /**
     * A copy of the last gravity or accelerometer vector; null until the first such event.
     */
    public volatile float[] gravity;
    public volatile float[] magneticField;
    /** Accuracy of the magnetometer: SensorManager's SENSOR_STATUS_* value, 0 when unreliable. */
    public volatile int calibrationAccuracy;
    /** Last barometer reading in hPa. */
    public volatile Double pressure;
    /**
     * The offset in metres added to the barometric altitude, so that it meets the last
     * mean-sea-level GPS altitude.
     */
    public volatile Double altitudeBias;
    /** The reference pressure p0 (hPa) of the barometric altitude formula. */
    public volatile Double pressureBias;
    /** Vertical accuracy of the GPS altitude that set altitudeBias. */
    public volatile Double altitudeAccuracy;

    /** Elapsed nanos of the last cancelPrecisionHolds(); holds whose shutter came earlier end. */
    private volatile long holdsCancelledAt = Long.MIN_VALUE;
    /**
     * Read and written only inside the synchronized startLocationUpdates; true once at least one
     * provider accepted a request.
     */
    private boolean locationStarted;

    public SensorLocationTracker(Context context) {
        this.context = context;
        // Each missing sensor is skipped, so a device without a barometer leaves pressure null and
        // the altitude fields unset.
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            Sensor gravitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
            if (gravitySensor == null) {
                // Without a gravity sensor, the raw accelerometer fills gravity instead;
                // onSensorChanged treats both types alike.
                gravitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            }
            int[] types = {Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_PRESSURE};
            if (gravitySensor != null) {
                sensorManager.registerListener(this, gravitySensor, SensorManager.SENSOR_DELAY_UI);
            }
            for (int type : types) {
                Sensor sensor = sensorManager.getDefaultSensor(type);
                if (sensor != null) {
                    sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
                }
            }
        }
        startLocationUpdates();
    }

    /**
     * Asks every enabled provider except "passive" for updates once location permission is
     * granted. Called again before each wait, since the permission may come later.
     */
    public final synchronized void startLocationUpdates() {
        if (this.locationStarted) {
            return;
        }
        // Either fine or coarse permission is enough; only when both are missing does it return
        // without marking the start.
        if (this.context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED
                && this.context.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }
        // Every provider the manager lists is tried except passive, with an update at most every
        // 1000 ms and no minimum distance.
        for (String provider : locationManager.getAllProviders()) {
            if (LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                continue;
            }
            try {
                locationManager.requestLocationUpdates(provider, 1000L, 0.0f, this.gpsTracker, Looper.getMainLooper());
                // Set only after a request succeeds, so if every provider fails, a later call
                // tries them all again.
                this.locationStarted = true;
                // The cached last fix goes into the history at once, so it is not empty before the
                // first fresh update.
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null) {
                    this.gpsTracker.onLocationChanged(last);
                }
            } catch (SecurityException | IllegalArgumentException ignored) {
                // A provider this device does not offer or allow is skipped.
            }
        }
    }

    /** Ends every running precision hold; those captures use the fixes gathered so far. */
    public final void cancelPrecisionHolds() {
        // Holds compare this time with their own exposure time: a cancel at or after a hold's
        // exposure ends that hold, while a hold whose exposure comes later is unaffected.
        this.holdsCancelledAt = SystemClock.elapsedRealtimeNanos();
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        switch (event.sensor.getType()) {
            case Sensor.TYPE_GRAVITY:
            case Sensor.TYPE_ACCELEROMETER:
                // The values are cloned because the platform may reuse the event's array for later
                // events.
                this.gravity = event.values.clone();
                this.sensorTimestamp = event.timestamp;
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                this.magneticField = event.values.clone();
                this.calibrationAccuracy = event.accuracy;
                this.sensorTimestamp = event.timestamp;
                break;
            case Sensor.TYPE_PRESSURE:
                // values[0] of a pressure event is the pressure in hPa; every reading runs the
                // calibration again.
                this.pressure = (double) event.values[0];
                calibrateBarometer();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        if (sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            this.calibrationAccuracy = accuracy;
        }
    }

    /**
     * With a pressure reading and a mean-sea-level GPS altitude, sets the offset that makes the
     * barometric altitude (against standard sea-level pressure) meet the GPS altitude.
     */
    private void calibrateBarometer() {
        Double currentPressure = this.pressure;
        GpsFix fix = (GpsFix) this.gpsTracker.location.getValue();
        // Calibration needs both a reading and a latest fix with a mean-sea-level altitude; a fix
        // with only a plain altitude leaves the previous bias in place.
        if (currentPressure == null || fix == null || fix.altitude == null || !fix.altitudeMsl) {
            return;
        }
        // This is the standard barometric formula. At 1000 hPa, (1000 / 1013.25)^0.1903 is about
        // 0.9975, so the barometric altitude is about 111 m; a GPS altitude of 150 m then gives an
        // altitudeBias of about 39 m.
        double barometric = (1 - Math.pow(currentPressure / SEA_LEVEL_HPA, 0.190294957)) * 44330;
        // The reference pressure stays fixed at sea level, so the whole correction is carried by
        // altitudeBias.
        this.pressureBias = SEA_LEVEL_HPA;
        this.altitudeBias = fix.altitude - barometric;
        this.altitudeAccuracy = fix.verticalAccuracy;
    }

    /**
     * Waits after the shutter, up to timeoutSeconds past the exposure, and picks the fix for the
     * photo. A plain capture stops waiting at the first fix taken at or after the exposure; with
     * allowEstimate it is a precision hold that gathers fixes for the whole time (or until
     * cancelPrecisionHolds) and averages them. Null when there is no fix at all.
     */
    public final Object awaitBestFix(long capturedAtElapsedNanos, int timeoutSeconds, boolean allowEstimate, Continuation $completion) {
        CaptureContinuation continuation;
        // A CaptureContinuation whose label has its top bit set is this same call being resumed
        // after a delay. The bit is cleared and the saved state is reused; any other continuation
        // gets a fresh CaptureContinuation that wraps the caller's.
        if ($completion instanceof CaptureContinuation && (((CaptureContinuation) $completion).label & Integer.MIN_VALUE) != 0) {
            continuation = (CaptureContinuation) $completion;
            continuation.label -= Integer.MIN_VALUE;
        } else {
            continuation = new CaptureContinuation(this, $completion);
        }
        Object result = continuation.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Label 0 is the first entry and stores the arguments in the continuation, because locals
        // do not survive a suspension. Label 1 is the return from delay, and a failure there, such
        // as cancellation, is rethrown.
        switch (continuation.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                startLocationUpdates();
                continuation.savedHold = allowEstimate;
                continuation.savedExposure = capturedAtElapsedNanos;
                // The deadline is kept on the elapsed-realtime clock, like the fixes.
                continuation.savedDeadline = capturedAtElapsedNanos + timeoutSeconds * 1_000_000_000L;
                continuation.savedAttempt = 0;
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Each pass checks settled again. While it is false, the label is set to 1 and delay may
        // suspend; COROUTINE_SUSPENDED then goes back to the caller, and the resumed call
        // re-enters this same loop.
        while (!settled(continuation.savedExposure, continuation.savedDeadline, continuation.savedHold)) {
            continuation.savedAttempt++;
            continuation.label = 1;
            if (DelayKt.delay(POLL_MILLIS, continuation) == suspended) {
                return suspended;
            }
        }
        return select(continuation.savedExposure, continuation.savedDeadline, continuation.savedHold);
    }

    private boolean settled(long exposure, long deadline, boolean hold) {
        if (SystemClock.elapsedRealtimeNanos() >= deadline) {
            return true;
        }
        if (hold) {
            // A hold ignores incoming fixes and ends early only on a cancel made at or after its
            // exposure; the initial Long.MIN_VALUE never ends one.
            return this.holdsCancelledAt >= exposure;
        }
        for (GpsFix fix : this.gpsTracker.history()) {
            if (fix.elapsedNanos >= exposure) {
                return true;
            }
        }
        return false;
    }

    private Selection select(long exposure, long deadline, boolean hold) {
        List<GpsFix> history = this.gpsTracker.history();
        // No fix has ever arrived (for example, without location permission), so there is nothing
        // to choose.
        if (history.isEmpty()) {
            return null;
        }
        if (hold) {
            List<GpsFix> held = new ArrayList<>();
            for (GpsFix fix : history) {
                // Held fixes span from 2 s before the exposure to the deadline, and mock locations
                // are left out.
                if (fix.elapsedNanos >= exposure - HOLD_LEAD_NANOS && fix.elapsedNanos <= deadline && !fix.mock) {
                    held.add(fix);
                }
            }
            // Averaging needs at least two fixes; with fewer, a hold falls back to the single best
            // fix below, chosen from the whole history including mock fixes.
            if (held.size() >= 2) {
                return average(held, exposure);
            }
        }
        // The best fix weighs its accuracy against its distance in time from the exposure, at
        // the speed the phone moved (at least 0.5 m/s).
        GpsFix best = null;
        double bestScore = Double.MAX_VALUE;
        for (GpsFix fix : history) {
            double seconds = Math.abs(fix.elapsedNanos - exposure) / 1e9;
            double speed = fix.speed != null ? Math.max(fix.speed, 0.5) : 0.5;
            // Example: a 5 m fix taken 4 s away with no speed scores 5 + 4 x 0.5 = 7 and beats a
            // 10 m fix 0.5 s away, which scores 10.25. On a tie the earlier fix in the history
            // wins.
            double score = fix.accuracy + seconds * speed;
            if (score < bestScore) {
                bestScore = score;
                best = fix;
            }
        }
        // A positive offset means the fix was taken after the exposure, in seconds.
        double offset = (best.elapsedNanos - exposure) / 1e9;
        // A moving phone's fix is carried along its course to the exposure time; the uncertainty
        // of that motion is added to the accuracy.
        if (best.speed != null && best.course != null && best.speed >= 0.5
                && (best.speedAccuracy == null || best.speedAccuracy < best.speed) && offset != 0.0) {
            // Negating the offset moves a later fix back along its course and an earlier fix
            // forward.
            double distance = best.speed * -offset;
            double course = Math.toRadians(best.course);
            double north = distance * Math.cos(course);
            double east = distance * Math.sin(course);
            double latitude = best.latitude + north / 111_320.0;
            // Metres become degrees at 111,320 m per degree of latitude; for longitude, that is
            // scaled by the cosine of the latitude.
            double longitude = best.longitude + east / (111_320.0 * Math.cos(Math.toRadians(best.latitude)));
            double seconds = Math.abs(offset);
            double speedError = best.speedAccuracy != null ? best.speedAccuracy * seconds : 0.0;
            double courseError = best.courseAccuracy != null ? Math.abs(distance) * Math.sin(Math.toRadians(Math.min(best.courseAccuracy, 90.0))) : 0.0;
            // Example: at 3 m/s due east with the fix 2 s after the exposure, distance is -6 m, so
            // the point moves 6 m west. A 0.5 m/s speed error gives 1 m, a 10° course error gives
            // 6 sin 10°, about 1.04 m, and a 5 m fix becomes 5 + hypot(1, 1.04), about 6.44 m.
            double accuracy = best.accuracy + Math.hypot(speedError, courseError);
            return new Selection(latitude, longitude, accuracy, best, offset, Math.abs(distance), "motionCorrected", null, null);
        }
        // Otherwise the fix is used as it stands, with its own accuracy and a correction distance
        // of zero.
        return new Selection(best.latitude, best.longitude, best.accuracy, best, offset, 0.0, "nearest", null, null);
    }

    /**
     * Weighted mean (1 / accuracy squared) of the held fixes. The spread is the RMS distance of
     * the fixes from the mean; the accuracy is the larger of the spread and the mean's own error.
     */
    private static Selection average(List<GpsFix> fixes, long exposure) {
        double weightSum = 0.0;
        double latitudeSum = 0.0;
        double longitudeSum = 0.0;
        GpsFix nearest = fixes.get(0);
        for (GpsFix fix : fixes) {
            // Accuracy is floored at 1 m, so a fix reporting 0 m does not get an infinite weight.
            double accuracy = Math.max(fix.accuracy, 1.0);
            double weight = 1.0 / (accuracy * accuracy);
            weightSum += weight;
            latitudeSum += fix.latitude * weight;
            longitudeSum += fix.longitude * weight;
            // The fix nearest the exposure becomes the reference fix and sets the reported offset;
            // on an equal distance, the one earlier in the list stays.
            if (Math.abs(fix.elapsedNanos - exposure) < Math.abs(nearest.elapsedNanos - exposure)) {
                nearest = fix;
            }
        }
        double latitude = latitudeSum / weightSum;
        double longitude = longitudeSum / weightSum;
        double squares = 0.0;
        for (GpsFix fix : fixes) {
            double north = (fix.latitude - latitude) * 111_320.0;
            double east = (fix.longitude - longitude) * 111_320.0 * Math.cos(Math.toRadians(latitude));
            squares += north * north + east * east;
        }
        double spread = Math.sqrt(squares / fixes.size());
        // Example: two fixes at 2 m and 4 m weigh 0.25 and 0.0625, so the mean's own error is
        // sqrt(1 / 0.3125), about 1.79 m. If they lie 6 m apart, the mean sits 1.2 m and 4.8 m
        // from them, giving a spread of about 3.5 m, which then wins.
        double accuracy = Math.max(Math.sqrt(1.0 / weightSum), spread);
        double offset = (nearest.elapsedNanos - exposure) / 1e9;
        return new Selection(latitude, longitude, accuracy, nearest, offset, 0.0, "averaged", fixes.size(), spread);
    }

    public static double[] normalize(double[] vector) {
        // A zero vector gives NaN components, since its length is 0.
        double length = Math.sqrt(vector[0] * vector[0] + vector[1] * vector[1] + vector[2] * vector[2]);
        return new double[]{vector[0] / length, vector[1] / length, vector[2] / length};
    }

    /**
     * Right-handed cross product of two 3-vectors; returns a new array and writes to neither
     * argument.
     */
    public static double[] cross(double[] a, double[] b) {
        return new double[]{
                a[1] * b[2] - a[2] * b[1],
                a[2] * b[0] - a[0] * b[2],
                a[0] * b[1] - a[1] * b[0]};
    }

    /** Turns LocationManager's fixes into GpsFix values: the latest one, and a short history. */
    public static final class GpsTracker implements LocationListener {
        /**
         * Holds the latest accepted GpsFix, or null before the first; a repeated fix does not
         * update it.
         */
        public final MutableStateFlow location = StateFlowKt.MutableStateFlow(null);
        private final List<GpsFix> fixes = new ArrayList<>();

        @Override
        public final void onLocationChanged(Location location) {
            // The mean-sea-level altitude is preferred. Otherwise the plain altitude is used and
            // altitudeMsl stays false, which keeps calibrateBarometer from using it.
            boolean msl = location.hasMslAltitude();
            Double altitude = msl ? Double.valueOf(location.getMslAltitudeMeters()) : location.hasAltitude() ? Double.valueOf(location.getAltitude()) : null;
            Double verticalAccuracy = msl ? Double.valueOf(location.getMslAltitudeAccuracyMeters())
                    : location.hasVerticalAccuracy() ? Double.valueOf(location.getVerticalAccuracyMeters()) : null;
            // A missing horizontal accuracy becomes 9999 m, so such a fix scores badly in select
            // and weighs almost nothing in an average.
            GpsFix fix = new GpsFix(location.getLatitude(), location.getLongitude(),
                    location.hasAccuracy() ? location.getAccuracy() : 9999.0,
                    location.getTime(), location.getElapsedRealtimeNanos(), altitude, verticalAccuracy,
                    location.hasSpeed() ? Double.valueOf(location.getSpeed()) : null,
                    location.hasSpeedAccuracy() ? Double.valueOf(location.getSpeedAccuracyMetersPerSecond()) : null,
                    location.hasBearing() ? Double.valueOf(location.getBearing()) : null,
                    location.hasBearingAccuracy() ? Double.valueOf(location.getBearingAccuracyDegrees()) : null,
                    location.isMock(), location.getProvider(), msl);
            synchronized (this.fixes) {
                // A fix equal to one already held is ignored and does not publish the location
                // again.
                if (this.fixes.contains(fix)) {
                    return;
                }
                this.fixes.add(fix);
                long oldest = fix.elapsedNanos - HISTORY_NANOS;
                // Pruning is measured from the time of the fix just added, so that fix always
                // stays and the history never shrinks to empty.
                this.fixes.removeIf(old -> old.elapsedNanos < oldest);
            }
            this.location.setValue(fix);
        }

        @Override
        public final void onProviderEnabled(String provider) {
        }

        @Override
        public final void onProviderDisabled(String provider) {
        }

        /** A copy of the fixes of the last ten minutes, oldest first. */
        public final List<GpsFix> history() {
            synchronized (this.fixes) {
                // The copy lets callers iterate without the lock while new fixes keep arriving.
                return new ArrayList<>(this.fixes);
            }
        }
    }
}
