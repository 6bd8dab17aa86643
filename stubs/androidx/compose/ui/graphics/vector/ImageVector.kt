// Stand-in for Jetpack Compose ui ImageVector, ImageVector.Builder and the path builder (androidx.compose.ui.graphics.vector).
package androidx.compose.ui.graphics.vector

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

class ImageVector internal constructor(
    val name: String,
    val defaultWidth: Dp,
    val defaultHeight: Dp,
    val viewportWidth: Float,
    val viewportHeight: Float,
    val tintColor: Color,
    val autoMirror: Boolean,
) {
    /**
     * The Java constructor also drops tintColor and uses Color.Unspecified, where Compose keeps
     * the given tint.
     */
    class Builder(
        private val name: String = "",
        private val defaultWidth: Dp,
        private val defaultHeight: Dp,
        private val viewportWidth: Float,
        private val viewportHeight: Float,
        private val tintColor: Color = Color.Unspecified,
        private val autoMirror: Boolean = false,
    ) {
        /** Java form of the constructor (Dp is float and Color long in Java; tintBlendMode and the defaults mask are ignored). */
        constructor(
            name: String,
            defaultWidth: Float,
            defaultHeight: Float,
            viewportWidth: Float,
            viewportHeight: Float,
            tintColor: Long,
            tintBlendMode: Int,
            autoMirror: Boolean,
            mask: Int,
        ) : this(name, Dp(defaultWidth), Dp(defaultHeight), viewportWidth, viewportHeight, Color.Unspecified, autoMirror)

        /**
         * Drops pathData and fill, where Compose adds the path to the vector being built.
         */
        fun addPath(pathData: List<PathNode>, fill: Brush? = null): Builder = this

        fun build(): ImageVector =
            ImageVector(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, autoMirror)
    }
}

sealed class PathNode {
    data class ReflectiveCurveTo(val x1: Float, val y1: Float, val x2: Float, val y2: Float) : PathNode()
    data class HorizontalTo(val x: Float) : PathNode()
}

class PathBuilder {
    /**
     * No call records a node, so nodes stays empty, where Compose appends one PathNode per call.
     */
    val nodes: List<PathNode> = ArrayList()

    fun close(): PathBuilder = this
    fun moveTo(x: Float, y: Float): PathBuilder = this
    fun lineTo(x: Float, y: Float): PathBuilder = this
    fun lineToRelative(dx: Float, dy: Float): PathBuilder = this
    fun horizontalLineToRelative(dx: Float): PathBuilder = this
    fun verticalLineToRelative(dy: Float): PathBuilder = this
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float): PathBuilder = this
    fun reflectiveCurveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float): PathBuilder = this
    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float): PathBuilder = this
}

inline fun ImageVector.Builder.path(
    name: String = "",
    fill: Brush? = null,
    pathBuilder: PathBuilder.() -> Unit,
): ImageVector.Builder = addPath(PathBuilder().apply(pathBuilder).nodes, fill)
