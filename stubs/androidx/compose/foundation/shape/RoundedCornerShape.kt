// Stand-in for Jetpack Compose foundation RoundedCornerShape and CircleShape (androidx.compose.foundation.shape); shapes are inert in the stand-in.
@file:JvmName("RoundedCornerShapeKt")

package androidx.compose.foundation.shape

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

class RoundedCornerShape internal constructor(private val description: String) : Shape {
    override fun toString() = "RoundedCornerShape($description)"
}

/** Java form (real `RoundedCornerShape-0680j_4`): all corners `size`. */
@JvmName("RoundedCornerShape")
fun RoundedCornerShape(size: Dp): RoundedCornerShape = RoundedCornerShape("${size.value}.dp")

val CircleShape: RoundedCornerShape = RoundedCornerShape("50%")
