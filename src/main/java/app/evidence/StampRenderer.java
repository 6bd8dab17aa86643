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
 * Renders the stamped evidence copy of a photo and computes a perceptual hash for image
 * comparison.
 */
public final class StampRenderer {

    /**
     * Draws the metadata panel onto a copy of {@code source}, writes it to {@code output}
     * as a JPEG and sets its EXIF tags.
     */
    public static void renderStamp(File source, File output, JsonObject m, String renderedAt) throws IOException {
        Bitmap bitmap = decodeSampled(source, 0);

        // A Canvas needs a mutable bitmap, so drawing happens on an ARGB_8888 copy. The decoded
        // original is kept for the gain-map check and recycled at the end.
        Bitmap mutable = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(mutable);
        float shortSide = Math.min(mutable.getWidth(), mutable.getHeight());
        // Text size is at least 24 px, otherwise 2.54% of the short side. For example, a 3000×4000
        // image gives 76.2 px, or 95.25 px with largeText.
        float base = Math.max(24.0f, shortSide * 0.0254f) * (Intrinsics.areEqual(MetadataHelpers.getStringOrDefault(m, "stampPreset", ""), "largeText") ? 1.25f : 1.0f);
        Paint paint = new Paint(1);
        paint.setTextSize(base);
        paint.setTypeface(Typeface.create("sans-serif-medium", 0));
        JsonObject place = MetadataHelpers.getObject(m, "place");
        if (place == null) {
            place = MetadataHelpers.getObject(m, "area");
        }
        JsonObject objectOrNull = MetadataHelpers.getObject(m, "fixSelection");
        boolean present = MetadataHelpers.getObject(m, "importedSource") != null;
        List rows = new ArrayList();
        rows.add(new Pair("ORIGIN", (present ? "IMPORTED · EXIF REPORTED" : "BEARING CAPTURE")));
        if (objectOrNull != null && MetadataHelpers.getBoolean(objectOrNull, "isSimulatedBySoftware")) {
            rows.add(new Pair("SOURCE", "SIMULATED LOCATION DETECTED"));
        }
        String gps;
        if (MetadataHelpers.getBoolean(m, "fixUnavailable")) {
            gps = "No GPS fix";
        } else {
            Double latitude = MetadataHelpers.getDouble(m, "latitude");
            // Longitude is read only when latitude exists. If either is missing, the row shows "No
            // source GPS".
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
                    // Locale.US keeps '.' as the decimal separator. For example, 2 digits with
                    // −33.8688 and 151.2093 gives "33.87° S  151.21° E". Zero counts as N and E.
                    gps = String.format(Locale.US, "%." + digits + "f° %s  %." + digits + "f° %s", Arrays.copyOf(new Object[]{Double.valueOf(Math.abs(latitude)), latitude >= 0.0d ? "N" : "S", Double.valueOf(Math.abs(longitude)), longitude >= 0.0d ? "E" : "W"}, 4));
                }
            }
        }
        rows.add(new Pair("GPS", gps));
        rows.add(new Pair(present ? "PHOTO TIME" : "TIME", captureTimeLabel(m)));
        if (present) {
            JsonObject object2 = MetadataHelpers.getObject(m, "importedSource");
            Intrinsics.checkNotNull(object2);
            rows.add(new Pair("SEALED", formatInstant(MetadataHelpers.getStringOrDefault(object2, "importedAt", ""))));
        }
        String accuracy;
        if (MetadataHelpers.getBoolean(m, "fixUnavailable")) {
            accuracy = "No fix in settle window";
        } else if (present && !MetadataHelpers.getBoolean(MetadataHelpers.getObject(m, "importedSource"), "horizontalAccuracyWasRecorded")) {
            accuracy = "Not recorded in source";
        } else {
            Double horizontalAccuracy = MetadataHelpers.getDouble(m, "horizontalAccuracy");
            accuracy = "±" + (horizontalAccuracy == null ? null : Integer.valueOf(MathKt.roundToInt(horizontalAccuracy.doubleValue()))) + " m horizontal";
        }
        rows.add(new Pair("ACCURACY", accuracy));
        List<Pair> listOf = CollectionsKt.listOf(new Pair[]{new Pair("city", "CITY"), new Pair("state", "STATE"), new Pair("country", "COUNTRY")});
        for (Pair keyValue : listOf) {
            String str2 = (String) keyValue.component1();
            String str3 = (String) keyValue.component2();
            if (place != null && !StringsKt.isBlank(MetadataHelpers.getStringOrDefault(place, str2, ""))) {
                rows.add(new Pair(str3, MetadataHelpers.getStringOrDefault(place, str2, "")));
            }
        }
        // Minimal mode drops everything up to SUN. Project fields, custom fields, RENDERED and
        // RECORD are still added.
        if (!Intrinsics.areEqual(MetadataHelpers.getStringOrDefault(m, "stampMode", ""), "minimal")) {
            // Grid, UTM and MGRS rows appear only at exact precision, so coarser settings never
            // show a finer position through them.
            if (Intrinsics.areEqual(MetadataHelpers.getStringOrDefault(m, "coordinatePrecision", ""), "exact")) {
                JsonObject object3 = MetadataHelpers.getObject(m, "gridCodes");
                if (object3 != null) {
                    rows.add(new Pair("GRID", (StringsKt.isBlank(MetadataHelpers.getStringOrDefault(object3, "digipin", "")) ? MetadataHelpers.getStringOrDefault(object3, "plusCode", "") : MetadataHelpers.getStringOrDefault(object3, "digipin", ""))));
                }
                // Without a fix the stored 0,0 is no position, so it gets no UTM or MGRS rows.
                if (!MetadataHelpers.getBoolean(m, "fixUnavailable") && !Intrinsics.areEqual(MetadataHelpers.getStringOrDefault(m, "surveyGridDisplay", ""), "none")) {
                    Double gridLatitude = MetadataHelpers.getDouble(m, "latitude");
                    // Missing coordinates fall back to 0,0. UTM and MGRS rows are added only when
                    // toMgrs returns non-null.
                    double latitudeOrZero = gridLatitude != null ? gridLatitude.doubleValue() : 0.0d;
                    Double gridLongitude = MetadataHelpers.getDouble(m, "longitude");
                    SurveyPoint mgrs = SealUtils.toGridReference(latitudeOrZero, gridLongitude != null ? gridLongitude.doubleValue() : 0.0d);
                    if (mgrs != null) {
                        if (CollectionsKt.listOf(new String[]{"utm", "both"}).contains(MetadataHelpers.getStringOrDefault(m, "surveyGridDisplay", ""))) {
                            rows.add(new Pair("UTM", mgrs.toDisplayString()));
                        }
                        if (CollectionsKt.listOf(new String[]{"mgrs", "both"}).contains(MetadataHelpers.getStringOrDefault(m, "surveyGridDisplay", ""))) {
                            rows.add(new Pair("MGRS", mgrs.mgrs));
                        }
                    }
                }
            }
            Double altitude = MetadataHelpers.getDouble(m, "altitude");
            if (altitude != null) {
                rows.add(new Pair("ALT", MathKt.roundToInt(altitude.doubleValue()) + " m " + (MetadataHelpers.isEllipsoidalAltitude(m) ? "WGS84 ellipsoid" : "ASL")));
            }
            JsonObject lens = MetadataHelpers.getObject(m, "lens");
            if (lens != null) {
                String lensText;
                Double pitch = MetadataHelpers.getDouble(lens, "pitch");
                // Direction is marked unreliable when uncalibrated or when the pitch magnitude is
                // 70° or more. A missing pitch is read as 90 and so always counts as unreliable.
                if (Intrinsics.areEqual(MetadataHelpers.getStringOrDefault(lens, "calibration", ""), "uncalibrated") || Math.abs(pitch == null ? 90.0d : pitch.doubleValue()) >= 70.0d) {
                    lensText = "Direction unreliable";
                } else {
                    Double azimuth = MetadataHelpers.getDouble(lens, "azimuth");
                    lensText = (azimuth == null ? null : Integer.valueOf(MathKt.roundToInt(azimuth.doubleValue()))) + "° " + (MetadataHelpers.getBoolean(lens, "isTrueNorth") ? "true" : "magnetic") + " · tilt " + (pitch != null ? Integer.valueOf(MathKt.roundToInt(pitch.doubleValue())) : null) + "°";
                }
                rows.add(new Pair("LENS", lensText));
            }
            if (Intrinsics.areEqual(objectOrNull != null ? MetadataHelpers.getStringOrDefault(objectOrNull, "method", "") : null, "motionCorrected")) {
                Double correctionMeters = MetadataHelpers.getDouble(objectOrNull, "correctionMeters");
                rows.add(new Pair("MOTION", "Corrected " + (correctionMeters == null ? null : Integer.valueOf(MathKt.roundToInt(correctionMeters.doubleValue()))) + " m"));
            }
            if (Intrinsics.areEqual(objectOrNull != null ? MetadataHelpers.getStringOrDefault(objectOrNull, "method", "") : null, "averaged")) {
                Double averagedFixCount = MetadataHelpers.getDouble(objectOrNull, "averagedFixCount");
                // The fix count is truncated, not rounded.
                rows.add(new Pair("HOLD", "Averaged " + (averagedFixCount == null ? null : Integer.valueOf((int) averagedFixCount.doubleValue())) + " fixes"));
            }
            if (Intrinsics.areEqual(MetadataHelpers.getStringOrDefault(m, "stampMode", ""), "survey")) {
                JsonObject object4 = MetadataHelpers.getObject(m, "sun");
                if (object4 != null) {
                    Double azimuth = MetadataHelpers.getDouble(object4, "azimuth");
                    Double elevation = MetadataHelpers.getDouble(object4, "elevation");
                    rows.add(new Pair("SUN", "az " + (azimuth == null ? null : Integer.valueOf(MathKt.roundToInt(azimuth.doubleValue()))) + "° · el " + (elevation == null ? null : Integer.valueOf(MathKt.roundToInt(elevation.doubleValue()))) + "°"));
                }
            }
        }
        for (Pair<String, String> keyValue3 : CollectionsKt.listOf(new Pair[]{new Pair("projectReference", "PROJECT"), new Pair("operatorName", "OPERATOR"), new Pair("note", "NOTE")})) {
            String str4 = keyValue3.component1();
            String str5 = keyValue3.component2();
            if (!StringsKt.isBlank(MetadataHelpers.getStringOrDefault(m, str4, ""))) {
                rows.add(new Pair(str5, MetadataHelpers.getStringOrDefault(m, str4, "")));
            }
        }
        JsonObject object5 = MetadataHelpers.getObject(m, "customFields");
        if (object5 != null) {
            for (Map.Entry entry : object5.entrySet()) {
                String key = (String) entry.getKey();
                JsonElement value = (JsonElement) entry.getValue();
                // Locale.ROOT keeps the upper-casing of labels independent of the device locale.
                String upperCase = key.toUpperCase(Locale.ROOT);
                String text = value instanceof JsonPrimitive ? ((JsonPrimitive) value).getContent() : value.toString();
                char[] charArray = new char[1];
                charArray[0] = '\"';
                // strip the quote characters from both ends of the value
                int end = text.length() - 1;
                int start = 0;
                boolean startFound = false;
                // Leading quotes are skipped first, then trailing ones, and inner quotes stay. For
                // example, "\"12 m\"" becomes 12 m, and a value made only of quotes becomes empty.
                while (start <= end) {
                    char current = text.charAt(!startFound ? start : end);
                    boolean match = false;
                    for (char quote : charArray) {
                        if (current == quote) {
                            match = true;
                            break;
                        }
                    }
                    if (!startFound) {
                        if (!match) {
                            startFound = true;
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
                rows.add(new Pair(upperCase, text.subSequence(start, end + 1).toString()));
            }
        }
        if (renderedAt != null) {
            rows.add(new Pair("RENDERED", formatInstant(renderedAt)));
        }
        // RECORD must stay the last row added, because the trimming below always keeps the final
        // row.
        rows.add(new Pair("RECORD", StringsKt.take(StringsKt.replace(MetadataHelpers.getStringOrDefault(m, "id", ""), "-", "", false), 12)));
        // The panel takes 70% of the width in landscape and the full width in portrait or square
        // images.
        float min = mutable.getWidth() > mutable.getHeight() ? mutable.getWidth() * 0.7f : mutable.getWidth();
        // Row pitch is 1.45×base, padding is 0.8×base and the label column is 6.1×base. At base
        // 76.2 these are about 110.5, 61 and 464.8 px.
        float f = 1.45f * base;
        float f2 = 0.8f * base;
        float f3 = base * 6.1f;
        // Rows must fit in 62% of the height less two paddings, with a floor of 5. At 4000 px high
        // and base 76.2, (2480 − 121.9) / 110.5 gives 21 rows.
        int max = Math.max(5, (int) (((mutable.getHeight() * 0.62f) - (2 * f2)) / f));
        if (rows.size() > max) {
            // keep the leading rows and the last (RECORD) row
            rows = CollectionsKt.plus((java.util.Collection) CollectionsKt.take(rows, max - 1), CollectionsKt.last(rows));
        }
        // The minimap needs exact precision, a fix and a non-minimal mode. The same flag widens
        // the panel and narrows the rows beside the map.
        boolean z = Intrinsics.areEqual(MetadataHelpers.getStringOrDefault(m, "coordinatePrecision", ""), "exact") && !MetadataHelpers.getBoolean(m, "fixUnavailable") && !Intrinsics.areEqual(MetadataHelpers.getStringOrDefault(m, "stampMode", ""), "minimal");
        // The map side is the smaller of 23% of the short side and 30% of the panel width. For
        // 3000×4000 that is min(690, 900) = 690 px.
        float min2 = z ? Math.min(0.23f * shortSide, min * 0.3f) : 0.0f;
        // The panel is tall enough for either all rows or the map plus three paddings. It is
        // anchored to the bottom-right corner, with its top-left at (width2, height2).
        float max2 = Math.max((rows.size() * f) + (2 * f2), z ? (3 * f2) + min2 : 0.0f);
        float width2 = mutable.getWidth() - min;
        float height2 = mutable.getHeight() - max2;
        paint.setColor(Intrinsics.areEqual(MetadataHelpers.getStringOrDefault(m, "stampPreset", ""), "highContrast") ? -16777216 : Color.argb(224, 10, 16, 22));
        canvas.drawRoundRect(width2 + (0.25f * base), height2, (width2 + min) - (0.25f * base), mutable.getHeight() - (0.25f * base), base * 0.65f, base * 0.65f, paint);
        int i = 0;
        for (Object obj : rows) {
            int i2 = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            Pair keyValue4 = (Pair) obj;
            String str6 = (String) keyValue4.component1();
            String str7 = (String) keyValue4.component2();
            float rowOffset = i * f;
            // drawText places text by its baseline, so adding base keeps the first row below the
            // panel top.
            float f4 = height2 + f2 + base + rowOffset;
            paint.setTextSize(base * 0.7f);
            paint.setColor(Color.rgb(174, 183, 190));
            canvas.drawText(StringsKt.take(str6, 14), width2 + f2, f4, paint);
            paint.setTextSize(base);
            // The ACCURACY colour depends on fixSummary.meetsEvidenceGrade. The SOURCE row has its
            // own colour.
            paint.setColor(str6.equals("SOURCE") ? Color.rgb(255, 98, 98) : (str6.equals("ACCURACY") && MetadataHelpers.getObject(m, "fixSummary") != null && MetadataHelpers.getBoolean(MetadataHelpers.getObject(m, "fixSummary"), "meetsEvidenceGrade")) ? Color.rgb(152, 212, 90) : str6.equals("ACCURACY") ? Color.rgb(255, 184, 98) : -1);
            // drawText draws a single line, so newlines are flattened to spaces.
            String replace = StringsKt.replace(str7, '\n', ' ', false);
            float f5 = (min - (2 * f2)) - f3;
            // rows beside the minimap get less room
            float f6 = 0.0f;
            // Only rows whose top lies within the map height plus padding lose the map's width.
            if (z && rowOffset < min2 + f2) {
                f6 = min2 + f2;
            }
            float f7 = f5 - f6;
            // The loop ends once the text fits f7 or is one character long. On a narrow panel f7
            // can be negative, and then only the length condition ends it.
            while (replace.length() > 1 && paint.measureText(replace) > f7) {
                int length = replace.length() - 2;
                if (length < 0) {
                    length = 0;
                }
                replace = StringsKt.take(replace, length) + "…";
            }
            canvas.drawText(replace, width2 + f2 + f3, f4, paint);
            i = i2;
        }
        if (z) {
            // The map sits in the panel's top-right corner, inset by one padding. f10 and f11 are
            // its centre.
            float width3 = (mutable.getWidth() - f2) - min2;
            float f8 = height2 + f2;
            float f9 = min2 / 2.0f;
            float f10 = width3 + f9;
            float f11 = f8 + f9;
            paint.setColor(Color.rgb(33, 43, 52));
            canvas.drawRect(width3, f8, width3 + min2, f8 + min2, paint);
            paint.setStrokeWidth(Math.max(1.0f, base / 22));
            paint.setColor(Color.rgb(60, 73, 84));
            // Four interior lines each way give a 5×5 grid, 2 km per cell over the 10 km span.
            for (int i3 = 1; i3 < 5; i3++) {
                float f12 = (i3 * min2) / 5;
                canvas.drawLine(width3 + f12, f8, width3 + f12, f8 + min2, paint);
                canvas.drawLine(width3, f8 + f12, width3 + min2, f8 + f12, paint);
            }
            JsonObject mapLens = MetadataHelpers.getObject(m, "lens");
            if (mapLens != null) {
                Double azimuth = MetadataHelpers.getDouble(mapLens, "azimuth");
                if (azimuth != null) {
                    Double pitch = MetadataHelpers.getDouble(mapLens, "pitch");
                    // This is the same reliability rule as the LENS row. A missing pitch counts as
                    // 90, so no wedge is drawn. Change both places together.
                    if (Math.abs(pitch == null ? 90.0d : pitch.doubleValue()) < 70.0d && !Intrinsics.areEqual(MetadataHelpers.getStringOrDefault(mapLens, "calibration", ""), "uncalibrated")) {
                        Double fieldOfView = MetadataHelpers.getDouble(mapLens, "horizontalFieldOfView");
                        float doubleOrZero = (float) (fieldOfView == null ? 60.0d : fieldOfView.doubleValue());
                        paint.setColor(Color.argb(80, 152, 212, 90));
                        float f13 = 0.3f * min2;
                        // Canvas arcs start at 3 o'clock and turn clockwise, while azimuth counts
                        // clockwise from north, so 90 is subtracted. Half the field of view is
                        // then subtracted so the wedge is centred. For example, azimuth 90 with a
                        // 60° field gives a start of −30 and a sweep of 60, centred on east. A
                        // missing field of view defaults to 60.
                        canvas.drawArc(f10 - f13, f11 - f13, f13 + f10, f13 + f11, ((float) azimuth.doubleValue() - 90) - (doubleOrZero / 2.0f), doubleOrZero, true, paint);
                    }
                }
            }
            Double horizontalAccuracy = MetadataHelpers.getDouble(m, "horizontalAccuracy");
            double accuracyMeters = horizontalAccuracy != null ? horizontalAccuracy.doubleValue() : 0.0d;
            // the minimap spans 10 km
            double mapMeters = 10000;
            double mapSize = min2;
            // Scale is mapSize pixels per 10 km. For example, 50 m accuracy on a 690 px map is
            // 3.45 px before coerceIn is applied.
            float radius = RangesKt.coerceIn((float) (accuracyMeters / mapMeters * mapSize), 2.0f, f9);
            paint.setColor(Color.argb(80, 152, 212, 90));
            canvas.drawCircle(f10, f11, radius, paint);
            paint.setColor(Color.rgb(152, 212, 90));
            canvas.drawCircle(f10, f11, Math.max(3.0f, 0.12f * base), paint);
            JsonObject object6 = MetadataHelpers.getObject(m, "offlinePlace");
            if (object6 != null) {
                Double latitude = MetadataHelpers.getDouble(m, "latitude");
                // An offlinePlace on a record without its own or the place's coordinates throws
                // here, before any file is written.
                Intrinsics.checkNotNull(latitude);
                Double longitude = MetadataHelpers.getDouble(m, "longitude");
                Intrinsics.checkNotNull(longitude);
                Double placeLatitude = MetadataHelpers.getDouble(object6, "latitude");
                Intrinsics.checkNotNull(placeLatitude);
                Double placeLongitude = MetadataHelpers.getDouble(object6, "longitude");
                Intrinsics.checkNotNull(placeLongitude);
                double distance = GeoMath.distanceMeters(latitude, longitude, placeLatitude, placeLongitude);
                double radians = Math.toRadians(GeoMath.initialBearing(latitude, longitude, placeLatitude, placeLongitude));
                // At the 10 km span the map edge is 5000 from the centre, so the 4500 limit keeps
                // the marker and its dot inside the square.
                if (distance < 4500.0d) {
                    // East maps to +x through sin. North maps to −y through cos because canvas y
                    // grows downward, matching the "N ↑" label.
                    float f14 = f10 + ((float) (Math.sin(radians) * distance / mapMeters * mapSize));
                    float cos = f11 - ((float) (Math.cos(radians) * distance / mapMeters * mapSize));
                    paint.setColor(-1);
                    canvas.drawCircle(f14, cos, 3.0f, paint);
                    paint.setTextSize(0.45f * base);
                    canvas.drawText(StringsKt.take(MetadataHelpers.getStringOrDefault(object6, "name", ""), 12), width3 + 3, (f8 + min2) - (0.4f * base), paint);
                }
            }
            paint.setTextSize(base * 0.4f);
            paint.setColor(-1);
            canvas.drawText("N ↑", width3 + 4, f8 + (0.55f * base), paint);
            // The "10 km" caption must match mapMeters above.
            canvas.drawText("OFFLINE · 10 km", width3, (f8 + min2) + (0.6f * base), paint);
        }
        // blank the panel area in the gain map so the stamp is not brightened on HDR displays
        copyGainmap:
        if (bitmap.hasGainmap()) {
            Gainmap gainmap = bitmap.getGainmap();
            if (gainmap != null) {
                float[] ratioMin = gainmap.getRatioMin();
                // A black gain-map pixel means a gain of ratioMin, and HDR = (SDR + epsilonSdr) ×
                // gain − epsilonHdr. Only when ratioMin is 1 in every channel and each epsilon
                // pair matches within 1e-4 does blacking out leave the stamped SDR pixels
                // unchanged. Any other gain map skips this block.
                for (float f15 : ratioMin) {
                    if (!(Math.abs(f15 - 1.0f) < 1.0E-4f)) {
                        break copyGainmap;
                    }
                }
                float[] epsilonHdr = gainmap.getEpsilonHdr();
                float[] epsilonSdr = gainmap.getEpsilonSdr();
                int count = Math.min(epsilonHdr.length, epsilonSdr.length);
                ArrayList arrayList = new ArrayList(count);
                for (int i4 = 0; i4 < count; i4++) {
                    arrayList.add(new Pair(Float.valueOf(epsilonHdr[i4]), Float.valueOf(epsilonSdr[i4])));
                }
                for (Object obj : arrayList) {
                    Pair keyValue5 = (Pair) obj;
                    float floatValue = ((Number) keyValue5.component1()).floatValue();
                    float floatValue2 = ((Number) keyValue5.component2()).floatValue();
                    if (!(Math.abs(floatValue - floatValue2) < 1.0E-4f)) {
                        break copyGainmap;
                    }
                }
                Bitmap copy = gainmap.getGainmapContents().copy(Bitmap.Config.ARGB_8888, true);
                Canvas gainmapCanvas = new Canvas(copy);
                Paint paint2 = new Paint();
                paint2.setColor(-16777216);
                // The panel box is mapped from bitmap pixels to gain-map pixels, because the gain
                // map can have a lower resolution. For example, with a 1000 px gain map and a 4000
                // px image, a panel starting at x = 900 starts at 225. The rectangle runs to the
                // bottom-right corner.
                gainmapCanvas.drawRect((width2 / mutable.getWidth()) * copy.getWidth(), (height2 / mutable.getHeight()) * copy.getHeight(), copy.getWidth(), copy.getHeight(), paint2);
                Gainmap gainmap2 = new Gainmap(copy);
                float[] ratioMin2 = gainmap.getRatioMin();
                // Each setter takes exactly three channel values, copied one for one from the
                // source gain map.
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
            if (!mutable.compress(Bitmap.CompressFormat.JPEG, 95, fileOutputStream)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(fileOutputStream, e);
            }
        }
        fileOutputStream.close();
        ExifInterface dst = new ExifInterface(output);
        // ImageDecoder already applies the source EXIF rotation to the pixels, so the written JPEG
        // is upright and tagged as orientation 1.
        dst.setAttribute("Orientation", "1");
        dst.setAttribute("Software", "Bearing Android");
        dst.setAttribute("UserComment", "Bearing record " + MetadataHelpers.getStringOrDefault(m, "id", ""));
        // GPS EXIF tags are written only at exact precision with a fix and stored coordinates, so
        // coarser or hidden precision keeps coordinates out of the file. Both range checks run
        // before any GPS tag is set.
        if (Intrinsics.areEqual(MetadataHelpers.getStringOrDefault(m, "coordinatePrecision", ""), "exact") && !MetadataHelpers.getBoolean(m, "fixUnavailable")) {
            Double convertRationalLatLonToDecimal = MetadataHelpers.getDouble(m, "latitude");
            Double longitude = MetadataHelpers.getDouble(m, "longitude");
            if (convertRationalLatLonToDecimal != null && longitude != null) {
                dst.setLatLong(convertRationalLatLonToDecimal, longitude);
            }
        }
        dst.saveAttributes();
        // Both bitmaps are recycled only when every step above succeeded.
        bitmap.recycle();
        mutable.recycle();
    }

    /**
     * Computes a 64-bit DCT perceptual hash of the image as a hex string.
     */
    public static String perceptualHash(File file) throws IOException {
        // The decode is capped at 256 px before filtered scaling to 32×32.
        Bitmap decoded = decodeSampled(file, 256);
        Bitmap scale = Bitmap.createScaledBitmap(decoded, 32, 32, true);
        int[] iArr = new int[1024];
        scale.getPixels(iArr, 0, 32, 0, 0, 32, 32);
        // luminance of each pixel
        double[] dArr = new double[1024];
        for (int i = 0; i < 1024; i++) {
            // These are the BT.601 luma weights.
            dArr[i] = (Color.red(iArr[i]) * 0.299d) + (Color.green(iArr[i]) * 0.587d) + (Color.blue(iArr[i]) * 0.114d);
        }
        // cosine basis for the 8 lowest frequencies over 32 samples
        double[][] dArr2 = new double[8][];
        for (int i2 = 0; i2 < 8; i2++) {
            dArr2[i2] = new double[32];
            for (int i3 = 0; i3 < 32; i3++) {
                // This is the DCT-II basis cos((2n+1)kπ/2N) with N = 32, keeping the 8 lowest k.
                dArr2[i2][i3] = Math.cos((((i3 * 2.0d) + 1.0d) * i2 * 3.141592653589793d) / 64.0d);
            }
        }
        // The row pass gives 8 coefficients for each of the 32 rows. The column pass then builds
        // an 8×8 block indexed as vertical × 8 + horizontal.
        double[][] dArr3 = new double[32][];
        for (int i4 = 0; i4 < 32; i4++) {
            double[] dArr4 = new double[8];
            for (int i5 = 0; i5 < 8; i5++) {
                double sum = 0.0d;
                IntIterator it = new IntProgression(0, 31, 1).iterator();
                while (it.hasNext()) {
                    int nextInt = it.nextInt();
                    sum += dArr[(i4 * 32) + nextInt] * dArr2[i5][nextInt];
                }
                dArr4[i5] = sum;
            }
            dArr3[i4] = dArr4;
        }
        double[] dArr5 = new double[64];
        for (int i6 = 0; i6 < 64; i6++) {
            int i7 = i6 / 8;
            int i8 = i6 % 8;
            double sum2 = 0.0d;
            IntIterator it2 = new IntProgression(0, 31, 1).iterator();
            while (it2.hasNext()) {
                int nextInt2 = it2.nextInt();
                sum2 += dArr3[nextInt2][i8] * dArr2[i7][nextInt2];
            }
            dArr5[i6] = sum2;
        }
        // median of the coefficients without the DC term
        ArrayList arrayList = new ArrayList(63);
        for (int j = 1; j < 64; j++) {
            arrayList.add(Double.valueOf(dArr5[j]));
        }
        // Index 31 is the middle of the 63 values.
        double doubleValue = ((Number) CollectionsKt.sorted(arrayList).get(31)).doubleValue();
        long j2 = 0;
        int i9 = 0;
        // The DC term is left out of the median but still gets bit 0.
        for (int i10 = 0; i10 < 64; i10++) {
            int i11 = i9 + 1;
            if (dArr5[i10] > doubleValue) {
                j2 |= 1L << i9;
            }
            i9 = i11;
        }
        // createScaledBitmap can return its input when the size already matches, so this check
        // avoids recycling it twice.
        if (scale != decoded) {
            scale.recycle();
        }
        decoded.recycle();
        String hash = StringsKt.padStart(Long.toUnsignedString(j2, 16), 16, '0');
        return hash;
    }

    public static Bitmap decodeSampled(File file, int maxDimension) throws IOException {
        ImageDecoder.Source createSource = ImageDecoder.createSource(file);
        Bitmap decodeBitmap = ImageDecoder.decodeBitmap(createSource, new DownscaleListener(maxDimension));
        return decodeBitmap;
    }

    /**
     * Any parse failure returns the input unchanged, so empty or malformed strings appear as they
     * are. Times are shown in the device zone with its offset.
     */
    public static String formatInstant(String str) {
        Object oCreateFailure;
        try {
            DateTimeFormatter dateTimeFormatterWithZone = DateTimeFormatter.ofPattern("d MMM yyyy · HH:mm:ss xxx", Locale.US).withZone(ZoneId.systemDefault());
            oCreateFailure = dateTimeFormatterWithZone.format(Instant.parse(str));
        } catch (Throwable th) {
            oCreateFailure = ResultKt.createFailure(th);
        }
        if (oCreateFailure instanceof Result.Failure) {
            oCreateFailure = str;
        }
        return (String) oCreateFailure;
    }

    /**
     * Imported records use the reported capture time and add a timezone note depending on
     * sourceCaptureDate. Other records format capturedAt.
     */
    public static String captureTimeLabel(JsonObject m) {
        JsonObject object = MetadataHelpers.getObject(m, "importedSource");
        if (object != null) {
            String string = MetadataHelpers.getStringOrDefault(object, "reportedCaptureTime", "");
            return (StringsKt.isBlank(string) ? "Not recorded in source" : string) + (StringsKt.isBlank(MetadataHelpers.getStringOrDefault(object, "sourceCaptureDate", "")) ? " · timezone not established" : "");
        }
        return formatInstant(MetadataHelpers.getStringOrDefault(m, "capturedAt", ""));
    }
}
