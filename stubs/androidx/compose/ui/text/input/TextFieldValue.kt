// Stand-in for Jetpack Compose ui-text TextFieldValue and OffsetMapping (androidx.compose.ui.text.input).
package androidx.compose.ui.text.input

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange

/**
 * Keeps the selection as given; Compose clamps it to the text length.
 */
class TextFieldValue(val text: String = "", @get:JvmName("getSelection") val selection: TextRange = TextRange(0, 0)) {
    val annotatedString: AnnotatedString get() = AnnotatedString(text)

    /** Java form of the primary constructor `(annotatedString, selection, composition)`: selection packed; composition is not kept. */
    constructor(annotatedString: AnnotatedString, selection: Long, @Suppress("UNUSED_PARAMETER") composition: Any?) : this(annotatedString.text, TextRange(selection))
}

interface OffsetMapping {
    fun originalToTransformed(offset: Int): Int
    fun transformedToOriginal(offset: Int): Int
}

class ImeOptions(val singleLine: Boolean = false)
