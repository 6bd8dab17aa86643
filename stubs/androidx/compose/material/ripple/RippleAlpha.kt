// Stand-in for Jetpack Compose material-ripple RippleAlpha (androidx.compose.material.ripple.RippleAlpha).
package androidx.compose.material.ripple

/**
 * No equals here, so equal alphas still compare unequal; Compose's compares the four values.
 */
class RippleAlpha(
    val draggedAlpha: Float,
    val focusedAlpha: Float,
    val hoveredAlpha: Float,
    val pressedAlpha: Float,
)
