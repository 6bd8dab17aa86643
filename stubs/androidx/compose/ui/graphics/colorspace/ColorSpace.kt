// Stand-in for Jetpack Compose ui-graphics ColorSpace and ColorSpaces (androidx.compose.ui.graphics.colorspace): named spaces only; the stand-in converts nothing.
package androidx.compose.ui.graphics.colorspace

open class ColorSpace(val name: String)

object ColorSpaces {
    val Srgb: ColorSpace = ColorSpace("sRGB IEC61966-2.1")
    val Oklab: ColorSpace = ColorSpace("Oklab")
}
