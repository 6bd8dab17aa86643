// Stand-in for Jetpack Compose ui-graphics Color (androidx.compose.ui.graphics.Color).
package androidx.compose.ui.graphics

@JvmInline
value class Color(val value: ULong) {
    companion object {
        @get:JvmName("getBlack")
        val Black: Color = Color(0xFF000000)
        @get:JvmName("getUnspecified")
        val Unspecified: Color = Color(16UL)
        @get:JvmName("getWhite")
        val White: Color = Color(0xFFFFFFFF)
        @get:JvmName("getTransparent")
        val Transparent: Color = Color(0x00000000)
    }
}

fun Color(color: Long): Color = Color((color.toULong() and 0xffffffffUL) shl 32)
