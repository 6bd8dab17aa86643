// Stand-in for Jetpack Compose animation-core AnimationVector and AnimationVector1D (androidx.compose.animation.core).
package androidx.compose.animation.core

sealed class AnimationVector

class AnimationVector1D(initVal: Float) : AnimationVector() {
    var value: Float = initVal
        internal set
}
