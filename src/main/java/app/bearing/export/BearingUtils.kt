/*
 * Builds a PDF report for a list of records and saves it to the file exportFile picks. The sealed
 * package for all records is serialized to JSON once. Each record then gets an A4 page, with its
 * photo scaled into the top area and a block of detail lines below. After the page loop, the JSON
 * is embedded as one attached file named after the PDF, and the document may be password-protected
 * before it is saved. use closes the document even when a step throws.
 */
package app.bearing.export

import android.content.Context
import app.evidence.MetadataHelpers
import app.evidence.Record
import app.evidence.EvidenceStore
import app.sharing.EvidencePackage
import app.sharing.exportFile
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDDocumentNameDictionary
import com.tom_roush.pdfbox.pdmodel.PDEmbeddedFilesNameTreeNode
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import com.tom_roush.pdfbox.pdmodel.common.filespecification.PDComplexFileSpecification
import com.tom_roush.pdfbox.pdmodel.common.filespecification.PDEmbeddedFile
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject
import java.io.File

/**
 * Writes the "Capture Record" PDF to cache/exports: a page per record with its photo and details,
 * and the sealed `.bearing` package of all records as an attachment (what SealUtils.checkFile
 * reads back). When locked, the PDF opens only with the first record's code (shortId()).
 */
fun exportRecordsPdf(context: Context, store: EvidenceStore, records: List<Record>, lockWithRecordCode: Boolean): File {
    // The package for all records is encoded once, before any page is drawn; the same byte array
    // is both the attachment's stream and its declared size.
    val evidence = MetadataHelpers.json.encodeToString(EvidencePackage.Companion.serializer(), store.buildExportBundle(records)).toByteArray()
    val file = exportFile(context, records, "pdf")
    // The attachment shares the PDF's base name: a file report.pdf gets report.bearing, and that
    // name is also printed on every page.
    val name = file.nameWithoutExtension + ".bearing"
    PDDocument().use { document ->
        for (record in records) {
            val page = PDPage(PDRectangle.A4)
            document.addPage(page)
            // PDFBox chooses the image decoder from the file's bytes, not from its extension.
            val photo = PDImageXObject.createFromFileByContent(store.recordFile(record, record.displayName()), document)
            // The photo fills the page width above the details, at most 480 pt high.
            val scale = minOf(515f / photo.width, 480f / photo.height)
            val seal = record.seal
            val lines = listOf("Capture Record " + record.shortId(), "Record ID: " + record.recordId(),
                "Captured: " + record.timeLabel(), "Place: " + record.sourceLabel(),
                "Latitude, longitude: " + MetadataHelpers.getStringOrDefault(record.metadata, "latitude", "") + ", " +
                    MetadataHelpers.getStringOrDefault(record.metadata, "longitude", "") + " \u00b1" +
                    MetadataHelpers.getStringOrDefault(record.metadata, "horizontalAccuracy", "") + " m",
                "Project: " + record.projectName(), "Operator: " + record.latestOperatorName(), "Note: " + record.latestNote(),
                "Original SHA-256: " + seal.sourceImageSHA256, "Photo SHA-256: " + seal.imageSHA256,
                "Metadata SHA-256: " + seal.metadataSHA256, "Public key: " + seal.publicKeyBase64,
                "Signature (" + seal.algorithm + "):", seal.signatureBase64, "Additions: " + record.addenda.size,
                "Sealed record with the original files attached: " + name)
            PDPageContentStream(document, page).use { content ->
                content.drawImage(photo, 40f, 802f - photo.height * scale, photo.width * scale, photo.height * scale)
                content.beginText()
                content.setFont(PDType1Font.HELVETICA, 8f)
                content.setLeading(11f)
                // Text starts 20 pt below the photo's bottom (302 in that example), and each
                // newLine moves down by the 11 pt leading.
                content.newLineAtOffset(40f, 782f - photo.height * scale)
                // Helvetica only encodes Latin-1 here; other characters print as '?'.
                for (line in lines) {
                    // For example, Zürich – Nord keeps the ü (U+00FC) but prints the en dash as
                    // '?'.
                    content.showText(line.map { if (it in ' '..'~' || it in '\u00a0'..'\u00ff') it else '?' }.joinToString(""))
                    content.newLine()
                }
                content.endText()
            }
        }
        val attachment = PDComplexFileSpecification()
        attachment.file = name
        attachment.fileUnicode = name
        attachment.embeddedFile = PDEmbeddedFile(document, evidence.inputStream()).apply { subtype = "application/json"; size = evidence.size }
        val names = PDDocumentNameDictionary(document.documentCatalog)
        // The name tree maps the attachment name to its file specification; a new name dictionary
        // replaces whatever the catalog held before.
        names.embeddedFiles = PDEmbeddedFilesNameTreeNode().apply { setNames(mapOf(name to attachment)) }
        document.documentCatalog.names = names
        if (lockWithRecordCode) {
            // Both the user and the owner password are this one code; with an empty records list,
            // first() throws NoSuchElementException.
            val code = records.first().shortId()
            // A default AccessPermission grants every permission, so the password only gates
            // opening; the encryption is applied when the document is saved.
            document.protect(StandardProtectionPolicy(code, code, AccessPermission()).apply { encryptionKeyLength = 128 })
        }
        document.save(file)
    }
    return file
}
