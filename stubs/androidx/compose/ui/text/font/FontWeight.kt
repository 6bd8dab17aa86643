// Stand-in for Jetpack Compose ui-text FontWeight, FontStyle and FontFamily (androidx.compose.ui.text.font).
package androidx.compose.ui.text.font

/**
 * No range check here; Compose requires a weight from 1 to 1000.
 */
class FontWeight(val weight: Int) : Comparable<FontWeight> {
    override fun compareTo(other: FontWeight): Int = weight.compareTo(other.weight)
    override fun equals(other: Any?): Boolean = other is FontWeight && other.weight == weight
    override fun hashCode(): Int = weight

    companion object {
        val W100 = FontWeight(100)
        val W200 = FontWeight(200)
        val W300 = FontWeight(300)
        val W400 = FontWeight(400)
        val W500 = FontWeight(500)
        val W600 = FontWeight(600)
        val W700 = FontWeight(700)
        val W800 = FontWeight(800)
        val W900 = FontWeight(900)
        val Thin = W100
        val ExtraLight = W200
        val Light = W300
        val Normal = W400
        val Medium = W500
        val SemiBold = W600
        val Bold = W700
        val ExtraBold = W800
        val Black = W900
    }
}

@JvmInline
value class FontStyle(val value: Int) {
    companion object {
        @get:JvmName("getNormal")
        val Normal = FontStyle(0)
        @get:JvmName("getItalic")
        val Italic = FontStyle(1)
    }
}

abstract class FontFamily {
    companion object {
        /**
         * Compose uses its own default family, not the sans-serif generic one.
         */
        val Default: FontFamily = GenericFontFamily("sans-serif")
        val SansSerif: FontFamily = GenericFontFamily("sans-serif")
        val Serif: FontFamily = GenericFontFamily("serif")
        val Monospace: FontFamily = GenericFontFamily("monospace")
    }
}

class GenericFontFamily internal constructor(val name: String) : FontFamily()
