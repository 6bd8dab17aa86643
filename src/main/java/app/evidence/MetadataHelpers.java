package app.evidence;

import errors.BadValueError;

import g8.c0_2;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import render.Renderer;

import app.ui.EntryComparator;

/**
 * Holds only static members; being abstract, it is never instantiated directly.
 */
public abstract class MetadataHelpers {
    /** JSON format built from the library defaults with three flags changed. */
    public static final g8.r_2 json;

    static {
        g8.c_2 from = g8.c_2.d;
        g8.h_2 builder = new g8.h_2();
        g8.j_2 defaults = from.a;
        builder.a = defaults.a;
        builder.b = defaults.c;
        builder.c = defaults.b;
        String indent = defaults.d;
        String defaultsText = defaults.e;
        g8.a_2 defaultsMode = defaults.g;
        boolean defaultsFlag = defaults.f;
        i8.a_2 module = from.b;
        // These overrides must come after the copy from the defaults above, or the copy would
        // overwrite them.
        builder.c = true;
        builder.a = true;
        builder.b = false;
        // the indent may only be the default one
        if (!Intrinsics.areEqual(indent, "    ")) {
            throw new IllegalArgumentException("Indent should not be specified when default printing mode is used");
        }
        // The flags go in the same crossed order as the copy above, with builder.c passed before
        // builder.b.
        g8.j_2 configuration = new g8.j_2(builder.a, builder.c, builder.b, indent, defaultsText, defaultsFlag, defaultsMode);
        json = new g8.r_2(configuration, module);
    }

    /**
     * Builds a JSON object from key/value pairs. Null values and non-finite numbers are
     * skipped; any other value that is not a JSON element, string, boolean or number fails.
     */
    public static final g8.y_2 metadataOf(t6.h_2... pairs) {
        // Insertion order is kept. A repeated key takes the later value but keeps its first
        // position.
        Map map = new LinkedHashMap();
        for (t6.h_2 pair : pairs) {
            String key = (String) pair.a;
            Object value = pair.b;
            if (value != null) {
                if (value instanceof g8.l_2) {
                    map.put(key, (g8.l_2) value);
                } else if (value instanceof String) {
                    map.put(key, g8.m_2.b((String) value));
                } else if (value instanceof Boolean) {
                    map.put(key, new g8.s_2((Boolean) value, false, null));
                } else {
                    if (!(value instanceof Number)) {
                        throw new IllegalStateException("Unsupported metadata value");
                    }
                    Number number = (Number) value;
                    // NaN and the infinities fail this test, so they are dropped without an error;
                    // for example, 1.0/0 is skipped.
                    if (Math.abs(number.doubleValue()) <= Double.MAX_VALUE) {
                        map.put(key, g8.m_2.a(number));
                    }
                }
            }
        }
        return new g8.y_2(map);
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
    public static final g8.y_2 getObject(g8.y_2 jsonObject, String key) {
        Object element = jsonObject.get(key);
        if (element instanceof g8.y_2) {
            return (g8.y_2) element;
        }
        return null;
    }

    /** The string content at {@code key}, or {@code defaultValue} when absent, not a primitive or null. */
    public static final String getStringOrDefault(g8.y_2 jsonObject, String key, String defaultValue) {
        Object element = jsonObject.get(key);
        c0_2 primitive;
        if (element instanceof c0_2) {
            primitive = (c0_2) element;
        } else {
            primitive = null;
        }
        if (primitive != null) {
            String content = null;
            if (!(primitive instanceof g8.v_2)) {
                content = primitive.a();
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
    public static final Double getDouble(g8.y_2 jsonObject, String key) {
        Object element = jsonObject.get(key);
        c0_2 primitive;
        if (element instanceof c0_2) {
            primitive = (c0_2) element;
        } else {
            primitive = null;
        }
        if (primitive != null) {
            return p7.p_2.M(primitive.a());
        }
        return null;
    }

    /**
     * False when the key is absent, the value is not a primitive, or it does not read as true.
     */
    public static final boolean getBoolean(g8.y_2 jsonObject, String key) {
        Object element = jsonObject.get(key);
        c0_2 primitive;
        if (element instanceof c0_2) {
            primitive = (c0_2) element;
        } else {
            primitive = null;
        }
        if (primitive != null) {
            return Intrinsics.areEqual(g8.m_2.d(primitive), Boolean.TRUE);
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
    public static final boolean isEllipsoidalAltitude(g8.y_2 jsonObject) {
        g8.y_2 customFields = getObject(jsonObject, "customFields");
        // Without customFields the label is null, and only the flag decides. The label must match
        // exactly, including case.
        String label = customFields != null ? getStringOrDefault(customFields, "Altitude reference", "") : null;
        return Intrinsics.areEqual(label, "WGS84 ellipsoid") || getBoolean(jsonObject, "altitudeIsEllipsoidal");
    }

    /**
     * Compact JSON text for an element. Strings escape '/', numbers are written in plain form
     * or, when very small or very large, as a mantissa with a two-digit exponent.
     */
    public static final String toJsonString(g8.l_2 value) {
        if (value instanceof g8.y_2) {
            return u6.l_2.V(u6.l_2.b0((Iterable) ((g8.y_2) value).a.entrySet(), new EntryComparator(3)), ",", "{", "}", new Renderer(4), 24);
        }
        if (value instanceof g8.e_2) {
            return u6.l_2.V((Iterable) value, ",", "[", "]", new Renderer(5), 24);
        }
        if (!(value instanceof c0_2)) {
            // Anything other than an object, an array or a primitive is rejected.
            throw new BadValueError(0);
        }
        c0_2 primitive = (c0_2) value;
        if (primitive.b()) {
            return p7.q_2.T(primitive.toString(), "/", "\\/");
        }
        Double number = p7.p_2.M(primitive.a());
        if (number == null) {
            return primitive.toString();
        }
        // NaN and infinities are rejected here, whereas metadataOf drops them silently.
        if (!(Math.abs(number.doubleValue()) <= Double.MAX_VALUE)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // BigDecimal has no negative zero, so a "-0" literal is written out before conversion.
        if (number.doubleValue() == 0.0 && p7.q_2.V(false, primitive.a(), "-")) {
            return "-0";
        }
        BigDecimal bd = BigDecimal.valueOf(number.doubleValue()).stripTrailingZeros();
        // Plain form applies from 1e-4 inclusive up to 1e16 exclusive. For example, 100.0 gives
        // "100" and 0.5 gives "0.5".
        if (number.doubleValue() == 0.0 || Math.abs(number.doubleValue()) >= 1.0E-4d && Math.abs(number.doubleValue()) < 1.0E16d) {
            return bd.toPlainString();
        }
        // For 1.5E-5 the BigDecimal has unscaled value 15, scale 6 and precision 2, so the
        // exponent is 2-6-1 = -5 and the text is 1.5e-05. For 2.5E16 the exponent is 2+15-1 = 16.
        int exponent = bd.precision() - bd.scale() - 1;
        return bd.movePointLeft(exponent).stripTrailingZeros().toPlainString() + "e" + (exponent >= 0 ? "+" : "-")
                + p7.j_2.m0(2, String.valueOf(Math.abs(exponent)));
    }
}
