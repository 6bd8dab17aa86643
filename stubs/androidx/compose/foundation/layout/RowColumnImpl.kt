// Stand-in for Jetpack Compose foundation-layout internals RowColumnParentData, CrossAxisAlignment and the WrapContent Direction (androidx.compose.foundation.layout); inert in the stand-in.
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment

/** Parent data of a Row/Column child (fields, as Java reads them). */
class RowColumnParentData(
    @JvmField var weight: Float = 0f,
    @JvmField var fill: Boolean = true,
    @JvmField var crossAxisAlignment: CrossAxisAlignment? = null,
)

/**
 * Has only the horizontal case and no align method, unlike Compose's.
 */
sealed class CrossAxisAlignment {
    class HorizontalCrossAxisAlignment(val horizontal: Alignment.Horizontal) : CrossAxisAlignment()
}

/** The axis a wrapContent modifier relaxes. */
enum class Direction { Vertical, Horizontal, Both }
