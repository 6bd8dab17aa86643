// Stand-in for Jetpack Compose ui-graphics DrawContext and DrawTransform (androidx.compose.ui.graphics.drawscope); Java forms (size is the packed Size, clipOp the ClipOp int).
package androidx.compose.ui.graphics.drawscope

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.layer.GraphicsLayer

interface DrawContext {
    var size: Long
    val canvas: Canvas
    val transform: DrawTransform
    var graphicsLayer: GraphicsLayer?
}

interface DrawTransform {
    fun clipPath(path: Path, clipOp: Int)
}
