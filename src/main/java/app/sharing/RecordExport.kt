/*
 * Turns records into shareable files and sends HTTP requests. exportRecords writes one export file
 * per call under the cache exports folder, named through exportFile. shareFile hands such a file
 * to other apps through a FileProvider URI, and copyPhotoToCache puts a single photo in the same
 * folder for sharing. sendHttpRequest runs blocking calls on one lazily built OkHttp client, and
 * escapeXml prepares text for the KML and GPX markup.
 */
package app.sharing

import android.content.Context
import android.content.Intent
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import app.bearing.export.exportRecordsPdf
import app.evidence.MetadataHelpers
import app.evidence.Record
import app.evidence.EvidenceStore
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaType

/**
 * Built on first use and then reused, so all requests share its connection pool and its 20 s
 * connect and 30 s read timeouts.
 */
private val httpClient: OkHttpClient by lazy {
    OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()
}

/**
 * Sends one request and returns the status code with the response body (for error statuses too).
 * A delete token goes in an Authorization bearer header.
 */
@JvmOverloads
fun sendHttpRequest(
    url: String,
    method: String,
    body: ByteArray? = null,
    bearerToken: String? = null,
    contentType: String = "application/octet-stream",
): Pair<Int, ByteArray> {
    val request = Request.Builder()
        .url(url)
        .method(method, body?.toRequestBody(contentType.toMediaType()))
        .apply { if (bearerToken != null) header("Authorization", "Bearer $bearerToken") }
        .build()
    // execute blocks the calling thread until the response arrives, so this must not run on the
    // Android main thread. use closes the response after the body is read, and a missing body
    // becomes an empty array.
    httpClient.newCall(request).execute().use { response ->
        return response.code to (response.body?.bytes() ?: ByteArray(0))
    }
}

/** Escapes text for XML element content and attribute values (KML, GPX). */
fun escapeXml(text: String): String = text
    .replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
    .replace("\"", "&quot;").replace("'", "&apos;")

/** A new file under cache/exports, named after the record code (one record) or the time (several). */
internal fun exportFile(context: Context, records: List<Record>, extension: String): File =
    File(File(context.cacheDir, "exports").apply { mkdirs() },
        "Bearing-" + (records.singleOrNull()?.shortId() ?: System.currentTimeMillis().toString()) + "." + extension)

/**
 * Writes the records in one format ("bearing", "pdf", "csv", "kml", "kmz" or "gpx") to one file
 * under cache/exports and returns it. KML, KMZ and GPX list the located records in capture order.
 */
fun exportRecords(context: Context, store: EvidenceStore, records: List<Record>, format: String): File {
    // PDF returns here, before exportFile is called.
    if (format == "pdf") return exportRecordsPdf(context, store, records, false)
    val file = exportFile(context, records, format)
    // Every other format works on this sorted copy; records without place data are dropped only
    // for KML, KMZ and GPX.
    val sorted = records.sortedWith(RecordComparator(0))
    val located = sorted.filter { it.hasPlaceData() }
    // A lambda, so the KML text is built only for kml and kmz; includePhoto is true only for kmz,
    // whose archive also carries the photos.
    val kml = { includePhoto: Boolean ->
        "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<kml xmlns=\"http://www.opengis.net/kml/2.2\"><Document><name>Bearing export</name>\n" +
            located.joinToString("\n") { KmlPlacemark(includePhoto).invoke(it) as String } + "\n</Document></kml>\n"
    }
    // Each branch writes the whole file, and an unknown format throws IllegalArgumentException
    // without writing anything. In CSV every field is quoted and inner quotes are doubled, e.g. He
    // said "hi" becomes "He said ""hi""", and each row ends with a newline.
    when (format) {
        "bearing" -> file.writeText(MetadataHelpers.json.encodeToString(EvidencePackage.Companion.serializer(), store.buildExportBundle(records)))
        "csv" -> file.writeText("record_id,captured_at,latitude,longitude,accuracy_m,project,operator,note,original_sha256,photo_sha256\n" +
            sorted.joinToString("") { r ->
                listOf(r.recordId(), r.capturedAt(), MetadataHelpers.getStringOrDefault(r.metadata, "latitude", ""),
                    MetadataHelpers.getStringOrDefault(r.metadata, "longitude", ""),
                    MetadataHelpers.getStringOrDefault(r.metadata, "horizontalAccuracy", ""), r.projectName(),
                    r.latestOperatorName(), r.latestNote(), r.seal.sourceImageSHA256, r.seal.imageSHA256)
                    .joinToString(",", postfix = "\n") { "\"" + it.replace("\"", "\"\"") + "\"" }
            })
        "kml" -> file.writeText(kml(false))
        "kmz" -> ZipOutputStream(file.outputStream()).use { zip ->
            zip.putNextEntry(ZipEntry("doc.kml"))
            // doc.kml is the first entry, followed by one photos/<record id>.jpg entry per located
            // record; use closes the archive at the end.
            zip.write(kml(true).toByteArray())
            for (r in located) {
                zip.putNextEntry(ZipEntry("photos/" + r.recordId() + ".jpg"))
                // The preview file is used when the record has one; otherwise the file named by
                // displayName is used.
                zip.write(store.recordFile(r, r.previewFilename ?: r.displayName()).readBytes())
            }
        }
        "gpx" -> file.writeText("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<gpx version=\"1.1\" creator=\"Bearing\" xmlns=\"http://www.topografix.com/GPX/1/1\"><rte>\n" +
            located.joinToString("") { r ->
                "<rtept lat=\"" + r.coordinate.latitude + "\" lon=\"" + r.coordinate.longitude + "\"><time>" + escapeXml(r.capturedAt()) +
                    "</time><name>" + escapeXml(r.sourceLabel()) + "</name></rtept>\n"
            } + "</rte></gpx>\n")
        else -> throw IllegalArgumentException("Unknown export format: " + format)
    }
    return file
}

/** Copies the record's shareable photo (the latest stamped copy when there is one) to cache/exports. */
fun copyPhotoToCache(context: Context, store: EvidenceStore, record: Record): File {
    // The copy keeps the source file's extension and overwrites any earlier copy with the same
    // name.
    val photo = store.recordFile(record, record.displayName())
    return photo.copyTo(exportFile(context, listOf(record), photo.extension), overwrite = true)
}

/** Opens the share sheet for a file under cache/exports; text (a check link) goes along as extra text. */
fun shareFile(context: Context, file: File, text: String?) {
    // The MIME type comes from the file extension, falling back to application/octet-stream; the
    // read grant lets the chosen app open the content URI.
    val send = Intent(Intent.ACTION_SEND)
        .setType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension) ?: "application/octet-stream")
        .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file))
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    if (text != null) send.putExtra(Intent.EXTRA_TEXT, text)
    // FLAG_ACTIVITY_NEW_TASK allows starting the chooser from a context that is not an Activity.
    context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
