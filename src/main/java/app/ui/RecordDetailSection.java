package app.ui;

import app.evidence.MetadataHelpers;
import app.evidence.Record;
import app.evidence.SurveyPoint;
import app.evidence2.StampRenderer;
import app.seal.SealUtils;

import callbacks.ComposableSlot;

import checks.Checks;

import collections.CollectionSlices;

import helpers.ArrayUtils;

import json.JsonMap;
import json.JsonValue;
import json.JsonValues;

import runtime.UiComposer;

import shared.TextSupport;

import strings.Concat;

import texts.Affixes;

import unit.Done;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;

/**
 * Kind 0 renders the location section of a record; other kinds render the capture details section.
 */
public final class RecordDetailSection implements ComposableSlot {
    /**
     * kind 0 renders the location section. Any other value renders the capture details.
     */
    public final int kind;
    public final Record record;
    public final JsonMap data;

    public RecordDetailSection(Record record, JsonMap data, int kind) {
        this.kind = kind;
        this.record = record;
        this.data = data;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                {
                    UiComposer composer = (UiComposer) obj2;
                    int changed = (Integer) obj3;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        Record record = this.record;
                        JsonMap place = record.findPlace();
                        String digipin = null;
                        // Each branch opens a group with its own key, so the runtime can tell the
                        // two branches apart when the condition flips.
                        if (place == null) {
                            composer.startGroup(-332514983);
                        } else {
                            composer.startGroup(-332514982);
                            Iterable parts = ArrayUtils.asList(new String[]{MetadataHelpers.getStringOrDefault(place, "city", ""),
                                    MetadataHelpers.getStringOrDefault(place, "state", ""), MetadataHelpers.getStringOrDefault(place, "country", "")});
                            ArrayList list = new ArrayList();
                            for (Object part : parts) {
                                // Blank parts are dropped before joining. For example, city "",
                                // state "Goa" and country "India" give "Goa, India". If all three
                                // parts are blank, the row shows an empty value.
                                if (!TextSupport.isBlank((String) part)) {
                                    list.add(part);
                                }
                            }
                            RecordComponents.LabeledValue("Place", CollectionSlices.joinToString(list, ", ", null, null, null, 62), composer, 6);
                            String address = MetadataHelpers.getStringOrDefault(place, "formattedAddress", "");
                            // A blank address is treated like a missing one, so no row is shown.
                            if (TextSupport.isBlank(address)) {
                                address = null;
                            }
                            if (address == null) {
                                composer.startGroup(-2128988933);
                            } else {
                                composer.startGroup(-2128988932);
                                RecordComponents.LabeledValue("Address, resolved later", address, composer, 6);
                            }
                            composer.endGroup(false);
                        }
                        composer.endGroup(false);
                        JsonMap data = this.data;
                        JsonMap offlinePlace = MetadataHelpers.getObject(data, "offlinePlace");
                        if (offlinePlace == null) {
                            composer.startGroup(-332251638);
                        } else {
                            composer.startGroup(-332251637);
                            String name = MetadataHelpers.getStringOrDefault(offlinePlace, "name", "");
                            Double distance = MetadataHelpers.getDouble(offlinePlace, "distanceMeters");
                            // The distance is converted from metres to kilometres with one
                            // decimal. For example, 1234 m shows as "1.2 km". A missing distance
                            // shows "0.0". The default locale decides the decimal separator.
                            RecordComponents.LabeledValue("Offline place",
                                    name + " · " + String.format("%.1f",
                                    Arrays.copyOf(new Object[]{Double.valueOf((distance != null ? distance.doubleValue() : 0.0) / 1000)},
                                    1)) + " km away · derived from GeoNames", composer, 6);
                        }
                        composer.endGroup(false);
                        JsonMap gridCodes = MetadataHelpers.getObject(data, "gridCodes");
                        if (gridCodes == null) {
                            composer.startGroup(-332069854);
                        } else {
                            composer.startGroup(-332069853);
                            // digipin stays null unless gridCodes holds a non-blank value. The
                            // Plus Code row is always shown once gridCodes exists, even when its
                            // value is empty.
                            String pin = MetadataHelpers.getStringOrDefault(gridCodes, "digipin", "");
                            if (!TextSupport.isBlank(pin)) {
                                digipin = pin;
                            }
                            if (digipin == null) {
                                composer.startGroup(2068210291);
                            } else {
                                composer.startGroup(2068210292);
                                RecordComponents.LabeledValue("DIGIPIN", digipin, composer, 6);
                            }
                            composer.endGroup(false);
                            RecordComponents.LabeledValue("Plus Code", MetadataHelpers.getStringOrDefault(gridCodes, "plusCode", ""), composer, 6);
                        }
                        composer.endGroup(false);
                        // Latitude and longitude are required here. The section is built on the
                        // assumption that the record carries both.
                        Double latitude = MetadataHelpers.getDouble(data, "latitude");
                        Checks.notNull(latitude);
                        double latitudeValue = latitude;
                        Double longitude = MetadataHelpers.getDouble(data, "longitude");
                        Checks.notNull(longitude);
                        SurveyPoint grid = SealUtils.toMgrs(latitudeValue, longitude);
                        // When no grid position comes back, the UTM and MGRS rows are left out.
                        if (grid == null) {
                            composer.startGroup(-331867455);
                        } else {
                            composer.startGroup(-331867454);
                            RecordComponents.LabeledValue("UTM", grid.toDisplayString(), composer, 6);
                            RecordComponents.LabeledValue("MGRS", grid.mgrs, composer, 6);
                        }
                        composer.endGroup(false);
                        JsonMap sun = MetadataHelpers.getObject(data, "sun");
                        if (sun == null) {
                            composer.startGroup(-331776005);
                        } else {
                            composer.startGroup(-331776004);
                            RecordComponents.LabeledValue("Computed sun",
                                    "Azimuth " + MetadataHelpers.getStringOrDefault(sun, "azimuth", "") + "° · elevation "
                                    + MetadataHelpers.getStringOrDefault(sun, "elevation", "") + "°", composer, 6);
                        }
                        composer.endGroup(false);
                        // The map is drawn 240 tall and falls back to the "standard" style when
                        // none is stored.
                        ScreensKt.RecordMapView(ArrayUtils.recordMarkers(record),
                                androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.a, 240),
                                false, MetadataHelpers.getStringOrDefault(data, "mapStyle", "standard"), null, composer, 48, 20);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Done.INSTANCE;
                }
            default:
                {
                    UiComposer composer = (UiComposer) obj2;
                    int changed = (Integer) obj3;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        Record record = this.record;
                        RecordComponents.LabeledValue("Origin",
                                record.isImported() ? "Imported photo · EXIF reported, not measured by Bearing"
                                : "Bearing capture", composer, 6);
                        // Imported records label the time as reported rather than measured.
                        String timeLabel = record.isImported() ? "Reported photo time" : "Time";
                        JsonMap data = this.data;
                        RecordComponents.LabeledValue(timeLabel, StampRenderer.captureTimeLabel(data), composer, 0);
                        JsonMap importedSource = MetadataHelpers.getObject(data, "importedSource");
                        if (importedSource == null) {
                            composer.startGroup(506149154);
                        } else {
                            composer.startGroup(506149155);
                            RecordComponents.LabeledValue("Imported and sealed at", StampRenderer.formatInstant(MetadataHelpers.getStringOrDefault(importedSource, "importedAt", "")), composer, 6);
                        }
                        composer.endGroup(false);
                        RecordComponents.LabeledValue("Coordinate",
                                record.hasCoordinate()
                                ? MetadataHelpers.getStringOrDefault(data, "latitude", "") + "°, " + MetadataHelpers.getStringOrDefault(data, "longitude", "") + "°"
                                : "No coordinate was recorded", composer, 6);
                        String quality;
                        JsonMap source;
                        // imported photos only show an accuracy when their source recorded one
                        if (!record.hasCoordinate()) {
                            quality = "No GPS fix within the settle window";
                        } else if (!record.isImported() || ((source = MetadataHelpers.getObject(data, "importedSource")) != null && MetadataHelpers.getBoolean(source, "horizontalAccuracyWasRecorded"))) {
                            quality = "±" + MetadataHelpers.getStringOrDefault(data, "horizontalAccuracy", "") + " m · " + (record.meetsEvidenceGrade() ? "evidence grade" : "below evidence grade");
                        } else {
                            quality = "Accuracy not recorded in source";
                        }
                        RecordComponents.LabeledValue("Location quality", quality, composer, 6);
                        JsonMap fixSelection = MetadataHelpers.getObject(data, "fixSelection");
                        if (fixSelection == null) {
                            composer.startGroup(506711215);
                        } else {
                            composer.startGroup(506711216);
                            RecordComponents.LabeledValue("Fix timing",
                                    Concat.join(MetadataHelpers.getStringOrDefault(fixSelection, "offsetSeconds", ""), " s from exposure · ",
                                    MetadataHelpers.getStringOrDefault(fixSelection, "method", "")), composer, 6);
                            // The warning row appears only when fixSelection itself flags
                            // simulation. Records without fixSelection never show it.
                            if (MetadataHelpers.getBoolean(fixSelection, "isSimulatedBySoftware")) {
                                composer.startGroup(-1489852583);
                                RecordComponents.LabeledValue("Source warning", "SIMULATED LOCATION DETECTED", composer, 54);
                            } else {
                                composer.startGroup(1056081789);
                            }
                            composer.endGroup(false);
                        }
                        composer.endGroup(false);
                        Number altitude = MetadataHelpers.getDouble(data, "altitude");
                        if (altitude == null) {
                            composer.startGroup(506933175);
                        } else {
                            composer.startGroup(506933176);
                            // The cast truncates toward zero. For example, 12.9 shows as 12 m and
                            // -3.7 shows as -3 m. The vertical accuracy is truncated the same way,
                            // so 4.6 shows as "· vertical ±4 m".
                            int altitudeMeters = (int) altitude.doubleValue();
                            // The reference text depends on how the altitude was recorded. It is
                            // not converted between ellipsoid and sea level.
                            String reference = MetadataHelpers.isEllipsoidalAltitude(data) ? "above WGS84 ellipsoid" : "above mean sea level";
                            Number verticalAccuracy = MetadataHelpers.getDouble(data, "verticalAccuracy");
                            String accuracyText;
                            if (verticalAccuracy != null) {
                                accuracyText = Affixes.wrap((int) verticalAccuracy.doubleValue(), " · vertical ±", " m");
                            } else {
                                accuracyText = null;
                            }
                            RecordComponents.LabeledValue("Altitude", altitudeMeters + " m " + reference + (accuracyText == null ? "" : accuracyText), composer, 6);
                        }
                        composer.endGroup(false);
                        JsonMap barometric = MetadataHelpers.getObject(data, "barometric");
                        if (barometric == null) {
                            composer.startGroup(507173549);
                        } else {
                            composer.startGroup(507173550);
                            RecordComponents.LabeledValue("Barometric altitude",
                                    MetadataHelpers.getStringOrDefault(barometric, "altitude", "") + " m ASL · ±"
                                    + MetadataHelpers.getStringOrDefault(barometric, "accuracy", "") + " m", composer, 6);
                        }
                        composer.endGroup(false);
                        JsonMap lens = MetadataHelpers.getObject(data, "lens");
                        if (lens == null) {
                            composer.startGroup(507300711);
                        } else {
                            composer.startGroup(507300712);
                            String azimuth = MetadataHelpers.getStringOrDefault(lens, "azimuth", "");
                            String north = MetadataHelpers.getBoolean(lens, "isTrueNorth") ? "true" : "magnetic";
                            String pitchText = MetadataHelpers.getStringOrDefault(lens, "pitch", "");
                            // A missing pitch counts as 90°, so the direction is reported as
                            // unreliable. For example, a pitch of -75 gives "unreliable", while a
                            // pitch of 10 with calibration "high" gives "high calibration".
                            Double pitch = MetadataHelpers.getDouble(lens, "pitch");
                            // steep tilts and uncalibrated compasses make the direction unreliable
                            String calibration = !(Math.abs(pitch != null ? pitch.doubleValue() : 90.0) >= 70.0)
                                    && !MetadataHelpers.getStringOrDefault(lens, "calibration", "").equals("uncalibrated")
                                    ? MetadataHelpers.getStringOrDefault(lens, "calibration", "").concat(" calibration") : "unreliable";
                            RecordComponents.LabeledValue("Lens direction",
                                    Concat.finish(new StringBuilder().append(azimuth).append("° ").append(north)
                                    .append(" · tilt ").append(pitchText), "° · ", calibration), composer, 6);
                        }
                        composer.endGroup(false);
                        // The three optional text rows each appear only when their value is
                        // non-blank.
                        if (!TextSupport.isBlank(MetadataHelpers.getStringOrDefault(data, "projectReference", ""))) {
                            composer.startGroup(-1092003200);
                            RecordComponents.LabeledValue("Project", MetadataHelpers.getStringOrDefault(data, "projectReference", ""), composer, 6);
                        } else {
                            composer.startGroup(503711532);
                        }
                        composer.endGroup(false);
                        if (!TextSupport.isBlank(MetadataHelpers.getStringOrDefault(data, "operatorName", ""))) {
                            composer.startGroup(-1092000163);
                            RecordComponents.LabeledValue("Operator", MetadataHelpers.getStringOrDefault(data, "operatorName", ""), composer, 6);
                        } else {
                            composer.startGroup(503711532);
                        }
                        composer.endGroup(false);
                        if (!TextSupport.isBlank(MetadataHelpers.getStringOrDefault(data, "note", ""))) {
                            composer.startGroup(-1091997487);
                            RecordComponents.LabeledValue("Note", MetadataHelpers.getStringOrDefault(data, "note", ""), composer, 6);
                        } else {
                            composer.startGroup(503711532);
                        }
                        composer.endGroup(false);
                        JsonMap customFields = MetadataHelpers.getObject(data, "customFields");
                        if (customFields == null) {
                            composer.startGroup(507879543);
                        } else {
                            composer.startGroup(507879544);
                            // Custom fields appear in the map's own iteration order, one row per
                            // entry, with the key used as the label.
                            for (Map.Entry entry : (Set<Map.Entry>) customFields.map.entrySet()) {
                                RecordComponents.LabeledValue((String) entry.getKey(), JsonValues.primitive((JsonValue) entry.getValue()).content(), composer, 0);
                            }
                        }
                        composer.endGroup(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Done.INSTANCE;
                }
        }
    }
}
