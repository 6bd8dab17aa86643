/*
 * Finds the nearest listed place to a coordinate using a little-endian binary table held in
 * memory. The constructor checks the header and computes where the string offset table and string
 * data begin. findNearest binary-searches the entries by latitude in widening bands, then turns
 * the winning entry's strings, coordinates and country code into a JSON object. Entries must be
 * sorted ascending by their first field for the search to work.
 */
package app.evidence;

import kotlin.collections.CollectionsKt;

import kotlinx.serialization.json.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.Locale;

import kotlin.math.MathKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kotlin.Pair;

import app.geo.GeoMath;

// Layout: "BPL1", entry count, string count, 24-byte entries, string offset table, string data.
public final class PlaceIndex {

    public final int entryCount;

    public final int stringCount;

    /**
     * The header is 12 bytes and each entry is six 4-byte ints. Example: 2 entries and 3 strings
     * give tableOffset 60 and stringBase 76, since the table holds stringCount+1 offsets.
     */
    public final int tableOffset;

    public final int stringBase;

    public final ByteBuffer buffer;

    public PlaceIndex(byte[] bytes) {
        this.buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        // The length must exceed the 12-byte header, and the first four bytes must read BPL1.
        if (bytes.length <= 12 || !new String(bytes, 0, 4, Charsets.UTF_8).equals("BPL1")) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        this.entryCount = this.buffer.getInt(4);
        this.stringCount = this.buffer.getInt(8);
        this.tableOffset = 12 + (this.entryCount * 6 * 4);
        this.stringBase = this.tableOffset + ((this.stringCount + 1) * 4);
        if (this.entryCount <= 0 || this.stringCount <= 0) {
            throw new IllegalArgumentException("Failed requirement.");
        } else {
            int length = bytes.length;
            if (12 <= this.stringBase && this.stringBase <= length) {
                return;
            }
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    /**
     * Fields 0 and 1 hold latitude and longitude in units of 1e-5 degrees, and fields 2 to 4 are
     * string indexes. The first two bytes of field 5 hold the country code.
     */
    public final int readEntryInt(int entry, int field) {
        return this.buffer.getInt((entry * 6 * 4) + 12 + (field * 4));
    }

    /**
     * Returns null for an index out of range and for a string that fails the StringsKt.isBlank check.
     */
    public final String readString(int index) {
        String str = null;
        if (index >= 0 && index < this.stringCount) {
            // String i runs from offset i to offset i+1, both counted from stringBase.
            int start = this.buffer.getInt(this.tableOffset + (index * 4));
            int end = this.buffer.getInt(this.tableOffset + ((index + 1) * 4));
            byte[] array = this.buffer.array();
            Intrinsics.checkNotNullExpressionValue(array, "array(...)");
            String text = new String(array, this.stringBase + start, end - start, Charsets.UTF_8);
            if (!StringsKt.isBlank(text)) {
                return text;
            }
        }
        return str;
    }

    public final JsonObject findNearest(double lat, double lng) {
        double absLat = Math.abs(lat);
        double absLng = Math.abs(lng);
        // Rejects infinite and NaN coordinates.
        if (!(absLat <= Double.MAX_VALUE && absLng <= Double.MAX_VALUE)) {
            return null;
        }
        // Band half-widths in degrees of latitude, tried narrowest first. The best match found so
        // far carries into the next band.
        List bandWidths = CollectionsKt.listOf(new Double[]{0.25d, 0.75d, 1.5d});
        int nearest = -1;
        double bestDistance = Double.MAX_VALUE;
        for (Number number : (List<Number>) bandWidths) {
            double bandWidth = number.doubleValue();
            // Lower-bound binary search for the first entry at or above lat minus the band.
            // Example: lat 48.1 with band 0.25 gives key 4785000.
            int lowKey = MathKt.roundToInt((lat - bandWidth) * 100000.0d);
            int count = this.entryCount;
            int low = 0;
            int high = count;
            while (low < high) {
                int mid = (low + high) / 2;
                if (readEntryInt(mid, 0) < lowKey) {
                    low = mid + 1;
                } else {
                    high = mid;
                }
            }
            while (low < count && readEntryInt(low, 0) <= 100000.0d * (lat + bandWidth)) {
                double distance = GeoMath.distanceMeters(lat, lng, readEntryInt(low, 0) / 100000.0d, readEntryInt(low, 1) / 100000.0d);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    nearest = low;
                }
                low++;
            }
            // Stops widening once the best distance is under 110 km per degree of band, e.g.
            // 27,500 m for 0.25. Otherwise the next, wider band is scanned.
            if (nearest >= 0 && bestDistance < 110000.0d * bandWidth) {
                break;
            }
        }
        // No match, or a nearest place more than 150 km away, gives null.
        if (nearest < 0 || bestDistance > 150000.0d) {
            return null;
        }
        Pair[] pairs = new Pair[9];
        int offset = nearest * 24;
        // offset + 32 is byte 20 of the entry after the 12-byte header. The two single-byte
        // characters there are trimmed into the code.
        String countryCode = StringsKt.trim("" + (char) this.buffer.get(offset + 32) + (char) this.buffer.get(offset + 33)).toString();
        double placeLat = readEntryInt(nearest, 0) / 100000.0d;
        double placeLng = readEntryInt(nearest, 1) / 100000.0d;
        pairs[0] = new Pair("name", readString(readEntryInt(nearest, 2)));
        pairs[1] = new Pair("admin1", readString(readEntryInt(nearest, 3)));
        pairs[2] = new Pair("admin2", readString(readEntryInt(nearest, 4)));
        pairs[3] = new Pair("countryCode", countryCode);
        // The country name is rendered in US English from the region code.
        String displayCountry = new Locale.Builder().setRegion(countryCode).build().getDisplayCountry(Locale.US);
        pairs[4] = new Pair("countryName", displayCountry);
        pairs[5] = new Pair("latitude", Double.valueOf(placeLat));
        pairs[6] = new Pair("longitude", Double.valueOf(placeLng));
        pairs[7] = new Pair("distanceMeters", Double.valueOf(bestDistance));
        // The bearing runs from the place toward the queried point.
        pairs[8] = new Pair("bearingFromPlace", GeoMath.initialBearing(placeLat, placeLng, lat, lng));
        return MetadataHelpers.metadataOf(pairs);
    }
}
