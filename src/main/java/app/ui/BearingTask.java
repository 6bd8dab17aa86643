package app.ui;

import android.content.Context;
import android.hardware.GeomagneticField;
import android.os.SystemClock;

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

public final class BearingTask implements g7.a_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object input;
    public final Object output;

    /**
     * The argument order is input, output, first, second, which is not the field order. The kind
     * selects the branch in a().
     */
    public BearingTask(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.input = obj;
        this.output = obj2;
        this.first = obj3;
        this.second = obj4;
    }

    /**
     * Kind 2 exports this single record as a PDF, passing the state's boolean as the last
     * argument.
     */
    public BearingTask(Context context, BearingApplication bearingApplication, Record record, b2.i1_2 state) {
        this.kind = 2;
        this.first = context;
        this.second = bearingApplication;
        this.input = record;
        this.output = state;
    }

    /**
     * Kind 3 stores the state in output and the runner in first.
     */
    public BearingTask(b2.i1_2 state, TaskRunner taskRunner, BearingApplication bearingApplication, Record record) {
        this.kind = 3;
        this.first = taskRunner;
        this.output = state;
        this.second = bearingApplication;
        this.input = record;
    }

    @Override
    public final Object a() {
        // Each kind reads the four Object fields as different types, so a mismatched constructor
        // call fails with ClassCastException. Any kind not listed falls to the default branch.
        switch (this.kind) {
            case 0:
                Record record = (Record) this.input;
                b2.i1_2 shown = (b2.i1_2) this.output;
                b2.i1_2 selection = (b2.i1_2) this.first;
                b2.i1_2 route = (b2.i1_2) this.second;
                // The order matters: an open overlay is closed first, then a selected record is
                // cleared, and only then does the route change to "main".
                if ((Boolean) shown.getValue()) {
                    shown.setValue(Boolean.FALSE);
                } else if (record != null) {
                    selection.setValue(null);
                } else {
                    route.setValue("main");
                }
                return t6.x_2.a;
            case 1:
                Context context = (Context) this.input;
                Object obj = this.output;
                // Kind 1 returns the export result itself, not t6.x_2.a.
                return RecordExportKt.exportRecords(context, ((BearingApplication) obj).getRepository(), (ArrayList) this.first, (String) this.second);
            case 2:
                Object obj2 = this.second;
                return BearingUtilsKt.exportRecordsPdf((Context) this.first, ((BearingApplication) obj2).getRepository(), b0.o_2.z((Record) this.input), (Boolean) ((b2.i1_2) this.output).getValue());
            case 3:
                TaskRunner taskRunner = (TaskRunner) this.first;
                b2.i1_2 exporting = (b2.i1_2) this.output;
                exporting.setValue(Boolean.FALSE);
                TaskCallback taskCallback = new TaskCallback(10, taskRunner);
                taskRunner.run(new RecordAction2((BearingApplication) this.second, (Record) this.input, 3), taskCallback);
                return t6.x_2.a;
            case 4:
                TaskRunner runner = (TaskRunner) this.input;
                b2.i1_2 status = (b2.i1_2) this.output;
                // The status is cleared before the run, so a stale value is not shown while the
                // path action is pending.
                status.setValue(null);
                String str = (String) this.second;
                StateSetterCallback setter = new StateSetterCallback(status, 16);
                runner.run(new PathAction((BearingApplication) this.first, str, 0), setter);
                return t6.x_2.a;
            case 5:
                Float f = (Float) this.input;
                v0.b0_2 animatableFloatState = (v0.b0_2) this.output;
                Float f2 = (Float) this.first;
                v0.a0_2 timedAnimationSpec = (v0.a0_2) this.second;
                // The animation is rebuilt only when the target pair changes. Float.equals treats
                // NaN as equal to NaN, but 0.0 and -0.0 as different.
                if (!f.equals(animatableFloatState.a) || !f2.equals(animatableFloatState.b)) {
                    animatableFloatState.a = f;
                    animatableFloatState.b = f2;
                    animatableFloatState.d = new v0.w0_2(timedAnimationSpec, v0.d_2.j, f, f2, null);
                    animatableFloatState.h.b.setValue(Boolean.TRUE);
                    animatableFloatState.e = false;
                    animatableFloatState.f = true;
                }
                return t6.x_2.a;
            default:
                BearingApplication bearingApplication = (BearingApplication) this.input;
                h7.u_2 orientationRef = (h7.u_2) this.output;
                StampOptions stampOptions = (StampOptions) this.first;
                h7.u_2 altitudeRef = (h7.u_2) this.second;
                v7.b0_2 sessionCount = bearingApplication.sessionCount;
                // Each capture raises the session count by one.
                sessionCount.g(null, ((Number) sessionCount.getValue()).intValue() + 1);
                SensorLocationTracker locationProvider = bearingApplication.getLocationProvider();
                CameraController cameraController = bearingApplication.getOrientationProvider();
                Number fieldOfView = cameraController.fieldOfView;
                Number number;
                if (fieldOfView != null) {
                    double fieldOfViewValue = fieldOfView.doubleValue();
                    n0.b_2 camera = cameraController.camera;
                    a0.b2_2 cameraInfo;
                    androidx.lifecycle.z_2 zoomState;
                    y.d1_2 zoom;
                    double zoomRatio;
                    // If the camera or its zoom state is missing, the ratio is 1 and the field of
                    // view stays as it is.
                    if (camera != null && (cameraInfo = camera.c.s) != null && (zoomState = cameraInfo.b.k()) != null
                            && (zoom = (y.d1_2) zoomState.c()) != null) {
                        zoomRatio = zoom.c();
                    } else {
                        zoomRatio = 1.0;
                    }
                    // Narrow the lens field of view by the current zoom ratio.
                    double half = 2;
                    // For example, 60° at zoom 2 gives tan 30° = 0.577, halved to 0.289, atan
                    // 16.1°, doubled to 32.2°.
                    number = Math.toDegrees(Math.atan(Math.tan(Math.toRadians(fieldOfViewValue) / half) / zoomRatio) * half);
                } else {
                    number = null;
                }
                g8.y_2 orientation;
                float[] magneticField;
                float[] gravity;
                // Sensor data older than 2 s (2e9 ns), or missing gravity or magnetic readings,
                // produces no orientation at all.
                if (SystemClock.elapsedRealtimeNanos() - locationProvider.sensorTimestamp <= 2000000000L
                        && (gravity = locationProvider.gravity) != null
                        && (magneticField = locationProvider.magneticField) != null) {
                    Object result;
                    // Throwables are caught, including an index error from arrays shorter than 3,
                    // so they do not escape a().
                    try {
                        double[] dArr = new double[3];
                        for (int i2 = 0; i2 < 3; i2++) {
                            dArr[i2] = gravity[i2];
                        }
                        double[] up = SensorLocationTracker.normalize(dArr);
                        double[] dArr2 = new double[3];
                        for (int i3 = 0; i3 < 3; i3++) {
                            dArr2[i3] = magneticField[i3];
                        }
                        double[] east = SensorLocationTracker.normalize(SensorLocationTracker.cross(dArr2, up));
                        // Up and east are orthogonal unit vectors, so their cross product is
                        // already unit length.
                        double[] north = SensorLocationTracker.cross(up, east);
                        double halfTurn = 180;
                        double fullTurn = 360;
                        // Java's % keeps the dividend's sign, so adding 360 and taking % again
                        // gives [0, 360). For example, -30 becomes 330.
                        double azimuth = (Math.atan2(-east[2], -north[2]) * halfTurn / 3.141592653589793 % fullTurn + fullTurn) % fullTurn;
                        double pitch = Math.asin(j7.a_2.g(-up[2], -1.0, 1.0)) * halfTurn / 3.141592653589793;
                        GpsFix gpsFix = (GpsFix) locationProvider.gpsTracker.location.getValue();
                        // Only a recent, non-mocked fix is trusted for true north.
                        if (gpsFix == null || gpsFix.mock || !(SystemClock.elapsedRealtimeNanos() - gpsFix.elapsedNanos < 1.5E10)) {
                            gpsFix = null;
                        }
                        if (gpsFix != null) {
                            float latitude = (float) gpsFix.latitude;
                            float longitude = (float) gpsFix.longitude;
                            Double gpsAltitude = gpsFix.altitude;
                            // A missing altitude is taken as 0 m for the declination model.
                            float altitudeValue = (float) (gpsAltitude != null ? gpsAltitude.doubleValue() : 0.0);
                            long currentTimeMillis = System.currentTimeMillis();
                            // Declination is in degrees, positive east. The sum is wrapped into
                            // [0, 360) again.
                            azimuth = ((azimuth + new GeomagneticField(latitude, longitude, altitudeValue, currentTimeMillis).getDeclination()) % fullTurn
                                    + fullTurn) % fullTurn;
                        }
                        double roll = Math.atan2(-(double) gravity[0], gravity[1]) * halfTurn / 3.141592653589793;
                        Double horizontalFieldOfView;
                        if (number != null) {
                            double fov = number.doubleValue();
                            double abs = Math.abs(roll);
                            // Device held sideways: widen the field of view by the 4:3 aspect ratio.
                            if (45.0 <= abs && abs <= 135.0) {
                                double two = 2;
                                fov = two
                                        * Math.atan(Math.tan(fov * 3.141592653589793 / halfTurn / two) * 4 / 3)
                                        * halfTurn / 3.141592653589793;
                            }
                            horizontalFieldOfView = fov;
                        } else {
                            horizontalFieldOfView = null;
                        }
                        int calibrationLevel = locationProvider.calibrationAccuracy;
                        // 1 is low, 2 medium, 3 high, and any other value, including 0, is
                        // uncalibrated.
                        String calibration = calibrationLevel != 1 ? calibrationLevel != 2 ? calibrationLevel != 3 ? "uncalibrated" : "high" : "medium" : "low";
                        t6.h_2[] pairs = new t6.h_2[6];
                        pairs[0] = new t6.h_2("azimuth", azimuth);
                        pairs[1] = new t6.h_2("isTrueNorth", Boolean.valueOf(gpsFix != null));
                        pairs[2] = new t6.h_2("pitch", pitch);
                        pairs[3] = new t6.h_2("roll", roll);
                        pairs[4] = new t6.h_2("horizontalFieldOfView", horizontalFieldOfView);
                        pairs[5] = new t6.h_2("calibration", calibration);
                        result = MetadataHelpers.metadataOf(pairs);
                    } catch (Throwable th) {
                        result = t6.a_2.b(th);
                    }
                    orientation = (g8.y_2) (result instanceof t6.j_2 ? null : result);
                } else {
                    orientation = null;
                }
                // This is written on every run, even as null. altitudeRef is touched only when the
                // barometer option is on.
                orientationRef.a = orientation;
                if (stampOptions.barometer) {
                    SensorLocationTracker pressureSource = bearingApplication.getLocationProvider();
                    Double pressure = pressureSource.pressure;
                    g8.y_2 altitudeMetadata;
                    // Pressure, altitudeBias and pressureBias must all be present. Any null leaves
                    // the altitude metadata null.
                    if (pressure != null) {
                        double currentPressure = pressure;
                        Double altitudeBias = pressureSource.altitudeBias;
                        if (altitudeBias != null) {
                            double referencePressure = altitudeBias;
                            Double pressureBias = pressureSource.pressureBias;
                            if (pressureBias != null) {
                                double offset = pressureBias;
                                // Barometric altitude formula, shifted by the calibration offset.
                                Double altitude = (1 - Math.pow(currentPressure / referencePressure, 0.190294957)) * 44330
                                        + offset;
                                t6.h_2 altitudePair = new t6.h_2("altitude", altitude);
                                Double altitudeAccuracy = pressureSource.altitudeAccuracy;
                                // A missing accuracy defaults to 100, and the reported accuracy is
                                // never below 3.
                                double accuracyValue = altitudeAccuracy != null ? altitudeAccuracy.doubleValue() : 100.0;
                                t6.h_2[] altitudePairs = new t6.h_2[4];
                                altitudePairs[0] = altitudePair;
                                altitudePairs[1] = new t6.h_2("accuracy", Math.max(accuracyValue, 3.0));
                                altitudePairs[2] = new t6.h_2("precision", 1.0);
                                altitudePairs[3] = new t6.h_2("timestamp", MetadataHelpers.utcNowIso());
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
                    altitudeRef.a = altitudeMetadata;
                }
                return t6.x_2.a;
        }
    }
}
