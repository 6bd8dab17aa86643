// Stand-in for Jetpack Compose foundation LegacyTextFieldState, TextLayoutResultProxy and DefaultCursorThickness (androidx.compose.foundation.text).
@file:JvmName("LegacyTextFieldStateKt")

package androidx.compose.foundation.text

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Dp

class TextLayoutResultProxy(val value: TextLayoutResult) {
    var innerTextFieldCoordinates: androidx.compose.ui.layout.LayoutCoordinates? = null
}

class LegacyTextFieldState {
    var layoutResult: TextLayoutResultProxy? = null
}

// In Compose it sits in TextFieldCursor.kt; Java reads it as a float.
@get:JvmName("getDefaultCursorThickness")
val DefaultCursorThickness: Dp = Dp(2f)
