// Stand-in for Jetpack Compose foundation legacy text input (androidx.compose.foundation.text.input.internal: LegacyTextInputMethodRequest, LegacyPlatformTextInputServiceAdapter, LegacyAdaptingPlatformTextInputModifierNode).
package androidx.compose.foundation.text.input.internal

import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.platform.PlatformTextInputMethodRequest
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Keeps only the node field; Compose's adapter also starts and stops input and shows or hides the
 * keyboard.
 */
abstract class LegacyPlatformTextInputServiceAdapter {
    var textInputModifierNode: LegacyAdaptingPlatformTextInputModifierNode? = null
}

/**
 * A plain holder of three values; Compose's class is a Modifier.Node attached to the text field.
 */
class LegacyAdaptingPlatformTextInputModifierNode(
    val legacyTextFieldState: LegacyTextFieldState?,
    val textFieldSelectionManager: TextFieldSelectionManager?,
    val viewConfiguration: ViewConfiguration?,
)

// The stand-in opens no input connection.
class LegacyTextInputMethodRequest(
    val view: View,
    val adapter: LegacyPlatformTextInputServiceAdapter?,
    val node: LegacyAdaptingPlatformTextInputModifierNode?,
) : PlatformTextInputMethodRequest {
    // Private in Compose; the merged startInput lambda (Java) sets them.
    @JvmField var state: TextFieldValue? = null
    @JvmField var imeOptions: ImeOptions? = null
    @JvmField var onEditCommand: ((List<*>) -> Unit)? = null
    @JvmField var onImeActionPerformed: ((Any?) -> Unit)? = null
    @JvmField var legacyTextFieldState: LegacyTextFieldState? = null
    @JvmField var textFieldSelectionManager: TextFieldSelectionManager? = null
    @JvmField var viewConfiguration: ViewConfiguration? = null

    override fun createInputConnection(outAttributes: EditorInfo): InputConnection =
        throw UnsupportedOperationException("The stand-in opens no input connection")
}
