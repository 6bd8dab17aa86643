// Stand-in for Jetpack Compose foundation CoreTextFieldSemanticsModifierNode (androidx.compose.foundation.text): the fields its setSelection action reads; no behaviour.
package androidx.compose.foundation.text

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

class CoreTextFieldSemanticsModifierNode(
    var value: TextFieldValue,
    var state: LegacyTextFieldState,
    var enabled: Boolean,
    var offsetMapping: OffsetMapping,
    var manager: TextFieldSelectionManager,
)
