// Stand-in for Jetpack Compose ui-text edit commands (androidx.compose.ui.text.input: EditCommand, SetSelectionCommand, DeleteSurroundingTextCommand, CommitTextCommand).
package androidx.compose.ui.text.input

/**
 * No applyTo here; Compose's commands edit a buffer.
 */
interface EditCommand

class SetSelectionCommand(val start: Int, val end: Int) : EditCommand

class DeleteSurroundingTextCommand(val lengthBeforeCursor: Int, val lengthAfterCursor: Int) : EditCommand

class CommitTextCommand(val text: String, val newCursorPosition: Int) : EditCommand
