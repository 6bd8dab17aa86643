// Stand-in for Jetpack Compose ui-graphics Canvas and Canvas(ImageBitmap) (androidx.compose.ui.graphics).
package androidx.compose.ui.graphics

/**
 * Only save and restore; Compose's Canvas also draws.
 */
interface Canvas {
    fun save()
    fun restore()
}

internal class AndroidCanvas(internal val internalCanvas: android.graphics.Canvas) : Canvas {
    override fun save() {
        internalCanvas.save()
    }

    override fun restore() {
        internalCanvas.restore()
    }
}

fun Canvas(image: ImageBitmap): Canvas = AndroidCanvas(android.graphics.Canvas((image as AndroidImageBitmap).bitmap))
