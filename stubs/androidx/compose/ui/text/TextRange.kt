// Stand-in for Jetpack Compose ui-text TextRange (androidx.compose.ui.text.TextRange, TextRange(start, end)).
package androidx.compose.ui.text

import kotlin.math.abs

@JvmInline
value class TextRange internal constructor(private val packedValue: Long) {
    val start: Int get() = (packedValue shr 32).toInt()
    val end: Int get() = (packedValue and 0xffffffffL).toInt()
    val length: Int get() = abs(end - start)
}

/**
 * Negative ends are not checked here; Compose rejects them.
 */
fun TextRange(start: Int, end: Int): TextRange = TextRange((start.toLong() shl 32) or (end.toLong() and 0xffffffffL))
