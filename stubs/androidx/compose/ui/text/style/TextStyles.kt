// Stand-in for Jetpack Compose ui-text TextAlign, TextOverflow and TextDecoration (androidx.compose.ui.text.style).
package androidx.compose.ui.text.style

@JvmInline
value class TextAlign(val value: Int) {
    companion object {
        @get:JvmName("getLeft") val Left = TextAlign(1)
        @get:JvmName("getRight") val Right = TextAlign(2)
        @get:JvmName("getCenter") val Center = TextAlign(3)
        @get:JvmName("getJustify") val Justify = TextAlign(4)
        @get:JvmName("getStart") val Start = TextAlign(5)
        @get:JvmName("getEnd") val End = TextAlign(6)
    }
}

@JvmInline
value class TextOverflow(val value: Int) {
    companion object {
        @get:JvmName("getClip") val Clip = TextOverflow(1)
        @get:JvmName("getEllipsis") val Ellipsis = TextOverflow(2)
        @get:JvmName("getVisible") val Visible = TextOverflow(3)
    }
}

/**
 * Unlike the library's TextDecoration, this class has no plus, contains or combine for joining
 * masks.
 */
class TextDecoration internal constructor(val mask: Int) {
    companion object {
        val None = TextDecoration(0)
        val Underline = TextDecoration(1)
        val LineThrough = TextDecoration(2)
    }
}
