package app.evidence2;

import b0.ArrayUtils;

import g8.JsonObject;

import h7.Intrinsics;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.Locale;

import p7.Charsets;
import p7.StringsKt;
import p7.k_2;

import t6.h_2;

import app.evidence.MetadataHelpers;

// Layout: "BPL1", entry count, string count, 24-byte entries, string offset table, string data.
public final class PlaceIndex {

    public final int entryCount;

    public final int stringCount;

    public final int tableOffset;

    public final int stringBase;

    public final ByteBuffer buffer;

    /**
     * Entries are six little-endian ints: latitude and longitude times 100000, then string indices
     * for name, admin1 and admin2. The country code sits in bytes 20–21 of the entry.
     */
    public PlaceIndex(byte[] bytes) {
        this.buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        if (bytes.length <= 12 || !new String(bytes, 0, 4, Charsets.a).equals("BPL1")) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        this.entryCount = this.buffer.getInt(4);
        this.stringCount = this.buffer.getInt(8);
        this.tableOffset = 12 + (this.entryCount * 6 * 4);
        // The offset table holds stringCount + 1 entries. String i spans from offset i to offset
        // i+1, relative to stringBase.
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

    public final int readEntryInt(int i, int i2) {
        return this.buffer.getInt((i * 6 * 4) + 12 + (i2 * 4));
    }

    /**
     * Returns null for an index out of range and for a string that fails the StringsKt.i0 check.
     */
    public final String readString(int i) {
        String str = null;
        if (i >= 0 && i < this.stringCount) {
            int start = this.buffer.getInt(this.tableOffset + (i * 4));
            int end = this.buffer.getInt(this.tableOffset + ((i + 1) * 4));
            byte[] array = this.buffer.array();
            Intrinsics.d(array, "array(...)");
            String str2 = new String(array, this.stringBase + start, end - start, Charsets.a);
            if (!StringsKt.i0(str2)) {
                return str2;
            }
        }
        return str;
    }

    public final JsonObject findNearest(double lat, double lng) {
        double abs = Math.abs(lat);
        double abs2 = Math.abs(lng);
        // Rejects infinite and NaN coordinates.
        if (!(abs <= Double.MAX_VALUE && abs2 <= Double.MAX_VALUE)) {
            return null;
        }
        // The search widens through latitude bands of 0.25, 0.75 and 1.5 degrees. The best match
        // carries over from one band to the next.
        List listOf = ArrayUtils.listOf(new Double[]{0.25d, 0.75d, 1.5d});
        int nearest = -1;
        double bestDistance = Double.MAX_VALUE;
        for (Number number : (List<Number>) listOf) {
            double doubleValue = number.doubleValue();
            int lowKey = j7.a_2.I((lat - doubleValue) * 100000.0d);
            int count = this.entryCount;
            int low = 0;
            int high = count;
            while (low < high) {
                // The binary search finds the first entry whose latitude key is at least lowKey.
                // Entries must be sorted by latitude for this to work.
                int mid = (low + high) / 2;
                if (readEntryInt(mid, 0) < lowKey) {
                    low = mid + 1;
                } else {
                    high = mid;
                }
            }
            // Only latitude bounds the scan. Longitude enters solely through the distance.
            while (low < count && readEntryInt(low, 0) <= 100000.0d * (lat + doubleValue)) {
                double distance = k_2.o(lat, lng, readEntryInt(low, 0) / 100000.0d, readEntryInt(low, 1) / 100000.0d);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    nearest = low;
                }
                low++;
            }
            // A band stops the search once its match is closer than 110000 per degree of band
            // width. For example, 0.25 degrees accepts anything under 27500.
            if (nearest >= 0 && bestDistance < 110000.0d * doubleValue) {
                break;
            }
        }
        // No match, or a best distance above 150000, gives null.
        if (nearest < 0 || bestDistance > 150000.0d) {
            return null;
        }
        h_2[] pairs = new h_2[9];
        int offset = nearest * 24;
        String countryCode = StringsKt.t0("" + (char) this.buffer.get(offset + 32) + (char) this.buffer.get(offset + 33)).toString();
        double placeLat = readEntryInt(nearest, 0) / 100000.0d;
        double placeLng = readEntryInt(nearest, 1) / 100000.0d;
        pairs[0] = new h_2("name", readString(readEntryInt(nearest, 2)));
        pairs[1] = new h_2("admin1", readString(readEntryInt(nearest, 3)));
        pairs[2] = new h_2("admin2", readString(readEntryInt(nearest, 4)));
        pairs[3] = new h_2("countryCode", countryCode);
        String displayCountry = new Locale.Builder().setRegion(countryCode).build().getDisplayCountry(Locale.US);
        pairs[4] = new h_2("countryName", displayCountry);
        pairs[5] = new h_2("latitude", Double.valueOf(placeLat));
        pairs[6] = new h_2("longitude", Double.valueOf(placeLng));
        pairs[7] = new h_2("distanceMeters", Double.valueOf(bestDistance));
        pairs[8] = new h_2("bearingFromPlace", k_2.g(placeLat, placeLng, lat, lng));
        return MetadataHelpers.metadataOf(pairs);
    }
}
