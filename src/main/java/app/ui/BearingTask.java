/*
 * Runs one of several small UI actions when invoked with no arguments; the kind fixed at
 * construction chooses which one. Kinds 0 to 5 change a state, export records, start a store
 * action, start a link check or update an animation. Each reads its inputs from four untyped slots
 * and casts them back. Any other kind reads camera zoom, rotation sensors, GPS and the barometer
 * to build orientation and altitude metadata, and writes the results into the two reference
 * holders it was given. Kinds 1 and 2 return their export result; every other kind returns Unit.
 */
package app.ui;

import android.content.Context;
import android.hardware.GeomagneticField;
import android.os.SystemClock;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.ZoomState;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.LiveData;

import app.bearing.export.BearingUtilsKt;
import app.camera.CameraController;
import app.camera.SensorLocationTracker;
import app.evidence.GpsFix;
import app.evidence.MetadataHelpers;
import app.evidence.Record;
import app.evidence.StampOptions;
import app.sharing.RecordExportKt;
import app.tasks.TaskCallback;

import com.lanlalor.bearing.BearingApplication;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.serialization.json.JsonObject;

public final class BearingTask implements Function0 {
    public final int kind;
    /**
     * The four Object slots hold different types for each kind, and each branch of invoke() casts
     * them; a slot filled with the wrong type fails with a ClassCastException only when invoke()
     * runs.
     */
    public final Object first;
    public final Object second;
    public final Object input;
    public final Object output;

    /**
     * The argument order is input, output, first, second, which is not the field order. The kind
     * selects the branch in invoke().
     */
    public BearingTask(Object input, Object output, Object first, Object second, int kind) {
        this.kind = kind;
        this.input = input;
        this.output = output;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind 2 and stores context in first, the application in second, the record in input and
     * the state in output, which are the slots branch 2 reads.
     */
    public BearingTask(Context context, BearingApplication bearingApplication, Record record, MutableState state) {
        this.kind = 2;
        this.first = context;
        this.second = bearingApplication;
        this.input = record;
        this.output = state;
    }

    /**
     * Fixes kind 3; the task runner goes in first, where branch 3 casts it back, and the state
     * goes in output.
     */
    public BearingTask(MutableState state, TaskRunner taskRunner, BearingApplication bearingApplication, Record record) {
        this.kind = 3;
        this.first = taskRunner;
        this.output = state;
        this.second = bearingApplication;
        this.input = record;
    }

    @Override
    public final Object invoke() {
        // Any kind outside 0 to 5 falls to the default branch, which samples sensors for a
        // capture.
        switch (this.kind) {
            case 0:
                Record record = (Record) this.input;
                MutableState shown = (MutableState) this.output;
                MutableState selection = (MutableState) this.first;
                MutableState route = (MutableState) this.second;
                // Checks run in priority order: a true flag is set to false; only when it is
                // already false is a non-null record's selection cleared; with neither, route is
                // set to "main". One call changes at most one state.
                if ((Boolean) shown.getValue()) {
                    shown.setValue(Boolean.FALSE);
                } else if (record != null) {
                    selection.setValue(null);
                } else {
                    route.setValue("main");
                }
                return Unit.INSTANCE;
            case 1:
                Context context = (Context) this.input;
                Object app = this.output;
                // Kind 1 returns the export result itself, not Unit.INSTANCE.
                return RecordExportKt.exportRecords(context, ((BearingApplication) app).getRepository(), (ArrayList) this.first, (String) this.second);
            case 2:
                Object application = this.second;
                // The boolean read from the state is passed as the last export argument, and the
                // single record is wrapped as a one-element list for the list-based PDF export.
                return BearingUtilsKt.exportRecordsPdf((Context) this.first, ((BearingApplication) application).getRepository(), CollectionsKt.listOf((Record) this.input), (Boolean) ((MutableState) this.output).getValue());
            case 3:
                TaskRunner taskRunner = (TaskRunner) this.first;
                MutableState exporting = (MutableState) this.output;
                // The exporting flag is cleared before the store action is handed to the runner,
                // so it is already false while that action may still be pending.
                exporting.setValue(Boolean.FALSE);
                TaskCallback taskCallback = new TaskCallback(10, taskRunner);
                taskRunner.run(new RecordStoreAction((BearingApplication) this.second, (Record) this.input, 3), taskCallback);
                return Unit.INSTANCE;
            case 4:
                TaskRunner runner = (TaskRunner) this.input;
                MutableState status = (MutableState) this.output;
                // Status is reset to null before the link check starts, so an earlier result is
                // not left showing; the setter callback is given the same state.
                status.setValue(null);
                String link = (String) this.second;
                StateSetterCallback setter = new StateSetterCallback(status, 16);
                runner.run(new LinkCheckAction((BearingApplication) this.first, link, 0), setter);
                return Unit.INSTANCE;
            case 5:
                Float initialValue = (Float) this.input;
                InfiniteTransition.TransitionAnimationState animationState = (InfiniteTransition.TransitionAnimationState) this.output;
                Float targetValue = (Float) this.first;
                AnimationSpec timedAnimationSpec = (AnimationSpec) this.second;
                // updateValues runs only when the initial or target value differs, so repeated
                // calls with unchanged values leave the running animation alone; Float.equals
                // compares values, not references.
                if (!initialValue.equals(animationState.getInitialValue()) || !targetValue.equals(animationState.getTargetValue())) {
                    animationState.updateValues(initialValue, targetValue, timedAnimationSpec);
                }
                return Unit.INSTANCE;
            default:
                BearingApplication bearingApplication = (BearingApplication) this.input;
                Ref.ObjectRef orientationRef = (Ref.ObjectRef) this.output;
                StampOptions stampOptions = (StampOptions) this.first;
                Ref.ObjectRef altitudeRef = (Ref.ObjectRef) this.second;
                MutableStateFlow sessionCount = bearingApplication.sessionCount;
                // Every run of this branch increments the session counter first, before any sensor
                // is read, even when orientation ends up null.
                sessionCount.setValue(((Number) sessionCount.getValue()).intValue() + 1);
                SensorLocationTracker locationProvider = bearingApplication.getLocationProvider();
                CameraController cameraController = bearingApplication.getCameraController();
                Number fieldOfView = cameraController.fieldOfView;
                Number zoomedFieldOfView;
                if (fieldOfView != null) {
                    double fieldOfViewValue = fieldOfView.doubleValue();
                    Camera camera = cameraController.camera;
                    CameraInfo cameraInfo;
                    LiveData zoomState;
                    ZoomState zoom;
                    double zoomRatio;
                    // A missing camera, camera info, zoom LiveData or current zoom value falls
                    // back to a ratio of 1.0, which leaves the field of view unchanged.
                    if (camera != null && (cameraInfo = camera.getCameraInfo()) != null && (zoomState = cameraInfo.getZoomState()) != null
                            && (zoom = (ZoomState) zoomState.getValue()) != null) {
                        zoomRatio = zoom.getZoomRatio();
                    } else {
                        zoomRatio = 1.0;
                    }
                    // Narrow the lens field of view by the current zoom ratio.
                    double half = 2;
                    // Example: a 60 degree lens at zoom 2 gives tan(30°) = 0.577, divided by 2 to
                    // 0.289, atan about 16.1°, doubled to about 32.2°. A null lens field of view
                    // skips this and later yields a null horizontalFieldOfView.
                    zoomedFieldOfView = Math.toDegrees(Math.atan(Math.tan(Math.toRadians(fieldOfViewValue) / half) / zoomRatio) * half);
                } else {
                    zoomedFieldOfView = null;
                }
                JsonObject orientation;
                float[] magneticField;
                float[] gravity;
                // Orientation is built only from sensor readings at most 2 seconds old
                // (2,000,000,000 ns) with both gravity and magnetic vectors present; otherwise it
                // is null.
                if (SystemClock.elapsedRealtimeNanos() - locationProvider.sensorTimestamp <= 2000000000L
                        && (gravity = locationProvider.gravity) != null
                        && (magneticField = locationProvider.magneticField) != null) {
                    Object result;
                    // Throwables are caught, including an index error from arrays shorter than 3,
                    // so they do not escape invoke().
                    try {
                        double[] gravityVector = new double[3];
                        for (int i = 0; i < 3; i++) {
                            gravityVector[i] = gravity[i];
                        }
                        double[] up = SensorLocationTracker.normalize(gravityVector);
                        double[] magneticVector = new double[3];
                        for (int i = 0; i < 3; i++) {
                            magneticVector[i] = magneticField[i];
                        }
                        // Crossing the magnetic vector with up gives east, and crossing up with
                        // east gives north, so the three vectors form a frame in device
                        // coordinates.
                        double[] east = SensorLocationTracker.normalize(SensorLocationTracker.cross(magneticVector, up));
                        double[] north = SensorLocationTracker.cross(up, east);
                        double halfTurn = 180;
                        double fullTurn = 360;
                        // atan2 yields -180 to 180 degrees; taking the modulo, adding 360 and
                        // taking the modulo again maps it into 0 to 360. Example: -90 becomes (-90
                        // + 360) % 360 = 270.
                        double azimuth = (Math.atan2(-east[2], -north[2]) * halfTurn / 3.141592653589793 % fullTurn + fullTurn) % fullTurn;
                        // The clamp keeps asin defined when rounding pushes the component just
                        // past ±1, so pitch stays within -90 to 90 degrees.
                        double pitch = Math.asin(RangesKt.coerceIn(-up[2], -1.0, 1.0)) * halfTurn / 3.141592653589793;
                        GpsFix gpsFix = (GpsFix) locationProvider.gpsTracker.location.getValue();
                        // Only a recent, non-mocked fix is trusted for true north.
                        if (gpsFix == null || gpsFix.mock || !(SystemClock.elapsedRealtimeNanos() - gpsFix.elapsedNanos < 1.5E10)) {
                            gpsFix = null;
                        }
                        if (gpsFix != null) {
                            float latitude = (float) gpsFix.latitude;
                            float longitude = (float) gpsFix.longitude;
                            Double gpsAltitude = gpsFix.altitude;
                            // A missing GPS altitude is passed as 0 to the declination model.
                            float altitudeValue = (float) (gpsAltitude != null ? gpsAltitude.doubleValue() : 0.0);
                            long currentTimeMillis = System.currentTimeMillis();
                            // Adding the declination turns the magnetic azimuth into a true one,
                            // wrapped the same way: 350 plus a declination of 15 gives 365, which
                            // becomes 5.
                            azimuth = ((azimuth + new GeomagneticField(latitude, longitude, altitudeValue, currentTimeMillis).getDeclination()) % fullTurn
                                    + fullTurn) % fullTurn;
                        }
                        // Roll comes from raw gravity x and y. Example: gravity[0] = -9.8 and
                        // gravity[1] = 0 give atan2(9.8, 0) = 90 degrees.
                        double roll = Math.atan2(-(double) gravity[0], gravity[1]) * halfTurn / 3.141592653589793;
                        Double horizontalFieldOfView;
                        if (zoomedFieldOfView != null) {
                            double fov = zoomedFieldOfView.doubleValue();
                            double abs = Math.abs(roll);
                            // Device held sideways: widen the field of view by the 4:3 aspect ratio.
                            if (45.0 <= abs && abs <= 135.0) {
                                double two = 2;
                                // Example: 40 degrees gives tan(20°) = 0.364, times 4/3 is 0.485,
                                // atan about 25.9°, doubled to about 51.9°. The bounds are
                                // inclusive, so a roll of exactly 45 or 135 degrees also widens.
                                fov = two
                                        * Math.atan(Math.tan(fov * 3.141592653589793 / halfTurn / two) * 4 / 3)
                                        * halfTurn / 3.141592653589793;
                            }
                            horizontalFieldOfView = fov;
                        } else {
                            horizontalFieldOfView = null;
                        }
                        int calibrationLevel = locationProvider.calibrationAccuracy;
                        // Accuracy codes map 1 to low, 2 to medium and 3 to high; any other value,
                        // including 0, reads as uncalibrated.
                        String calibration = calibrationLevel != 1 ? calibrationLevel != 2 ? calibrationLevel != 3 ? "uncalibrated" : "high" : "medium" : "low";
                        Pair[] pairs = new Pair[6];
                        pairs[0] = new Pair("azimuth", azimuth);
                        pairs[1] = new Pair("isTrueNorth", Boolean.valueOf(gpsFix != null));
                        pairs[2] = new Pair("pitch", pitch);
                        pairs[3] = new Pair("roll", roll);
                        pairs[4] = new Pair("horizontalFieldOfView", horizontalFieldOfView);
                        pairs[5] = new Pair("calibration", calibration);
                        result = MetadataHelpers.metadataOf(pairs);
                    } catch (Throwable error) {
                        result = ResultKt.createFailure(error);
                    }
                    // A caught error becomes a Result failure, which maps to a null orientation,
                    // the same outcome as stale sensors.
                    orientation = (JsonObject) (result instanceof Result.Failure ? null : result);
                } else {
                    orientation = null;
                }
                // The orientation ref is always overwritten, with null when orientation is
                // unavailable. The altitude ref below is written only when the barometer option is
                // set and otherwise keeps its prior element.
                orientationRef.element = orientation;
                if (stampOptions.barometer) {
                    SensorLocationTracker pressureSource = bearingApplication.getLocationProvider();
                    Double pressure = pressureSource.pressure;
                    JsonObject altitudeMetadata;
                    // Altitude metadata needs all three of pressure, altitude bias and pressure
                    // bias; if any is null, the altitude ref is set to null.
                    if (pressure != null) {
                        double currentPressure = pressure;
                        Double altitudeBias = pressureSource.altitudeBias;
                        if (altitudeBias != null) {
                            double offset = altitudeBias;
                            Double pressureBias = pressureSource.pressureBias;
                            if (pressureBias != null) {
                                double referencePressure = pressureBias;
                                // Barometric altitude formula, shifted by the calibration offset.
                                Double altitude = (1 - Math.pow(currentPressure / referencePressure, 0.190294957)) * 44330
                                        + offset;
                                // When current pressure equals the reference, the formula's term
                                // is 0 and altitude equals the offset; pressure below the
                                // reference makes the term positive.
                                Pair altitudePair = new Pair("altitude", altitude);
                                Double altitudeAccuracy = pressureSource.altitudeAccuracy;
                                // A missing accuracy defaults to 100, and any value is floored at
                                // 3, so 1.2 is reported as 3.0.
                                double accuracyValue = altitudeAccuracy != null ? altitudeAccuracy.doubleValue() : 100.0;
                                Pair[] altitudePairs = new Pair[4];
                                altitudePairs[0] = altitudePair;
                                altitudePairs[1] = new Pair("accuracy", Math.max(accuracyValue, 3.0));
                                altitudePairs[2] = new Pair("precision", 1.0);
                                altitudePairs[3] = new Pair("timestamp", MetadataHelpers.utcNowIso());
                                altitudeMetadata = MetadataHelpers.metadataOf(altitudePairs);
                            } else {
                                altitudeMetadata = null;
                            }
                        } else {
                            altitudeMetadata = null;
                        }
                    } else {
                        altitudeMetadata = null;
                    }
                    altitudeRef.element = altitudeMetadata;
                }
                return Unit.INSTANCE;
        }
    }
}
