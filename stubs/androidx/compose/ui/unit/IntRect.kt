// Stand-in for Jetpack Compose ui-unit IntRect (androidx.compose.ui.unit).
package androidx.compose.ui.unit

data class IntRect(val left: Int, val top: Int, val right: Int, val bottom: Int)
