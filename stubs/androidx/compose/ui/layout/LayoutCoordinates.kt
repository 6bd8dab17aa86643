// Stand-in for Jetpack Compose ui LayoutCoordinates (androidx.compose.ui.layout.LayoutCoordinates): the type only.
package androidx.compose.ui.layout

interface LayoutCoordinates {
    val isAttached: Boolean get() = false

    /**
     * Always empty here, where Compose gives the source's bounds.
     */
    fun localBoundingBoxOf(sourceCoordinates: LayoutCoordinates, clipBounds: Boolean): androidx.compose.ui.geometry.Rect =
        androidx.compose.ui.geometry.Rect(0f, 0f, 0f, 0f)

    fun transformToScreen(matrix: androidx.compose.ui.graphics.Matrix) {}
}

/** Java form (real `positionOnScreen-F1C5BW0`): the position on screen as a packed Offset (the stand-in has no layout: 0). */
@JvmName("positionOnScreen")
fun LayoutCoordinates.positionOnScreen(): Long = 0L
