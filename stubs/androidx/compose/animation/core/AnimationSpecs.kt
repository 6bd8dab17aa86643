// Stand-in for Jetpack Compose animation-core specs (androidx.compose.animation.core: FiniteAnimationSpec, DurationBasedAnimationSpec, SpringSpec, RepeatMode, the Vectorized* specs); they carry their settings, no animation runs.
package androidx.compose.animation.core

interface FiniteAnimationSpec<T> : AnimationSpec<T>

interface DurationBasedAnimationSpec<T> : FiniteAnimationSpec<T> {
    override fun <V : AnimationVector> vectorize(converter: TwoWayConverter<T, V>): VectorizedDurationBasedAnimationSpec<V>
}

enum class RepeatMode { Restart, Reverse }

/**
 * This declares no members, while Compose's vectorized specs compute values and velocities from
 * play time. Nothing can be sampled from these.
 */
interface VectorizedAnimationSpec<V : AnimationVector>

interface VectorizedFiniteAnimationSpec<V : AnimationVector> : VectorizedAnimationSpec<V>

interface VectorizedDurationBasedAnimationSpec<V : AnimationVector> : VectorizedFiniteAnimationSpec<V>

class VectorizedSpringSpec<V : AnimationVector>(val dampingRatio: Float, val stiffness: Float, val visibilityThreshold: V?) :
    VectorizedFiniteAnimationSpec<V>

/** Java form: `initialStartOffset` is the packed StartOffset value. */
class VectorizedInfiniteRepeatableSpec<V : AnimationVector>(
    val animation: VectorizedDurationBasedAnimationSpec<V>,
    val repeatMode: RepeatMode = RepeatMode.Restart,
    val initialStartOffset: Long = 0L,
) : VectorizedAnimationSpec<V>

class SpringSpec<T>(val dampingRatio: Float = 1f, val stiffness: Float = 1500f, val visibilityThreshold: T? = null) : FiniteAnimationSpec<T> {
    override fun <V : AnimationVector> vectorize(converter: TwoWayConverter<T, V>): VectorizedSpringSpec<V> =
        VectorizedSpringSpec(dampingRatio, stiffness, visibilityThreshold?.let { converter.convertToVector(it) })
}
