// Stand-in for Compose animation-core InfiniteTransition (androidx.compose.animation.core): only the members the app calls.
package androidx.compose.animation.core

/**
 * The constructor is public here but internal in Compose.
 */
class InfiniteTransition(val label: String) {
    inner class TransitionAnimationState<T>(var initialValue: T, var targetValue: T, var animationSpec: AnimationSpec<T>) {
        fun updateValues(initialValue: T, targetValue: T, animationSpec: AnimationSpec<T>) {
            this.initialValue = initialValue
            this.targetValue = targetValue
            this.animationSpec = animationSpec
        }
    }
}
