// Stand-in for Jetpack Compose ui-text TextFieldValue and OffsetMapping (androidx.compose.ui.text.input).
package androidx.compose.ui.text.input

import androidx.compose.ui.text.TextRange

class TextFieldValue(val text: String = "", @get:JvmName("getSelection") val selection: TextRange = TextRange(0, 0))

interface OffsetMapping {
    fun originalToTransformed(offset: Int): Int
    fun transformedToOriginal(offset: Int): Int
}

class ImeOptions(val singleLine: Boolean = false)
