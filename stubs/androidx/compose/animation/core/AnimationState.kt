// Stand-in for Jetpack Compose animation-core AnimationState and TargetBasedAnimation (androidx.compose.animation.core); values only, no frames.
package androidx.compose.animation.core

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

class AnimationState<T, V : AnimationVector>(
    val typeConverter: TwoWayConverter<T, V>,
    initialValue: T,
    initialVelocityVector: V? = null,
    var lastFrameTimeNanos: Long = Long.MIN_VALUE,
    var finishedTimeNanos: Long = Long.MIN_VALUE,
    var isRunning: Boolean = false,
) : State<T> {
    private val valueState = mutableStateOf(initialValue)

    // The setter is internal in Compose; public here so Java copies of Animatable can snap the value.
    override var value: T
        get() = valueState.value
        set(value) {
            valueState.value = value
        }

    var velocityVector: V = initialVelocityVector ?: typeConverter.convertToVector(initialValue).also { it.reset() }
}

/**
 * This only holds its arguments. Compose's TargetBasedAnimation also works out duration, values
 * and velocities from play time.
 */
class TargetBasedAnimation<T, V : AnimationVector>(
    val animationSpec: AnimationSpec<T>,
    val typeConverter: TwoWayConverter<T, V>,
    val initialValue: T,
    val targetValue: T,
    val initialVelocityVector: V? = null,
)
