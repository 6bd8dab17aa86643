/*
 * Copies a picked photo into a private cache file and reads its EXIF tags. It builds a small JPEG
 * preview and a metadata object, and adds a stamped copy unless the options are muted. It then
 * hands all of these to the repository as one new record. The whole import runs while holding the
 * application's pendingPhotos mutex, so two imports never overlap. Both temporary files are
 * deleted in the finally block, whether the import succeeds or fails.
 */
package app.stamp

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import app.crypto.CryptoUtil
import app.evidence.MetadataHelpers
import app.evidence.StampOptions
import app.evidence.DownscaleListener
import app.evidence.StampRenderer
import androidx.exifinterface.media.ExifInterface
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import com.lanlalor.bearing.BearingApplication
import java.io.ByteArrayOutputStream
import java.io.File
import kotlin.math.pow
import kotlin.math.round
import kotlinx.coroutines.sync.withLock

class ImportPhotoJob(private val application: BearingApplication, private val uri: Uri, private val options: StampOptions) {
    suspend fun importPhoto() =
        application.pendingPhotos.withLock {
            // stampedCopy is declared outside the try block so that the finally block can delete
            // it even when a later step throws.
            val source = File.createTempFile("bearing-import-", ".jpg", application.cacheDir); var stampedCopy: File? = null
            try {
                // One byte more than the limit is read so that an oversized file can be detected.
                // For example, a file of exactly 104857600 bytes is written, but one of 104857601
                // bytes fails the require check and aborts the import.
                application.contentResolver.openInputStream(uri)!!.use { input ->
                    source.outputStream().use { out -> val bytes = input.readNBytes((100 * 1024 * 1024) + 1); require(bytes.size <= 100 * 1024 * 1024) { "This photo is too large to import" }; out.write(bytes) }
                }
                val exif = ExifInterface(source)
                // latLong is null when the file has no usable GPS tags, and that null drives every
                // "coordinate missing" branch below.
                val importCoordinate = exif.latLong; val importedAt = MetadataHelpers.utcNowIso()
                // Decode at thumbnail size rather than at the size of the original.
                val decoded = ImageDecoder.decodeBitmap(ImageDecoder.createSource(source), DownscaleListener(256))
                decoded.gainmap = null // Drop the HDR gain map from the preview.
                // The bitmap is recycled right after compressing at quality 45. The preview bytes
                // are later both hashed into previewSHA256 and stored with the record.
                val preview = ByteArrayOutputStream(); decoded.compress(Bitmap.CompressFormat.JPEG, 45, preview); decoded.recycle(); val previewData = preview.toByteArray()
                val place = importCoordinate?.let { application.placeIndex.value.findNearest(it[0], it[1]) }
                val id = MetadataHelpers.randomUuid()
                // Preserve only source facts present in the original.
                val accuracy = exif.getAttributeDouble("GPSHPositioningError", Double.NaN).takeIf(Double::isFinite)
                val altitude = exif.getAltitude(Double.NaN).takeIf(Double::isFinite)
                // This is null when either tag is missing or fails to parse. A DateTimeOriginal of
                // the form "yyyy:MM:dd HH:mm:ss" with an offset of +02:00 is shifted two hours
                // back to an ISO UTC instant.
                val capturedAt = runCatching {
                    val rawDate = checkNotNull(exif.getAttribute("DateTimeOriginal")) { "No source time" }
                    val rawOffset = checkNotNull(exif.getAttribute("OffsetTimeOriginal")) { "Source timezone not recorded" }
                    java.time.LocalDateTime.parse(rawDate, java.time.format.DateTimeFormatter.ofPattern("yyyy:MM:dd HH:mm:ss", java.util.Locale.US)).toInstant(java.time.ZoneOffset.of(rawOffset)).toString()
                }.getOrNull()
                // A missing ImageWidth or ImageLength is recorded as 0, and heading is always
                // reported as not recorded for imports.
                val importedSource = MetadataHelpers.metadataOf("importedAt" to importedAt, "sourceFilename" to "Selected photo", "reportedCaptureTime" to exif.getAttribute("DateTimeOriginal"), "sourceCaptureDate" to capturedAt, "coordinateWasRecorded" to (importCoordinate != null), "horizontalAccuracyWasRecorded" to (accuracy != null), "altitudeWasRecorded" to (altitude != null), "headingWasRecorded" to false, "cameraMake" to exif.getAttribute("Make"), "cameraModel" to exif.getAttribute("Model"), "pixelWidth" to exif.getAttributeInt("ImageWidth", 0), "pixelHeight" to exif.getAttributeInt("ImageLength", 0), "credentialState" to "notEvaluated")
                // Three and two decimals are used. A latitude of 51.50735 becomes 51.507 and 51.51
                // respectively.
                val approximate100 = buildLocationFields(importCoordinate, 3); val approximate1 = buildLocationFields(importCoordinate, 2)
                val fixSummary = MetadataHelpers.metadataOf("meetsEvidenceGrade" to false, "isSimulatedBySoftware" to false, "isProducedByAccessory" to false)
                // With no source time, capturedAt falls back to the import time. With no
                // coordinate, latitude and longitude become 0.0 and fixUnavailable is set to true.
                val metadata = MetadataHelpers.metadataOf("id" to id, "capturedAt" to (capturedAt ?: importedAt), "latitude" to (importCoordinate?.get(0) ?: 0.0), "longitude" to (importCoordinate?.get(1) ?: 0.0), "horizontalAccuracy" to (accuracy ?: 0.0), "altitude" to altitude, "importedSource" to importedSource, "fixUnavailable" to (importCoordinate == null), "projectReference" to options.project, "operatorName" to options.operator, "note" to options.note, "stampMode" to options.stampMode, "coordinatePrecision" to options.precision, "isMuted" to options.muted, "mapStyle" to options.mapStyle, "offlinePlace" to place, "area" to place?.let { MetadataHelpers.metadataOf("city" to MetadataHelpers.getStringOrDefault(it, "name", ""), "state" to MetadataHelpers.getStringOrDefault(it, "admin1", ""), "country" to MetadataHelpers.getStringOrDefault(it, "countryName", "")) }, "fixSummary" to fixSummary, "locationApprox100m" to approximate100, "locationApprox1km" to approximate1, "previewSHA256" to CryptoUtil.sha256Hex(previewData), "customFields" to JsonObject((options.customFields as Map<String, String>).mapValues { JsonPrimitive(it.value) }))
                // No stamped copy is rendered when muted.
                stampedCopy = if (options.muted) null else File.createTempFile("bearing-import-stamp-", ".jpg", application.cacheDir)
                // The renderer writes into the empty temp file just created, reading the untouched
                // source file.
                stampedCopy?.let{ StampRenderer.renderStamp(source, it, metadata, null) }
                // Both files are deleted as soon as this call returns, so createRecord must finish
                // reading them before it returns.
                application.repository.createRecord(source, metadata, stampedCopy, previewData, options.trustedTimestamp)
            }
            finally { source.delete(); stampedCopy?.delete() }
        }

    companion object {
        /**
         * Returns null when there is no coordinate. Otherwise it returns the coordinate rounded to
         * the given number of decimal places, plus that count.
         */
        private fun buildLocationFields(coordinate: DoubleArray?, decimals: Int): JsonObject? {
            if (coordinate == null) return null
            val factor = 10.0.pow(decimals)
            // kotlin.math.round rounds ties to the even integer. With factor 1000, 12.3445 becomes
            // 12344.5, which rounds to 12344, giving 12.344.
            val roundedLatitude = round(coordinate[0] * factor) / factor
            val roundedLongitude = round(coordinate[1] * factor) / factor

            return MetadataHelpers.metadataOf(
                "latitude" to roundedLatitude,
                "longitude" to roundedLongitude,
                "decimals" to decimals
            )
        }
    }
}
