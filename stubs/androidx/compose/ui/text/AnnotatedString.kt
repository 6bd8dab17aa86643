// Stand-in for Jetpack Compose ui-text AnnotatedString (androidx.compose.ui.text.AnnotatedString).
package androidx.compose.ui.text

/**
 * Equality is identity here; Compose compares text and styles.
 */
class AnnotatedString(val text: String) : CharSequence {
    override val length: Int get() = text.length
    override fun get(index: Int): Char = text[index]
    override fun subSequence(startIndex: Int, endIndex: Int): AnnotatedString = AnnotatedString(text.substring(startIndex, endIndex))
    override fun toString(): String = text
}
