// Stand-in for Jetpack Compose ui-graphics DrawScope, ContentDrawScope and CanvasDrawScope (androidx.compose.ui.graphics.drawscope).
package androidx.compose.ui.graphics.drawscope

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

interface DrawScope : Density {
    val size: Size
    val layoutDirection: LayoutDirection

    /** Not drawn in the stand-in. */
    val drawContext: DrawContext get() = throw UnsupportedOperationException("the stand-in does not draw")

    fun drawRect(color: Color, topLeft: Offset = Offset.Zero, size: Size = this.size, alpha: Float = 1.0f,
                 blendMode: BlendMode = BlendMode.SrcOver)

    /**
     * The default radius is half the width, whereas Compose uses half the smaller of width and
     * height.
     */
    fun drawCircle(color: Color, radius: Float = size.width / 2, center: Offset = Offset(size.width / 2, size.height / 2),
                   alpha: Float = 1.0f, blendMode: BlendMode = BlendMode.SrcOver)
}

interface ContentDrawScope : DrawScope {
    fun drawContent()
}

class CanvasDrawScope : DrawScope {
    private var drawDensity: Density? = null
    private var drawCanvas: Canvas? = null
    override var size: Size = Size(0L)
        private set
    override var layoutDirection: LayoutDirection = LayoutDirection.Ltr
        private set

    fun draw(density: Density, layoutDirection: LayoutDirection, canvas: Canvas, size: Size, block: DrawScope.() -> Unit) {
        val previousDensity = drawDensity
        val previousLayoutDirection = this.layoutDirection
        val previousCanvas = drawCanvas
        val previousSize = this.size
        drawDensity = density
        this.layoutDirection = layoutDirection
        drawCanvas = canvas
        this.size = size
        canvas.save()
        this.block()
        canvas.restore()
        drawDensity = previousDensity
        this.layoutDirection = previousLayoutDirection
        drawCanvas = previousCanvas
        this.size = previousSize
    }

    /**
     * Empty, so nothing is drawn, whereas Compose paints the rect on the canvas.
     */
    override fun drawRect(color: Color, topLeft: Offset, size: Size, alpha: Float, blendMode: BlendMode) {
    }

    /**
     * Empty as well; Compose paints the circle.
     */
    override fun drawCircle(color: Color, radius: Float, center: Offset, alpha: Float, blendMode: BlendMode) {
    }
}

// Java forms for merged library code (Kotlin mangles the value-class names): the size packed as a long, and drawLine
// with packed offsets. The stand-in draws nothing.
@JvmName("getSize")
fun DrawScope.getSizeForJava(): Long = size.packedValue

/**
 * Draws nothing; Compose strokes the line with the brush.
 */
@Suppress("UNUSED_PARAMETER")
@JvmName("drawLine")
fun DrawScope.drawLineForJava(brush: androidx.compose.ui.graphics.Brush, start: Long, end: Long, strokeWidth: Float, alpha: Float) {
}
