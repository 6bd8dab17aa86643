// Stand-in for Jetpack Compose ui-graphics Brush and SolidColor (androidx.compose.ui.graphics).
package androidx.compose.ui.graphics

sealed class Brush

class SolidColor(val value: Color) : Brush() {
    /** Java form of the constructor: `new SolidColor(colorLong)` (boxed so it does not clash with the real one). */
    constructor(value: Long?) : this(Color((value ?: 0L).toULong()))
}
