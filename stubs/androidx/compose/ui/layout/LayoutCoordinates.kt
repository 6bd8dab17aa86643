// Stand-in for Jetpack Compose ui LayoutCoordinates (androidx.compose.ui.layout.LayoutCoordinates): the type only.
package androidx.compose.ui.layout

interface LayoutCoordinates

/** Java form (real `positionOnScreen-F1C5BW0`): the position on screen as a packed Offset (the stand-in has no layout: 0). */
@JvmName("positionOnScreen")
fun LayoutCoordinates.positionOnScreen(): Long = 0L
