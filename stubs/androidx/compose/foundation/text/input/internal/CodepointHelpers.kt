// Stand-in for Jetpack Compose foundation handwriting-gesture code-point helpers (androidx.compose.foundation.text.input.internal: isWhitespace, isWhitespaceExceptNewline, isPunctuation).
package androidx.compose.foundation.text.input.internal

fun isWhitespace(codePoint: Int): Boolean = Character.isWhitespace(codePoint) || codePoint == 0x00a0

fun isWhitespaceExceptNewline(codePoint: Int): Boolean = isWhitespace(codePoint) && codePoint != '\n'.code

fun isPunctuation(codePoint: Int): Boolean {
    val type = Character.getType(codePoint)
    return type == Character.CONNECTOR_PUNCTUATION.toInt() || type == Character.DASH_PUNCTUATION.toInt() ||
        type == Character.END_PUNCTUATION.toInt() || type == Character.FINAL_QUOTE_PUNCTUATION.toInt() ||
        type == Character.INITIAL_QUOTE_PUNCTUATION.toInt() || type == Character.OTHER_PUNCTUATION.toInt() ||
        type == Character.START_PUNCTUATION.toInt()
}
