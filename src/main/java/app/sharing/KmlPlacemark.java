/*
 * Turns one record into a KML Placemark string when invoked as a Function1. It reads the project,
 * operator, note, accuracy, label, capture time, coordinates and source image hash from the record
 * and its metadata. It then builds a multi-line description, escapes the text parts with
 * RecordExportKt.escapeXml and joins them inside fixed XML tags.
 */
package app.sharing;

import app.evidence.MetadataHelpers;
import app.evidence.Record;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonObject;

// Renders one record as a KML placemark.
public final class KmlPlacemark implements Function1 {
    /**
     * When true, the description ends with an img tag for photos/<recordId>.jpg at width 600.
     */
    public final boolean includePhoto;

    public KmlPlacemark(boolean includePhoto) {
        this.includePhoto = includePhoto;
    }

    @Override
    public final Object invoke(Object obj) {
        Record record = (Record) obj;
        JsonObject metadata = record.metadata;
        String projectName = record.projectName();
        String latestOperatorName = record.latestOperatorName();
        String latestNote = record.latestNote();
        // Missing metadata keys fall back to the default given. Accuracy is printed with a ± sign
        // and metres, so "5" becomes "Accuracy: ±5 m".
        String accuracy = MetadataHelpers.getStringOrDefault(metadata, "horizontalAccuracy", "");
        String photoTag = this.includePhoto ? "\n<img src=\"photos/" + record.recordId() + ".jpg\" width=\"600\">" : "";
        String description = new StringBuilder("Project: ").append(projectName).append("\nOperator: ").append(latestOperatorName).append("\nNote: ").append(latestNote)
                .append("\nAccuracy: \u00b1").append(accuracy).append(" m").append(photoTag).toString();
        // The description, img tag included, is escaped as a whole, so its markup appears as
        // escaped text inside the description element.
        String escapedName = RecordExportKt.escapeXml(record.sourceLabel());
        String escapedDescription = RecordExportKt.escapeXml(description);
        String escapedTime = RecordExportKt.escapeXml(record.capturedAt());
        String recordId = record.recordId();
        String originalSha256 = record.seal.sourceImageSHA256;
        String longitude = MetadataHelpers.getStringOrDefault(metadata, "longitude", "");
        String latitude = MetadataHelpers.getStringOrDefault(metadata, "latitude", "");
        // Coordinates are written longitude first, then latitude, the order KML uses, with no
        // altitude part.
        return new StringBuilder("<Placemark><name>").append(escapedName).append("</name><description>").append(escapedDescription).append("</description><TimeStamp><when>")
                .append(escapedTime).append("</when></TimeStamp><ExtendedData><Data name=\"record_id\"><value>").append(recordId)
                .append("</value></Data><Data name=\"original_sha256\"><value>").append(originalSha256)
                .append("</value></Data></ExtendedData><Point><coordinates>").append(longitude).append(",").append(latitude)
                .append("</coordinates></Point></Placemark>").toString();
    }
}
