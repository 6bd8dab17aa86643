// Stand-in for Jetpack Compose foundation RoundedCornerShape (androidx.compose.foundation.shape); shapes are inert in the stand-in.
@file:JvmName("RoundedCornerShapeKt")

package androidx.compose.foundation.shape

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

class RoundedCornerShape internal constructor(val sizeDp: Float) : Shape

/** Java form (real `RoundedCornerShape-0680j_4`): the same corner size on all four corners. */
@JvmName("RoundedCornerShape")
fun RoundedCornerShape(size: Dp): RoundedCornerShape = RoundedCornerShape(size.value)
