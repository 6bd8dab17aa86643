/*
 * Builds the record page from states kept in the composer's slots: two dialog flags, four form
 * texts, a runner on the composition's coroutine scope, and a produced seal-check result. The page
 * body receives the flags so its buttons can raise them, and each dialog's dismiss paths lower
 * them again. The seal check runs on the IO dispatcher and feeds the body through its state. The
 * dialog titles and button labels are created once at file level and reused on every composition.
 */
@file:JvmName("ScreensKt")
@file:JvmMultifileClass

package app.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.rememberCoroutineScope
import app.evidence.Record
import app.panels.ScreenTextLambda
import com.lanlalor.bearing.BearingApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The dialog texts and buttons of the record page (ComposableSingletons style).
/** "Add signed fields" (dialog title) */
private val addFieldsTitle: ComposableLambda = composableLambdaInstance(-1532018467, true, ScreenTextLambda(22))

/** "Sign addition" */
private val signAdditionLabel: ComposableLambda = composableLambdaInstance(-1014905373, true, ScreenButtonContent(28))

/** "Cancel" (add signed fields) */
private val cancelAdditionLabel: ComposableLambda = composableLambdaInstance(-1810236382, true, ScreenButtonContent(27))

/** "Delete this record?" */
private val deleteRecordTitle: ComposableLambda = composableLambdaInstance(1560398396, true, ScreenTextLambda(8))

/** "The original, stamps and local record will be removed from Bearing. …" */
private val deleteRecordText: ComposableLambda = composableLambdaInstance(-1313066947, true, ScreenTextLambda(9))

/** "Delete" */
private val deleteRecordLabel: ComposableLambda = composableLambdaInstance(-1902466519, true, ScreenButtonContent(17))

/** "Cancel" (delete record) */
private val cancelDeleteLabel: ComposableLambda = composableLambdaInstance(1091925450, true, ScreenButtonContent(18))

/**
 * Reads the composer's next slot. On the first composition that slot holds Composer.Empty, so a
 * new state with initial is stored there; later compositions get the same object back. Because the
 * slot is taken by position, calls must come in the same order every time, or one call would
 * receive another call's state.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> rememberState(composer: Composer, initial: T): MutableState<T> {
    var state = composer.rememberedValue()
    if (state === Composer.Empty) {
        state = mutableStateOf(initial)
        composer.updateRememberedValue(state)
    }
    return state as MutableState<T>
}

/**
 * The record page: top bar with Back, the record body ([SealDetailsLambda] kind 0: photo, local seal check, Share,
 * Save to Photos, later stamp, the detail sections, Add signed fields, Delete record) and its two dialogs — the
 * signed field addition ([RecordDetailsLambda] kind 2 form, "Sign addition" → [LoadTask] 1) and "Delete this
 * record?" ("Delete" → [LoadTask] 0, then [onBack]). Java form `RecordDetailScreen(app, record, onBack, onShare,
 * $composer, $changed)`.
 */
@Suppress("UNCHECKED_CAST")
fun RecordDetailScreen(application: BearingApplication, record: Record, onBack: Function0<Unit>, onShare: Function0<Unit>, `$composer`: Composer, `$changed`: Int) {
    val composer = `$composer`.startRestartGroup(-1457118296)
    var dirty = `$changed`
    // Each parameter owns a bit field in $changed. When the caller left it empty, the composer
    // compares the argument with the last one and records 4 (changed) or 2 (same) for application.
    // The next three parameters get the same pair shifted left by 3, 6 and 9 bits: 32/16, 256/128
    // and 2048/1024.
    if (`$changed` and 6 == 0) dirty = dirty or (if (composer.changedInstance(application)) 4 else 2)
    if (`$changed` and 0x30 == 0) dirty = dirty or (if (composer.changedInstance(record)) 32 else 16)
    if (`$changed` and 0x180 == 0) dirty = dirty or (if (composer.changedInstance(onBack)) 256 else 128)
    if (`$changed` and 0xc00 == 0) dirty = dirty or (if (composer.changedInstance(onShare)) 2048 else 1024)
    // The body is skipped only when every parameter is marked same (2+16+128+1024 = 0x492) and bit
    // 0 is clear. The mask 0x493 includes bit 0, so a forced run or any 4 flag makes the test
    // true. For example, a changed record gives 0x4A2 after masking, which is not 0x492, so the
    // body runs.
    if (composer.shouldExecute(dirty and 0x493 != 0x492, dirty and 1)) {
        val scope = rememberCoroutineScope()
        // The runner is built once with the scope from rememberCoroutineScope and kept in a slot,
        // so the body and both dialogs share one runner across recompositions.
        var runner = composer.rememberedValue()
        if (runner === Composer.Empty) {
            runner = TaskRunner(scope)
            composer.updateRememberedValue(runner)
        }
        runner as TaskRunner
        // "Add signed fields" and "Delete record" open these dialogs (StateSetter 22 / 23 set them true).
        val addFieldsOpen = rememberState(composer, false)
        val deleteOpen = rememberState(composer, false)
        // The dated addition form: project, operator, note and "Name: Value" lines.
        val project = rememberState(composer, "")
        // These are remembered at page level rather than inside the dialog, so typed values
        // outlive closing the dialog.
        val operator = rememberState(composer, "")
        val note = rememberState(composer, "")
        val fields = rememberState(composer, "")
        // The local seal check: null while running, then whether the saved record still verifies.
        val sealState = produceState<Boolean?>(null, record) {
            value = withContext(Dispatchers.IO) { application.repository.isExportable(record) }
        }
        // The last argument moves onBack's flags (bits 7 to 9) into bits 4 to 6, the field the
        // same scheme uses for a second parameter, since onBack is ScreenTopBar's second argument.
        // The body lambda reads sealState, so the body is redrawn when the check finishes.
        RecordComponents.ScreenTopBar(
            record.sourceLabel(),
            onBack,
            null,
            rememberComposableLambda(
                -1817370158,
                true,
                SealDetailsLambda(application, record, runner, onShare, sealState, record.metadata, addFieldsOpen, deleteOpen),
                composer,
                54,
            ),
            composer,
            (dirty shr 3) and 0x70,
        )
        // Composed only while the flag is true. The SignAdditionCallback gets addFieldsOpen as its
        // loading flag, so when invoked it lowers the flag, closing the dialog, before handing the
        // signing action to the runner. Cancel and an outside tap only lower the flag.
        if (addFieldsOpen.value) {
            AlertDialog(
                onDismissRequest = { addFieldsOpen.value = false },
                confirmButton = {
                    TextButton(
                        LoadTask(SignAdditionCallback(runner, addFieldsOpen, application, record, 0), project, operator, note, fields, 1) as () -> Unit,
                        null, true, null, null, null, null, null, null, signAdditionLabel, composer, 805306368, 510,
                    )
                },
                dismissButton = {
                    TextButton({ addFieldsOpen.value = false }, null, true, null, null, null, null, null, null, cancelAdditionLabel, composer, 805306368, 510)
                },
                title = { addFieldsTitle(composer, 6) },
                text = { rememberComposableLambda(-1290458013, true, RecordDetailsLambda(project, operator, note, fields), composer, 54)(composer, 6) },
            )
        }
        // The delete task receives deleteOpen and onBack together with the runner, application and
        // record. The Cancel and dismiss paths only lower the flag and leave the record untouched.
        if (deleteOpen.value) {
            AlertDialog(
                onDismissRequest = { deleteOpen.value = false },
                confirmButton = {
                    TextButton(
                        LoadTask(runner, deleteOpen, onBack, application, record, 0) as () -> Unit,
                        null, true, null, null, null, null, null, null, deleteRecordLabel, composer, 805306368, 510,
                    )
                },
                dismissButton = {
                    TextButton({ deleteOpen.value = false }, null, true, null, null, null, null, null, null, cancelDeleteLabel, composer, 805306368, 510)
                },
                title = { deleteRecordTitle(composer, 6) },
                text = { deleteRecordText(composer, 6) },
            )
        }
    } else {
        // Reached when nothing changed and no run was forced; the group's slots are kept as they
        // are, so every remembered state survives.
        composer.skipToGroupEnd()
    }
    // endRestartGroup returns null when the group needs no restart. Otherwise the lambda built
    // from the same arguments and the original $changed is what the runtime calls to redraw this
    // screen alone.
    composer.endRestartGroup()?.updateScope(RecordDetailsLambda(application, record, onBack, onShare, `$changed`) as (Composer, Int) -> Unit)
}
