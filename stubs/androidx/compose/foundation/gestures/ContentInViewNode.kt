// Stand-in for Jetpack Compose foundation ContentInViewNode, BringIntoViewRequestPriorityQueue, UpdatableAnimationState and BringIntoViewSpec (androidx.compose.foundation.gestures).
package androidx.compose.foundation.gestures


interface BringIntoViewSpec

class BringIntoViewRequestPriorityQueue {
    fun resumeAndRemoveAll() {}

    fun cancelAndRemoveAll(cause: Throwable?) {}
}

class UpdatableAnimationState(val animationSpec: BringIntoViewSpec?) {
    var value: Float = 0f

    // The stand-in runs no frames: the remaining delta is applied at once.
    suspend fun animateToZero(beforeFrame: (valueDelta: Float) -> Unit, afterFrame: () -> Unit) {
        val delta = value
        value = 0f
        beforeFrame(delta)
        afterFrame()
    }
}

class ContentInViewNode(val scrollingLogic: ScrollingLogic) {
    // Private in Compose; the merged coroutine body reads and sets these.
    val bringIntoViewRequests = BringIntoViewRequestPriorityQueue()
    var isAnimationRunning = false
    var trackingFocusedChild = false

    /**
     * This always returns 0, while Compose computes the scroll needed to bring the requested or
     * focused bounds into view.
     */
    fun calculateScrollDelta(bringIntoViewSpec: BringIntoViewSpec): Float = 0f
}

