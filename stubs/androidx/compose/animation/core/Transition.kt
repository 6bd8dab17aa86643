// Stand-in for Jetpack Compose animation-core Transition and TransitionState (androidx.compose.animation.core): the members the animateTo frame lambda touches; no animations run.
package androidx.compose.animation.core

abstract class TransitionState<S> {
    var isRunning: Boolean = false
}

class Transition<S>(val transitionState: TransitionState<S>, val label: String? = null) {
    var isSeeking: Boolean = false
    var startTimeNanos: Long = Long.MIN_VALUE
    var playTimeNanos: Long = 0L

    /**
     * This does nothing, while Compose advances the child animations to this play time.
     */
    @Suppress("UNUSED_PARAMETER")
    fun onFrame(scaledPlayTimeNanos: Long, scaleToEnd: Boolean) {
    }
}
