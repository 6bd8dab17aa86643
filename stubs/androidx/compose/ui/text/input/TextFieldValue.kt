// Stand-in for Jetpack Compose ui-text TextFieldValue, ImeOptions and OffsetMapping (androidx.compose.ui.text.input).
package androidx.compose.ui.text.input

import androidx.compose.ui.text.TextRange

class TextFieldValue(val text: String = "", selection: TextRange = TextRange(0, 0)) {
    // Java reads the packed range (start in the high 32 bits, end in the low 32 bits).
    @get:JvmName("getSelection")
    val selection: TextRange = selection
}

class ImeOptions(val singleLine: Boolean = false)

interface OffsetMapping {
    fun originalToTransformed(offset: Int): Int

    fun transformedToOriginal(offset: Int): Int
}
