/*
 * Implements five unrelated behaviours behind one three-argument function, selected by kind. Kinds
 * 0 to 2 are composable bodies: a credits section whose link rows get actions built from a
 * UriHandler, a sealed-record summary whose time proof is verified on the IO dispatcher through
 * produceState, and a verification prompt whose button action wraps an activity-result launcher.
 * Each composable body skips itself when the composer allows and keeps its click handlers in
 * remembered slots. Kind 3 resolves a SpanStyle's font through a resolver function and sets it as
 * a typeface span. Any other kind forwards pointer drag movement to a DragGestureNode's event
 * channel and to a velocity tracker.
 */
package app.ui

import android.graphics.Typeface
import android.text.Spannable
import android.text.style.TypefaceSpan
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.DragGestureNode
import androidx.compose.foundation.gestures.canDrag
import androidx.compose.foundation.gestures.isListeningForEvents
import androidx.compose.foundation.gestures.startListeningForEvents
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.crypto.fingerprint
import app.crypto.unb64
import app.evidence.Record
import com.lanlalor.bearing.BearingApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withContext

/**
 * kind picks one branch of invoke, and state and extra hold different types per kind: for example
 * a UriHandler and a MutableState for kind 0, and a DragGestureNode and a VelocityTracker for any
 * kind above 3.
 */
class DetailSection(
    private val kind: Int,
    private val state: Any?,
    private val extra: Any?,
) : (Any?, Any?, Any?) -> Unit {

    /**
     * In the composable branches (0 to 2) first is unused, second is the Composer and third the
     * change flags. In kind 3 the arguments are the SpanStyle and the start and end offsets. In
     * the drag branch they are the current change, the previous change and an offset.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?) {
        when (kind) {
            0 -> {
                val links = state as UriHandler
                @Suppress("UNCHECKED_CAST")
                val licenseState = extra as MutableState<Any?>
                val composer = second as Composer
                val flags = third as Int
                // When the composer reports nothing to redo, skipToGroupEnd keeps the previous
                // output instead of running the body.
                if (composer.shouldExecute((flags and 0x11) != 0x10, flags and 1)) {
                    // The three credit paragraphs are fixed text, separated by 12 dp spacers, with
                    // 8 dp before the link rows.
                    Text(text = "Offline place names: GeoNames (geonames.org), CC BY 4.0. Nearest place, state and country are derived and can be uncertain near borders.")
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(text = "Maps use MapLibre Native and OpenFreeMap, with © OpenMapTiles and © OpenStreetMap contributors. Free street maps need no account, API key or billing setup. Satellite imagery is unavailable. Stamps use an offline locator plate.")
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(text = "DIGIPIN is the India Post digital address grid. Plus Codes are Open Location Codes. Solar position uses NOAA equations; survey grids use WGS84. Built with Android Jetpack, PDFBox Android, Bouncy Castle and ZXing.")
                    Spacer(modifier = Modifier.height(8.dp))
                    // Link handlers are remembered and rebuilt only when the link handler changes.
                    val geoNamesChanged = composer.changed(links)
                    // rememberedValue returns slots in call order, so the five remember steps
                    // below must keep their order and must not become conditional, or each handler
                    // would read another handler's slot.
                    var onGeoNames = composer.rememberedValue()
                    if (geoNamesChanged || onGeoNames == Composer.Empty) {
                        onGeoNames = LinkAction(links, 0)
                        composer.updateRememberedValue(onGeoNames)
                    }
                    CreditLink(
                        heading = "GeoNames · CC BY 4.0",
                        onClick = onGeoNames as () -> Unit,
                    )
                    val openFreeMapChanged = composer.changed(links)
                    var onOpenFreeMap = composer.rememberedValue()
                    if (openFreeMapChanged || onOpenFreeMap == Composer.Empty) {
                        onOpenFreeMap = LinkAction(links, 1)
                        composer.updateRememberedValue(onOpenFreeMap)
                    }
                    CreditLink(
                        heading = "OpenFreeMap",
                        onClick = onOpenFreeMap as () -> Unit,
                    )
                    val openMapTilesChanged = composer.changed(links)
                    var onOpenMapTiles = composer.rememberedValue()
                    if (openMapTilesChanged || onOpenMapTiles == Composer.Empty) {
                        onOpenMapTiles = LinkAction(links, 2)
                        composer.updateRememberedValue(onOpenMapTiles)
                    }
                    CreditLink(
                        heading = "OpenMapTiles",
                        onClick = onOpenMapTiles as () -> Unit,
                    )
                    val openStreetMapChanged = composer.changed(links)
                    var onOpenStreetMap = composer.rememberedValue()
                    if (openStreetMapChanged || onOpenStreetMap == Composer.Empty) {
                        onOpenStreetMap = LinkAction(links, 3)
                        composer.updateRememberedValue(onOpenStreetMap)
                    }
                    CreditLink(
                        heading = "OpenStreetMap attribution",
                        onClick = onOpenStreetMap as () -> Unit,
                    )
                    // Unlike the four link handlers, this one has no change check, so it is built
                    // once for its slot and keeps the first licenseState it captured.
                    var onMapLibreLicense = composer.rememberedValue()
                    if (onMapLibreLicense == Composer.Empty) {
                        onMapLibreLicense = StateSetter(licenseState, 2)
                        composer.updateRememberedValue(onMapLibreLicense)
                    }
                    CreditLink(
                        heading = "MapLibre Native license",
                        onClick = onMapLibreLicense as () -> Unit,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val record = state as Record
                val application = extra as BearingApplication
                val composer = second as Composer
                val flags = third as Int
                if (composer.shouldExecute((flags and 0x11) != 0x10, flags and 1)) {
                    // The four rows read the seal directly; the key row shows a fingerprint of the
                    // base64-decoded public key, not the key text itself.
                    val recordId = record.recordId()
                    val seal = record.seal
                    LabeledValue(label = "Record", value = recordId)
                    LabeledValue(label = "Key fingerprint", value = fingerprint(unb64(seal.publicKeyBase64)))
                    LabeledValue(label = "Original SHA-256", value = seal.sourceImageSHA256)
                    LabeledValue(label = "Metadata root", value = seal.metadataSHA256)
                    // The latest trusted timestamp event, if any, is the proof to resolve.
                    val proof = record.events.lastOrNull { it.type == "trustedTimestamp" }?.payload
                    // Any change in proof, application or record rebuilds the producer lambda.
                    // However, produceState restarts its coroutine only when key1, the proof,
                    // changes, so a rebuilt lambda alone runs only at the next restart.
                    val changed = composer.changed(proof) or composer.changed(application) or composer.changed(record)
                    var producer = composer.rememberedValue()
                    if (changed || producer == Composer.Empty) {
                        // Verifies the token on IO (SignatureCoroutine kind 0) and produces the
                        // "Time proof" text; no token produces null.
                        val timeProof: suspend ProduceStateScope<String?>.() -> Unit = {
                            @Suppress("UNCHECKED_CAST")
                            value = withContext(Dispatchers.IO, SignatureCoroutine(proof, application, record, null) as suspend CoroutineScope.() -> Any?) as String?
                        }
                        producer = timeProof
                        composer.updateRememberedValue(producer)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val trustedTime = produceState<String?>(
                        initialValue = null,
                        key1 = proof,
                        producer = producer as suspend ProduceStateScope<String?>.() -> Unit,
                    ).value
                    // Example: with no trustedTimestamp event and pendingTimestamp true,
                    // trustedTime stays null and the row reads "Waiting for an independent
                    // timestamp"; with pendingTimestamp false it reads "Device clock only".
                    LabeledValue(
                        label = "Time proof",
                        value = trustedTime
                            ?: if (record.pendingTimestamp) "Waiting for an independent timestamp"
                            else "Device clock only",
                    )
                    Text(
                        text = "A local seal detects changes to the files and recorded fields. It does not identify the photographer or prove that sensors or the device clock were truthful. This is not a C2PA credential.",
                        style = MaterialTheme.typography.bodySmall,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val taskRunner = state as TaskRunner
                val launcher = extra as ActivityResultLauncher<*>
                val composer = second as Composer
                val flags = third as Int
                if (composer.shouldExecute((flags and 0x11) != 0x10, flags and 1)) {
                    Text(text = "A Capture Record PDF or .bearing package can be checked from any installation. A photo is compared with records saved on this phone.")
                    // The button is disabled while taskRunner reports busy; this is re-read on
                    // each recomposition.
                    val enabled = !taskRunner.isBusy()
                    val changed = composer.changed(launcher)
                    var onChoose = composer.rememberedValue()
                    // The handler is rebuilt only when the launcher instance changes, then passed
                    // as the button's click action.
                    if (changed || onChoose == Composer.Empty) {
                        onChoose = PermissionRequestAction(launcher, 2)
                        composer.updateRememberedValue(onChoose)
                    }
                    // The label is the shared verifyButtonContent lambda, created once at file
                    // level rather than on each composition.
                    Button(
                        onChoose as () -> Unit,
                        Modifier.fillMaxWidth(),
                        enabled,
                        null, null, null, null, null, null,
                        verifyButtonContent,
                        composer, 805306416, 504,
                    )
                    Text(
                        text = "Files are read locally and are never uploaded for verification.",
                        style = MaterialTheme.typography.bodySmall,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                // Resolves the span's font and applies it as a typeface span. The resolver is the
                // paragraph's resolveTypeface function (AndroidParagraphIntrinsics), which keeps
                // a dirty tracker for results that can still change.
                val spannable = state as Spannable
                @Suppress("UNCHECKED_CAST")
                val paragraph = extra as (FontFamily?, FontWeight, FontStyle, FontSynthesis) -> Typeface
                val spanStyle = first as SpanStyle
                val start = second as Int
                val end = third as Int
                // Missing attributes get defaults before resolving: a span that sets only
                // FontWeight.Bold resolves as (null family, Bold, Normal, FontSynthesis.All).
                // fontFamily stays null when unset and is passed through unchanged.
                val fontFamily = spanStyle.fontFamily
                val fontWeight = spanStyle.fontWeight ?: FontWeight.Normal
                val fontStyle = spanStyle.fontStyle ?: FontStyle.Normal
                val fontSynthesis = spanStyle.fontSynthesis ?: FontSynthesis.All
                val typeface: Typeface = paragraph(fontFamily, fontWeight, fontStyle, fontSynthesis)
                // Each call adds a new TypefaceSpan over start to end; spans already set on the
                // same range stay in place.
                spannable.setSpan(TypefaceSpan(typeface), start, end, 33)
            }
            else -> {
                // Forwards drag movement to the node's event channel, starting its consumer once.
                val node = state as DragGestureNode
                val velocityTracker = extra as VelocityTracker
                val change = first as PointerInputChange
                val previous = second as PointerInputChange
                val offset = third as Offset
                // nodeOffset is reset on every call, including when canDrag rejects the change and
                // nothing is sent.
                node.nodeOffset = 0L
                if (node.canDrag(change)) {
                    // The channel is created only if absent, so a channel left from an earlier
                    // drag is reused. isListeningForEvents is set before the launch, so later
                    // calls skip this block and only one consumer starts.
                    if (!node.isListeningForEvents) {
                        if (node.channel == null) {
                            // Capacity Int.MAX_VALUE makes the channel unlimited, so the trySend
                            // below never fails for lack of buffer space.
                            node.channel = Channel(Int.MAX_VALUE)
                        }
                        node.startListeningForEvents()
                    }
                    // Every accepted change is added to the tracker, including the one that starts
                    // listening, so the tracker sees each change whose delta is sent.
                    velocityTracker.addPointerInputChange(change, 0L)
                    val position = Offset(previous.position)
                    // The delta is the previous change's position minus offset. For example,
                    // previous at (120, 40) with offset (100, 30) gives DragDelta(20, 10).
                    val delta = Offset(position.x - offset.x, position.y - offset.y)
                    // trySend does not suspend, and the safe call skips sending while channel is
                    // null.
                    node.channel?.trySend(DragEvent.DragDelta(delta.packedValue))
                }
            }
        }
    }
}

/** A credit link row ("GeoNames · CC BY 4.0"): the heading, opening its link on a tap. */
@Suppress("FunctionName")
private fun CreditLink(heading: String, onClick: () -> Unit) = SettingsLink(heading, onClick, currentComposer, 0)

/** A record detail row: the label above its value. */
@Suppress("FunctionName")
private fun LabeledValue(label: String, value: String) = RecordComponents.LabeledValue(label, value, currentComposer, 0)

/** The "Choose file to check" button label (icon and text). */
private val verifyButtonContent: ComposableLambda = composableLambdaInstance(-1544040120, true, ButtonLabelContent(14))
