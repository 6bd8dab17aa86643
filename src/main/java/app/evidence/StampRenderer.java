/*
 * Turns a photo and a JSON metadata object into a stamped evidence JPEG, and also computes a
 * perceptual hash of an image. renderStamp builds an ordered list of label/value rows from the
 * metadata, cuts it to fit, and draws it into a rounded panel at the bottom-right. At exact
 * precision with a fix it also draws an offline minimap. When the source gain map qualifies, the
 * panel region is blacked out in a copy of it. It then writes the JPEG and sets EXIF tags.
 * perceptualHash reads a small luminance DCT, and both entry points decode through decodeSampled.
 * formatInstant and captureTimeLabel supply the time rows.
 */
package app.evidence;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Gainmap;
import android.graphics.ImageDecoder;
import android.graphics.Paint;
import android.graphics.Typeface;

import androidx.exifinterface.media.ExifInterface;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;

import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import app.geo.GeoMath;

import app.seal.SealUtils;

/**
 * Holds only static methods and no fields, so calls share no state apart from the files they read
 * and write.
 */
public final class StampRenderer {

    /**
     * Draws the metadata panel onto a copy of {@code source}, writes it to {@code output}
     * as a JPEG and sets its EXIF tags.
     */
    public static void renderStamp(File source, File output, JsonObject m, String renderedAt) throws IOException {
        // A maximum dimension of 0 is passed straight to DownscaleListener; what 0 means there is
        // decided by that listener.
        Bitmap bitmap = decodeSampled(source, 0);

        // Drawing needs a mutable ARGB_8888 copy. The decoded bitmap is kept apart because its
        // gain map is read later, and both bitmaps are recycled only at the very end.
        Bitmap mutable = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(mutable);
        float shortSide = Math.min(mutable.getWidth(), mutable.getHeight());
        // The base text size scales with the short side and has a floor of 24 px. For example, a
        // 4000x3000 photo gives max(24, 3000*0.0254) = 76.2 px, or 95.25 px with the largeText
        // preset, while an 800 px short side gives 20.32 and is raised to 24.
        float base = Math.max(24.0f, shortSide * 0.0254f) * (Intrinsics.areEqual(MetadataHelpers.getStringOrDefault(m, "stampPreset", ""), "largeText") ? 1.25f : 1.0f);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG and style 0 is Typeface.NORMAL. This one Paint is reused
        // for every shape and text, so each draw below sets its own colour and size first.
        Paint paint = new Paint(1);
        paint.setTextSize(base);
        paint.setTypeface(Typeface.create("sans-serif-medium", 0));
        JsonObject place = MetadataHelpers.getObject(m, "place");
        // The "area" object is used only when "place" is absent; the CITY, STATE and COUNTRY rows
        // read whichever one is found.
        if (place == null) {
            place = MetadataHelpers.getObject(m, "area");
        }
        JsonObject fixSelection = MetadataHelpers.getObject(m, "fixSelection");
        // Only the presence of the importedSource object marks a photo as imported, which changes
        // the ORIGIN text, the time label, the SEALED row and the accuracy wording.
        boolean imported = MetadataHelpers.getObject(m, "importedSource") != null;
        List rows = new ArrayList();
        rows.add(new Pair("ORIGIN", (imported ? "IMPORTED · EXIF REPORTED" : "BEARING CAPTURE")));
        // The SOURCE row is coloured red when it is drawn.
        if (fixSelection != null && MetadataHelpers.getBoolean(fixSelection, "isSimulatedBySoftware")) {
            rows.add(new Pair("SOURCE", "SIMULATED LOCATION DETECTED"));
        }
        String gps;
        // A missing fix takes precedence over any stored coordinates, so no coordinates are
        // printed in that case.
        if (MetadataHelpers.getBoolean(m, "fixUnavailable")) {
            gps = "No GPS fix";
        } else {
            Double latitude = MetadataHelpers.getDouble(m, "latitude");
            // Longitude is read only when latitude is present; if either is missing the row reads
            // "No source GPS".
            Double longitude = latitude != null ? MetadataHelpers.getDouble(m, "longitude") : null;
            if (latitude == null || longitude == null) {
                gps = "No source GPS";
            } else {
                String precision = MetadataHelpers.getStringOrDefault(m, "coordinatePrecision", "");
                if (precision.equals("hidden")) {
                    gps = "Withheld on stamp · sealed in record";
                } else {
                    // decimal places shown for the chosen coordinate precision
                    int digits = precision.equals("approximate1km") ? 2 : precision.equals("approximate100m") ? 3 : 6;
                    // Locale.US keeps the dot as the decimal separator. Signs become hemisphere
                    // letters, and zero counts as N or E. For example, latitude 12.97159 and
                    // longitude -77.5 at approximate1km print as "12.97° N  77.50° W".
                    gps = String.format(Locale.US, "%." + digits + "f° %s  %." + digits + "f° %s", Arrays.copyOf(new Object[]{Double.valueOf(Math.abs(latitude)), latitude >= 0.0d ? "N" : "S", Double.valueOf(Math.abs(longitude)), longitude >= 0.0d ? "E" : "W"}, 4));
                }
            }
        }
        rows.add(new Pair("GPS", gps));
        rows.add(new Pair(imported ? "PHOTO TIME" : "TIME", captureTimeLabel(m)));
        if (imported) {
            JsonObject importedSource = MetadataHelpers.getObject(m, "importedSource");
            // This check holds because imported was set from the same object being non-null.
            Intrinsics.checkNotNull(importedSource);
            rows.add(new Pair("SEALED", formatInstant(MetadataHelpers.getStringOrDefault(importedSource, "importedAt", ""))));
        }
        String accuracy;
        // The precedence is: no fix, then an imported file whose accuracy was never recorded, then
        // the stored value. For example, 7.6 m rounds to "±8 m horizontal". An absent value is
        // concatenated as the text null.
        if (MetadataHelpers.getBoolean(m, "fixUnavailable")) {
            accuracy = "No fix in settle window";
        } else if (imported && !MetadataHelpers.getBoolean(MetadataHelpers.getObject(m, "importedSource"), "horizontalAccuracyWasRecorded")) {
            accuracy = "Not recorded in source";
        } else {
            Double horizontalAccuracy = MetadataHelpers.getDouble(m, "horizontalAccuracy");
            accuracy = "±" + (horizontalAccuracy == null ? null : Integer.valueOf(MathKt.roundToInt(horizontalAccuracy.doubleValue()))) + " m horizontal";
        }
        rows.add(new Pair("ACCURACY", accuracy));
        List<Pair> placeFields = CollectionsKt.listOf(new Pair[]{new Pair("city", "CITY"), new Pair("state", "STATE"), new Pair("country", "COUNTRY")});
        // The rows are added in the fixed order city, state, country. Blank values are skipped,
        // and all three are skipped when there is no place object.
        for (Pair placeField : placeFields) {
            String key = (String) placeField.component1();
            String label = (String) placeField.component2();
            if (place != null && !StringsKt.isBlank(MetadataHelpers.getStringOrDefault(place, key, ""))) {
                rows.add(new Pair(label, MetadataHelpers.getStringOrDefault(place, key, "")));
            }
        }
        // The minimal mode skips this whole block, so GRID, UTM, MGRS, ALT, LENS, MOTION, HOLD and
        // SUN rows never appear in it.
        if (!Intrinsics.areEqual(MetadataHelpers.getStringOrDefault(m, "stampMode", ""), "minimal")) {
            if (Intrinsics.areEqual(MetadataHelpers.getStringOrDefault(m, "coordinatePrecision", ""), "exact")) {
                JsonObject gridCodes = MetadataHelpers.getObject(m, "gridCodes");
                if (gridCodes != null) {
                    // A non-blank digipin is preferred; otherwise plusCode is shown, even if that
                    // is blank.
                    rows.add(new Pair("GRID", (StringsKt.isBlank(MetadataHelpers.getStringOrDefault(gridCodes, "digipin", "")) ? MetadataHelpers.getStringOrDefault(gridCodes, "plusCode", "") : MetadataHelpers.getStringOrDefault(gridCodes, "digipin", ""))));
                }
                // Without a fix the stored 0,0 is no position, so it gets no UTM or MGRS rows.
                if (!MetadataHelpers.getBoolean(m, "fixUnavailable") && !Intrinsics.areEqual(MetadataHelpers.getStringOrDefault(m, "surveyGridDisplay", ""), "none")) {
                    Double gridLatitude = MetadataHelpers.getDouble(m, "latitude");
                    double latitudeOrZero = gridLatitude != null ? gridLatitude.doubleValue() : 0.0d;
                    Double gridLongitude = MetadataHelpers.getDouble(m, "longitude");
                    // A null grid reference produces neither a UTM nor an MGRS row.
                    SurveyPoint gridReference = SealUtils.toGridReference(latitudeOrZero, gridLongitude != null ? gridLongitude.doubleValue() : 0.0d);
                    if (gridReference != null) {
                        // The value "both" matches both lists, so UTM is added before MGRS.
                        if (CollectionsKt.listOf(new String[]{"utm", "both"}).contains(MetadataHelpers.getStringOrDefault(m, "surveyGridDisplay", ""))) {
                            rows.add(new Pair("UTM", gridReference.toDisplayString()));
                        }
                        if (CollectionsKt.listOf(new String[]{"mgrs", "both"}).contains(MetadataHelpers.getStringOrDefault(m, "surveyGridDisplay", ""))) {
                            rows.add(new Pair("MGRS", gridReference.mgrs));
                        }
                    }
                }
            }
            Double altitude = MetadataHelpers.getDouble(m, "altitude");
            if (altitude != null) {
                // For example, 123.4 becomes "123 m ASL", or "123 m WGS84 ellipsoid" when
                // isEllipsoidalAltitude is true.
                rows.add(new Pair("ALT", MathKt.roundToInt(altitude.doubleValue()) + " m " + (MetadataHelpers.isEllipsoidalAltitude(m) ? "WGS84 ellipsoid" : "ASL")));
            }
            JsonObject lens = MetadataHelpers.getObject(m, "lens");
            if (lens != null) {
                String lensText;
                Double pitch = MetadataHelpers.getDouble(lens, "pitch");
                // A missing pitch is treated as 90, so it fails the |pitch| < 70 test. For
                // example, pitch -75 gives "Direction unreliable". Pitch 10 with azimuth 271.6 and
                // magnetic north gives "272° magnetic · tilt 10°".
                if (Intrinsics.areEqual(MetadataHelpers.getStringOrDefault(lens, "calibration", ""), "uncalibrated") || Math.abs(pitch == null ? 90.0d : pitch.doubleValue()) >= 70.0d) {
                    lensText = "Direction unreliable";
                } else {
                    Double azimuth = MetadataHelpers.getDouble(lens, "azimuth");
                    lensText = (azimuth == null ? null : Integer.valueOf(MathKt.roundToInt(azimuth.doubleValue()))) + "° " + (MetadataHelpers.getBoolean(lens, "isTrueNorth") ? "true" : "magnetic") + " · tilt " + (pitch != null ? Integer.valueOf(MathKt.roundToInt(pitch.doubleValue())) : null) + "°";
                }
                rows.add(new Pair("LENS", lensText));
            }
            // Both this check and the next compare the single method string, so at most one of
            // MOTION and HOLD is added. When fixSelection is null, the comparison is against null
            // and fails.
            if (Intrinsics.areEqual(fixSelection != null ? MetadataHelpers.getStringOrDefault(fixSelection, "method", "") : null, "motionCorrected")) {
                Double correctionMeters = MetadataHelpers.getDouble(fixSelection, "correctionMeters");
                rows.add(new Pair("MOTION", "Corrected " + (correctionMeters == null ? null : Integer.valueOf(MathKt.roundToInt(correctionMeters.doubleValue()))) + " m"));
            }
            if (Intrinsics.areEqual(fixSelection != null ? MetadataHelpers.getStringOrDefault(fixSelection, "method", "") : null, "averaged")) {
                Double averagedFixCount = MetadataHelpers.getDouble(fixSelection, "averagedFixCount");
                // The count is truncated by the int cast rather than rounded, so 4.9 shows as
                // "Averaged 4 fixes".
                rows.add(new Pair("HOLD", "Averaged " + (averagedFixCount == null ? null : Integer.valueOf((int) averagedFixCount.doubleValue())) + " fixes"));
            }
            if (Intrinsics.areEqual(MetadataHelpers.getStringOrDefault(m, "stampMode", ""), "survey")) {
                JsonObject sun = MetadataHelpers.getObject(m, "sun");
                if (sun != null) {
                    Double azimuth = MetadataHelpers.getDouble(sun, "azimuth");
                    Double elevation = MetadataHelpers.getDouble(sun, "elevation");
                    rows.add(new Pair("SUN", "az " + (azimuth == null ? null : Integer.valueOf(MathKt.roundToInt(azimuth.doubleValue()))) + "° · el " + (elevation == null ? null : Integer.valueOf(MathKt.roundToInt(elevation.doubleValue()))) + "°"));
                }
            }
        }
        // These three rows are added in every stamp mode whenever their text is non-blank.
        for (Pair<String, String> field : CollectionsKt.listOf(new Pair[]{new Pair("projectReference", "PROJECT"), new Pair("operatorName", "OPERATOR"), new Pair("note", "NOTE")})) {
            String key = field.component1();
            String label = field.component2();
            if (!StringsKt.isBlank(MetadataHelpers.getStringOrDefault(m, key, ""))) {
                rows.add(new Pair(label, MetadataHelpers.getStringOrDefault(m, key, "")));
            }
        }
        JsonObject customFields = MetadataHelpers.getObject(m, "customFields");
        if (customFields != null) {
            // Rows follow the iteration order of the JSON object. Locale.ROOT keeps the
            // upper-casing of the label free of locale-specific case rules.
            for (Map.Entry entry : customFields.entrySet()) {
                String key = (String) entry.getKey();
                JsonElement value = (JsonElement) entry.getValue();
                String label = key.toUpperCase(Locale.ROOT);
                // A primitive gives its raw content, so JSON strings lose their quotes. Arrays and
                // objects give their JSON text.
                String text = value instanceof JsonPrimitive ? ((JsonPrimitive) value).getContent() : value.toString();
                char[] quoteChars = new char[1];
                quoteChars[0] = '\"';
                // strip the quote characters from both ends of the value
                int end = text.length() - 1;
                int start = 0;
                boolean startFound = false;
                // Phase one moves start past leading quotes; phase two, after the first non-quote,
                // moves end back past trailing quotes. For example, text ""abc" ends with start 2
                // and end 4, giving abc. An all-quote or empty value ends with start = end + 1 and
                // yields an empty string.
                while (start <= end) {
                    char current = text.charAt(!startFound ? start : end);
                    boolean match = false;
                    for (char quote : quoteChars) {
                        if (current == quote) {
                            match = true;
                            break;
                        }
                    }
                    if (!startFound) {
                        if (!match) {
                            startFound = true;
                            // start is not advanced here, so the next pass re-examines the same
                            // loop bounds, now reading from the end.
                            continue;
                        }
                        start++;
                    } else {
                        if (!match) {
                            break;
                        }
                        end--;
                    }
                }
                rows.add(new Pair(label, text.subSequence(start, end + 1).toString()));
            }
        }
        // A null renderedAt omits the row. Text that does not parse is shown as given, through
        // formatInstant.
        if (renderedAt != null) {
            rows.add(new Pair("RENDERED", formatInstant(renderedAt)));
        }
        // The id has its hyphens removed and is cut to its first 12 characters. For example,
        // "3f2a9c1e-7b4d-..." becomes "3f2a9c1e7b4d". RECORD is always the last row, which the
        // truncation below relies on.
        rows.add(new Pair("RECORD", StringsKt.take(StringsKt.replace(MetadataHelpers.getStringOrDefault(m, "id", ""), "-", "", false), 12)));
        // A landscape image gets a panel 70% as wide as the image, and anything else gets a
        // full-width panel. For example, 4000x3000 gives 2800 px.
        float panelWidth = mutable.getWidth() > mutable.getHeight() ? mutable.getWidth() * 0.7f : mutable.getWidth();
        float rowHeight = 1.45f * base;
        float padding = 0.8f * base;
        float labelWidth = base * 6.1f;
        // The rows must fit in 62% of the height minus two paddings, with at least 5 allowed. With
        // height 3000 and base 76.2, this is (1860 - 121.92) / 110.49 = 15.7, so 15 rows.
        int maxRows = Math.max(5, (int) (((mutable.getHeight() * 0.62f) - (2 * padding)) / rowHeight));
        if (rows.size() > maxRows) {
            // keep the leading rows and the last (RECORD) row
            rows = CollectionsKt.plus((java.util.Collection) CollectionsKt.take(rows, maxRows - 1), CollectionsKt.last(rows));
        }
        boolean showMap = Intrinsics.areEqual(MetadataHelpers.getStringOrDefault(m, "coordinatePrecision", ""), "exact") && !MetadataHelpers.getBoolean(m, "fixUnavailable") && !Intrinsics.areEqual(MetadataHelpers.getStringOrDefault(m, "stampMode", ""), "minimal");
        // The map side is the smaller of 23% of the short side and 30% of the panel width. For
        // 4000x3000 that is min(690, 840) = 690 px.
        float mapSide = showMap ? Math.min(0.23f * shortSide, panelWidth * 0.3f) : 0.0f;
        // The panel is tall enough for either all rows or the map plus three paddings. It is
        // anchored to the bottom-right corner, with its top-left at (panelLeft, panelTop).
        float panelHeight = Math.max((rows.size() * rowHeight) + (2 * padding), showMap ? (3 * padding) + mapSide : 0.0f);
        float panelLeft = mutable.getWidth() - panelWidth;
        // Continuing the 4000x3000 example with 15 rows: panelHeight = max(15*110.49 + 121.92,
        // 3*60.96 + 690) = 1779.27. That puts panelTop at 1220.73 and panelLeft at 1200.
        float panelTop = mutable.getHeight() - panelHeight;
        // With highContrast the background is opaque black; otherwise it is a dark colour with
        // alpha 224, so the photo shows through slightly.
        paint.setColor(Intrinsics.areEqual(MetadataHelpers.getStringOrDefault(m, "stampPreset", ""), "highContrast") ? -16777216 : Color.argb(224, 10, 16, 22));
        // The rounded rectangle is inset by a quarter of base on the left, right and bottom, but
        // not at the top.
        canvas.drawRoundRect(panelLeft + (0.25f * base), panelTop, (panelLeft + panelWidth) - (0.25f * base), mutable.getHeight() - (0.25f * base), base * 0.65f, base * 0.65f, paint);
        int i = 0;
        for (Object obj : rows) {
            int nextIndex = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            Pair row = (Pair) obj;
            String label = (String) row.component1();
            String value = (String) row.component2();
            float rowOffset = i * rowHeight;
            // Each baseline sits one padding plus one text height below the panel top, stepping by
            // rowHeight. Row 0 in the example is at 1220.73 + 60.96 + 76.2 = 1357.89.
            float baseline = panelTop + padding + base + rowOffset;
            // Labels are drawn smaller and grey, and cut to 14 characters. The size is reset on
            // every row because the value text and the map change it.
            paint.setTextSize(base * 0.7f);
            paint.setColor(Color.rgb(174, 183, 190));
            canvas.drawText(StringsKt.take(label, 14), panelLeft + padding, baseline, paint);
            paint.setTextSize(base);
            // SOURCE is red. ACCURACY is green when fixSummary.meetsEvidenceGrade is true and
            // amber otherwise. Every other value is white, since -1 is opaque white.
            paint.setColor(label.equals("SOURCE") ? Color.rgb(255, 98, 98) : (label.equals("ACCURACY") && MetadataHelpers.getObject(m, "fixSummary") != null && MetadataHelpers.getBoolean(MetadataHelpers.getObject(m, "fixSummary"), "meetsEvidenceGrade")) ? Color.rgb(152, 212, 90) : label.equals("ACCURACY") ? Color.rgb(255, 184, 98) : -1);
            // drawText does not break lines, so newlines become spaces to keep each value on its
            // own row.
            String text = StringsKt.replace(value, '\n', ' ', false);
            // In the example the value column is 2800 - 121.92 - 464.82 = 2213.26 px wide.
            float valueWidth = (panelWidth - (2 * padding)) - labelWidth;
            // rows beside the minimap get less room
            float mapInset = 0.0f;
            // The map occupies the top of the panel's right side. With mapSide 690 and padding
            // 60.96, rows 0 to 6 (offset up to 662.94) are narrowed, and row 7 (773.43) is not.
            if (showMap && rowOffset < mapSide + padding) {
                mapInset = mapSide + padding;
            }
            float availableWidth = valueWidth - mapInset;
            // The loop ends once the text fits availableWidth or is one character long. On a narrow panel availableWidth
            // can be negative, and then only the length condition ends it.
            while (text.length() > 1 && paint.measureText(text) > availableWidth) {
                // Each pass drops two characters and adds one ellipsis, so the text shrinks by one
                // per pass. "abcdef" becomes "abcd…", then "abc…". Two characters such as "a…"
                // become a lone "…", which ends the loop.
                int length = text.length() - 2;
                if (length < 0) {
                    length = 0;
                }
                text = StringsKt.take(text, length) + "…";
            }
            canvas.drawText(text, panelLeft + padding + labelWidth, baseline, paint);
            i = nextIndex;
        }
        if (showMap) {
            // The map sits in the panel's top-right corner, inset by one padding. mapCenterX and mapCenterY are
            // its centre.
            float mapLeft = (mutable.getWidth() - padding) - mapSide;
            float mapTop = panelTop + padding;
            float mapHalf = mapSide / 2.0f;
            float mapCenterX = mapLeft + mapHalf;
            float mapCenterY = mapTop + mapHalf;
            paint.setColor(Color.rgb(33, 43, 52));
            canvas.drawRect(mapLeft, mapTop, mapLeft + mapSide, mapTop + mapSide, paint);
            paint.setStrokeWidth(Math.max(1.0f, base / 22));
            paint.setColor(Color.rgb(60, 73, 84));
            // Four interior lines in each direction divide the square into a 5x5 grid, each cell 2
            // km on the 10 km scale.
            for (int line = 1; line < 5; line++) {
                float lineOffset = (line * mapSide) / 5;
                canvas.drawLine(mapLeft + lineOffset, mapTop, mapLeft + lineOffset, mapTop + mapSide, paint);
                canvas.drawLine(mapLeft, mapTop + lineOffset, mapLeft + mapSide, mapTop + lineOffset, paint);
            }
            JsonObject mapLens = MetadataHelpers.getObject(m, "lens");
            if (mapLens != null) {
                Double azimuth = MetadataHelpers.getDouble(mapLens, "azimuth");
                if (azimuth != null) {
                    Double pitch = MetadataHelpers.getDouble(mapLens, "pitch");
                    // This is the same reliability test as the LENS row, so a wedge is drawn only
                    // when an azimuth exists and that row would show a direction.
                    if (Math.abs(pitch == null ? 90.0d : pitch.doubleValue()) < 70.0d && !Intrinsics.areEqual(MetadataHelpers.getStringOrDefault(mapLens, "calibration", ""), "uncalibrated")) {
                        Double fieldOfView = MetadataHelpers.getDouble(mapLens, "horizontalFieldOfView");
                        float fieldOfViewDegrees = (float) (fieldOfView == null ? 60.0d : fieldOfView.doubleValue());
                        paint.setColor(Color.argb(80, 152, 212, 90));
                        float wedgeRadius = 0.3f * mapSide;
                        // Android arc angles start at 3 o'clock and run clockwise, so subtracting
                        // 90 puts azimuth 0 at north (up). Subtracting half the field of view
                        // centres the sweep. For example, azimuth 90 with a 60° field of view
                        // starts at -30 and sweeps 60, centred on east.
                        canvas.drawArc(mapCenterX - wedgeRadius, mapCenterY - wedgeRadius, wedgeRadius + mapCenterX, wedgeRadius + mapCenterY, ((float) azimuth.doubleValue() - 90) - (fieldOfViewDegrees / 2.0f), fieldOfViewDegrees, true, paint);
                    }
                }
            }
            Double horizontalAccuracy = MetadataHelpers.getDouble(m, "horizontalAccuracy");
            // An absent accuracy counts as 0 and ends up at the 2 px minimum radius.
            double accuracyMeters = horizontalAccuracy != null ? horizontalAccuracy.doubleValue() : 0.0d;
            // the minimap spans 10 km
            double mapMeters = 10000;
            double mapSize = mapSide;
            // Scale is mapSize pixels per 10 km. For example, 50 m accuracy on a 690 px map is
            // 3.45 px before coerceIn is applied.
            float radius = RangesKt.coerceIn((float) (accuracyMeters / mapMeters * mapSize), 2.0f, mapHalf);
            paint.setColor(Color.argb(80, 152, 212, 90));
            canvas.drawCircle(mapCenterX, mapCenterY, radius, paint);
            paint.setColor(Color.rgb(152, 212, 90));
            // The centre dot is at least 3 px, so it stays visible on small images.
            canvas.drawCircle(mapCenterX, mapCenterY, Math.max(3.0f, 0.12f * base), paint);
            JsonObject offlinePlace = MetadataHelpers.getObject(m, "offlinePlace");
            if (offlinePlace != null) {
                Double latitude = MetadataHelpers.getDouble(m, "latitude");
                // When an offlinePlace object is present, both the record's coordinates and the
                // place's coordinates are required; a missing one makes checkNotNull throw.
                Intrinsics.checkNotNull(latitude);
                Double longitude = MetadataHelpers.getDouble(m, "longitude");
                Intrinsics.checkNotNull(longitude);
                Double placeLatitude = MetadataHelpers.getDouble(offlinePlace, "latitude");
                Intrinsics.checkNotNull(placeLatitude);
                Double placeLongitude = MetadataHelpers.getDouble(offlinePlace, "longitude");
                Intrinsics.checkNotNull(placeLongitude);
                double distance = GeoMath.distanceMeters(latitude, longitude, placeLatitude, placeLongitude);
                double radians = Math.toRadians(GeoMath.initialBearing(latitude, longitude, placeLatitude, placeLongitude));
                // Only places closer than 4500 m get a marker, which keeps them inside the 5000 m
                // half-width of the map. For example, 2000 m due east moves the marker
                // 2000/10000*690 = 138 px right. Cosine is subtracted because canvas y grows
                // downward.
                if (distance < 4500.0d) {
                    float markerX = mapCenterX + ((float) (Math.sin(radians) * distance / mapMeters * mapSize));
                    float markerY = mapCenterY - ((float) (Math.cos(radians) * distance / mapMeters * mapSize));
                    paint.setColor(-1);
                    canvas.drawCircle(markerX, markerY, 3.0f, paint);
                    paint.setTextSize(0.45f * base);
                    // The name is drawn at the map's bottom-left corner, not beside the marker,
                    // and is cut to 12 characters.
                    canvas.drawText(StringsKt.take(MetadataHelpers.getStringOrDefault(offlinePlace, "name", ""), 12), mapLeft + 3, (mapTop + mapSide) - (0.4f * base), paint);
                }
            }
            paint.setTextSize(base * 0.4f);
            paint.setColor(-1);
            canvas.drawText("N ↑", mapLeft + 4, mapTop + (0.55f * base), paint);
            // The scale caption's baseline is below the map square, so it sits in the panel just
            // under the map.
            canvas.drawText("OFFLINE · 10 km", mapLeft, (mapTop + mapSide) + (0.6f * base), paint);
        }
        // blank the panel area in the gain map so the stamp is not brightened on HDR displays
        copyGainmap:
        if (bitmap.hasGainmap()) {
            Gainmap gainmap = bitmap.getGainmap();
            if (gainmap != null) {
                float[] ratioMin = gainmap.getRatioMin();
                for (float ratio : ratioMin) {
                    if (!(Math.abs(ratio - 1.0f) < 1.0E-4f)) {
                        break copyGainmap;
                    }
                }
                float[] epsilonHdr = gainmap.getEpsilonHdr();
                float[] epsilonSdr = gainmap.getEpsilonSdr();
                // Pairs are made only up to the shorter of the two epsilon arrays.
                int count = Math.min(epsilonHdr.length, epsilonSdr.length);
                ArrayList epsilonPairs = new ArrayList(count);
                for (int channel = 0; channel < count; channel++) {
                    epsilonPairs.add(new Pair(Float.valueOf(epsilonHdr[channel]), Float.valueOf(epsilonSdr[channel])));
                }
                for (Object obj : epsilonPairs) {
                    Pair epsilonPair = (Pair) obj;
                    float hdrEpsilon = ((Number) epsilonPair.component1()).floatValue();
                    float sdrEpsilon = ((Number) epsilonPair.component2()).floatValue();
                    if (!(Math.abs(hdrEpsilon - sdrEpsilon) < 1.0E-4f)) {
                        break copyGainmap;
                    }
                }
                Bitmap copy = gainmap.getGainmapContents().copy(Bitmap.Config.ARGB_8888, true);
                Canvas gainmapCanvas = new Canvas(copy);
                Paint paint2 = new Paint();
                paint2.setColor(-16777216);
                // The panel's top-left corner is scaled into gain map coordinates, and the black
                // area runs to the gain map's bottom-right. For example, panelLeft 1200 on a 4000
                // px image and a 1000 px gain map gives x = 300.
                gainmapCanvas.drawRect((panelLeft / mutable.getWidth()) * copy.getWidth(), (panelTop / mutable.getHeight()) * copy.getHeight(), copy.getWidth(), copy.getHeight(), paint2);
                // The new gain map uses the darkened contents, while every other parameter is
                // copied from the source one channel at a time, indices 0 to 2 being the three
                // colour channels.
                Gainmap gainmap2 = new Gainmap(copy);
                float[] ratioMin2 = gainmap.getRatioMin();
                gainmap2.setRatioMin(ratioMin2[0], ratioMin2[1], ratioMin2[2]);
                float[] ratioMax = gainmap.getRatioMax();
                gainmap2.setRatioMax(ratioMax[0], ratioMax[1], ratioMax[2]);
                float[] gamma = gainmap.getGamma();
                gainmap2.setGamma(gamma[0], gamma[1], gamma[2]);
                float[] epsilonSdr2 = gainmap.getEpsilonSdr();
                gainmap2.setEpsilonSdr(epsilonSdr2[0], epsilonSdr2[1], epsilonSdr2[2]);
                float[] epsilonHdr2 = gainmap.getEpsilonHdr();
                gainmap2.setEpsilonHdr(epsilonHdr2[0], epsilonHdr2[1], epsilonHdr2[2]);
                gainmap2.setDisplayRatioForFullHdr(gainmap.getDisplayRatioForFullHdr());
                gainmap2.setMinDisplayRatioForHdrTransition(gainmap.getMinDisplayRatioForHdrTransition());
                mutable.setGainmap(gainmap2);
            }
        }
        FileOutputStream fileOutputStream = new FileOutputStream(output);
        try {
            // The JPEG is written at quality 95. A false return from compress becomes an
            // IllegalArgumentException.
            if (!mutable.compress(Bitmap.CompressFormat.JPEG, 95, fileOutputStream)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                // closeFinally closes the stream and rethrows the original error. On success the
                // stream is closed below, and it must be closed before ExifInterface reads the
                // file.
                CloseableKt.closeFinally(fileOutputStream, e);
            }
        }
        fileOutputStream.close();
        ExifInterface dst = new ExifInterface(output);
        // Orientation 1 means normal, so viewers show the pixels exactly as drawn without rotating
        // them again.
        dst.setAttribute("Orientation", "1");
        dst.setAttribute("Software", "Bearing Android");
        dst.setAttribute("UserComment", "Bearing record " + MetadataHelpers.getStringOrDefault(m, "id", ""));
        // GPS EXIF tags are written only at exact precision with a fix and stored coordinates, so
        // coarser or hidden precision keeps coordinates out of the file. Both range checks run
        // before any GPS tag is set.
        if (Intrinsics.areEqual(MetadataHelpers.getStringOrDefault(m, "coordinatePrecision", ""), "exact") && !MetadataHelpers.getBoolean(m, "fixUnavailable")) {
            Double latitude = MetadataHelpers.getDouble(m, "latitude");
            Double longitude = MetadataHelpers.getDouble(m, "longitude");
            if (latitude != null && longitude != null) {
                dst.setLatLong(latitude, longitude);
            }
        }
        // The tags set above reach the file only here, where ExifInterface rewrites the JPEG in
        // place.
        dst.saveAttributes();
        bitmap.recycle();
        mutable.recycle();
    }

    /**
     * Computes a 64-bit DCT perceptual hash of the image as a hex string.
     */
    public static String perceptualHash(File file) throws IOException {
        // The image is decoded with at most 256 px on a side, since only a 32x32 version is used.
        Bitmap decoded = decodeSampled(file, 256);
        Bitmap scale = Bitmap.createScaledBitmap(decoded, 32, 32, true);
        int[] pixels = new int[1024];
        scale.getPixels(pixels, 0, 32, 0, 0, 32, 32);
        // luminance of each pixel
        double[] luma = new double[1024];
        for (int i = 0; i < 1024; i++) {
            // Luma uses the Rec. 601 weights 0.299, 0.587 and 0.114, so each value ranges from 0
            // to 255.
            luma[i] = (Color.red(pixels[i]) * 0.299d) + (Color.green(pixels[i]) * 0.587d) + (Color.blue(pixels[i]) * 0.114d);
        }
        // cosine basis for the 8 lowest frequencies over 32 samples
        double[][] cosines = new double[8][];
        for (int k = 0; k < 8; k++) {
            cosines[k] = new double[32];
            for (int n = 0; n < 32; n++) {
                // This is the DCT-II basis cos((2n+1)kπ/64) for 32 samples, without normalisation.
                // Only frequencies 0 to 7 are kept.
                cosines[k][n] = Math.cos((((n * 2.0d) + 1.0d) * k * 3.141592653589793d) / 64.0d);
            }
        }
        double[][] rowCoefficients = new double[32][];
        // The 2-D transform is done separably: each pixel row is first reduced to 8 horizontal
        // coefficients, then the next loop transforms those columns down to 8 vertical ones.
        for (int row = 0; row < 32; row++) {
            double[] coefficients = new double[8];
            for (int k = 0; k < 8; k++) {
                double sum = 0.0d;
                IntIterator it = new IntProgression(0, 31, 1).iterator();
                while (it.hasNext()) {
                    int x = it.nextInt();
                    sum += luma[(row * 32) + x] * cosines[k][x];
                }
                coefficients[k] = sum;
            }
            rowCoefficients[row] = coefficients;
        }
        double[] dct = new double[64];
        for (int index = 0; index < 64; index++) {
            // dct is laid out as 8x8 with the vertical frequency as the row. dct[0] is the DC
            // term, the sum of all luma.
            int vertical = index / 8;
            int horizontal = index % 8;
            double sum = 0.0d;
            IntIterator it = new IntProgression(0, 31, 1).iterator();
            while (it.hasNext()) {
                int y = it.nextInt();
                sum += rowCoefficients[y][horizontal] * cosines[vertical][y];
            }
            dct[index] = sum;
        }
        // median of the coefficients without the DC term
        ArrayList acCoefficients = new ArrayList(63);
        for (int j = 1; j < 64; j++) {
            acCoefficients.add(Double.valueOf(dct[j]));
        }
        // There are 63 AC values, an odd count, so sorted index 31 is the exact median.
        double median = ((Number) CollectionsKt.sorted(acCoefficients).get(31)).doubleValue();
        long bits = 0;
        int bit = 0;
        for (int index = 0; index < 64; index++) {
            int nextBit = bit + 1;
            // Bit i is set when dct[i] exceeds the median, with the least significant bit first.
            // The DC term is compared as bit 0 even though it is left out of the median.
            if (dct[index] > median) {
                bits |= 1L << bit;
            }
            bit = nextBit;
        }
        // createScaledBitmap can return its source unchanged when the size already matches, so
        // this check prevents recycling the same bitmap twice.
        if (scale != decoded) {
            scale.recycle();
        }
        decoded.recycle();
        // The 64 bits are read as unsigned and left-padded to 16 hex digits. For example, bits
        // 0x1F gives "000000000000001f".
        String hash = StringsKt.padStart(Long.toUnsignedString(bits, 16), 16, '0');
        return hash;
    }

    /**
     * ImageDecoder.decodeBitmap takes an OnHeaderDecodedListener, so DownscaleListener applies
     * maxDimension once the image size is known.
     */
    public static Bitmap decodeSampled(File file, int maxDimension) throws IOException {
        ImageDecoder.Source source = ImageDecoder.createSource(file);
        Bitmap bitmap = ImageDecoder.decodeBitmap(source, new DownscaleListener(maxDimension));
        return bitmap;
    }

    /**
     * An ISO-8601 instant is formatted in the device's default time zone, ending with an offset
     * such as +05:30. Any text that fails to parse, including blank text, is returned as it was
     * given.
     */
    public static String formatInstant(String text) {
        Object result;
        try {
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("d MMM yyyy · HH:mm:ss xxx", Locale.US).withZone(ZoneId.systemDefault());
            result = formatter.format(Instant.parse(text));
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        if (result instanceof Result.Failure) {
            result = text;
        }
        return (String) result;
    }

    /**
     * For imported photos, the reported capture time is shown as stored, without formatting. A
     * note is added when no sourceCaptureDate exists. Other photos get capturedAt formatted
     * through formatInstant.
     */
    public static String captureTimeLabel(JsonObject m) {
        JsonObject importedSource = MetadataHelpers.getObject(m, "importedSource");
        if (importedSource != null) {
            String reportedTime = MetadataHelpers.getStringOrDefault(importedSource, "reportedCaptureTime", "");
            return (StringsKt.isBlank(reportedTime) ? "Not recorded in source" : reportedTime) + (StringsKt.isBlank(MetadataHelpers.getStringOrDefault(importedSource, "sourceCaptureDate", "")) ? " · timezone not established" : "");
        }
        return formatInstant(MetadataHelpers.getStringOrDefault(m, "capturedAt", ""));
    }
}
