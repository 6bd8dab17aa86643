/*
 * Builds and stores one record while holding the application.pendingPhotos lock, so concurrent
 * saves create records one at a time. It looks up the nearest offline place and the first muted
 * zone that contains the fix. It makes a small JPEG preview whose SHA-256 goes into the metadata.
 * Unless stamping is muted, it renders a stamped copy into a cache temp file and publishes that
 * file through tempFileRef, so the caller can delete it.
 */
package app.stamp

import android.graphics.Bitmap
import app.camera.ExposureInfo
import app.crypto.CryptoUtil
import app.evidence.BearingPlace
import app.evidence.MetadataHelpers
import app.evidence.Record
import app.evidence.Selection
import app.evidence.StampOptions
import app.evidence.StampRenderer
import app.geo.GeoMath
import kotlinx.serialization.json.JsonObject
import com.lanlalor.bearing.BearingApplication
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.withLock

internal class StampCoroutine(
    private val application: BearingApplication,
    private val location: Selection?,
    private val settings: StampOptions,
    private val photo: ExposureInfo,
    private val orientationRef: Ref.ObjectRef<JsonObject?>,
    private val altitudeRef: Ref.ObjectRef<JsonObject?>,
    private val tempFileRef: Ref.ObjectRef<File?>,
    private val mutedZones: List<BearingPlace>,
) {
    suspend fun run(): Record = application.pendingPhotos.withLock {
        val offlinePlace = location?.let { application.placeIndex.value.findNearest(it.latitude, it.longitude) }
        // A zone matches when the fix lies within its radius. For example, with a 100 m radius, a
        // fix 80 m from the centre mutes the stamp. Without a fix, no zone applies.
        val mutedZone = location?.let { selection ->
            mutedZones.firstOrNull { GeoMath.distanceMeters(it.latitude, it.longitude, selection.latitude, selection.longitude) <= it.radius }
        }
        val unstamped = settings.muted || mutedZone != null
        val identifier = MetadataHelpers.randomUuid()
        val previewBitmap = StampRenderer.decodeSampled(photo.file, 256)
        // Clears any gainmap so that the preview is compressed as a plain JPEG at quality 45.
        previewBitmap.setGainmap(null)
        val previewJpeg = ByteArrayOutputStream().also {
            previewBitmap.compress(Bitmap.CompressFormat.JPEG, 45, it)
        }.also { previewBitmap.recycle() }.toByteArray()
        // The exposure time is cut to whole seconds in ISO-8601. For example, 12:00:05.789Z
        // becomes 12:00:05Z.
        val capturedAt = Instant.ofEpochMilli(photo.exposedAt).truncatedTo(ChronoUnit.SECONDS).toString()
        val metadata = BearingApplication.buildPhotoMetadata(
            application,
            identifier,
            capturedAt,
            location,
            settings,
            unstamped,
            mutedZone?.name,
            offlinePlace,
            orientationRef.element,
            altitudeRef.element,
            CryptoUtil.sha256Hex(previewJpeg),
            photo,
        )
        // When unstamped, tempFileRef stays null and createRecord receives null in place of a
        // stamped file.
        if (!unstamped) {
            val temporary = File.createTempFile("bearing-stamp-", ".jpg", application.cacheDir)
            tempFileRef.element = temporary
            StampRenderer.renderStamp(photo.file, temporary, metadata, null)
        }
        // The preview digest in metadata was taken from these same previewJpeg bytes.
        application.repository.createRecord(photo.file, metadata, tempFileRef.element, previewJpeg, settings.trustedTimestamp)
    }
}
