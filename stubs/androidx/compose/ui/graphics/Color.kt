// Stand-in for Jetpack Compose ui-graphics Color (androidx.compose.ui.graphics.Color).
package androidx.compose.ui.graphics

@JvmInline
value class Color(val value: ULong) {
    companion object {
        val Black: Color = Color(0xFF000000)
        val Unspecified: Color = Color(16UL)
    }
}

fun Color(color: Long): Color = Color((color.toULong() and 0xffffffffUL) shl 32)
