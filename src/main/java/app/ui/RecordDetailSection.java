/*
 * Draws record detail rows in Compose from a record and its JSON metadata, with kind choosing the
 * section. Kind 0 shows location rows: place and resolved address, nearest offline place, grid
 * codes, UTM and MGRS from latitude and longitude, sun position, and a map of the record. Any
 * other kind shows capture rows: origin, time, import time, coordinate, location quality, fix
 * timing, altitude, barometric altitude, lens direction, free-text fields, and custom fields. Each
 * optional row sits in a replace group with different keys for present and absent, so the composer
 * can tell the two cases apart between compositions.
 */
package app.ui;

import app.evidence.MetadataHelpers;
import app.evidence.Record;
import app.evidence.SurveyPoint;
import app.evidence.StampRenderer;
import app.seal.SealUtils;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

/**
 * Kind 0 renders the location section of a record; other kinds render the capture details section.
 */
public final class RecordDetailSection implements Function3 {
    /**
     * 0 selects the location section; any other value selects the capture details section.
     */
    public final int kind;
    public final Record record;
    /**
     * Metadata read by key throughout. Missing string keys fall back to the default given at each
     * call, usually an empty string.
     */
    public final JsonObject data;

    public RecordDetailSection(Record record, JsonObject data, int kind) {
        this.kind = kind;
        this.record = record;
        this.data = data;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        Record record = this.record;
                        // findPlace may return null; in that case only an empty group is emitted
                        // and no place or address row appears.
                        JsonObject place = record.findPlace();
                        // Set only inside the grid codes branch, and left null when that object or
                        // its digipin is absent or blank.
                        String digipin = null;
                        if (place == null) {
                            composer.startReplaceGroup(-332514983);
                        } else {
                            composer.startReplaceGroup(-332514982);
                            // City, state and country are joined with ", " after dropping blank
                            // parts. For example, "Pune", "" and "India" give "Pune, India". If
                            // all three are blank, the row is still shown, with an empty value.
                            Iterable parts = CollectionsKt.listOf(new String[]{MetadataHelpers.getStringOrDefault(place, "city", ""),
                                    MetadataHelpers.getStringOrDefault(place, "state", ""), MetadataHelpers.getStringOrDefault(place, "country", "")});
                            ArrayList list = new ArrayList();
                            for (Object part : parts) {
                                if (!StringsKt.isBlank((String) part)) {
                                    list.add(part);
                                }
                            }
                            RecordComponents.LabeledValue("Place", CollectionsKt.joinToString(list, ", ", "", "", -1, "...", null), composer, 6);
                            String address = MetadataHelpers.getStringOrDefault(place, "formattedAddress", "");
                            // A blank address is treated as missing, so no row is drawn for it.
                            if (StringsKt.isBlank(address)) {
                                address = null;
                            }
                            if (address == null) {
                                composer.startReplaceGroup(-2128988933);
                            } else {
                                composer.startReplaceGroup(-2128988932);
                                RecordComponents.LabeledValue("Address, resolved later", address, composer, 6);
                            }
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                        JsonObject data = this.data;
                        JsonObject offlinePlace = MetadataHelpers.getObject(data, "offlinePlace");
                        if (offlinePlace == null) {
                            composer.startReplaceGroup(-332251638);
                        } else {
                            composer.startReplaceGroup(-332251637);
                            String name = MetadataHelpers.getStringOrDefault(offlinePlace, "name", "");
                            // The distance in metres is shown in kilometres to one decimal; for
                            // example, 2400 gives "2.4". A missing distance prints 0.0.
                            // String.format uses the default locale, so the decimal separator
                            // follows the device's locale.
                            Double distance = MetadataHelpers.getDouble(offlinePlace, "distanceMeters");
                            RecordComponents.LabeledValue("Offline place",
                                    name + " · " + String.format("%.1f",
                                    Arrays.copyOf(new Object[]{Double.valueOf((distance != null ? distance.doubleValue() : 0.0) / 1000)},
                                    1)) + " km away · derived from GeoNames", composer, 6);
                        }
                        composer.endReplaceGroup();
                        JsonObject gridCodes = MetadataHelpers.getObject(data, "gridCodes");
                        if (gridCodes == null) {
                            composer.startReplaceGroup(-332069854);
                        } else {
                            composer.startReplaceGroup(-332069853);
                            // A blank DIGIPIN is dropped. The Plus Code row is always drawn when
                            // gridCodes exists, even if its value is empty.
                            String pin = MetadataHelpers.getStringOrDefault(gridCodes, "digipin", "");
                            if (!StringsKt.isBlank(pin)) {
                                digipin = pin;
                            }
                            if (digipin == null) {
                                composer.startReplaceGroup(2068210291);
                            } else {
                                composer.startReplaceGroup(2068210292);
                                RecordComponents.LabeledValue("DIGIPIN", digipin, composer, 6);
                            }
                            composer.endReplaceGroup();
                            RecordComponents.LabeledValue("Plus Code", MetadataHelpers.getStringOrDefault(gridCodes, "plusCode", ""), composer, 6);
                        }
                        composer.endReplaceGroup();
                        Double latitude = MetadataHelpers.getDouble(data, "latitude");
                        // Both coordinates are required in this section: checkNotNull throws when
                        // latitude or longitude is absent from the metadata, before any grid or
                        // map rows are built.
                        Intrinsics.checkNotNull(latitude);
                        double latitudeValue = latitude;
                        Double longitude = MetadataHelpers.getDouble(data, "longitude");
                        Intrinsics.checkNotNull(longitude);
                        // The conversion may return null; then neither the UTM nor the MGRS row
                        // appears.
                        SurveyPoint grid = SealUtils.toGridReference(latitudeValue, longitude);
                        if (grid == null) {
                            composer.startReplaceGroup(-331867455);
                        } else {
                            composer.startReplaceGroup(-331867454);
                            RecordComponents.LabeledValue("UTM", grid.toDisplayString(), composer, 6);
                            RecordComponents.LabeledValue("MGRS", grid.mgrs, composer, 6);
                        }
                        composer.endReplaceGroup();
                        JsonObject sun = MetadataHelpers.getObject(data, "sun");
                        if (sun == null) {
                            composer.startReplaceGroup(-331776005);
                        } else {
                            composer.startReplaceGroup(-331776004);
                            // Azimuth and elevation are inserted as stored strings, without
                            // rounding.
                            RecordComponents.LabeledValue("Computed sun",
                                    "Azimuth " + MetadataHelpers.getStringOrDefault(sun, "azimuth", "") + "° · elevation "
                                    + MetadataHelpers.getStringOrDefault(sun, "elevation", "") + "°", composer, 6);
                        }
                        composer.endReplaceGroup();
                        // The map shows only this record, at full width and 240 high. Its style
                        // comes from mapStyle and falls back to "standard".
                        ScreensKt.RecordMapView(CollectionsKt.listOf(record),
                                SizeKt.height(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 240),
                                false, MetadataHelpers.getStringOrDefault(data, "mapStyle", "standard"), null, composer, 48, 20);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        Record record = this.record;
                        // The origin text depends only on isImported. The same flag switches the
                        // time label below.
                        RecordComponents.LabeledValue("Origin",
                                record.isImported() ? "Imported photo · EXIF reported, not measured by Bearing"
                                : "Bearing capture", composer, 6);
                        String timeLabel = record.isImported() ? "Reported photo time" : "Time";
                        JsonObject data = this.data;
                        RecordComponents.LabeledValue(timeLabel, StampRenderer.captureTimeLabel(data), composer, 0);
                        JsonObject importedSource = MetadataHelpers.getObject(data, "importedSource");
                        if (importedSource == null) {
                            composer.startReplaceGroup(506149154);
                        } else {
                            composer.startReplaceGroup(506149155);
                            RecordComponents.LabeledValue("Imported and sealed at", StampRenderer.formatInstant(MetadataHelpers.getStringOrDefault(importedSource, "importedAt", "")), composer, 6);
                        }
                        composer.endReplaceGroup();
                        // The coordinate is built from the stored strings of both keys, not
                        // reformatted numbers. Records without a coordinate show a fixed sentence
                        // instead.
                        RecordComponents.LabeledValue("Coordinate",
                                record.hasCoordinate()
                                ? MetadataHelpers.getStringOrDefault(data, "latitude", "") + "°, " + MetadataHelpers.getStringOrDefault(data, "longitude", "") + "°"
                                : "No coordinate was recorded", composer, 6);
                        String quality;
                        JsonObject source;
                        // imported photos only show an accuracy when their source recorded one
                        if (!record.hasCoordinate()) {
                            quality = "No GPS fix within the settle window";
                        } else if (!record.isImported() || ((source = MetadataHelpers.getObject(data, "importedSource")) != null && MetadataHelpers.getBoolean(source, "horizontalAccuracyWasRecorded"))) {
                            quality = "±" + MetadataHelpers.getStringOrDefault(data, "horizontalAccuracy", "") + " m · " + (record.meetsEvidenceGrade() ? "evidence grade" : "below evidence grade");
                        } else {
                            quality = "Accuracy not recorded in source";
                        }
                        RecordComponents.LabeledValue("Location quality", quality, composer, 6);
                        JsonObject fixSelection = MetadataHelpers.getObject(data, "fixSelection");
                        if (fixSelection == null) {
                            composer.startReplaceGroup(506711215);
                        } else {
                            composer.startReplaceGroup(506711216);
                            RecordComponents.LabeledValue("Fix timing",
                                    MetadataHelpers.getStringOrDefault(fixSelection, "offsetSeconds", "") + " s from exposure · "
                                    + MetadataHelpers.getStringOrDefault(fixSelection, "method", ""), composer, 6);
                            // The warning row appears only when the fix was flagged as simulated;
                            // the two branches use separate group keys.
                            if (MetadataHelpers.getBoolean(fixSelection, "isSimulatedBySoftware")) {
                                composer.startReplaceGroup(-1489852583);
                                RecordComponents.LabeledValue("Source warning", "SIMULATED LOCATION DETECTED", composer, 54);
                            } else {
                                composer.startReplaceGroup(1056081789);
                            }
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                        Number altitude = MetadataHelpers.getDouble(data, "altitude");
                        if (altitude == null) {
                            composer.startReplaceGroup(506933175);
                        } else {
                            composer.startReplaceGroup(506933176);
                            // The int cast truncates toward zero, so 123.9 becomes 123 and -5.7
                            // becomes -5. isEllipsoidalAltitude picks the reference surface.
                            int altitudeMeters = (int) altitude.doubleValue();
                            String reference = MetadataHelpers.isEllipsoidalAltitude(data) ? "above WGS84 ellipsoid" : "above mean sea level";
                            Number verticalAccuracy = MetadataHelpers.getDouble(data, "verticalAccuracy");
                            String accuracyText;
                            if (verticalAccuracy != null) {
                                // Vertical accuracy is also truncated. With altitude 123.9,
                                // accuracy 3.6 and a non-ellipsoidal altitude, the row reads "123
                                // m above mean sea level · vertical ±3 m". Without accuracy the
                                // suffix is omitted.
                                accuracyText = " · vertical ±" + (int) verticalAccuracy.doubleValue() + " m";
                            } else {
                                accuracyText = null;
                            }
                            RecordComponents.LabeledValue("Altitude", altitudeMeters + " m " + reference + (accuracyText == null ? "" : accuracyText), composer, 6);
                        }
                        composer.endReplaceGroup();
                        JsonObject barometric = MetadataHelpers.getObject(data, "barometric");
                        if (barometric == null) {
                            composer.startReplaceGroup(507173549);
                        } else {
                            composer.startReplaceGroup(507173550);
                            // The barometric row is always labelled as above mean sea level, and
                            // both values are shown as stored strings.
                            RecordComponents.LabeledValue("Barometric altitude",
                                    MetadataHelpers.getStringOrDefault(barometric, "altitude", "") + " m ASL · ±"
                                    + MetadataHelpers.getStringOrDefault(barometric, "accuracy", "") + " m", composer, 6);
                        }
                        composer.endReplaceGroup();
                        JsonObject lens = MetadataHelpers.getObject(data, "lens");
                        if (lens == null) {
                            composer.startReplaceGroup(507300711);
                        } else {
                            composer.startReplaceGroup(507300712);
                            String azimuth = MetadataHelpers.getStringOrDefault(lens, "azimuth", "");
                            String north = MetadataHelpers.getBoolean(lens, "isTrueNorth") ? "true" : "magnetic";
                            String pitchText = MetadataHelpers.getStringOrDefault(lens, "pitch", "");
                            // Pitch is read twice: as text for display and as a number for the
                            // reliability check. A missing pitch counts as 90, which marks the
                            // direction unreliable.
                            Double pitch = MetadataHelpers.getDouble(lens, "pitch");
                            // steep tilts and uncalibrated compasses make the direction unreliable
                            String calibration = !(Math.abs(pitch != null ? pitch.doubleValue() : 90.0) >= 70.0)
                                    && !MetadataHelpers.getStringOrDefault(lens, "calibration", "").equals("uncalibrated")
                                    ? MetadataHelpers.getStringOrDefault(lens, "calibration", "").concat(" calibration") : "unreliable";
                            RecordComponents.LabeledValue("Lens direction",
                                    new StringBuilder().append(azimuth).append("° ").append(north)
                                    .append(" · tilt ").append(pitchText).append("° · ").append(calibration).toString(), composer, 6);
                        }
                        composer.endReplaceGroup();
                        // The project, operator and note rows appear only for non-blank values.
                        // Their empty branches share one group key.
                        if (!StringsKt.isBlank(MetadataHelpers.getStringOrDefault(data, "projectReference", ""))) {
                            composer.startReplaceGroup(-1092003200);
                            RecordComponents.LabeledValue("Project", MetadataHelpers.getStringOrDefault(data, "projectReference", ""), composer, 6);
                        } else {
                            composer.startReplaceGroup(503711532);
                        }
                        composer.endReplaceGroup();
                        if (!StringsKt.isBlank(MetadataHelpers.getStringOrDefault(data, "operatorName", ""))) {
                            composer.startReplaceGroup(-1092000163);
                            RecordComponents.LabeledValue("Operator", MetadataHelpers.getStringOrDefault(data, "operatorName", ""), composer, 6);
                        } else {
                            composer.startReplaceGroup(503711532);
                        }
                        composer.endReplaceGroup();
                        if (!StringsKt.isBlank(MetadataHelpers.getStringOrDefault(data, "note", ""))) {
                            composer.startReplaceGroup(-1091997487);
                            RecordComponents.LabeledValue("Note", MetadataHelpers.getStringOrDefault(data, "note", ""), composer, 6);
                        } else {
                            composer.startReplaceGroup(503711532);
                        }
                        composer.endReplaceGroup();
                        JsonObject customFields = MetadataHelpers.getObject(data, "customFields");
                        if (customFields == null) {
                            composer.startReplaceGroup(507879543);
                        } else {
                            composer.startReplaceGroup(507879544);
                            // Each custom field becomes a row labelled by its key, in the object's
                            // iteration order. getJsonPrimitive throws IllegalArgumentException if
                            // a value is an object or an array rather than a primitive.
                            for (Map.Entry entry : (Set<Map.Entry>) (Set) customFields.entrySet()) {
                                RecordComponents.LabeledValue((String) entry.getKey(), JsonElementKt.getJsonPrimitive((JsonElement) entry.getValue()).getContent(), composer, 0);
                            }
                        }
                        composer.endReplaceGroup();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
