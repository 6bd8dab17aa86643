// Stand-in for Jetpack Compose animation-core AnimationVector4D (androidx.compose.animation.core).
package androidx.compose.animation.core

class AnimationVector4D(v1: Float, v2: Float, v3: Float, v4: Float) : AnimationVector() {
    var v1: Float = v1
        internal set
    var v2: Float = v2
        internal set
    var v3: Float = v3
        internal set
    var v4: Float = v4
        internal set
}
