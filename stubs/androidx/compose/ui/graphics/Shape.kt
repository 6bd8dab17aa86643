// Stand-in for Jetpack Compose ui-graphics Shape and RectangleShape (androidx.compose.ui.graphics); shapes are inert in the stand-in.
@file:JvmName("RectangleShapeKt")

package androidx.compose.ui.graphics

/**
 * Lacks createOutline, unlike Compose.
 */
interface Shape

val RectangleShape: Shape = object : Shape {
    override fun toString() = "RectangleShape"
}
