// Stand-in for Jetpack Compose ui-geometry Rect (androidx.compose.ui.geometry.Rect).
package androidx.compose.ui.geometry

data class Rect(val left: Float, val top: Float, val right: Float, val bottom: Float)
