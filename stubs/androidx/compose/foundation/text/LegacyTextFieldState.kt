// Stand-in for Jetpack Compose foundation CoreTextField state (androidx.compose.foundation.text: LegacyTextFieldState, HandleState, TextLayoutResultProxy): plain fields, no behaviour.
package androidx.compose.foundation.text

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TextInputSession

enum class HandleState { None, Selection, Cursor }

class TextLayoutResultProxy(val value: TextLayoutResult) {
    var innerTextFieldCoordinates: LayoutCoordinates? = null
    var decorationBoxCoordinates: LayoutCoordinates? = null
}

class LegacyTextFieldState {
    var layoutCoordinates: LayoutCoordinates? = null
    var layoutResult: TextLayoutResultProxy? = null
    var inputSession: TextInputSession? = null
    /**
     * Plain vars, not snapshot state, so writes trigger no recomposition as Compose's state-backed
     * fields do.
     */
    var hasFocus: Boolean = false
    var handleState: HandleState = HandleState.None
    var showFloatingToolbar: Boolean = false
    var showSelectionHandleStart: Boolean = false
    var showSelectionHandleEnd: Boolean = false
    var showCursorHandle: Boolean = false
    var onValueChange: (androidx.compose.ui.text.input.TextFieldValue) -> Unit = {}
}

// In Compose it sits in TextFieldCursor.kt; Java reads it as a float.
@get:JvmName("getDefaultCursorThickness")
val DefaultCursorThickness: androidx.compose.ui.unit.Dp = androidx.compose.ui.unit.Dp(2f)
