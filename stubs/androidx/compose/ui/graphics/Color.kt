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

/** Real `Color(red, green, blue, alpha, colorSpace)` (Java form returns the packed value); the stand-in packs the components as sRGB. */
fun Color(
    red: Float,
    green: Float,
    blue: Float,
    alpha: Float = 1f,
    colorSpace: androidx.compose.ui.graphics.colorspace.ColorSpace = androidx.compose.ui.graphics.colorspace.ColorSpaces.Srgb,
): Color {
    // Clamps components to 0..1 and ignores colorSpace, whereas Compose rejects out-of-range
    // values and packs other spaces differently.
    fun c(v: Float): Long = (v.coerceIn(0f, 1f) * 255f + 0.5f).toLong()
    return Color((c(alpha) shl 24) or (c(red) shl 16) or (c(green) shl 8) or c(blue))
}

/** Java forms of the Color members Java cannot call (real `Color.convert-vNxB06k`, `Color.box-impl`); the stand-in does not convert. */
@JvmName("convert")
@Suppress("UNUSED_PARAMETER")
fun Color.convert(colorSpace: androidx.compose.ui.graphics.colorspace.ColorSpace): Color = this

@JvmName("box")
fun boxColor(value: Long): Color? = Color(value.toULong())
