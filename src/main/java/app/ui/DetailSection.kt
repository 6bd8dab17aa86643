package app.ui

import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.crypto.fingerprint
import app.crypto.unb64
import app.evidence.Record
import com.lanlalor.bearing.BearingApplication
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * kind picks one of five bodies, and state and extra hold values for that kind only. Kinds 0–2
 * take second as the Composer and third as change flags. Kinds 3 and above use all three
 * parameters as data.
 */
class DetailSection(
    private val kind: Int,
    private val state: Any?,
    private val extra: Any?,
) : (Any?, Any?, Any?) -> Unit {

    override fun invoke(first: Any?, second: Any?, third: Any?) {
        when (kind) {
            0 -> {
                val links = state as m3.v0_2
                val licenseState = extra as b2.i1_2
                val composer = second as Composer
                val flags = third as Int
                // When shouldExecute returns false, the whole body is skipped and the earlier
                // output is kept.
                if (composer.shouldExecute((flags and 0x11) != 0x10, flags and 1)) {
                    Text(text = "Offline place names: GeoNames (geonames.org), CC BY 4.0. Nearest place, state and country are derived and can be uncertain near borders.")
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(text = "Maps use MapLibre Native and OpenFreeMap, with © OpenMapTiles and © OpenStreetMap contributors. Free street maps need no account, API key or billing setup. Satellite imagery is unavailable. Stamps use an offline locator plate.")
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(text = "DIGIPIN is the India Post digital address grid. Plus Codes are Open Location Codes. Solar position uses NOAA equations; survey grids use WGS84. Built with Android Jetpack, PDFBox Android, Bouncy Castle and ZXing.")
                    Spacer(modifier = Modifier.height(8.dp))
                    // Link handlers are remembered and rebuilt only when the link handler changes.
                    val geoNamesChanged = composer.changed(links)
                    var onGeoNames = composer.rememberedValue()
                    // Each of the four link handlers asks changed(links) and reads its own
                    // remembered slot. Slots are matched by position, so removing or reordering
                    // one of these steps shifts which value the others read.
                    if (geoNamesChanged || onGeoNames == Composer.Empty) {
                        onGeoNames = OpenAttributionLink(links, 0)
                        composer.updateRememberedValue(onGeoNames)
                    }
                    SectionHeader(
                        heading = "GeoNames · CC BY 4.0",
                        content = onGeoNames as () -> Unit,
                    )
                    val openFreeMapChanged = composer.changed(links)
                    var onOpenFreeMap = composer.rememberedValue()
                    if (openFreeMapChanged || onOpenFreeMap == Composer.Empty) {
                        onOpenFreeMap = OpenAttributionLink(links, 1)
                        composer.updateRememberedValue(onOpenFreeMap)
                    }
                    SectionHeader(
                        heading = "OpenFreeMap",
                        content = onOpenFreeMap as () -> Unit,
                    )
                    val openMapTilesChanged = composer.changed(links)
                    var onOpenMapTiles = composer.rememberedValue()
                    if (openMapTilesChanged || onOpenMapTiles == Composer.Empty) {
                        onOpenMapTiles = OpenAttributionLink(links, 2)
                        composer.updateRememberedValue(onOpenMapTiles)
                    }
                    SectionHeader(
                        heading = "OpenMapTiles",
                        content = onOpenMapTiles as () -> Unit,
                    )
                    val openStreetMapChanged = composer.changed(links)
                    var onOpenStreetMap = composer.rememberedValue()
                    if (openStreetMapChanged || onOpenStreetMap == Composer.Empty) {
                        onOpenStreetMap = OpenAttributionLink(links, 3)
                        composer.updateRememberedValue(onOpenStreetMap)
                    }
                    SectionHeader(
                        heading = "OpenStreetMap attribution",
                        content = onOpenStreetMap as () -> Unit,
                    )
                    // This one is not keyed on licenseState. It is built once and kept, even if a
                    // different licenseState is passed later.
                    var onMapLibreLicense = composer.rememberedValue()
                    if (onMapLibreLicense == Composer.Empty) {
                        onMapLibreLicense = StateAction(licenseState, 2)
                        composer.updateRememberedValue(onMapLibreLicense)
                    }
                    SectionHeader(
                        heading = "MapLibre Native license",
                        content = onMapLibreLicense as () -> Unit,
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
                    val recordId = record.recordId()
                    val seal = record.seal
                    LabeledValue(label = "Record", value = recordId)
                    LabeledValue(label = "Key fingerprint", value = fingerprint(unb64(seal.publicKey)))
                    LabeledValue(label = "Original SHA-256", value = seal.originalSha256)
                    LabeledValue(label = "Metadata root", value = seal.metadataRoot)
                    // The latest trusted timestamp event, if any, is the proof to resolve.
                    val proof = record.events.lastOrNull { it.type == "trustedTimestamp" }?.payload
                    // Uses or, not ||, so all three changed calls run on every pass and the slot
                    // order stays fixed.
                    val changed = composer.changed(proof) or composer.changed(application) or composer.changed(record)
                    var producer = composer.rememberedValue()
                    if (changed || producer == Composer.Empty) {
                        producer = b2.k2_2(proof, application, record, null, 1)
                        composer.updateRememberedValue(producer)
                    }
                    // Starts as null until the producer sets a value. Only a change in proof
                    // restarts the producer, and proof is null when there is no trustedTimestamp
                    // event.
                    val trustedTime = produceState<String?>(
                        initialValue = null,
                        key1 = proof,
                        producer = producer as suspend ProduceStateScope<String?>.() -> Unit,
                    ).value
                    // The shown value is the resolved time if there is one, otherwise the pending
                    // notice, otherwise "Device clock only".
                    LabeledValue(
                        label = "Time proof",
                        value = trustedTime
                            ?: if (record.hasPendingTimestamp) "Waiting for an independent timestamp"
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
                val launcher = extra as c.m_2
                val composer = second as Composer
                val flags = third as Int
                if (composer.shouldExecute((flags and 0x11) != 0x10, flags and 1)) {
                    Text(text = "A Capture Record PDF or .bearing package can be checked from any installation. A photo is compared with records saved on this phone.")
                    // Read again on each recomposition, so the button stays disabled while the
                    // task runner reports busy.
                    val enabled = !taskRunner.isBusy()
                    val changed = composer.changed(launcher)
                    var onChoose = composer.rememberedValue()
                    if (changed || onChoose == Composer.Empty) {
                        onChoose = LauncherAction(launcher, 2)
                        composer.updateRememberedValue(onChoose)
                    }
                    Button(
                        onClick = onChoose as () -> Unit,
                        modifier = Modifier.fillMaxWidth(),
                        enabled = enabled,
                        content = verifyButtonContent,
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
                // Resolves the span's font and applies it as a typeface span.
                val spannable = state as Spannable
                val paragraph = extra as e4.c_2
                val spanStyle = first as w3.e0_2
                val start = second as Int
                val end = third as Int
                val fontFamily = spanStyle.f
                // Style fields that are missing fall back to fixed defaults before the font
                // lookup.
                val fontWeight = spanStyle.c ?: a4.l_2.c
                val fontStyle = spanStyle.d?.a ?: 0
                val fontSynthesis = spanStyle.e?.a ?: 65535
                val intrinsics = paragraph.a
                val result = (intrinsics.e as a4.f_2).b(fontFamily, fontWeight, fontStyle, fontSynthesis)
                val typeface: Typeface
                // A result that is not a4.s_2 is wrapped in a new tracker built from the previous
                // intrinsics.j, and that tracker replaces intrinsics.j. The typeface then comes
                // from the tracker.
                if (result !is a4.s_2) {
                    val tracker = b4.n_2(result, intrinsics.j)
                    intrinsics.j = tracker
                    typeface = tracker.c as Typeface
                } else {
                    typeface = result.a as Typeface
                }
                spannable.setSpan(z3.b_2(1, typeface), start, end, 33)
            }
            else -> {
                // Forwards drag movement to the node's event channel, starting its consumer once.
                val node = state as z0.b0_2
                val velocityTracker = extra as g3.d_2
                val change = first as f3.v_2
                val previous = second as f3.v_2
                val offset = third as t2.b_2
                // Cleared on every call, before the check, so it resets even when the change is
                // not accepted.
                node.A = 0L
                if (node.t(change)) {
                    // The channel is created only if absent, so a channel left from an earlier
                    // drag is reused. z is set before the launch, so later calls skip this block
                    // and only one consumer starts.
                    if (!node.z) {
                        if (node.x == null) {
                            // A capacity of Int.MAX_VALUE gives an unlimited buffer, so sending
                            // never waits for the consumer.
                            node.x = Channel(Int.MAX_VALUE)
                        }
                        node.z = true
                        node.z0().launch(block = z0.a0_2(node, null))
                    }
                    // The velocity tracker is fed every accepted change before the delta is sent.
                    b0.o_2.g(velocityTracker, change, 0L)
                    val delta = t2.b_2.f(previous.c, offset.a)
                    node.x?.t(z0.n_2(delta))
                }
            }
        }
    }
}
