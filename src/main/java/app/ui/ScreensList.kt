/*
 * Draws the records list and a clickable surface wrapper, both written directly against the
 * Composer. Each opens a restart group, draws through Material3 and helper lambda classes, and
 * ends by registering a lambda that re-invokes it with the same arguments. RecordList keeps its
 * selection, dialog flags and the four addition fields in remembered state, so they survive
 * recomposition but reset when the list leaves the composition. The export and add-fields dialogs
 * both act on the selected records.
 */
@file:JvmName("ScreensKt")
@file:JvmMultifileClass

package app.ui

import a8.b_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import app.evidence.Record
import app.panels.ScreenTextLambda
import com.lanlalor.bearing.BearingApplication

/**
 * The records list: "Select" / "Done", "Select all", "Add fields" and "Export (N)" above a LazyColumn of record rows
 * (ContentBuilder 0 → LicenseContent → RecordRow). A row click selects the record (onSelect), or in
 * selection mode toggles its id. When the caller passes no selection (selectedIds, onToggle), the list
 * keeps its own. "Export (N)" opens the export dialog (ExportContent 1) for the selected records; "Add fields"
 * opens the signed field addition form (RecordDetailsLambda 2, "Sign addition" = ExportContent 2 → SignAdditionCallback 1).
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun RecordList(
    application: BearingApplication,
    records: List<Record>,
    modifier: Modifier?,
    selecting: Boolean,
    selectedIds: Set<String>?,
    onToggle: ((String) -> Unit)?,
    onSelect: (Record) -> Unit,
    `$composer`: Composer,
    `$changed`: Int,
    `$default`: Int,
) {
    // This opens the restart group that endRestartGroup closes at the bottom, so every path
    // through the body must reach that call.
    val composer = `$composer`.startRestartGroup(-1306417463)
    // Bit 0x4 of `$default` marks the modifier as omitted. An omitted or null modifier becomes the
    // plain Modifier.
    val listModifier = if (`$default` and 0x4 != 0 || modifier == null) Modifier else modifier
    // Seeded once from `selecting`, or false when bit 0x8 marks it omitted. Later changes to
    // `selecting` are ignored because remember has no key.
    val selectMode = remember { mutableStateOf(`$default` and 0x8 == 0 && selecting) }
    val picked = remember { mutableStateOf<Set<String>>(emptySet()) }
    val showExport = remember { mutableStateOf(false) }
    val showFields = remember { mutableStateOf(false) }
    // This is the form text for the add-fields dialog, shared by RecordDetailsLambda, which edits
    // it, and the Sign addition button. This function never clears it.
    val project = remember { mutableStateOf("") }
    val operator = remember { mutableStateOf("") }
    val note = remember { mutableStateOf("") }
    val fields = remember { mutableStateOf("") }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val runner = remember { TaskRunner(scope) }
    // The caller's selection wins when it is passed (bit 0x10 clear and non-null). Otherwise the
    // internal picked set is used.
    val ids: Set<String> = if (`$default` and 0x10 == 0 && selectedIds != null) selectedIds else picked.value
    // Without a caller toggle, this flips membership in picked: with picked {a}, toggle(a) gives
    // {} and toggle(b) gives {a, b}.
    val toggle: (String) -> Unit = if (`$default` and 0x20 == 0 && onToggle != null) onToggle else { id ->
        picked.value = if (id in picked.value) picked.value - id else picked.value + id
    }
    // Selected records are kept in list order, and ids with no matching record drop out. With
    // records [a, b] and ids {a, x}, the export count is 1.
    val items = ArrayList(records.filter { it.recordId() in ids })
    Column(modifier = listModifier) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = Dp(16f)),
            horizontalArrangement = Arrangement.spacedBy(Dp(8f)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Leaving selection mode clears only the internal set; a selection held by the caller
            // stays as it is.
            TextButton(onClick = {
                selectMode.value = !selectMode.value
                if (!selectMode.value) picked.value = emptySet()
            }) { (ButtonLabel(selectMode, 1) as (Any?, Composer, Int) -> Any?)(this, composer, 0) }
            if (selectMode.value) {
                // Select all toggles each record not yet in ids, so records that are already
                // selected stay selected rather than flipping off.
                TextButton(onClick = { records.forEach { if (it.recordId() !in ids) toggle(it.recordId()) } }) {
                    (ScreenButtonContent(24) as (Any?, Composer, Int) -> Any?)(this, composer, 0)
                }
                // Add fields and Export are disabled while no listed record is selected.
                TextButton(onClick = { showFields.value = true }, enabled = items.isNotEmpty()) {
                    (ScreenButtonContent(25) as (Any?, Composer, Int) -> Any?)(this, composer, 0)
                }
                Button(onClick = { showExport.value = true }, enabled = items.isNotEmpty()) {
                    (b_2(5, items) as (Any?, Composer, Int) -> Any?)(this, composer, 0)
                }
            }
        }
        // Every record gets a row, selected or not. The builder gets the mode, toggle, selection
        // and onSelect to decide what a click does.
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            (ContentBuilder(records, selectMode.value, toggle, onSelect, ids, application, 0) as (LazyListScope) -> Any?)(this)
        }
    }
    // The export dialog's only button closes it. Its content receives the same flag together with
    // the selected items.
    if (showExport.value) {
        AlertDialog(
            onDismissRequest = { showExport.value = false },
            confirmButton = {
                TextButton(onClick = { showExport.value = false }) {
                    (ButtonLabelContent(11) as (Any?, Composer, Int) -> Any?)(this, composer, 0)
                }
            },
            text = { (ExportContent(runner, context, application, items, showExport, 1) as (Composer, Int) -> Any?)(composer, 0) },
        )
    }
    // The confirm button builds the Sign addition action from the four form states and the
    // selected items.
    if (showFields.value) {
        AlertDialog(
            onDismissRequest = { showFields.value = false },
            confirmButton = {
                (ExportContent(SignAdditionCallback(runner, showFields, application, items, 1), project, operator, note, fields) as (Composer, Int) -> Any?)(composer, 0)
            },
            dismissButton = {
                TextButton(onClick = { showFields.value = false }) {
                    (ScreenButtonContent(27) as (Any?, Composer, Int) -> Any?)(this, composer, 0)
                }
            },
            title = { (ScreenTextLambda(22) as (Composer, Int) -> Any?)(composer, 0) },
            text = { (RecordDetailsLambda(project, operator, note, fields) as (Composer, Int) -> Any?)(composer, 0) },
        )
    }
    // A null result skips registration. Otherwise the lambda re-invokes RecordList with its
    // original arguments and flags.
    composer.endRestartGroup()?.updateScope(
        RecordListRestart(application, records, modifier, selecting, selectedIds, onToggle, onSelect, `$changed`, `$default`)
            as (Composer, Int) -> Unit
    )
}

/**
 * A clickable surface around [content], which gets [item] (ComposeLambda 0 is its restart lambda). Nothing
 * else in the app calls it; the type of [item] is not known.
 */
@Suppress("FunctionName")
fun RecordSurface(
    item: Any?,
    onClick: () -> Unit,
    content: Function4<Any?, Any?, Composer, Int, Any?>,
    `$composer`: Composer,
    `$changed`: Int,
) {
    val composer = `$composer`.startRestartGroup(1469303340)
    // The surface is always enabled and handles the click itself. The content receives both item
    // and onClick, so it can reuse the same action.
    Surface(onClick, null, true, null, Color.Unspecified, Color.Unspecified, Dp(0f), Dp(0f), null, null, { c: Composer, _: Int ->
        content(item, onClick, c, 0)
    }, composer, 0, 0, 1022)
    composer.endRestartGroup()?.updateScope(ComposeLambda(item, onClick, content, `$changed`, 0) as (Composer, Int) -> Unit)
}
