package app.evidence;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import app.ui.EntryComparator;

/**
 * Holds only static members; being abstract, it is never instantiated directly.
 */
public abstract class MetadataHelpers {
    /** JSON format built from the library defaults with three flags changed. */
    public static final Json json;

    static {
        Json from = Json.Default;
        // These overrides are applied to a copy of the defaults.
        json = JsonKt.Json(from, builder -> {
            builder.setIgnoreUnknownKeys(true);
            builder.setEncodeDefaults(true);
            builder.setExplicitNulls(false);
            return Unit.INSTANCE;
        });
    }

    /**
     * Builds a JSON object from key/value pairs. Null values and non-finite numbers are
     * skipped; any other value that is not a JSON element, string, boolean or number fails.
     */
    public static final JsonObject metadataOf(Pair... pairs) {
        // Insertion order is kept. A repeated key takes the later value but keeps its first
        // position.
        Map map = new LinkedHashMap();
        for (Pair pair : pairs) {
            String key = (String) pair.getFirst();
            Object value = pair.getSecond();
            if (value != null) {
                if (value instanceof JsonElement) {
                    map.put(key, (JsonElement) value);
                } else if (value instanceof String) {
                    map.put(key, JsonElementKt.JsonPrimitive((String) value));
                } else if (value instanceof Boolean) {
                    map.put(key, JsonElementKt.JsonPrimitive((Boolean) value));
                } else {
                    if (!(value instanceof Number)) {
                        throw new IllegalStateException("Unsupported metadata value");
                    }
                    Number number = (Number) value;
                    // NaN and the infinities fail this test, so they are dropped without an error;
                    // for example, 1.0/0 is skipped.
                    if (Math.abs(number.doubleValue()) <= Double.MAX_VALUE) {
                        map.put(key, JsonElementKt.JsonPrimitive(number));
                    }
                }
            }
        }
        return new JsonObject(map);
    }

    /** Current time as an ISO-8601 UTC timestamp, truncated to whole seconds. */
    public static final String utcNowIso() {
        // Truncating to seconds means the text never carries a fraction of a second.
        String now = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
        return now;
    }

    /**
     * Null when the key is absent or its value is not a JSON object.
     */
    public static final JsonObject getObject(JsonObject jsonObject, String key) {
        Object element = jsonObject.get(key);
        if (element instanceof JsonObject) {
            return (JsonObject) element;
        }
        return null;
    }

    /** The string content at {@code key}, or {@code defaultValue} when absent, not a primitive or null. */
    public static final String getStringOrDefault(JsonObject jsonObject, String key, String defaultValue) {
        Object element = jsonObject.get(key);
        JsonPrimitive primitive;
        if (element instanceof JsonPrimitive) {
            primitive = (JsonPrimitive) element;
        } else {
            primitive = null;
        }
        if (primitive != null) {
            String content = null;
            if (!(primitive instanceof JsonNull)) {
                content = primitive.getContent();
            }
            if (content != null) {
                return content;
            }
        }
        return defaultValue;
    }

    /**
     * Null when the key is absent or its value is not a primitive.
     */
    public static final Double getDouble(JsonObject jsonObject, String key) {
        Object element = jsonObject.get(key);
        JsonPrimitive primitive;
        if (element instanceof JsonPrimitive) {
            primitive = (JsonPrimitive) element;
        } else {
            primitive = null;
        }
        if (primitive != null) {
            return StringsKt.toDoubleOrNull(primitive.getContent());
        }
        return null;
    }

    /**
     * False when the key is absent, the value is not a primitive, or it does not read as true.
     */
    public static final boolean getBoolean(JsonObject jsonObject, String key) {
        Object element = jsonObject.get(key);
        JsonPrimitive primitive;
        if (element instanceof JsonPrimitive) {
            primitive = (JsonPrimitive) element;
        } else {
            primitive = null;
        }
        if (primitive != null) {
            return Intrinsics.areEqual(JsonElementKt.getBooleanOrNull(primitive), Boolean.TRUE);
        }
        return false;
    }

    /** A random UUID in upper case. */
    public static final String randomUuid() {
        // Locale.ROOT keeps the case change independent of the device locale.
        String uuid = UUID.randomUUID().toString();
        uuid = uuid.toUpperCase(Locale.ROOT);
        return uuid;
    }

    /**
     * True when the altitude is ellipsoidal (WGS84): either the custom field
     * "Altitude reference" says "WGS84 ellipsoid" or the "altitudeIsEllipsoidal" flag is set.
     */
    public static final boolean isEllipsoidalAltitude(JsonObject jsonObject) {
        JsonObject customFields = getObject(jsonObject, "customFields");
        // Without customFields the label is null, and only the flag decides. The label must match
        // exactly, including case.
        String label = customFields != null ? getStringOrDefault(customFields, "Altitude reference", "") : null;
        return Intrinsics.areEqual(label, "WGS84 ellipsoid") || getBoolean(jsonObject, "altitudeIsEllipsoidal");
    }

    /**
     * Compact JSON text for an element. Strings escape '/', numbers are written in plain form
     * or, when very small or very large, as a mantissa with a two-digit exponent.
     */
    public static final String toJsonString(JsonElement value) {
        if (value instanceof JsonObject) {
            // Members are sorted by key and written as "key":value.
            return CollectionsKt.joinToString(CollectionsKt.sortedWith(((JsonObject) value).entrySet(), new EntryComparator(3)), ",", "{", "}", -1, "...",
                    entry -> "\"" + ((Map.Entry) entry).getKey() + "\":" + toJsonString((JsonElement) ((Map.Entry) entry).getValue()));
        }
        if (value instanceof JsonArray) {
            return CollectionsKt.joinToString((Iterable) value, ",", "[", "]", -1, "...", item -> toJsonString((JsonElement) item));
        }
        if (!(value instanceof JsonPrimitive)) {
            // Anything other than an object, an array or a primitive is rejected.
            throw new NoWhenBranchMatchedException();
        }
        JsonPrimitive primitive = (JsonPrimitive) value;
        if (primitive.isString()) {
            return StringsKt.replace(primitive.toString(), "/", "\\/", false);
        }
        Double number = StringsKt.toDoubleOrNull(primitive.getContent());
        if (number == null) {
            return primitive.toString();
        }
        // NaN and infinities are rejected here, whereas metadataOf drops them silently.
        if (!(Math.abs(number.doubleValue()) <= Double.MAX_VALUE)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // BigDecimal has no negative zero, so a "-0" literal is written out before conversion.
        if (number.doubleValue() == 0.0 && StringsKt.startsWith(primitive.getContent(), "-", false)) {
            return "-0";
        }
        BigDecimal decimal = BigDecimal.valueOf(number.doubleValue()).stripTrailingZeros();
        // Plain form applies from 1e-4 inclusive up to 1e16 exclusive. For example, 100.0 gives
        // "100" and 0.5 gives "0.5".
        if (number.doubleValue() == 0.0 || Math.abs(number.doubleValue()) >= 1.0E-4d && Math.abs(number.doubleValue()) < 1.0E16d) {
            return decimal.toPlainString();
        }
        // For 1.5E-5 the BigDecimal has unscaled value 15, scale 6 and precision 2, so the
        // exponent is 2-6-1 = -5 and the text is 1.5e-05. For 2.5E16 the exponent is 2+15-1 = 16.
        int exponent = decimal.precision() - decimal.scale() - 1;
        return decimal.movePointLeft(exponent).stripTrailingZeros().toPlainString() + "e" + (exponent >= 0 ? "+" : "-")
                + StringsKt.padStart(String.valueOf(Math.abs(exponent)), 2, '0');
    }
}
