/*
 * Holds eighteen settings as public final fields and gives them value semantics through
 * field-by-field equals, hashCode and toString. An instance can be built with every field given,
 * with all defaults, or through a bitmask constructor in which a cleared bit replaces that
 * argument with its default. copy derives a new instance from an existing one, keeping each field
 * whose flag bit is set and taking a supplied value for the rest. A static array of lazily created
 * serializers, indexed by field position, holds an entry only for the customFields map.
 */
package app.evidence;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;

public final class StampOptions {
    public static final OptionsCompanion Companion = new OptionsCompanion();
    /**
     * Indexed by field position in declaration order. Only slot 6 (customFields) is non-null, so
     * the other slots hold no serializer.
     */
    public static final Lazy[] lazySerializers;
    /**
     * stampMode and mapStyle both default to "standard", precision to "exact", surveyGrid to
     * "none" and stampPreset to "classic", while project, operator and note default to empty
     * strings.
     */
    public final String stampMode;
    public final String precision;
    public final boolean muted;
    public final String project;
    public final String operator;
    public final String note;
    public final Map customFields;
    public final boolean requiredNote;
    public final int settleSeconds;
    public final boolean barometer;
    public final boolean trustedTimestamp;
    public final boolean saveToPhotos;
    public final boolean ultraHdr;
    public final boolean largeControls;
    public final boolean previewStamp;
    public final String surveyGrid;
    public final String mapStyle;
    public final String stampPreset;

    static {
        // PUBLICATION mode lets concurrent first readers each run this initializer, but all of
        // them then see the first value published. The map serializer uses string keys and string
        // values.
        Function0 initializer = () -> BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE);
        // The array length of 18 matches the field count, so a lookup by field position stays in
        // bounds.
        lazySerializers = new Lazy[]{null, null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, initializer), null, null, null, null, null, null, null, null, null, null, null};
    }

    // Each bit of mask marks a field that was present; absent fields take their defaults.
    public StampOptions(int mask, String stampMode, String precision, boolean muted, String project, String operator, String note, Map customFields, boolean requiredNote, int settleSeconds, boolean barometer, boolean trustedTimestamp, boolean saveToPhotos, boolean ultraHdr, boolean largeControls, boolean previewStamp, String surveyGrid, String mapStyle, String stampPreset) {
        // Bit k stands for field position k in declaration order. For example, mask 3 keeps the
        // given stampMode and precision and defaults everything else, so muted is false,
        // settleSeconds is 8 and ultraHdr is true.
        if ((mask & 1) == 0) {
            this.stampMode = "standard";
        } else {
            this.stampMode = stampMode;
        }
        if ((mask & 2) == 0) {
            this.precision = "exact";
        } else {
            this.precision = precision;
        }
        if ((mask & 4) == 0) {
            this.muted = false;
        } else {
            this.muted = muted;
        }
        if ((mask & 8) == 0) {
            this.project = "";
        } else {
            this.project = project;
        }
        if ((mask & 16) == 0) {
            this.operator = "";
        } else {
            this.operator = operator;
        }
        if ((mask & 32) == 0) {
            this.note = "";
        } else {
            this.note = note;
        }
        if ((mask & 64) == 0) {
            this.customFields = MapsKt.emptyMap();
        } else {
            this.customFields = customFields;
        }
        if ((mask & 128) == 0) {
            this.requiredNote = false;
        } else {
            this.requiredNote = requiredNote;
        }
        if ((mask & 256) == 0) {
            this.settleSeconds = 8;
        } else {
            this.settleSeconds = settleSeconds;
        }
        if ((mask & 512) == 0) {
            this.barometer = false;
        } else {
            this.barometer = barometer;
        }
        if ((mask & 1024) == 0) {
            this.trustedTimestamp = false;
        } else {
            this.trustedTimestamp = trustedTimestamp;
        }
        if ((mask & 2048) == 0) {
            this.saveToPhotos = false;
        } else {
            this.saveToPhotos = saveToPhotos;
        }
        if ((mask & 4096) == 0) {
            // ultraHdr and previewStamp are the only booleans that default to true, so a cleared
            // bit turns them on.
            this.ultraHdr = true;
        } else {
            this.ultraHdr = ultraHdr;
        }
        if ((mask & 8192) == 0) {
            this.largeControls = false;
        } else {
            this.largeControls = largeControls;
        }
        if ((mask & 16384) == 0) {
            this.previewStamp = true;
        } else {
            this.previewStamp = previewStamp;
        }
        if ((32768 & mask) == 0) {
            this.surveyGrid = "none";
        } else {
            this.surveyGrid = surveyGrid;
        }
        // Bits 15 to 17 (32768, 65536, 131072) cover the last three string fields. A mask of
        // 262143 sets all eighteen bits and keeps every argument.
        if ((65536 & mask) == 0) {
            this.mapStyle = "standard";
        } else {
            this.mapStyle = mapStyle;
        }
        // The defaults in this constructor match the no-argument constructor field by field, so a
        // zero mask yields an object equal to new StampOptions().
        if ((mask & 131072) == 0) {
            this.stampPreset = "classic";
        } else {
            this.stampPreset = stampPreset;
        }
    }

    /**
     * Flag meaning is the reverse of the constructor mask: a set bit keeps the field from options
     * and a clear bit takes the new argument. For example, flags 262142 (all bits but bit 0)
     * replaces only stampMode. There is no newMapStyle parameter, so bit 65536 only chooses
     * between the old value and the default.
     */
    public static StampOptions copy(StampOptions options, String newStampMode, String newPrecision, boolean newMuted, String newProject, String newOperator, String newNote, LinkedHashMap newCustomFields, boolean newRequiredNote, int newSettleSeconds, boolean newBarometer, boolean newTrustedTimestamp, boolean newSaveToPhotos, boolean newUltraHdr, boolean newLargeControls, boolean newPreviewStamp, String newSurveyGrid, String newStampPreset, int flags) {
        String stampMode;
        if ((flags & 1) != 0) {
            stampMode = options.stampMode;
        } else {
            stampMode = newStampMode;
        }
        String precision;
        if ((flags & 2) != 0) {
            precision = options.precision;
        } else {
            precision = newPrecision;
        }
        // The boolean and int fields follow the same rule inline: a set bit keeps the old value.
        boolean muted = (flags & 4) != 0 ? options.muted : newMuted;
        String project;
        if ((flags & 8) != 0) {
            project = options.project;
        } else {
            project = newProject;
        }
        String operator;
        if ((flags & 16) != 0) {
            operator = options.operator;
        } else {
            operator = newOperator;
        }
        String note;
        if ((flags & 32) != 0) {
            note = options.note;
        } else {
            note = newNote;
        }
        Map customFields;
        if ((flags & 64) != 0) {
            customFields = options.customFields;
        } else {
            customFields = newCustomFields;
        }
        boolean requiredNote = (flags & 128) != 0 ? options.requiredNote : newRequiredNote;
        // settleSeconds uses bit 256 for position 8. For example, flags with only bit 256 clear
        // replace just this value and keep every other field.
        int settleSeconds = (flags & 256) != 0 ? options.settleSeconds : newSettleSeconds;
        boolean barometer = (flags & 512) != 0 ? options.barometer : newBarometer;
        boolean trustedTimestamp = (flags & 1024) != 0 ? options.trustedTimestamp : newTrustedTimestamp;
        boolean saveToPhotos = (flags & 2048) != 0 ? options.saveToPhotos : newSaveToPhotos;
        boolean ultraHdr = (flags & 4096) != 0 ? options.ultraHdr : newUltraHdr;
        boolean largeControls = (flags & 8192) != 0 ? options.largeControls : newLargeControls;
        boolean previewStamp = (flags & 16384) != 0 ? options.previewStamp : newPreviewStamp;
        String surveyGrid;
        if ((flags & 32768) != 0) {
            surveyGrid = options.surveyGrid;
        } else {
            surveyGrid = newSurveyGrid;
        }
        // A replaced map style always takes the default value.
        String mapStyle;
        if ((flags & 65536) != 0) {
            mapStyle = options.mapStyle;
        } else {
            mapStyle = "standard";
        }
        String stampPreset;
        if ((flags & 131072) != 0) {
            stampPreset = options.stampPreset;
        } else {
            stampPreset = newStampPreset;
        }
        // Throws NullPointerException for a null options even when zero flags mean no field of it
        // was read above.
        options.getClass();
        // Each reference is checked after selection, so a null new argument is rejected only when
        // its flag bit is clear; when the bit is set, that argument is ignored.
        Intrinsics.checkNotNullParameter(stampMode, "stampMode");
        Intrinsics.checkNotNullParameter(precision, "precision");
        Intrinsics.checkNotNullParameter(project, "project");
        Intrinsics.checkNotNullParameter(operator, "operator");
        Intrinsics.checkNotNullParameter(note, "note");
        Intrinsics.checkNotNullParameter(customFields, "customFields");
        Intrinsics.checkNotNullParameter(surveyGrid, "surveyGrid");
        Intrinsics.checkNotNullParameter(mapStyle, "mapStyle");
        Intrinsics.checkNotNullParameter(stampPreset, "stampPreset");
        // Goes through the all-fields constructor, so the only defaulting in copy is the mapStyle
        // choice above.
        return new StampOptions(stampMode, precision, muted, project, operator, note, customFields, requiredNote, settleSeconds, barometer, trustedTimestamp, saveToPhotos, ultraHdr, largeControls, previewStamp, surveyGrid, mapStyle, stampPreset);
    }

    /**
     * Compares all eighteen fields in declaration order and returns at the first difference.
     * customFields uses Map equality, so maps with the same entries are equal whatever their
     * implementation or insertion order.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof StampOptions)) {
            return false;
        }
        StampOptions that = (StampOptions) other;
        if (!Intrinsics.areEqual(this.stampMode, that.stampMode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.precision, that.precision)) {
            return false;
        }
        if (this.muted != that.muted) {
            return false;
        }
        if (!Intrinsics.areEqual(this.project, that.project)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.operator, that.operator)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.note, that.note)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customFields, that.customFields)) {
            return false;
        }
        if (this.requiredNote != that.requiredNote) {
            return false;
        }
        if (this.settleSeconds != that.settleSeconds) {
            return false;
        }
        if (this.barometer != that.barometer) {
            return false;
        }
        if (this.trustedTimestamp != that.trustedTimestamp) {
            return false;
        }
        if (this.saveToPhotos != that.saveToPhotos) {
            return false;
        }
        if (this.ultraHdr != that.ultraHdr) {
            return false;
        }
        if (this.largeControls != that.largeControls) {
            return false;
        }
        if (this.previewStamp != that.previewStamp) {
            return false;
        }
        if (!Intrinsics.areEqual(this.surveyGrid, that.surveyGrid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mapStyle, that.mapStyle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stampPreset, that.stampPreset)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the same eighteen fields that equals compares, in the same order, so equal objects get
     * equal hashes. Each field's hash is added and then multiplied by 31, except stampPreset,
     * which is added last with no multiply; splitting the work into hash1, hash2 and hash3 does
     * not change the result. Boolean.hashCode gives 1231 for true and 1237 for false, and int
     * overflow simply wraps.
     */
    @Override
    public final int hashCode() {
        int hash1 = this.stampMode.hashCode() * 31;
        hash1 = (hash1 + this.precision.hashCode()) * 31;
        hash1 = (hash1 + Boolean.hashCode(this.muted)) * 31;
        hash1 = (hash1 + this.project.hashCode()) * 31;
        hash1 = (hash1 + this.operator.hashCode()) * 31;
        hash1 = (hash1 + this.note.hashCode()) * 31;
        int hash2 = ((this.customFields.hashCode() + hash1) * 31 + Boolean.hashCode(this.requiredNote)) * 31;
        int hash3 = (hash2 + this.settleSeconds) * 31;
        hash3 = (hash3 + Boolean.hashCode(this.barometer)) * 31;
        hash3 = (hash3 + Boolean.hashCode(this.trustedTimestamp)) * 31;
        hash3 = (hash3 + Boolean.hashCode(this.saveToPhotos)) * 31;
        hash3 = (hash3 + Boolean.hashCode(this.ultraHdr)) * 31;
        hash3 = (hash3 + Boolean.hashCode(this.largeControls)) * 31;
        hash3 = (hash3 + Boolean.hashCode(this.previewStamp)) * 31;
        hash3 = (hash3 + this.surveyGrid.hashCode()) * 31;
        hash3 = (hash3 + this.mapStyle.hashCode()) * 31;
        return this.stampPreset.hashCode() + hash3;
    }

    @Override
    public final String toString() {
        // The label reads "Options(" rather than the class name. Every field is printed, including
        // note and the full customFields map.
        return new StringBuilder("Options(stampMode=").append(this.stampMode).append(", precision=").append(this.precision).append(", muted=").append(this.muted).append(", project=").append(this.project).append(", operator=").append(this.operator).append(", note=").append(this.note).append(", customFields=").append(this.customFields).append(", requiredNote=").append(this.requiredNote).append(", settleSeconds=").append(this.settleSeconds).append(", barometer=").append(this.barometer).append(", trustedTimestamp=").append(this.trustedTimestamp).append(", saveToPhotos=").append(this.saveToPhotos).append(", ultraHdr=").append(this.ultraHdr).append(", largeControls=").append(this.largeControls).append(", previewStamp=").append(this.previewStamp).append(", surveyGrid=").append(this.surveyGrid).append(", mapStyle=").append(this.mapStyle).append(", stampPreset=").append(this.stampPreset).append(")").toString();
    }

    /**
     * Stores each argument as given, without copying, so customFields is the caller's own map
     * instance.
     */
    public StampOptions(String stampMode, String precision, boolean muted, String project, String operator, String note, Map customFields, boolean requiredNote, int settleSeconds, boolean barometer, boolean trustedTimestamp, boolean saveToPhotos, boolean ultraHdr, boolean largeControls, boolean previewStamp, String surveyGrid, String mapStyle, String stampPreset) {
        this.stampMode = stampMode;
        this.precision = precision;
        this.muted = muted;
        this.project = project;
        this.operator = operator;
        this.note = note;
        this.customFields = customFields;
        this.requiredNote = requiredNote;
        this.settleSeconds = settleSeconds;
        this.barometer = barometer;
        this.trustedTimestamp = trustedTimestamp;
        this.saveToPhotos = saveToPhotos;
        this.ultraHdr = ultraHdr;
        this.largeControls = largeControls;
        this.previewStamp = previewStamp;
        this.surveyGrid = surveyGrid;
        this.mapStyle = mapStyle;
        this.stampPreset = stampPreset;
    }

    /**
     * Gives the same field values as the mask constructor with mask 0.
     */
    public StampOptions() {
        this("standard", "exact", false, "", "", "", MapsKt.emptyMap(), false, 8, false, false, false, true, false, true, "none", "standard", "classic");
    }
}
