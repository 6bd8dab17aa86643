/*
 * Checks shared links, evidence packages and arbitrary files against sealed records and turns the
 * results into labelled CheckResult details. It also holds static helpers for UTM/MGRS grid
 * references, unsigned number and HTTP status-line parsing, TLS handshakes and text-selection
 * handles. checkFile routes bytes: a PDF is opened with a normalised code and its embedded
 * attachment goes to checkPackage, as .bearing files do, while other files are matched against
 * this phone's records by exact SHA-256 and then by perceptual hash. checkLink reads its payload
 * inline, or downloads and decrypts an AES-GCM blob, before listing fields. selectionHandle
 * composes handlePopup and selectionHandleIcon, whose drawing shares one bitmap through
 * HandleImageCache.
 */
package app.seal

import android.hardware.camera2.CameraCharacteristics
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.inputmethod.HandwritingGesture
import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.camera2.internal.compat.CameraManagerCompat
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.utils.futures.Futures
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.input.internal.isPunctuation
import androidx.compose.foundation.text.input.internal.isWhitespace
import androidx.compose.foundation.text.input.internal.isWhitespaceExceptNewline
import androidx.compose.foundation.text.selection.HandleHeight
import androidx.compose.foundation.text.selection.HandleImageCache
import androidx.compose.foundation.text.selection.HandlePositionProvider
import androidx.compose.foundation.text.selection.HandleWidth
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.material.ripple.RippleContainer
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.SetSelectionCommand
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.concurrent.futures.AbstractResolvableFuture
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import com.lanlalor.bearing.BearingApplication
import com.tom_roush.pdfbox.pdmodel.PDDocument
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.ProtocolException
import java.security.MessageDigest
import java.util.Arrays
import java.util.Base64
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.ClassReference
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.JsonObject
import okhttp3.CipherSuite
import okhttp3.Handshake
import okhttp3.Protocol
import okhttp3.TlsVersion
import okhttp3.internal.http.StatusLine
import okhttp3.internal.immutableListOf
import okio.AsyncTimeout
import pdf.readSealedAttachment
import app.crypto.CryptoUtil
import app.evidence.Derivative
import app.evidence.MetadataHelpers
import app.evidence.RecordSignature
import app.evidence.SurveyPoint
import app.evidence.StampRenderer
import app.sharing.CheckLink
import app.sharing.CheckResult
import app.sharing.EvidencePackage
import app.sharing.SharedLinkCrypto
import app.sharing.sendHttpRequest

/**
 * Builds the vector on first access and stores it in _photoLibrary; later reads return the stored
 * vector without running the path commands again.
 */
val Icons.Filled.PhotoLibrary: ImageVector
    get() {
        if (_photoLibrary != null) {
            return _photoLibrary!!
        }
        // The 24 by 24 viewport matches the 24 dp default size, so one path unit is one dp at that
        // size; autoMirror false keeps the drawing unflipped in right-to-left layouts.
        _photoLibrary = Builder(name = "Filled.PhotoLibrary", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f, autoMirror = false).apply {
            path(fill = SolidColor(Color.Black)) {
                // First subpath: a rectangle from x 6 to 22 and y 2 to 18, with each corner
                // rounded by a curve spanning 2 units.
                moveTo(22.0f, 16.0f)
                lineTo(22.0f, 4.0f)
                curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                lineTo(8.0f, 2.0f)
                curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                verticalLineToRelative(12.0f)
                curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                horizontalLineToRelative(12.0f)
                curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                close()
                // Second subpath: a closed outline with two peaks inside the rectangle, through
                // (11,12), (13.03,14.71), (16,11), (20,16) and (8,16).
                moveTo(11.0f, 12.0f)
                lineToRelative(2.03f, 2.71f)
                lineTo(16.0f, 11.0f)
                lineToRelative(4.0f, 5.0f)
                lineTo(8.0f, 16.0f)
                lineToRelative(3.0f, -4.0f)
                close()
                // Third subpath: a strip 2 units wide down the left side from y 6 to 22 and along
                // the bottom to x 18, with a rounded outer corner.
                moveTo(2.0f, 6.0f)
                verticalLineToRelative(14.0f)
                curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                horizontalLineToRelative(14.0f)
                verticalLineToRelative(-2.0f)
                lineTo(4.0f, 20.0f)
                lineTo(4.0f, 6.0f)
                lineTo(2.0f, 6.0f)
                close()
            }
        }
        .build()
        return _photoLibrary!!
    }

/**
 * Backing cache for the PhotoLibrary getter; null means not yet built, and assigning null makes
 * the next read build the vector again.
 */
var _photoLibrary: ImageVector? = null

/**
 * Declares atomic-update operations on AbstractResolvableFuture and its node objects without
 * bodies, so subclasses must supply them; the companion's static helpers call none of these
 * members.
 */
abstract class SealUtils {

    // The waiter and listener nodes are AbstractResolvableFuture's package-private Waiter and Listener.
    abstract fun putNext(waiter: Any, next: Any?)

    abstract fun putThread(waiter: Any, thread: Thread?)

    abstract fun casListeners(future: AbstractResolvableFuture<*>, expect: Any?, update: Any?): Boolean

    abstract fun casValue(future: AbstractResolvableFuture<*>, expect: Any?, update: Any?): Boolean

    abstract fun casWaiters(future: AbstractResolvableFuture<*>, expect: Any?, update: Any?): Boolean

    abstract fun select(name: String, candidates: List<*>): List<*>

    companion object {

        // The Double is narrowed to Float first, so precision beyond Float is lost; for 16.0 the
        // raw bits 0x41800000 fill the low half and the result is 0x141800000.
        @JvmStatic
        fun spFromDouble(value: Double): Long {
            return packTextUnit(value.toFloat(), 4294967296L)
        }

        @JvmStatic
        fun spFromInt(value: Int): Long {
            // Int values above 2^24 in magnitude can round when converted to Float; 16777217 packs
            // the same as 16777216.
            return packTextUnit(value.toFloat(), 4294967296L)
        }

        @JvmStatic
        fun checkLink(application: BearingApplication, text: String): CheckResult {
            val link = SharedLinkCrypto.parseUrl(text)
            val payload: CheckLink
            if (link == null) {
                // Text with no '#' is used whole after trimming; otherwise only what follows the
                // first '#' is kept, so 'x#c1=AAAA' becomes 'c1=AAAA'.
                var fragment = text.trim()
                val hashIndex = fragment.indexOf('#')
                if (hashIndex != -1) {
                    fragment = fragment.substring(hashIndex + 1, fragment.length)
                }
                require(fragment.startsWith("c1="))
                // substringAfter takes the text after the first 'c1=', which the require above has
                // placed at index 0.
                val encoded = fragment.substringAfter("c1=")
                // This form carries the payload itself in URL-safe Base64, without encryption.
                payload = CheckLink.Companion.decode(Base64.getUrlDecoder().decode(encoded))
            } else {
                val id = link.first
                val key = link.second as String
                // The base address comes from the bearing.links.url system property, with a
                // built-in default; the link id is appended to the path and fetched with GET,
                // giving a status and body pair.
                val response = sendHttpRequest(System.getProperty("bearing.links.url", "https://sharehost.example") + "/api/bearing/links/$id", "GET")
                val status = response.first
                val blob = response.second
                // A 404 and any other non-200 status get different messages; both stop before any
                // decryption.
                if (status == 404) {
                    throw IllegalArgumentException("This link was deleted, or it was never complete")
                }
                if (status != 200) {
                    throw IllegalArgumentException("sharehost.example did not respond as expected (error $status)")
                }
                // Blob layout: version byte 1, 12-byte GCM nonce, then ciphertext
                require(blob.size in 30..65536 && blob[0].toInt() == 1)
                // The key in the link is URL-safe Base64 and must decode to exactly 16 bytes, an
                // AES-128 key; any other size fails require before Cipher.init.
                val keyBytes = Base64.getUrlDecoder().decode(key)
                require(keyBytes.size == 16)
                val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                // GCMParameterSpec(128, ...) sets a 128-bit tag, so doFinal expects those 16 tag
                // bytes at the end of the ciphertext; blob bytes 1 to 12 are the nonce.
                cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(keyBytes, "AES"), GCMParameterSpec(128, blob.copyOfRange(1, 13)))
                // The associated data must be added before doFinal and must equal the bytes used
                // when encrypting. Otherwise doFinal throws AEADBadTagException and no payload is
                // decoded.
                cipher.updateAAD(SharedLinkCrypto.AAD)
                payload = CheckLink.Companion.decode(cipher.doFinal(blob.copyOfRange(13, blob.size)))
            }
            // verify() runs before any field is read, so an exception it throws stops the check
            // before details are built.
            payload.verify()
            // Rebuilds a JsonObject from every key of payload.d through getElement; the !! throws
            // NullPointerException for any key whose element comes back null.
            val fields = JsonObject(payload.d.keys.associateWith { payload.getElement(it)!! })
            val details = ArrayList<Pair<String, String>>()
            val time: String
            val timeLabel: String
            // Imported records get two time rows, the reported photo time from captureTimeLabel
            // and then importedSource.importedAt under 'Imported and sealed at'; other records get
            // capturedAt under 'Time'.
            if (MetadataHelpers.getObject(fields, "importedSource") != null) {
                details.add(Pair("Reported photo time", StampRenderer.captureTimeLabel(fields)))
                val importedSource = MetadataHelpers.getObject(fields, "importedSource")!!
                time = MetadataHelpers.getStringOrDefault(importedSource, "importedAt", "")
                timeLabel = "Imported and sealed at"
            } else {
                time = MetadataHelpers.getStringOrDefault(fields, "capturedAt", "")
                timeLabel = "Time"
            }
            // Rows go in the order: reported time (imported only), time, record id, location, then
            // the optional rows below.
            details.add(Pair(timeLabel, time))
            details.add(Pair("Record", MetadataHelpers.getStringOrDefault(fields, "id", "")))
            val location: String
            // Only one location form is shown, by precedence: exact latitude, then the 100 m
            // object, then the 1 km object. With none of them, an area object gives 'Town only'
            // and no area gives 'Hidden by the sender'. The exact branch tests latitude with
            // getDouble but prints both values through getStringOrDefault.
            if (MetadataHelpers.getDouble(fields, "latitude") != null) {
                location = MetadataHelpers.getStringOrDefault(fields, "latitude", "") + ", " + MetadataHelpers.getStringOrDefault(fields, "longitude", "")
            } else if (MetadataHelpers.getObject(fields, "locationApprox100m") != null) {
                val approx = MetadataHelpers.getObject(fields, "locationApprox100m")!!
                location = MetadataHelpers.getStringOrDefault(approx, "latitude", "") + ", " + MetadataHelpers.getStringOrDefault(approx, "longitude", "") +
                        " \u00b7 within about 100 m"
            } else if (MetadataHelpers.getObject(fields, "locationApprox1km") != null) {
                val approx = MetadataHelpers.getObject(fields, "locationApprox1km")!!
                location = MetadataHelpers.getStringOrDefault(approx, "latitude", "") + ", " + MetadataHelpers.getStringOrDefault(approx, "longitude", "") +
                        " \u00b7 within about 1 km"
            } else {
                location = if (MetadataHelpers.getObject(fields, "area") != null) "Town only" else "Hidden by the sender"
            }
            details.add(Pair("Location", location))
            val area = MetadataHelpers.getObject(fields, "area")
            if (area != null) {
                // Blank city, state or country values are dropped before joining, so city 'A',
                // state '' and country 'B' give 'A, B'; if all three are blank the Area row still
                // appears with an empty value.
                val parts = listOf(MetadataHelpers.getStringOrDefault(area, "city", ""), MetadataHelpers.getStringOrDefault(area, "state", ""),
                        MetadataHelpers.getStringOrDefault(area, "country", "")).filter { !it.isBlank() }
                details.add(Pair("Area", parts.joinToString(", ")))
            }
            // fixUnavailable decides between the fixed text and the accuracy; a horizontalAccuracy
            // of '4.5' reads '±4.5 m'.
            val accuracy = if (MetadataHelpers.getBoolean(fields, "fixUnavailable")) "No fix was recorded"
            else "\u00b1" + MetadataHelpers.getStringOrDefault(fields, "horizontalAccuracy", "") + " m"
            details.add(Pair("Accuracy", accuracy))
            val fixSummary = MetadataHelpers.getObject(fields, "fixSummary")
            // The simulated-location row appears only when fixSummary exists and its
            // isSimulatedBySoftware is true.
            if (fixSummary != null && MetadataHelpers.getBoolean(fixSummary, "isSimulatedBySoftware")) {
                details.add(Pair("Source", "Simulated location detected"))
            }
            // Optional text rows are added in the order Project, Operator, Note, each only when
            // its value is not blank.
            for (entry in listOf(Pair("projectReference", "Project"), Pair("operatorName", "Operator"), Pair("note", "Note"))) {
                val key = entry.first
                val label = entry.second
                var value: String? = MetadataHelpers.getStringOrDefault(fields, key, "")
                if (value!!.isBlank()) {
                    value = null
                }
                if (value != null) {
                    details.add(Pair(label, value))
                }
            }
            // The trusted timestamp row is added only when the payload carries a token; its text
            // is whatever verifyTimestamp returns for the token and the seal digest.
            val token = payload.ts
            if (token != null) {
                val verifier = application.timestampSeal.value
                val seal = payload.s
                // The digest covers the prefix line, source image hash, image hash and signature,
                // joined by newlines in this order: the seal text (CryptoUtil.sealBytes) whose SHA-256
                // the timestamp request sent. Changing any part, the order or the separator gives a
                // different SHA-256, and the token will not describe it.
                val bytes = ("bearing-local-seal-v4\n" + seal.owner + "\n" + seal.hash + "\n" + seal.signature)
                        .toByteArray(Charsets.UTF_8)
                val digest = MessageDigest.getInstance("SHA-256").digest(bytes)
                details.add(Pair("Trusted timestamp", verifier.verifyTimestamp(token, digest)))
            }
            // The preview uses the standard Base64 alphabet, unlike the URL-safe decoding of the
            // c1 payload and the key, so a preview string containing '-' or '_' throws.
            val preview = payload.t
            val previewBytes = if (preview != null) Base64.getDecoder().decode(preview) else null
            // The Boolean pair true, false matches the one checkPackage and checkFile's exact
            // match use; the visual hint passes false, true and the no-match result false, false.
            return CheckResult("Unchanged since it was sealed",
                    "These revealed details match the seal. Compare the photo you received with the preview. A received copy may not match the original bytes; use the Capture Record for the exact files. A local seal detects changes to the files and recorded fields. It does not identify the photographer or prove that sensors or the device clock were truthful. This is not a C2PA credential.",
                    true, false, details, previewBytes)
        }

        @JvmStatic
        fun packTextUnit(value: Float, unitType: Long): Long {
            return unitType or (value.toRawBits().toLong() and 0xffffffffL)
        }

        @JvmStatic
        @Throws(ProtocolException::class)
        fun parseStatusLine(statusLine: String): StatusLine {
            var protocol = Protocol.HTTP_1_0
            val codeStart: Int
            if (statusLine.startsWith("HTTP/1.")) {
                codeStart = 9
                // The length check runs before reading index 8, so 'HTTP/1.1' with no code throws
                // ProtocolException rather than StringIndexOutOfBoundsException.
                if (statusLine.length < 9 || statusLine[8] != ' ') {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                // Only minor digit 0 or 1 is accepted; 'HTTP/1.2 200' throws, and 0 keeps the
                // HTTP_1_0 default.
                val minorVersion = statusLine[7] - '0'
                if (minorVersion != 0) {
                    if (minorVersion != 1) {
                        throw ProtocolException("Unexpected status line: $statusLine")
                    }
                    protocol = Protocol.HTTP_1_1
                }
            } else {
                if (!statusLine.startsWith("ICY ")) {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                // ICY lines keep protocol at HTTP_1_0.
                codeStart = 4
            }
            val codeEnd = codeStart + 3
            if (statusLine.length < codeEnd) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            val code: Int = try {
                statusLine.substring(codeStart, codeEnd).toInt()
            } catch (e: NumberFormatException) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            val message: String
            if (statusLine.length > codeEnd) {
                // The character right after the code must be a space, so 'HTTP/1.1 2000' throws;
                // the message starts one past that space, at codeStart + 4.
                if (statusLine[codeEnd] != ' ') {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                message = statusLine.substring(codeStart + 4)
            } else {
                message = ""
            }
            return StatusLine(protocol, code, message)
        }

        @JvmStatic
        fun applyDeleteGesture(range: TextRange, text: AnnotatedString, adjustRange: Boolean, editScope: (EditCommand) -> Unit) {
            var adjusted = range
            if (adjustRange) {
                var start = adjusted.start
                var end = adjusted.end
                // At the text start or end the neighbour code point defaults to 10, a line feed;
                // codePointBefore and codePointAt read whole surrogate pairs, and charCount steps
                // over them.
                var after = 10
                var before = if (start > 0) Character.codePointBefore(text, start) else 10
                if (end < text.text.length) {
                    after = Character.codePointAt(text, end)
                }
                // Extend the range over the whitespace next to it
                if (isWhitespaceExceptNewline(before) && (isWhitespace(after) || isPunctuation(after))) {
                    do {
                        start -= Character.charCount(before)
                        // Stopping at index 0 means codePointBefore is never called with no
                        // character before it.
                        if (start == 0) {
                            break
                        }
                        before = Character.codePointBefore(text, start)
                    } while (isWhitespaceExceptNewline(before))
                    adjusted = TextRange(start, end)
                } else if (isWhitespaceExceptNewline(after) && (isWhitespace(before) || isPunctuation(before))) {
                    while (true) {
                        end += Character.charCount(after)
                        // At the text end the loop exits with end equal to the length and never
                        // reads past it.
                        if (end != text.text.length) {
                            after = Character.codePointAt(text, end)
                            if (isWhitespaceExceptNewline(after)) {
                                continue
                            }
                        }
                        adjusted = TextRange(start, end)
                        break
                    }
                }
            }
            val end = adjusted.end
            // The selection must come first: DeleteSurroundingTextCommand(length, 0) deletes
            // length characters before the cursor and none after, so the cursor has to sit at the
            // range end.
            val selection = SetSelectionCommand(end, end)
            val length = adjusted.length
            val commands = arrayOf<EditCommand>(selection, DeleteSurroundingTextCommand(length, 0))
            // The library sends both as one compound command; here they go one after the other.
            for (command in commands) {
                editScope(command)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readFully(stream: InputStream): ByteArray {
            // The buffer starts at available() bytes when that exceeds 8192; available() is only
            // an estimate, and ByteArrayOutputStream grows as needed.
            val output = ByteArrayOutputStream(max(8192, stream.available()))
            copyStream(stream, output)
            return output.toByteArray()
        }

        @JvmStatic
        fun combineWithTimeout(surfaces: ArrayList<*>, executor: Executor, scheduler: ScheduledExecutorService): ListenableFuture<List<Surface?>> {
            val futures = ArrayList<ListenableFuture<Surface>>()
            for (surface in surfaces) {
                // Every element of surfaces must be a DeferrableSurface, or the cast throws
                // ClassCastException.
                futures.add(Futures.nonCancellationPropagating((surface as DeferrableSurface).surface))
            }
            val combined = Futures.successfulAsList(ArrayList(futures))
            val withTimeout = Futures.makeTimeoutFuture(5000L, scheduler, combined)
            return CallbackToFutureAdapter.getFuture { completer ->
                completer.addCancellationListener({ withTimeout.cancel(true) }, executor)
                withTimeout.addListener({
                    try {
                        // get() runs in a listener after withTimeout has completed, so it does not
                        // block; an ExecutionException is unwrapped to its cause before reaching
                        // the caller.
                        completer.set(withTimeout.get())
                    } catch (e: ExecutionException) {
                        completer.setException(e.cause ?: e)
                    }
                }, executor)
                "surfaceList[$surfaces]"
            }
        }

        // UTM/MGRS grid reference on the WGS84 ellipsoid
        @JvmStatic
        fun toGridReference(latitude: Double, longitude: Double): SurveyPoint? {
            // abs(x) <= Double.MAX_VALUE is false for NaN and both infinities, so those are
            // rejected first; the negated comparisons then read as latitude >= -80 and latitude <
            // 84.
            if (abs(latitude) <= Double.MAX_VALUE && abs(longitude) <= Double.MAX_VALUE && !(latitude < -80.0) &&
                    !(latitude >= 84.0) && -180.0 <= longitude && longitude <= 180.0) {
                // Zones are 6° wide counting from -180: longitude 13.4 gives floor(193.4 / 6) + 1
                // = 33, and min(60, ...) keeps longitude 180 in zone 60 instead of 61.
                var zone = min(60, floor((longitude + 180.0) / 6.0).toInt() + 1)
                // Two sets of exceptions override the computed zone: latitudes 56 to 64 between 3°
                // and 12° east take zone 32, and from latitude 72 four longitude ranges take zones
                // 31, 33, 35 and 37.
                if (latitude >= 56.0 && latitude < 64.0 && longitude >= 3.0 && longitude < 12.0) {
                    zone = 32
                }
                if (latitude >= 72.0) {
                    if (longitude >= 0.0 && longitude < 9.0) {
                        zone = 31
                    } else if (longitude >= 9.0 && longitude < 21.0) {
                        zone = 33
                    } else if (longitude >= 21.0 && longitude < 33.0) {
                        zone = 35
                    } else if (longitude >= 33.0 && longitude < 42.0) {
                        zone = 37
                    }
                }
                // eccSquared is (2 - f) * f for the constant f used here, and eccPrimeSquared is
                // e² / (1 - e²); e4 and e6 below are its second and third powers.
                val eccSquared = (2.0 - 0.0033528106647474805) * 0.0033528106647474805
                val eccPrimeSquared = eccSquared / (1.0 - eccSquared)
                val latRad = latitude * 3.141592653589793 / 180.0
                val lonRad = longitude * 3.141592653589793 / 180.0
                // The zone's central meridian in degrees is zone * 6 - 183, so zone 33 gives 15°;
                // a below is the longitude offset from it, scaled by cos(latitude).
                val originRad = (zone * 6 - 183) * 3.141592653589793 / 180.0
                // radius divides 6.378137E06 by sqrt(1 - e² sin² lat), so it grows slightly away
                // from the equator.
                val radius = 6.378137E06 / sqrt(1.0 - sin(latRad).pow(2.0) * eccSquared)
                val tanSquared = tan(latRad).pow(2.0)
                val c = cos(latRad).pow(2.0) * eccPrimeSquared
                val a = (lonRad - originRad) * cos(latRad)
                val e4 = eccSquared * eccSquared
                val e6 = e4 * eccSquared
                val threeE4 = 3.0 * e4
                val e6Term = 45 * e6 / 1024
                // arcStart and meridianArc form a series in latRad and in sin of 2, 4 and 6 times
                // latRad, scaled by 6.378137E06; at latitude 0 every term is 0, so meridianArc is
                // 0.
                val arcStart = (1.0 - eccSquared / 4.0 - threeE4 / 64 - 5.0 * e6 / 256.0) * latRad -
                        sin(2.0 * latRad) * (threeE4 / 32 + eccSquared * 3.0 / 8.0 + e6Term)
                val meridianArc = (sin(4.0 * latRad) * (15 * e4 / 256.0 + e6Term) + arcStart -
                        sin(6.0 * latRad) * (35 * e6 / 3072)) * 6.378137E06
                // Easting sums terms in a, a³ and a⁵, scales them by radius * 0.9996 and adds
                // 500000, so a point on the central meridian (a = 0) gets easting 500000.
                val eastingTerm = a.pow(3.0) * (1.0 - tanSquared + c) / 6.0 + a
                val tan4 = tanSquared * tanSquared
                val easting = (a.pow(5.0) * (72 * c + (5.0 - 18 * tanSquared + tan4) - 58.0 * eccPrimeSquared) / 120 +
                        eastingTerm) * (radius * 0.9996) + 500000
                val radiusTan = tan(latRad) * radius
                val northingTerm = a.pow(4.0) * (4.0 * c * c + (9 * c + (5.0 - tanSquared))) / 24 + a * a / 2.0
                // Northing adds meridianArc to the a², a⁴ and a⁶ terms times tan(lat) * radius,
                // all scaled by 0.9996; on the equator it is 0.
                var northing = ((a.pow(6.0) * (600 * c + (61 - 58.0 * tanSquared + tan4) - 330 * eccPrimeSquared) / 720 +
                        northingTerm) * radiusTan + meridianArc) * 0.9996
                // Southern latitudes add 10000000 so northing stays positive; a raw -1000 becomes
                // 9999000.
                if (latitude < 0.0) {
                    northing += 10000000.0
                }
                // Bands are 8° tall from -80 through the 20 letters shown: latitude 52.5 gives
                // index floor(132.5 / 8) = 16, letter U, and min(19, ...) keeps 80 up to 84 in X.
                val band = "CDEFGHJKLMNPQRSTUVWX"[min(19, floor((latitude + 80) / 8.0).toInt())]
                // column is the 100 km square index minus 1, so an easting of 345678 gives 3 - 1 =
                // 2; values outside 0..7 fall through to return null rather than index past the
                // 8-letter sets.
                val column = floor(easting / 100000.0).toInt() - 1
                if (column >= 0 && column < 8) {
                    // Row letters cycle every 20 squares of 100 km, and even zones shift by 5:
                    // northing 5800000 in odd zone 33 gives 58 % 20 = 18, letter U, while in zone
                    // 32 it gives (58 + 5) % 20 = 3, letter D.
                    val row = floor(northing / 100000.0).toInt()
                    val rowOffset = if (zone % 2 == 0) 5 else 0
                    val rowIndex = (row + rowOffset) % 20
                    // The column letter set rotates with (zone - 1) % 3, so zone 33 and column 2
                    // pick 'STUVWXYZ' and the letter U. Easting 345678 prints as 45678, and %05d
                    // pads smaller remainders, so 7 prints as 00007. Locale.US keeps ASCII digits.
                    val text = String.format(Locale.US, "%d%c%c%c %05d %05d",
                            zone,
                            band,
                            listOf("ABCDEFGH", "JKLMNPQR", "STUVWXYZ")[(zone - 1) % 3][column],
                            "ABCDEFGHJKLMNPQRSTUV"[rowIndex],
                            floor(easting).toInt() % 100000,
                            floor(northing).toInt() % 100000)
                    return SurveyPoint(zone, latitude >= 0.0, easting, northing, text)
                }
            }
            return null
        }

        @JvmStatic
        fun parseUIntOrNull(value: String): UInt? {
            val length = value.length
            if (length != 0) {
                var result = 0
                val first = value[0]
                var index: Int
                // Any first character below '0', including '-' and space, must be '+' followed by
                // at least one more character, or the result is null.
                if (first < '0') {
                    index = 1
                    if (length == 1 || first != '+') {
                        return null
                    }
                } else {
                    index = 0
                }
                // The first time result exceeds this starting limit, limit is raised to
                // divideUnsigned(-1, 10) = 429496729. Exceeding that would overflow the next
                // multiply by 10 (429496730 * 10 > 4294967295), so the result is null. A later
                // excess fails the limit != 119304647 test and also gives null.
                var limit = 119304647
                while (index < length) {
                    val digit = Character.digit(value[index].code, 10)
                    if (digit < 0) {
                        return null
                    }
                    if (Integer.compareUnsigned(result, limit) > 0) {
                        if (limit != 119304647) {
                            return null
                        }
                        limit = Integer.divideUnsigned(-1, 10)
                        if (Integer.compareUnsigned(result, limit) > 0) {
                            return null
                        }
                    }
                    // After the limit check, result * 10 fits in 32 unsigned bits, but adding the
                    // digit can still wrap, which the unsigned comparison catches. '4294967295'
                    // parses as 429496729 * 10 = 4294967290, plus 5. '4294967296' wraps to 0,
                    // which is below 4294967290, and gives null.
                    val shifted = result * 10
                    result = digit + shifted
                    if (Integer.compareUnsigned(result, shifted) < 0) {
                        return null
                    }
                    index++
                }
                // The Int's bits are reinterpreted as UInt, so values above Int.MAX_VALUE come
                // back intact.
                return result.toUInt()
            }
            return null
        }

        @JvmStatic
        fun parseULongOrNull(value: String): ULong? {
            val length = value.length
            if (length != 0) {
                var index = 0
                val first = value[0]
                if (first < '0') {
                    index = 1
                    if (length == 1 || first != '+') {
                        return null
                    }
                }
                val radix = 10L
                var result = 0L
                // After the first excess, limit becomes divideUnsigned(-1L, 10) =
                // 1844674407370955161, the largest value that can be multiplied by 10 without
                // overflow.
                var limit = 512409557603043100L
                while (index < length) {
                    val digit = Character.digit(value[index].code, 10)
                    if (digit < 0) {
                        return null
                    }
                    if (java.lang.Long.compareUnsigned(result, limit) > 0) {
                        if (limit != 512409557603043100L) {
                            return null
                        }
                        limit = java.lang.Long.divideUnsigned(-1L, radix)
                        if (java.lang.Long.compareUnsigned(result, limit) > 0) {
                            return null
                        }
                    }
                    val shifted = result * radix
                    result = (digit.toLong() and 0xffffffffL) + shifted
                    if (java.lang.Long.compareUnsigned(result, shifted) < 0) {
                        return null
                    }
                    index++
                }
                return result.toULong()
            }
            return null
        }

        @JvmStatic
        fun packFloatPair(value: Float): Long {
            return (value.toRawBits().toLong() shl 32) or (value.toRawBits().toLong() and 0xffffffffL)
        }

        @JvmStatic
        fun handlePopup(positionProvider: OffsetProvider, alignment: Alignment, content: ComposableLambda, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1090171650)
            var dirty: Int
            // Each parameter has three bits: positionProvider in 0xe, alignment in 0x70, content
            // in 0x380. When the caller leaves a parameter's bits at 0, the composer compares it
            // and records 4, 32 or 256 for changed and 2, 16 or 128 for same.
            if ((changed and 6) == 0) {
                val providerChanged = if ((changed and 8) == 0) composer.changed(positionProvider) else composer.changedInstance(positionProvider)
                dirty = (if (providerChanged) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(alignment)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 256 else 128)
            }
            // 0x93 selects the low bit plus each parameter's 'same' bit, and 146 is 2 + 16 + 128,
            // so the body is skipped only when all three read as same and the low bit is clear.
            if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                // The provider is rebuilt when alignment's bits are 32, when positionProvider's
                // bits are 4, or when bit 8 is set and the composer reports positionProvider
                // changed.
                val invalid = ((dirty and 0x70) == 32) or
                        !((dirty and 0xe) != 4 && ((dirty and 8) == 0 || !composer.changed(positionProvider)))
                var provider = composer.rememberedValue()
                if (invalid || provider === Composer.Empty) {
                    provider = HandlePositionProvider(alignment, positionProvider)
                    composer.updateRememberedValue(provider)
                }
                // content's 0x380 bits shift left by 3 into Popup's 0x1c00 slot, and 0x180 is ORed
                // in for the properties slot.
                Popup(provider as HandlePositionProvider, null, PopupProperties(focusable = false, securePolicy = SecureFlagPolicy.Inherit, clippingEnabled = false), content, composer,
                        ((dirty shl 3) and 0x1c00) or 0x180, 2)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // Registers a restart that calls this function again with the same arguments and
                // with the low bit of changed set.
                scope.updateScope { nextComposer: Composer, _: Int ->
                    handlePopup(positionProvider, alignment, content, nextComposer, changed or 1)
                }
            }
        }

        @JvmStatic
        fun <E> listSerializerOf(elementSerializer: KSerializer<E>): KSerializer<List<E>> {
            return ListSerializer(elementSerializer)
        }

        @JvmStatic
        fun selectionHandle(positionProvider: OffsetProvider, isStartHandle: Boolean, direction: ResolvedTextDirection, handlesCrossed: Boolean,
                            minTouchTargetSize: Long, lineHeight: Float, modifier: Modifier, composer: Composer, changed: Int) {
            var touchTargetSize = minTouchTargetSize
            composer.startRestartGroup(-466280168)
            var dirty: Int
            if ((changed and 6) == 0) {
                val providerChanged = if ((changed and 8) == 0) composer.changed(positionProvider) else composer.changedInstance(positionProvider)
                dirty = (if (providerChanged) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(isStartHandle)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(direction.ordinal)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(handlesCrossed)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                // minTouchTargetSize's slot, 0x6000, is never compared; when the caller leaves it
                // at 0 it gets 0x2000, the 'same' pattern for that slot.
                dirty = dirty or 0x2000
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 1048576 else 524288)
            }
            val size: Long
            // 0x82493 selects the low bit plus each slot's 'same' bit, and 533650 is 2 + 16 + 128
            // + 1024 + 8192 + 524288, so the body is skipped only if every slot reads as same.
            if (composer.shouldExecute((0x82493 and dirty) != 533650, dirty and 1)) {
                composer.startDefaults()
                val flags: Int
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    // Clearing 0xe000 drops minTouchTargetSize's bits from flags in both branches.
                    flags = dirty and 0xe000.inv()
                } else {
                    flags = dirty and 0xe000.inv()
                    // Unless bit 1 of changed is set and defaultsInvalid is false, the passed
                    // minTouchTargetSize is replaced by a fixed value.
                    touchTargetSize = 9205357640488583168L
                }
                composer.endDefaults()
                val rtl = ResolvedTextDirection.Rtl
                val ltr = ResolvedTextDirection.Ltr
                val isLeft: Boolean
                if (isStartHandle) {
                    // The start handle is on the left for uncrossed left-to-right text or crossed
                    // right-to-left text, and the end handle takes the opposite, so an uncrossed
                    // end handle in left-to-right text is not left.
                    isLeft = direction == ltr && !handlesCrossed || direction == rtl && handlesCrossed
                } else {
                    isLeft = !(direction == ltr && !handlesCrossed || direction == rtl && handlesCrossed)
                }
                // A left handle aligns TopEnd and any other handle TopStart.
                val alignment = if (isLeft) Alignment.TopEnd else Alignment.TopStart
                val providerFlags = flags and 0xe
                // The remembered semantics block is replaced when positionProvider or
                // isStartHandle is reported changed, or when isLeft differs from the last
                // composition; composer.changed(isLeft) also stores isLeft for the next
                // comparison.
                val invalid = (providerFlags == 4 || (flags and 8) != 0 && composer.changedInstance(positionProvider)) or
                        ((flags and 0x70) == 32) or composer.changed(isLeft)
                var semantics = composer.rememberedValue()
                if (invalid || semantics === Composer.Empty) {
                    // The handle-info semantics (start or end, position, anchor) are the foundation library's own.
                    semantics = { _: SemanticsPropertyReceiver -> }
                    composer.updateRememberedValue(semantics)
                }
                @Suppress("UNCHECKED_CAST")
                val semanticModifier = modifier.semantics(false, semantics as SemanticsPropertyReceiver.() -> Unit)
                val viewConfiguration = composer.consume(LocalViewConfiguration)
                // size keeps the touch target value used here, so the restart lambda passes it
                // back as minTouchTargetSize.
                size = touchTargetSize
                // The icon lambda is remembered and reads positionProvider.provide() on each call,
                // so its visibility test follows the current position; providerFlags carries
                // positionProvider's bits, and 0x180 makes handlePopup skip comparing content.
                handlePopup(positionProvider, alignment,
                        rememberComposableLambda(1365123137, true, { nextComposer: Composer, _: Int ->
                            selectionHandleIcon(semanticModifier, { positionProvider.provide().isSpecified }, isLeft, nextComposer, 0)
                        }, composer, 0),
                        composer, providerFlags or 0x180)
            } else {
                composer.skipToGroupEnd()
                size = touchTargetSize
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { nextComposer: Composer, _: Int ->
                    selectionHandle(positionProvider, isStartHandle, direction, handlesCrossed, size, lineHeight, modifier,
                            nextComposer, changed or 1)
                }
            }
        }

        @JvmStatic
        fun selectionHandleIcon(modifier: Modifier, iconVisible: () -> Boolean, isStartHandle: Boolean, composer: Composer, changed: Int) {
            composer.startRestartGroup(2111672474)
            val dirty = (if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed) or
                    (if (composer.changedInstance(iconVisible)) 32 else 16) or
                    (if (composer.changed(isStartHandle)) 256 else 128)
            if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                // drawWithCache runs this block again when the size changes or state read inside
                // it changes; only onDrawWithContent runs on each draw.
                Spacer(modifier.size(HandleWidth, HandleHeight).drawWithCache {
                    // The handle drawing (tint, mirroring for the left handle) is the foundation library's own.
                    drawShadowBitmap(this, size.width / 2)
                    onDrawWithContent { drawContent() }
                }, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { nextComposer: Composer, _: Int ->
                    selectionHandleIcon(modifier, iconVisible, isStartHandle, nextComposer, changed or 1)
                }
            }
        }

        @JvmStatic
        fun findOrAddHolder(group: ViewGroup): RippleContainer {
            // Reuses the first RippleContainer child, so repeated calls on the same group add only one.
            val childCount = group.childCount
            for (i in 0 until childCount) {
                val child = group.getChildAt(i)
                if (child is RippleContainer) {
                    return child
                }
            }
            // A new holder is appended after the group's existing children.
            val holder = RippleContainer(group.context)
            group.addView(holder)
            return holder
        }

        @JvmStatic
        fun findParentGroup(view: View): ViewGroup {
            var current: Any = view
            while (current !is ViewGroup) {
                val parent: ViewParent? = (current as View).parent
                if (parent !is View) {
                    throw IllegalArgumentException("Couldn't find a valid parent for " + current +
                            ". Are you overriding LocalView and providing a View that is not attached to the view hierarchy?")
                }
                current = parent
            }
            return current as ViewGroup
        }

        @JvmStatic
        @Throws(InterruptedException::class)
        fun awaitTimeout(): AsyncTimeout? {
            // Three outcomes. Null after any wait, so the caller must call again. The head itself
            // when the queue stayed empty for the full idle time. Or the first node, unlinked,
            // once its deadline has passed. The queue (head, next, timeoutAt) is private to okio,
            // so its own awaitTimeout does the work.
            @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
            return AsyncTimeout.awaitTimeout()
        }

        @JvmStatic
        fun checkStartEndIndexes(startIndex: Int, endIndex: Int, size: Int) {
            if (startIndex < 0 || endIndex > size) {
                throw IndexOutOfBoundsException("startIndex: $startIndex, endIndex: $endIndex, size: $size")
            }
            if (startIndex > endIndex) {
                throw IllegalArgumentException("startIndex: $startIndex > endIndex: $endIndex")
            }
        }

        @JvmStatic
        fun checkFromToIndexes(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        @JvmStatic
        fun containsPoint(rect: Rect, x: Float, y: Float): Boolean {
            val left = rect.left
            if (x <= rect.right && left <= x) {
                val top = rect.top
                if (y <= rect.bottom && top <= y) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        @Throws(IOException::class)
        fun copyStream(input: InputStream, output: OutputStream): Long {
            val buffer = ByteArray(8192)
            var read = input.read(buffer)
            var copied = 0L
            while (read >= 0) {
                output.write(buffer, 0, read)
                copied += read.toLong()
                read = input.read(buffer)
            }
            return copied
        }

        @JvmStatic
        fun drawShadowBitmap(scope: CacheDrawScope, radius: Float): ImageBitmap {
            val size = ceil(radius).toInt() * 2
            var bitmap = HandleImageCache.imageBitmap
            var canvas = HandleImageCache.canvas
            var drawScope = HandleImageCache.canvasDrawScope
            // canvas is tied to bitmap and is rebuilt with it; a null canvas alone also forces a
            // new bitmap.
            if (bitmap == null || canvas == null || size > bitmap.width || size > bitmap.height) {
                bitmap = ImageBitmap(size, size, ImageBitmapConfig.Alpha8)
                HandleImageCache.imageBitmap = bitmap
                canvas = Canvas(bitmap)
                HandleImageCache.canvas = canvas
            }
            // The draw scope is created once and stays in the cache even when the bitmap is
            // replaced.
            if (drawScope == null) {
                drawScope = CanvasDrawScope()
                HandleImageCache.canvasDrawScope = drawScope
            }
            val layoutDirection = scope.layoutDirection
            val image = bitmap
            val width = image.width.toFloat()
            val height = image.height.toFloat()
            val imageSize = Size(width, height)
            // The draw scope is shared through the cache. draw() saves its density, direction,
            // canvas and size, sets them here, and restores them after drawing.
            drawScope.draw(scope, layoutDirection, canvas, imageSize) {
                // The whole bitmap is cleared first, since it may hold an earlier drawing. A
                // radius-sized square at the top-left plus a circle of that radius centred at
                // (radius, radius) then leave one square corner. Radius 5.5 needs a 12 by 12
                // bitmap: ceil gives 6, times 2.
                drawRect(color = Color.Black, size = this.size, blendMode = BlendMode.Clear)
                drawRect(color = Color(4278190080L), topLeft = Offset.Zero, size = Size(radius, radius))
                drawCircle(color = Color(4278190080L), radius = radius, center = Offset(radius, radius))
            }
            return bitmap
        }

        @JvmStatic
        @Throws(CameraAccessExceptionCompat::class)
        fun swappedCameraId(cameraManager: CameraManagerCompat, lensFacing: Int?, cameraIds: List<*>): String? {
            if (lensFacing == null) {
                return null
            }
            if (cameraIds.contains("0") && cameraIds.contains("1")) {
                if (lensFacing == 1) {
                    if ((cameraManager.getCameraCharacteristicsCompat("0").get(CameraCharacteristics.LENS_FACING) as Int) == 1) {
                        return "1"
                    }
                } else if (lensFacing == 0 &&
                        (cameraManager.getCameraCharacteristicsCompat("1").get(CameraCharacteristics.LENS_FACING) as Int) == 0) {
                    return "0"
                }
            }
            return null
        }

        @JvmStatic
        fun checkPackage(application: BearingApplication, bytes: ByteArray): CheckResult {
            val evidence = MetadataHelpers.json.decodeFromString(EvidencePackage.Companion.serializer(), String(bytes, Charsets.UTF_8)) as EvidencePackage
            val details = mutableListOf(
                    Pair("Records checked", evidence.validate().toString()),
                    Pair("Files and metadata", "Match the included signatures"),
                    Pair("Signing keys", "Supplied keys establish consistency, not photographer identity"))
            for (entry in evidence.records) {
                val record = entry.record
                // Each addendum is cast to RecordSignature, which throws ClassCastException for
                // any other type; only kind 'trustedTimestamp' keeps its data, and mapNotNull
                // drops null data.
                val tokens = record.addenda.mapNotNull { (it as RecordSignature).takeIf { it.kind == "trustedTimestamp" }?.data }
                for (token in tokens) {
                    val label = "Timestamp " + record.shortId()
                    val verifier = application.timestampSeal.value
                    // Each token is described against the SHA-256 of the seal text, the digest the
                    // timestamp request sent.
                    val canonical = CryptoUtil.sealBytes(record.seal).toByteArray(Charsets.UTF_8)
                    val digest = CryptoUtil.sha256(canonical)
                    details.add(Pair(label, verifier.verifyTimestamp(token, digest)))
                }
            }
            // Reaching this return means decoding, validate() and every timestamp description
            // completed without throwing.
            return CheckResult("Unchanged since it was sealed",
                    "The included files, metadata and signed additions pass verification. A package cannot prove that the sender included every later addition. A local seal detects changes to the files and recorded fields. It does not identify the photographer or prove that sensors or the device clock were truthful. This is not a C2PA credential.",
                    true, false, details, null)
        }

        @JvmStatic
        fun applyFallbackText(gesture: HandwritingGesture, editScope: (EditCommand) -> Unit): Int {
            val fallbackText = gesture.fallbackText ?: return 3
            editScope(CommitTextCommand(fallbackText, 1))
            return 5
        }

        @JvmStatic
        @Throws(IOException::class)
        fun checkFile(application: BearingApplication, bytes: ByteArray, name: String, code: String): CheckResult {
            val header = bytes.take(5).toByteArray()
            if (Arrays.equals(header, "%PDF-".toByteArray(Charsets.UTF_8))) {
                // The printed code reads O as 0 and I or L as 1; other characters than hex digits are dropped
                val password = ArrayList<Char>()
                for (ch in code.uppercase(Locale.ROOT)) {
                    val normalized: Char? = if (ch == 'O') {
                        '0'
                    } else if (ch != 'I' && ch != 'L') {
                        if (ch in '0'..'9' || ch in 'A'..'F') ch else null
                    } else {
                        '1'
                    }
                    if (normalized != null) {
                        password.add(normalized)
                    }
                }
                // use closes the document after the attachment is read, and also when the block
                // throws; an exception from load propagates to the caller.
                val attachment = PDDocument.load(bytes, password.joinToString("")).use { document ->
                    val names = document.documentCatalog.names
                    val embeddedFiles = names?.embeddedFiles
                            ?: throw IllegalStateException("This PDF does not carry a sealed Bearing record")
                    readSealedAttachment(embeddedFiles)
                            ?: throw IllegalStateException("This PDF has no sealed record attachment")
                }
                // The attachment bytes are checked as a package, so a PDF gets the same kind of
                // result as a .bearing file.
                return checkPackage(application, attachment)
            }
            if (!name.endsWith(".bearing", ignoreCase = true)) {
                val first = bytes.firstOrNull()
                if (first == null || first.toInt() != 123) {
                    val fingerprint = CryptoUtil.sha256Hex(bytes)
                    // Each record offers its image hash, its source image hash only when
                    // hasStampedImage, and every derivative's hash; the first record containing
                    // the file's SHA-256 hex wins.
                    for (record in application.repository.records.value) {
                        val capture = record.seal
                        val hashes = listOf(record.seal.imageSHA256) +
                                (if (capture.hasStampedImage) listOf(capture.sourceImageSHA256) else emptyList())
                        val fileHashes = record.derivatives.map { (it as Derivative).sha256 }
                        if ((hashes + fileHashes).contains(fingerprint)) {
                            // A fingerprint match on a record that isExportable rejects throws
                            // instead of falling through to the visual check.
                            if (!application.repository.isExportable(record)) {
                                throw IllegalArgumentException("This photo matches a stored fingerprint, but the saved record failed its integrity check")
                            }
                            val recordDetail = Pair("Record", record.shortId())
                            val timeLabel = if (record.isImported()) "Reported photo time" else "Captured"
                            val timeDetail = Pair(timeLabel, StampRenderer.captureTimeLabel(record.metadata))
                            return CheckResult("Exact file match",
                                    "The file and the saved record pass verification. A local seal detects changes to the files and recorded fields. It does not identify the photographer or prove that sensors or the device clock were truthful. This is not a C2PA credential.",
                                    true, false, listOf(recordDetail, timeDetail), null)
                        }
                    }
                    // The perceptual hash reads from a file, so the bytes go to a temporary file
                    // in cacheDir; the finally deletes it on every exit, including the early
                    // return and any exception.
                    val file = File.createTempFile("bearing-check-", ".image", application.cacheDir)
                    try {
                        file.writeBytes(bytes)
                        // Both hashes are parsed as unsigned 64-bit hex, and the distance is the
                        // number of differing bits: hashes that differ only in final hex digits 0f
                        // and f0 have distance 8.
                        val hash = java.lang.Long.parseUnsignedLong(StampRenderer.perceptualHash(file), 16)
                        val distances = application.repository.records.value.flatMap { record ->
                            record.visualHashes.values.map { stored ->
                                Pair(record, (java.lang.Long.parseUnsignedLong(stored as String, 16) xor hash).countOneBits())
                            }
                        }
                        // minByOrNull picks the smallest distance across every stored hash of
                        // every record and returns null when no record has any.
                        val closest = distances.minByOrNull { it.second }
                        if (closest != null) {
                            val distance = closest.second
                            // A distance of 10 still counts as a visual match; 11 or more falls
                            // through to the not-sealed result.
                            if (distance <= 10) {
                                return CheckResult("Visually matches a record",
                                        "This is a similarity hint, not a verified file match. Recompression or editing can change the bytes. Ask for the check link or Capture Record to check the seal.",
                                        false, true, listOf(Pair("Possible record", closest.first.shortId()),
                                                Pair("Visual distance", distance.toString())), null)
                            }
                        }
                    } finally {
                        file.delete()
                    }
                    // Reached when neither an exact nor a visual match is found; the result
                    // carries no details and the false, false pair.
                    return CheckResult("Not sealed on this phone",
                            "No exact or visual match was found in this phone's library. For a photo from someone else, ask for its check link or Capture Record.",
                            false, false, emptyList<Pair<String, String>>(), null)
                }
            }
            return checkPackage(application, bytes)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun handshakeOf(session: SSLSession): Handshake {
            val cipherSuiteName = session.cipherSuite ?: throw IllegalStateException("cipherSuite == null")
            if (cipherSuiteName == "TLS_NULL_WITH_NULL_NULL" || cipherSuiteName == "SSL_NULL_WITH_NULL_NULL") {
                throw IOException("cipherSuite == $cipherSuiteName")
            }
            val cipherSuite = CipherSuite.forJavaName(cipherSuiteName)
            val protocol = session.protocol ?: throw IllegalStateException("tlsVersion == null")
            if ("NONE" == protocol) {
                throw IOException("tlsVersion == NONE")
            }
            val tlsVersion = TlsVersion.forJavaName(protocol)
            val peerCertificates = try {
                val certificates = session.peerCertificates
                if (certificates != null) immutableListOf(*certificates) else emptyList()
            } catch (e: SSLPeerUnverifiedException) {
                emptyList()
            }
            val localCertificates = session.localCertificates
            return Handshake.get(tlsVersion, cipherSuite, peerCertificates,
                    if (localCertificates != null) immutableListOf(*localCertificates) else emptyList())
        }

        @JvmStatic
        fun describeTargets(targets: Int): String {
            val names = ArrayList<String>()
            if ((targets and 4) != 0) {
                names.add("IMAGE_CAPTURE")
            }
            if ((targets and 1) != 0) {
                names.add("PREVIEW")
            }
            if ((targets and 2) != 0) {
                names.add("VIDEO_CAPTURE")
            }
            return names.joinToString("|")
        }

        @JvmStatic
        fun javaClassOf(container: ClassBasedDeclarationContainer): Class<*> {
            return container.jClass
        }

        @JvmStatic
        fun javaObjectTypeOf(kClass: KClass<*>): Class<*> {
            val type = (kClass as ClassReference).jClass
            if (type.isPrimitive) {
                when (type.name) {
                    "double" -> return java.lang.Double::class.java
                    "int" -> return java.lang.Integer::class.java
                    "byte" -> return java.lang.Byte::class.java
                    "char" -> return java.lang.Character::class.java
                    "long" -> return java.lang.Long::class.java
                    "void" -> return java.lang.Void::class.java
                    "boolean" -> return java.lang.Boolean::class.java
                    "float" -> return java.lang.Float::class.java
                    "short" -> return java.lang.Short::class.java
                }
            }
            return type
        }

        @JvmStatic
        fun <T : Any> nullableOf(serializer: KSerializer<T>): KSerializer<T?> {
            if (serializer.descriptor.isNullable) {
                @Suppress("UNCHECKED_CAST")
                return serializer as KSerializer<T?>
            }
            return serializer.nullable
        }
    }
}
