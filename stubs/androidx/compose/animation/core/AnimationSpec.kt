// Stand-in for Jetpack Compose animation-core AnimationSpec (androidx.compose.animation.core).
package androidx.compose.animation.core

interface AnimationSpec<T> {
    fun <V : AnimationVector> vectorize(converter: TwoWayConverter<T, V>): VectorizedAnimationSpec<V>
}
