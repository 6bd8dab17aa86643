// Stand-in for Jetpack Compose material-ripple RippleNode and StateLayer (androidx.compose.material.ripple).
package androidx.compose.material.ripple

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.InteractionSource

/**
 * Takes two of Compose's constructor values and is not a Modifier.Node here.
 */
abstract class RippleNode(
    // Private in Compose; the merged coroutine body collects its interactions.
    val interactionSource: InteractionSource,
    private val bounded: Boolean,
)

class StateLayer(private val bounded: Boolean) {
    // Private in Compose; the merged coroutine body animates it.
    val animatedAlpha: Animatable<Float, AnimationVector1D> = Animatable(0f)
}
