// Stand-in for Jetpack Compose foundation RoundedCornerShape (androidx.compose.foundation.shape); shapes are not drawn.
@file:JvmName("RoundedCornerShapeKt")

package androidx.compose.foundation.shape

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

class RoundedCornerShape internal constructor(val topStart: Dp, val topEnd: Dp, val bottomEnd: Dp, val bottomStart: Dp) : Shape

/** Java form (real `RoundedCornerShape-0680j_4`): a shape with all four corners of [size]. */
@JvmName("RoundedCornerShape")
fun RoundedCornerShape(size: Dp): RoundedCornerShape = RoundedCornerShape(size, size, size, size)
