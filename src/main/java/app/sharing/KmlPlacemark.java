package app.sharing;

import app.evidence.MetadataHelpers;
import app.evidence.Record;

// Renders one record as a KML placemark.
public final class KmlPlacemark implements g7.c_2 {
    public final boolean includePhoto;

    public KmlPlacemark(boolean includePhoto) {
        this.includePhoto = includePhoto;
    }

    /**
     * Returns one placemark as an XML string. Name, description and time are XML-escaped; the
     * record ID, hash and coordinates are inserted as they are.
     */
    @Override
    public final Object e(Object obj) {
        Record record = (Record) obj;
        g8.y_2 metadata = record.metadata;
        String projectName = record.projectName();
        String latestOperatorName = record.latestOperatorName();
        String latestNote = record.latestNote();
        String accuracy = MetadataHelpers.getStringOrDefault(metadata, "horizontalAccuracy", "");
        // The photo link points at photos/<recordID>.jpg. It sits inside the description, so it is
        // escaped along with the rest of it.
        String photoTag = this.includePhoto ? a0.e_2.y("\n<img src=\"photos/", record.recordID(), ".jpg\" width=\"600\">") : "";
        String description = r.w.g("Project: ", projectName, "\nOperator: ", latestOperatorName, "\nNote: ").append(latestNote)
                .append("\nAccuracy: \u00b1").append(accuracy).append(" m").append(photoTag).toString();
        String escapedName = RecordExportKt.escapeXml(record.sourceLabel());
        String escapedDescription = RecordExportKt.escapeXml(description);
        String escapedTime = RecordExportKt.escapeXml(record.capturedAt());
        String recordId = record.recordID();
        String originalSha256 = record.seal.sourceImageSHA256;
        String longitude = MetadataHelpers.getStringOrDefault(metadata, "longitude", "");
        // Coordinates are written longitude first, then latitude. A missing key leaves that side
        // of the comma empty.
        String latitude = MetadataHelpers.getStringOrDefault(metadata, "latitude", "");
        return a0.e_2.n(r.w.g("<Placemark><name>", escapedName, "</name><description>", escapedDescription, "</description><TimeStamp><when>")
                .append(escapedTime).append("</when></TimeStamp><ExtendedData><Data name=\"record_id\"><value>").append(recordId)
                .append("</value></Data><Data name=\"original_sha256\"><value>").append(originalSha256)
                .append("</value></Data></ExtendedData><Point><coordinates>").append(longitude).append(","), latitude,
                "</coordinates></Point></Placemark>");
    }
}
