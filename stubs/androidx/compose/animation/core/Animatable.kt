// Stand-in for Jetpack Compose animation-core Animatable, Animatable(Float), AnimationResult and AnimationEndReason (androidx.compose.animation.core).
package androidx.compose.animation.core

enum class AnimationEndReason { BoundReached, Finished }

class AnimationResult<T, V : AnimationVector>(val endReason: AnimationEndReason)

class Animatable<T, V : AnimationVector>(initialValue: T, val typeConverter: TwoWayConverter<T, V>) {
    var value: T = initialValue
        private set

    var targetValue: T = initialValue
        private set

    // The stand-in does not run frames: the value goes straight to the target.
    suspend fun animateTo(
        targetValue: T,
        animationSpec: AnimationSpec<T>,
        initialVelocity: T? = null,
        block: (Animatable<T, V>.() -> Unit)? = null,
    ): AnimationResult<T, V> {
        this.targetValue = targetValue
        value = targetValue
        // Runs the block once with the final value, whereas Compose calls it on every frame.
        block?.invoke(this)
        return AnimationResult(AnimationEndReason.Finished)
    }

    suspend fun snapTo(targetValue: T) {
        this.targetValue = targetValue
        value = targetValue
    }
}

fun Animatable(initialValue: Float): Animatable<Float, AnimationVector1D> = Animatable(initialValue, Float.VectorConverter)
