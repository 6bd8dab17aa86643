// Stand-in for Jetpack Compose foundation TextFieldSize (androidx.compose.foundation.text, the text field's minimum size); minSize packed like IntSize.
package androidx.compose.foundation.text

class TextFieldSize {
    /** Java form (real IntSize): width in the high 32 bits, height in the low 32. */
    var minSize: Long = 0L
}
