// Stand-in for Jetpack Compose ui LayoutCoordinates (androidx.compose.ui.layout.LayoutCoordinates): the type only.
package androidx.compose.ui.layout

interface LayoutCoordinates {
    // The stand-in lays nothing out: coordinates are attached only where an implementer says so.
    val isAttached: Boolean
        get() = false

    fun transformToScreen(matrix: androidx.compose.ui.graphics.Matrix) {}
}
