/*
 * Record holds one evidence entry: a captured JSON metadata object, its file names, a Seal and
 * lists of derivatives, addenda and annotations. It is built by a bitmask constructor during
 * decoding, by a direct constructor, or by copy. Its query methods put newer data ahead of the
 * captured metadata: the last addendum of kind "resolvedPlace", the last annotation and the last
 * derivative come first, and the metadata is the fallback. Several answers chain. sourceLabel
 * reads projectName and isImported; hasCoordinate and meetsEvidenceGrade branch on isImported;
 * hasPlaceData joins hasCoordinate with getCoordinate. Missing metadata strings come back as ""
 * rather than null.
 */
package app.evidence;

import android.location.Location;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonObject;

public final class Record {
  public static final RecordCompanion Companion = new RecordCompanion();
  // Lazily created serializers for the properties at the same index; null where the plain serializer is used.
  public static final Lazy[] serializers;

  static {
    // Kept inside a lazy so that the string-to-string map serializer for index 4, fieldSalts, is
    // only built the first time it is needed.
    Function0 fieldSaltsInitializer =
        () -> BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE);
    // With PUBLICATION, concurrent first readers may each run an initializer, but all of them then
    // see the single value stored first; each initializer here builds an equivalent serializer.
    LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
    // Slots follow property order: 4 is fieldSalts, 6 derivatives, 7 addenda, 8 annotations and 9
    // visualHashes, and the eight other slots stay null. Reordering the properties means moving
    // these slots with them.
    serializers =
        new Lazy[] {
          null, null, null, null,
          LazyKt.lazy(mode, fieldSaltsInitializer),
          null,
          LazyKt.lazy(mode, () -> BuiltinSerializersKt.ListSerializer(DerivativeSerializer.INSTANCE)),
          LazyKt.lazy(mode, () -> BuiltinSerializersKt.ListSerializer(RecordSignatureSerializer.INSTANCE)),
          LazyKt.lazy(mode, () -> BuiltinSerializersKt.ListSerializer(RecordAnnotationSerializer.INSTANCE)),
          LazyKt.lazy(mode, () -> BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE)),
          null,
          null,
          null
        };
  }

  /**
   * Only metadata, originalFilename and seal are required when decoding; every other property has
   * a fallback in the decoding constructor.
   */
  public final JsonObject metadata;
  public final String originalFilename;
  public final String stampedFilename;
  public final Seal seal;
  public final Map fieldSalts;
  public final String previewFilename;
  public final List derivatives;
  public final List addenda;
  public final List annotations;
  public final Map visualHashes;
  public final boolean pendingTimestamp;
  public final boolean pendingPlaceResolution;
  public final String photosSavedAt;

  /**
   * Each bit stands for one property in declaration order, from 1 for metadata up to 4096 for
   * photosSavedAt. Example: seen0 = 11 (1 + 2 + 8) passes and leaves everything else at its
   * fallback, while seen0 = 3 lacks the seal bit, so 3 & 11 = 3 fails the check.
   */
  public Record(
      int seen0,
      JsonObject metadata,
      String originalFilename,
      String stampedFilename,
      Seal seal,
      Map fieldSalts,
      String previewFilename,
      List derivatives,
      List addenda,
      List annotations,
      Map visualHashes,
      boolean pendingTimestamp,
      boolean pendingPlaceResolution,
      String photosSavedAt) {
    // seen0 marks which properties were present in the decoded input; 11 covers the required ones.
    if (11 != (seen0 & 11)) {
      // throwMissingFieldException does not return; the throw after it only ends this branch for
      // Java, because the final fields are left unassigned here.
      PluginExceptionsKt.throwMissingFieldException(
          seen0, 11, RecordSerializer.INSTANCE.getDescriptor());
      throw null;
    } else {
      this.metadata = metadata;
      this.originalFilename = originalFilename;
      if ((seen0 & 4) == 0) {
        this.stampedFilename = null;
      } else {
        this.stampedFilename = stampedFilename;
      }

      this.seal = seal;
      // When a bit is clear the argument is ignored. Absent maps and lists become empty instances,
      // so these fields never hold null when their bits are clear. The two flags fall back to
      // false and the optional strings to null.
      if ((seen0 & 16) == 0) {
        this.fieldSalts = MapsKt.emptyMap();
      } else {
        this.fieldSalts = fieldSalts;
      }

      if ((seen0 & 32) == 0) {
        this.previewFilename = null;
      } else {
        this.previewFilename = previewFilename;
      }

      if ((seen0 & 64) == 0) {
        this.derivatives = EmptyList.INSTANCE;
      } else {
        this.derivatives = derivatives;
      }

      if ((seen0 & 128) == 0) {
        this.addenda = EmptyList.INSTANCE;
      } else {
        this.addenda = addenda;
      }

      if ((seen0 & 256) == 0) {
        this.annotations = EmptyList.INSTANCE;
      } else {
        this.annotations = annotations;
      }

      if ((seen0 & 512) == 0) {
        this.visualHashes = MapsKt.emptyMap();
      } else {
        this.visualHashes = visualHashes;
      }

      if ((seen0 & 1024) == 0) {
        this.pendingTimestamp = false;
      } else {
        this.pendingTimestamp = pendingTimestamp;
      }

      if ((seen0 & 2048) == 0) {
        this.pendingPlaceResolution = false;
      } else {
        this.pendingPlaceResolution = pendingPlaceResolution;
      }

      if ((seen0 & 4096) == 0) {
        this.photosSavedAt = null;
      } else {
        this.photosSavedAt = photosSavedAt;
      }
    }
  }

  /**
   * Used when every value is already at hand. It rejects a null originalFilename or a null
   * collection up front; metadata, seal and the nullable file names are stored without a check
   * here.
   */
  public Record(
      JsonObject metadata,
      String originalFilename,
      String stampedFilename,
      Seal seal,
      Map fieldSalts,
      String previewFilename,
      List derivatives,
      List addenda,
      List annotations,
      Map visualHashes,
      boolean pendingTimestamp,
      boolean pendingPlaceResolution,
      String photosSavedAt) {
    Intrinsics.checkNotNullParameter(originalFilename, "originalFilename");
    Intrinsics.checkNotNullParameter(fieldSalts, "fieldSalts");
    Intrinsics.checkNotNullParameter(derivatives, "derivatives");
    Intrinsics.checkNotNullParameter(addenda, "addenda");
    Intrinsics.checkNotNullParameter(annotations, "annotations");
    Intrinsics.checkNotNullParameter(visualHashes, "visualHashes");
    this.metadata = metadata;
    this.originalFilename = originalFilename;
    this.stampedFilename = stampedFilename;
    this.seal = seal;
    this.fieldSalts = fieldSalts;
    this.previewFilename = previewFilename;
    this.derivatives = derivatives;
    this.addenda = addenda;
    this.annotations = annotations;
    this.visualHashes = visualHashes;
    this.pendingTimestamp = pendingTimestamp;
    this.pendingPlaceResolution = pendingPlaceResolution;
    this.photosSavedAt = photosSavedAt;
  }

  /**
   * Builds a record that shares metadata, file names, seal and fieldSalts with the source. Each of
   * the seven later properties comes from the argument, or from the source when its mask bit is
   * set; the bits are the same ones the decoding constructor uses. Example: mask = 64 + 128 + 256
   * + 512 + 2048 + 4096 = 7104 keeps everything except pendingTimestamp, which comes from the
   * argument.
   */
  public static Record copy(
      Record record,
      ArrayList derivatives,
      ArrayList addenda,
      ArrayList annotations,
      Map visualHashes,
      boolean pendingTimestamp,
      boolean pendingPlaceResolution,
      String photosSavedAt,
      int mask) {
    JsonObject metadata = record.metadata;
    String originalFilename = record.originalFilename;
    String stampedFilename = record.stampedFilename;
    Seal seal = record.seal;
    Map fieldSalts = record.fieldSalts;
    String previewFilename = record.previewFilename;
    // A set bit in mask keeps the record's own value instead of the argument.
    List newDerivatives = (mask & 64) != 0 ? record.derivatives : derivatives;
    List newAddenda;
    if ((mask & 128) != 0) {
      newAddenda = record.addenda;
    } else {
      newAddenda = addenda;
    }
    List newAnnotations;
    if ((mask & 256) != 0) {
      newAnnotations = record.annotations;
    } else {
      newAnnotations = annotations;
    }
    Map newVisualHashes;
    if ((mask & 512) != 0) {
      newVisualHashes = record.visualHashes;
    } else {
      newVisualHashes = visualHashes;
    }
    boolean newPendingTimestamp = (mask & 1024) != 0 ? record.pendingTimestamp : pendingTimestamp;
    boolean newPendingPlaceResolution =
        (mask & 2048) != 0 ? record.pendingPlaceResolution : pendingPlaceResolution;
    String newPhotosSavedAt = (mask & 4096) != 0 ? record.photosSavedAt : photosSavedAt;
    // The checks run after the mask is applied. A null argument is therefore accepted when its bit
    // keeps the source value, and a source with null metadata or seal makes every copy fail.
    Intrinsics.checkNotNullParameter(metadata, "metadata");
    Intrinsics.checkNotNullParameter(originalFilename, "originalFilename");
    Intrinsics.checkNotNullParameter(seal, "seal");
    Intrinsics.checkNotNullParameter(fieldSalts, "fieldSalts");
    Intrinsics.checkNotNullParameter(newDerivatives, "derivatives");
    Intrinsics.checkNotNullParameter(newAddenda, "addenda");
    Intrinsics.checkNotNullParameter(newAnnotations, "annotations");
    Intrinsics.checkNotNullParameter(newVisualHashes, "visualHashes");
    return new Record(
        metadata,
        originalFilename,
        stampedFilename,
        seal,
        fieldSalts,
        previewFilename,
        newDerivatives,
        newAddenda,
        newAnnotations,
        newVisualHashes,
        newPendingTimestamp,
        newPendingPlaceResolution,
        newPhotosSavedAt);
  }

  /**
   * Scans the addenda from the end and stops at the first one of kind "resolvedPlace". If that
   * addendum carries no data, older addenda are not tried; the method goes straight to the
   * metadata's "place" object, then its "area" object, and returns null when both are missing.
   */
  public final JsonObject findPlace() {
    // The most recent "resolvedPlace" addendum wins over the captured metadata.
    List addenda = this.addenda;
    ListIterator iterator = addenda.listIterator(addenda.size());
    RecordSignature found = null;
    while (iterator.hasPrevious()) {
      RecordSignature addendum = (RecordSignature) iterator.previous();
      if (Intrinsics.areEqual(addendum.kind, "resolvedPlace")) {
        found = addendum;
        break;
      }
    }
    if (found != null) {
      JsonObject place = found.data;
      if (place != null) {
        return place;
      }
    }
    JsonObject place = MetadataHelpers.getObject(this.metadata, "place");
    return place != null ? place : MetadataHelpers.getObject(this.metadata, "area");
  }

  /**
   * Only the last annotation counts. If it has a payload, its "project" value, or "", is returned
   * even when the metadata holds a projectReference. The metadata is read only when there are no
   * annotations or the last one has no payload.
   */
  public final String projectName() {
    RecordAnnotation annotation = (RecordAnnotation) CollectionsKt.lastOrNull(this.annotations);
    if (annotation != null) {
      JsonObject data = annotation.payload;
      if (data != null) {
        return MetadataHelpers.getStringOrDefault(data, "project", "");
      }
    }
    return MetadataHelpers.getStringOrDefault(this.metadata, "projectReference", "");
  }

  /**
   * Returns the newest derivative's filename when that is non-null, else stampedFilename, else
   * originalFilename.
   */
  public final String displayName() {
    Derivative derivative = (Derivative) CollectionsKt.lastOrNull(this.derivatives);
    if (derivative != null) {
      String filename = derivative.filename;
      if (filename != null) {
        return filename;
      }
    }

    String result = this.stampedFilename;
    if (result == null) {
      result = this.originalFilename;
    }

    return result;
  }

  /**
   * Same precedence as projectName, reading "note" from either source.
   */
  public final String latestNote() {
    RecordAnnotation annotation = (RecordAnnotation) CollectionsKt.lastOrNull(this.annotations);
    if (annotation != null) {
      JsonObject data = annotation.payload;
      if (data != null) {
        return MetadataHelpers.getStringOrDefault(data, "note", "");
      }
    }
    return MetadataHelpers.getStringOrDefault(this.metadata, "note", "");
  }

  /**
   * Same precedence as projectName, reading "operatorName" from either source.
   */
  public final String latestOperatorName() {
    RecordAnnotation annotation = (RecordAnnotation) CollectionsKt.lastOrNull(this.annotations);
    if (annotation != null) {
      JsonObject data = annotation.payload;
      if (data != null) {
        return MetadataHelpers.getStringOrDefault(data, "operatorName", "");
      }
    }
    return MetadataHelpers.getStringOrDefault(this.metadata, "operatorName", "");
  }

  public final String capturedAt() {
    return MetadataHelpers.getStringOrDefault(this.metadata, "capturedAt", "");
  }

  /**
   * Returns "" when the metadata has no "id"; shortId and shareLabel build on this value.
   */
  public final String recordId() {
    return MetadataHelpers.getStringOrDefault(this.metadata, "id", "");
  }

  /**
   * Drops hyphens, keeps the first 12 characters and upper-cases them with Locale.ROOT, so the
   * result does not change with the device language. Example: "ab12-cd34-ef56-7890" becomes
   * "AB12CD34EF56". An id shorter than 12 characters is kept whole, and a missing id gives "".
   */
  public final String shortId() {
    String shortId = StringsKt.take(StringsKt.replace(this.recordId(), "-", "", false), 12).toUpperCase(Locale.ROOT);
    Intrinsics.checkNotNullExpressionValue(shortId, "toUpperCase(...)");
    return shortId;
  }

  /**
   * A record counts as imported whenever its metadata holds an "importedSource" object, whatever
   * that object contains.
   */
  public final boolean isImported() {
    return MetadataHelpers.getObject(this.metadata, "importedSource") != null;
  }

  /**
   * Tries three sources in order: a non-blank project name, then the "city" of the metadata's
   * area, then a fixed label chosen by isImported. Example: a blank project and an area without a
   * city give "Field capture" for a record that was not imported. The area comes from the metadata
   * only, never from a resolvedPlace addendum.
   */
  public final String sourceLabel() {
    String project = this.projectName();
    if (StringsKt.isBlank(project)) {
      JsonObject area = MetadataHelpers.getObject(this.metadata, "area");
      String city = "";
      String areaCity;
      if (area != null) {
        areaCity = MetadataHelpers.getStringOrDefault(area, "city", "");
      } else {
        areaCity = null;
      }

      if (areaCity != null) {
        city = areaCity;
      }

      if (StringsKt.isBlank(city)) {
        return this.isImported() ? "Imported photo" : "Field capture";
      }
      return city;
    }

    return project;
  }

  /**
   * An imported record reports its source's coordinateWasRecorded flag. A captured record counts
   * as having a coordinate unless its metadata sets fixUnavailable. Only these flags are read;
   * getCoordinate is what checks the actual numbers.
   */
  public final boolean hasCoordinate() {
    if (this.isImported()) {
      JsonObject importedSource = MetadataHelpers.getObject(this.metadata, "importedSource");
      // This check cannot fail, because isImported has just found the same object.
      Intrinsics.checkNotNull(importedSource);
      return MetadataHelpers.getBoolean(importedSource, "coordinateWasRecorded");
    }
    return !MetadataHelpers.getBoolean(this.metadata, "fixUnavailable");
  }

  /**
   * Imported records never qualify. A captured record needs a coordinate and a "fixSummary" object
   * whose meetsEvidenceGrade flag is set; without fixSummary the answer is false.
   */
  public final boolean meetsEvidenceGrade() {
    if (!this.isImported() && this.hasCoordinate()) {
      JsonObject fix = MetadataHelpers.getObject(this.metadata, "fixSummary");
      if (fix != null) {
        return MetadataHelpers.getBoolean(fix, "meetsEvidenceGrade");
      }
    }

    return false;
  }

  /**
   * Starts with originalFilename and stampedFilename, skipping whichever is null, then adds one
   * entry per derivative in list order. Example: a record with no stamped file and two derivatives
   * yields three names.
   */
  public final ArrayList listFilenames() {
    String[] ownNames = new String[] {this.originalFilename, this.stampedFilename};
    List filenames = ArraysKt.filterNotNull(ownNames);
    Iterable derivatives = this.derivatives;
    ArrayList derivativeFilenames =
        new ArrayList(CollectionsKt.collectionSizeOrDefault(derivatives, 10));

    for (Object item : derivatives) {
      Derivative derivative = (Derivative) item;
      derivativeFilenames.add(derivative.filename);
    }

    return (ArrayList) CollectionsKt.plus(filenames, derivativeFilenames);
  }

  // The addenda read as events: each one's type is its kind and its payload its data.
  public final List<RecordSignature> getEvents() {
    // Returns the addenda list itself through an unchecked cast, so callers get the same object
    // the record holds.
    return (List<RecordSignature>) this.addenda;
  }

  // The captured coordinate, or null when the metadata lacks latitude or longitude.
  public final Location getCoordinate() {
    Double latitude = MetadataHelpers.getDouble(this.metadata, "latitude");
    Double longitude = MetadataHelpers.getDouble(this.metadata, "longitude");
    if (latitude == null || longitude == null) {
      return null;
    }
    // Each call builds a new Location with provider name "metadata", setting only latitude and
    // longitude.
    Location coordinate = new Location("metadata");
    coordinate.setLatitude(latitude);
    coordinate.setLongitude(longitude);
    return coordinate;
  }

  public final String timeLabel() {
    return StampRenderer.captureTimeLabel(this.metadata);
  }

  // True when the record has a coordinate, from which the place, offline place, area, grid
  // codes (DIGIPIN, Plus Code), UTM/MGRS grid and sun position are derived.
  public final boolean hasPlaceData() {
    // Needs both the flags and the numbers. Example: a captured record without fixUnavailable but
    // lacking "longitude" passes hasCoordinate, yet getCoordinate returns null, so this returns
    // false.
    return this.hasCoordinate() && this.getCoordinate() != null;
  }

  // The label a shared link is stored under: the record id.
  public final String shareLabel() {
    return this.recordId();
  }

  /**
   * Compares all thirteen properties: objects with the null-aware areEqual and the two flags with
   * ==. Two records that differ only in photosSavedAt are therefore unequal.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof Record)) {
      return false;
    } else {
      Record record = (Record) other;
      if (!Intrinsics.areEqual(this.metadata, record.metadata)) {
        return false;
      } else if (!Intrinsics.areEqual(this.originalFilename, record.originalFilename)) {
        return false;
      } else if (!Intrinsics.areEqual(this.stampedFilename, record.stampedFilename)) {
        return false;
      } else if (!Intrinsics.areEqual(this.seal, record.seal)) {
        return false;
      } else if (!Intrinsics.areEqual(this.fieldSalts, record.fieldSalts)) {
        return false;
      } else if (!Intrinsics.areEqual(this.previewFilename, record.previewFilename)) {
        return false;
      } else if (!Intrinsics.areEqual(this.derivatives, record.derivatives)) {
        return false;
      } else if (!Intrinsics.areEqual(this.addenda, record.addenda)) {
        return false;
      } else if (!Intrinsics.areEqual(this.annotations, record.annotations)) {
        return false;
      } else if (!Intrinsics.areEqual(this.visualHashes, record.visualHashes)) {
        return false;
      } else if (this.pendingTimestamp != record.pendingTimestamp) {
        return false;
      } else if (this.pendingPlaceResolution != record.pendingPlaceResolution) {
        return false;
      } else {
        return Intrinsics.areEqual(this.photosSavedAt, record.photosSavedAt);
      }
    }
  }

  /**
   * Folds the same thirteen properties in the same order with multiplier 31, counting a null
   * stampedFilename, previewFilename or photosSavedAt as 0. Any property added to equals must be
   * added here too, so that equal records still hash alike.
   */
  @Override
  public int hashCode() {
    int result = this.metadata.hashCode();
    result = (result * 31 + this.originalFilename.hashCode()) * 31;
    int fieldHash;
    if (this.stampedFilename == null) {
      fieldHash = 0;
    } else {
      fieldHash = this.stampedFilename.hashCode();
    }

    result = (result + fieldHash) * 31;
    result = (result + this.seal.hashCode()) * 31;
    result = (result + this.fieldSalts.hashCode()) * 31;
    if (this.previewFilename == null) {
      fieldHash = 0;
    } else {
      fieldHash = this.previewFilename.hashCode();
    }

    result = (result + fieldHash) * 31;
    result = (result + this.derivatives.hashCode()) * 31;
    result = (result + this.addenda.hashCode()) * 31;
    result = (result + this.annotations.hashCode()) * 31;
    result = (result + this.visualHashes.hashCode()) * 31;
    result = (result + Boolean.hashCode(this.pendingTimestamp)) * 31;
    result = (result + Boolean.hashCode(this.pendingPlaceResolution)) * 31;
    String photosSavedAt = this.photosSavedAt;
    if (photosSavedAt != null) {
      fieldHash = photosSavedAt.hashCode();
    } else {
      fieldHash = 0;
    }

    return result + fieldHash;
  }

  @Override
  public String toString() {
    // Prints every property by name, including the whole metadata and the fieldSalts map.
    return new StringBuilder("Record(metadata=")
            .append(this.metadata)
            .append(", originalFilename=")
            .append(this.originalFilename)
            .append(", stampedFilename=")
            .append(this.stampedFilename)
            .append(", seal=")
            .append(this.seal)
            .append(", fieldSalts=")
            .append(this.fieldSalts)
            .append(", previewFilename=")
            .append(this.previewFilename)
            .append(", derivatives=")
            .append(this.derivatives)
            .append(", addenda=")
            .append(this.addenda)
            .append(", annotations=")
            .append(this.annotations)
            .append(", visualHashes=")
            .append(this.visualHashes)
            .append(", pendingTimestamp=")
            .append(this.pendingTimestamp)
            .append(", pendingPlaceResolution=")
            .append(this.pendingPlaceResolution)
            .append(", photosSavedAt=")
        .append(this.photosSavedAt)
        .append(")")
        .toString();
  }

}
