// Stand-in for Jetpack Compose foundation RoundedCornerShape and CircleShape (androidx.compose.foundation.shape); shapes are not drawn by the stand-in.
@file:JvmName("RoundedCornerShapeKt")

package androidx.compose.foundation.shape

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * Holds one radius or percent; Compose's keeps a size per corner.
 */
class RoundedCornerShape internal constructor(val radius: Float, val percent: Int) : Shape

/** Java form (real `RoundedCornerShape-0680j_4`): one radius for all corners. */
@JvmName("RoundedCornerShape")
fun RoundedCornerShape(size: Dp): RoundedCornerShape = RoundedCornerShape(size.value, -1)

fun RoundedCornerShape(percent: Int): RoundedCornerShape = RoundedCornerShape(Float.NaN, percent)

val CircleShape: RoundedCornerShape = RoundedCornerShape(50)
