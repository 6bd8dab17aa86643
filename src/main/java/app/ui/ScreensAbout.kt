/*
 * Builds the About screen and the small composables that sit around forms and text, each following
 * the Compose restart-group pattern. AboutScreen keeps two remembered states: a flag for the
 * licence dialog and a nullable e-mail address. openEmailCompose fills the address when no e-mail
 * app can take a mailto: intent, and a non-null address opens a second dialog. Each function
 * computes dirty bits from its parameters, skips its body when those bits show nothing changed,
 * and registers a lambda that reruns it with the same arguments.
 */
@file:JvmName("ScreensKt")
@file:JvmMultifileClass

package app.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import app.panels.ScreenTextLambda
import com.lanlalor.bearing.BearingApplication

/** The MapLibre Native licence shown by "MapLibre Native license" (BSD 2-Clause). */
private const val MAPLIBRE_LICENSE =
    "Copyright (c) 2021 MapLibre contributors\n\n" +
        "Redistribution and use in source and binary forms, with or without modification, are permitted provided " +
        "that the following conditions are met:\n\n" +
        "1. Redistributions of source code must retain the above copyright notice, this list of conditions and the " +
        "following disclaimer.\n\n" +
        "2. Redistributions in binary form must reproduce the above copyright notice, this list of conditions and the " +
        "following disclaimer in the documentation and/or other materials provided with the distribution.\n\n" +
        "THIS SOFTWARE IS PROVIDED BY THE COPYRIGHT HOLDERS AND CONTRIBUTORS \"AS IS\" AND ANY EXPRESS OR IMPLIED " +
        "WARRANTIES, INCLUDING, BUT NOT LIMITED TO, THE IMPLIED WARRANTIES OF MERCHANTABILITY AND FITNESS FOR A " +
        "PARTICULAR PURPOSE ARE DISCLAIMED. IN NO EVENT SHALL THE COPYRIGHT HOLDER OR CONTRIBUTORS BE LIABLE FOR ANY " +
        "DIRECT, INDIRECT, INCIDENTAL, SPECIAL, EXEMPLARY, OR CONSEQUENTIAL DAMAGES (INCLUDING, BUT NOT LIMITED TO, " +
        "PROCUREMENT OF SUBSTITUTE GOODS OR SERVICES; LOSS OF USE, DATA, OR PROFITS; OR BUSINESS INTERRUPTION) " +
        "HOWEVER CAUSED AND ON ANY THEORY OF LIABILITY, WHETHER IN CONTRACT, STRICT LIABILITY, OR TORT (INCLUDING " +
        "NEGLIGENCE OR OTHERWISE) ARISING IN ANY WAY OUT OF THE USE OF THIS SOFTWARE, EVEN IF ADVISED OF THE " +
        "POSSIBILITY OF SUCH DAMAGE."

/**
 * The About screen: top bar with Back, the about body ([AboutScreenContent] kind 0), the MapLibre licence dialog
 * and the "no e-mail app" dialog. Java form `AboutScreen(app, onBack, $composer, $changed)`.
 */
@Suppress("UNCHECKED_CAST")
fun AboutScreen(application: BearingApplication, onBack: Function0<Unit>, `$composer`: Composer, `$changed`: Int) {
    val composer = `$composer`.startRestartGroup(1418326785)
    var dirty = `$changed`
    // When the caller's bits for application are 0 (unknown), the composer checks it by identity:
    // 4 marks it changed and 2 marks it the same. onBack is handled the same way in the 0x30 bits,
    // with 32 for changed and 16 for the same.
    if (`$changed` and 6 == 0) dirty = dirty or (if (composer.changedInstance(application)) 4 else 2)
    if (`$changed` and 0x30 == 0) dirty = dirty or (if (composer.changedInstance(onBack)) 32 else 16)
    // The mask 0x13 keeps bit 0 and the two "same" bits. For example, an unchanged application (2)
    // and an unchanged onBack (16) give 0x12, so the body may skip. A changed onBack sets 32
    // instead of 16, which gives 0x02 and runs the body.
    if (composer.shouldExecute(dirty and 0x13 != 0x12, dirty and 1)) {
        val context = composer.consume(LocalContext)
        val uriHandler = composer.consume(LocalUriHandler)
        // The licence dialog is open while this is true ("MapLibre Native license" sets it).
        var licenseState = composer.rememberedValue()
        // Remembered slots are matched by position, so licenseState must stay the first remembered
        // value and contactState the second; reordering these reads would swap their contents
        // after the first composition.
        if (licenseState === Composer.Empty) {
            licenseState = mutableStateOf(false)
            composer.updateRememberedValue(licenseState)
        }
        licenseState as MutableState<Boolean>
        // The address to write to when no e-mail app took the mailto: intent (openEmailCompose sets it).
        var contactState = composer.rememberedValue()
        if (contactState === Composer.Empty) {
            contactState = mutableStateOf<String?>(null)
            composer.updateRememberedValue(contactState)
        }
        contactState as MutableState<String?>
        // The flags forward onBack's dirty bits (0x70) in the same position, so the top bar can
        // skip when only the application changed.
        RecordComponents.ScreenTopBar(
            "About Bearing",
            onBack,
            null,
            rememberComposableLambda(
                -1092640722,
                true,
                AboutScreenContent(application, uriHandler, licenseState, context, contactState),
                composer,
                54,
            ),
            composer,
            6 or (dirty and 0x70),
        )
        // The dialog stays open only while the flag is true, and a dismiss request sets it back to
        // false.
        if (licenseState.value) {
            AlertDialog(
                onDismissRequest = { licenseState.value = false },
                confirmButton = { rememberComposableLambda(1306413215, true, ScreenContentLambda(licenseState, 1), composer, 54)(composer, 6) },
                title = { (ScreenTextLambda(3) as (Composer, Int) -> Any?)(composer, 0) },
                text = { TextContentLambda(MAPLIBRE_LICENSE, 2)(composer, 0) },
            )
        }
        // Read once per composition; a non-null address keeps the second dialog open until a
        // dismiss request sets it back to null.
        val address = contactState.value
        if (address != null) {
            AlertDialog(
                onDismissRequest = { contactState.value = null },
                confirmButton = { rememberComposableLambda(-2069335710, true, ScreenContentLambda(contactState, 0), composer, 54)(composer, 6) },
                title = { (ScreenTextLambda(2) as (Composer, Int) -> Any?)(composer, 0) },
                text = { TextContentLambda(address, 1)(composer, 0) },
            )
        }
    } else {
        composer.skipToGroupEnd()
    }
    // When the group can restart, it is given ScreenActionLambda with the same application, onBack
    // and the original $changed.
    composer.endRestartGroup()?.updateScope(ScreenActionLambda(application, onBack, `$changed`, 0) as (Composer, Int) -> Unit)
}

/** A heading and its paragraphs (About). Java form `TextSection(title, paragraphs, $composer, $changed)`. */
fun TextSection(title: String, paragraphs: Array<String>, `$composer`: Composer, `$changed`: Int) {
    val composer = `$composer`.startRestartGroup(-1637417512)
    // There is no per-parameter dirty check here, so whether it skips depends only on the caller's
    // bits for title and paragraphs.
    if (composer.shouldExecute(`$changed` and 3 != 2, `$changed` and 1)) {
        val typography = composer.consume(LocalTypography)
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(text = title, style = typography.titleMedium)
            // One Text is drawn per paragraph in array order; an empty array draws only the
            // heading.
            for (paragraph in paragraphs) {
                Text(text = paragraph, style = typography.bodyMedium)
            }
        }
    } else {
        composer.skipToGroupEnd()
    }
    // Restarting passes $changed with bit 0 set through updateChangedFlags, and that bit reaches
    // shouldExecute above.
    composer.endRestartGroup()?.updateScope { c, _ -> TextSection(title, paragraphs, c, updateChangedFlags(`$changed` or 1)) }
}

/** A label and its value on one row ("Version 1.1"). Java form `LabeledValueRow(label, value, $composer, $changed)`. */
@Suppress("UNCHECKED_CAST")
fun LabeledValueRow(label: String, value: String, `$composer`: Composer, `$changed`: Int) {
    val composer = `$composer`.startRestartGroup(-1213402613)
    var dirty = `$changed`
    // Strings are compared with changed, which uses equality, while AboutScreen compares its
    // parameters with changedInstance, which uses identity.
    if (`$changed` and 6 == 0) dirty = dirty or (if (composer.changed(label)) 4 else 2)
    if (`$changed` and 0x30 == 0) dirty = dirty or (if (composer.changed(value)) 32 else 16)
    if (composer.shouldExecute(dirty and 0x13 != 0x12, dirty and 1)) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // weight(1f) gives the label all the leftover width, which pushes the value to the
            // row's end.
            Text(text = label, modifier = Modifier.weight(1f), color = composer.consume(LocalColorScheme).onSurfaceVariant)
            Text(text = value)
        }
    } else {
        composer.skipToGroupEnd()
    }
    // Restarting passes ContentWrapper kind 0 with the same label and value.
    composer.endRestartGroup()?.updateScope(ContentWrapper(`$changed`, 0, label, value) as (Composer, Int) -> Unit)
}

/**
 * The task runner's state under a form: a progress bar while it is busy, and its error with a dismiss button
 * ([ButtonContentLambda] kind 0). Java form `WorkProgressNotice(runner, $composer, $changed)`.
 */
@Suppress("UNCHECKED_CAST")
fun WorkProgressNotice(runner: TaskRunner, `$composer`: Composer, `$changed`: Int) {
    val composer = `$composer`.startRestartGroup(-704155321)
    var dirty = `$changed`
    if (`$changed` and 6 == 0) dirty = dirty or (if (composer.changed(runner)) 4 else 2)
    // With a single parameter, only the low two bits count: 2 means the runner is the same and the
    // body may skip.
    if (composer.shouldExecute(dirty and 3 != 2, dirty and 1)) {
        // The progress bar and the error row are independent, so a busy runner with an error shows
        // both.
        if (runner.isBusy()) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }
        val error = runner.error.value
        if (error != null) {
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(text = error, modifier = Modifier.weight(1f), color = composer.consume(LocalColorScheme).error)
                // The dismiss button is built from the one-argument ButtonContentLambda; the
                // restart at the end uses the two-argument form.
                rememberComposableLambda(-1795391093, true, ButtonContentLambda(runner), composer, 54)(composer, 6)
            }
        }
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.updateScope(ButtonContentLambda(runner, `$changed`) as (Composer, Int) -> Unit)
}

/**
 * Opens the e-mail app on a message to [address] (ACTION_SENDTO mailto:). When no app takes it, [state] gets the
 * address, and the About screen says "No email app is available. You can email … from your preferred service."
 */
fun openEmailCompose(context: Context, state: MutableState<String?>, address: String, subject: String) {
    // The address is appended after "mailto:" without escaping, and the subject goes in
    // EXTRA_SUBJECT.
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$address")).putExtra(Intent.EXTRA_SUBJECT, subject)
    // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
    // Activity.
    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // When no activity resolves the intent, the address is stored for the fallback dialog and
    // nothing is started.
    if (intent.resolveActivity(context.packageManager) == null) {
        state.value = address
        return
    }
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // Starting can still fail after a successful resolve; it falls back to the same dialog.
        state.value = address
    }
}
