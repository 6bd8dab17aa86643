/*
 * Holds the Verify tab, the share page of one record, and the assembly of a check link from a
 * stored record. Both screens keep a TaskRunner on the composition's coroutine scope plus
 * remembered states, and pass them into body lambdas that change them. A dialog appears while its
 * flag or pending value is set. buildCheckLink reads the share page's location and include states
 * to decide which metadata values are disclosed next to the salted commitments of all fields.
 */
@file:JvmName("ScreensKt")
@file:JvmMultifileClass

package app.ui

import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import app.commitment.FieldCommitment
import app.evidence.Derivative
import app.evidence.MetadataHelpers
import app.evidence.Record
import app.evidence.RecordSignature
import app.panels.ScreenTextLambda
import app.sharing.CheckLink
import app.sharing.CheckResult
import app.sharing.LinkDetail
import app.sharing.LinkRender
import app.sharing.LinkSeal
import com.lanlalor.bearing.BearingApplication
import java.util.Base64
import link.LinkHandler

/**
 * The Verify tab: the link field with Paste and Check link (ShareSection), "Check a file"
 * (DetailSection 2), the record-code prompt for a locked Capture Record, progress, and the
 * result section. A pending incoming link is put into the field (SuspendBlock 0) and a
 * pasted or incoming link is checked on its own (SuspendBlock 2).
 */
fun VerifyCheckScreen(app: BearingApplication, link: String, onLinkChange: Function1<String, Unit>, `$composer`: Composer, `$changed`: Int) {
    val composer = `$composer`.startRestartGroup(-1471523370)
    // This Android context is passed both to the file-picker callback and to the link section.
    val context = composer.consume(LocalContext)
    val scope = rememberCoroutineScope()
    val runner = remember { TaskRunner(scope) }
    // A null result means no result section is drawn. A non-null pending pair keeps the
    // record-code dialog open; dismiss or Cancel resets it to null.
    val result = remember { mutableStateOf<CheckResult?>(null) }
    val pending = remember { mutableStateOf<Pair<ByteArray, String>?>(null) }
    val code = remember { mutableStateOf("") }
    // Subscribes to app.pendingLink. The effect below is keyed on its value, so each new pending
    // link cancels the earlier block and starts a fresh one.
    val pendingLink = app.pendingLink.collectAsState()
    LaunchedEffect(pendingLink.value) {
        SuspendBlock(0, null, app, pendingLink, LinkHandler(onLinkChange)).invoke(this)
    }
    // Keyed on the field text, so every edit cancels the running check and starts a new one with
    // the new text.
    LaunchedEffect(link) {
        SuspendBlock(2, app, link, result, runner).invoke(this)
    }
    // OpenDocument returns a Uri, or null when the picker is cancelled. Either way it goes to
    // ActionCallback, which gets pending and result, so a chosen file can lead to the code dialog
    // or to a result. The Check a file section receives this launcher.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument(), { uri: Uri? ->
        ActionCallback(runner, pending, result, context, app, 0).invoke(uri)
    }, composer, 0)
    // verticalScroll comes before padding in the chain, so the 20 dp padding lies inside the
    // scrolled content and scrolls with it.
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState(0, composer, 0, 1)).padding(Dp(20f)),
        verticalArrangement = Arrangement.spacedBy(Dp(24f)),
    ) {
        RecordComponents.SectionHeader("Check a link", rememberComposableLambda(-1021352471, true, ShareSection(link, onLinkChange, context, runner, app, result), composer, 54), composer, 54)
        RecordComponents.SectionHeader("Check a file", rememberComposableLambda(1455023108, true, DetailSection(2, runner, launcher), composer, 54), composer, 54)
        // Each optional part sits in its own replace group with a distinct key, so showing or
        // hiding one does not shift the slots of the parts after it.
        composer.startReplaceGroup(-1903512250)
        if (pending.value != null) {
            // The code state is shared between the text slot and the confirm slot, and the confirm
            // slot also gets pending, result, runner and app.
            AlertDialog(
                { pending.value = null },
                rememberComposableLambda(-1837095110, true, ExportContent(pending, result, code, runner, app), composer, 54),
                null,
                rememberComposableLambda(-61410201, true, { _: Composer, _: Int ->
                    TextButton(onClick = { pending.value = null }) { Text("Cancel") }
                }, composer, 54),
                null,
                rememberComposableLambda(1233405511, true, ScreenTextLambda(27), composer, 54),
                rememberComposableLambda(-1349160410, true, ScreenContentLambda(code, 8), composer, 54),
                null, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Dp(0f), null,
                composer, 0, 0, 16276,
            )
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1903512249)
        if (runner.isBusy()) {
            LinearProgressIndicator(Modifier.fillMaxWidth())
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1903512248)
        // Errors are shown as plain text below the progress bar, and nothing is drawn when there
        // is none.
        val error = runner.error.value
        if (error != null) {
            Text(error)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1903512247)
        // Copied to a local so the non-null check also covers its use in the title and in the
        // section content.
        val shown = result.value
        if (shown != null) {
            RecordComponents.SectionHeader(shown.title, rememberComposableLambda(-229018214, true, a8.b_2(6, shown), composer, 54), composer, 54)
        }
        composer.endReplaceGroup()
    }
    // Re-calls this function with the same arguments and with bit 0 set in the flags.
    composer.endRestartGroup()?.updateScope { c, _ ->
        VerifyCheckScreen(app, link, onLinkChange, c, updateChangedFlags(`$changed` or 1))
    }
}

/**
 * The share screen of one record: top bar "Share" with Back (onDone) and the body CaptureScreen
 * (photo and check link, Capture Record, photo only). "Delete shared links" opens a confirmation
 * whose "Delete links" button removes them (RecordDetailsLambda 3).
 */
fun ShareRecordScreen(app: BearingApplication, record: Record, onDone: Function0<Unit>, `$composer`: Composer, `$changed`: Int) {
    val composer = `$composer`.startRestartGroup(1718950542)
    val context: Context = composer.consume(LocalContext)
    val scope = rememberCoroutineScope()
    val runner = remember { TaskRunner(scope) }
    // "Location in link", "Include project, operator and notes", "Link copied", the delete-links
    // confirmation and "Lock with record code".
    val location = remember { mutableStateOf(LinkDetail.EXACT) }
    val include = remember { mutableStateOf(false) }
    val copied = remember { mutableStateOf(false) }
    val deleteLinks = remember { mutableStateOf(false) }
    val lock = remember { mutableStateOf(false) }
    // CaptureScreen gets all five states plus the runner. The delete-links flag is raised there
    // and read below.
    RecordComponents.ScreenTopBar(
        "Share",
        onDone,
        null,
        rememberComposableLambda(-1095546005, true, CaptureScreen(runner, context, app, record, location, include, copied, deleteLinks, lock), composer, 54),
        composer,
        0,
    )
    composer.startReplaceGroup(1718950543)
    // The confirm slot gets the flag, runner, app and record; Cancel and an outside tap only lower
    // the flag.
    if (deleteLinks.value) {
        AlertDialog(
            { deleteLinks.value = false },
            rememberComposableLambda(-1441468690, true, RecordDetailsLambda(deleteLinks, runner, app, record), composer, 54),
            null,
            rememberComposableLambda(1161018990, true, { _: Composer, _: Int ->
                TextButton(onClick = { deleteLinks.value = false }) { Text("Cancel") }
            }, composer, 54),
            null,
            rememberComposableLambda(-1716880401, true, ScreenTextLambda(24), composer, 54),
            rememberComposableLambda(1012271950, true, ScreenTextLambda(25), composer, 54),
            null, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Dp(0f), null,
            composer, 0, 0, 16276,
        )
    }
    composer.endReplaceGroup()
    composer.endRestartGroup()?.updateScope { c, _ ->
        ShareRecordScreen(app, record, onDone, c, updateChangedFlags(`$changed` or 1))
    }
}

/**
 * The check link of a record: its public key, the seal, a salted commitment per metadata field,
 * and the disclosed [salt, value] pairs of the capture fields, of the location fields allowed by
 * "Location in link" and, when asked, of project, operator, note and custom fields; with the
 * preview JPEG, the trusted timestamp and the latest later stamp. SealUtils.checkLink reads it
 * back.
 */
fun buildCheckLink(app: BearingApplication, record: Record, locState: State<*>, inclState: State<*>): CheckLink {
    val seal = record.seal
    // The metadata is serialised to JSON and parsed back, so the commitments and the disclosure
    // loop below work from the same field map.
    val fields = FieldCommitment.parseMetadata(MetadataHelpers.toJsonString(record.metadata))
    @Suppress("UNCHECKED_CAST")
    val salts = record.fieldSalts as Map<String, String>
    val commitments = FieldCommitment.commitFields(fields, salts)
    // The when must name every LinkDetail constant. For example, APPROXIMATE_1KM discloses only
    // locationApprox1km and HIDDEN discloses no location field, yet every field still has a
    // commitment.
    val locationFields = when (locState.value as LinkDetail) {
        LinkDetail.EXACT -> setOf("latitude", "longitude")
        LinkDetail.APPROXIMATE_100M -> setOf("locationApprox100m")
        LinkDetail.APPROXIMATE_1KM -> setOf("locationApprox1km")
        LinkDetail.TOWN -> setOf("area")
        LinkDetail.HIDDEN -> emptySet()
    }
    val include = inclState.value as Boolean
    // Insertion order follows the order of the parsed fields.
    val disclosed = LinkedHashMap<String, List<String>>()
    @Suppress("UNCHECKED_CAST")
    for ((name, raw) in fields as Map<String, String>) {
        // For example, with TOWN selected, latitude is disclosed only if it is also in
        // CheckLink.captureFields, and with include false a note is never disclosed.
        if (name in CheckLink.captureFields || name in locationFields || (include && name in CheckLink.userFields)) {
            // The pair is the salt first, then the raw value: the same two inputs commitFields was
            // given for that field.
            disclosed[name] = listOf(salts.getValue(name), raw)
        }
    }
    // A null preview name, a missing file or a path that is not a regular file all give a null
    // preview. Otherwise the whole file is read into memory and Base64-encoded.
    val previewFile = record.previewFilename?.let { app.repository.recordFile(record, it) }
    val preview = if (previewFile != null && previewFile.isFile) Base64.getEncoder().encodeToString(previewFile.readBytes()) else null
    // Takes the last signature of kind trustedTimestamp in addenda order; with none, the timestamp
    // is null.
    val timestamp = record.addenda.filterIsInstance<RecordSignature>().lastOrNull { it.kind == "trustedTimestamp" }?.data
    // Only the newest derivative is carried; with no derivatives, render is null.
    val laterStamp = record.derivatives.lastOrNull() as Derivative?
    val render = laterStamp?.let { LinkRender(it.sha256, it.renderedAt, it.signatureBase64) }
    return CheckLink(
        seal.publicKeyBase64,
        LinkSeal(seal.imageSHA256, seal.sourceImageSHA256, seal.metadataSHA256, seal.signatureBase64),
        commitments,
        disclosed,
        preview,
        timestamp,
        render,
    )
}
