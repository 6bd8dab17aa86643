// Stand-in for Jetpack Compose ui ComposeScrollCaptureCallback and its session listener (androidx.compose.ui.scrollcapture).
package androidx.compose.ui.scrollcapture

class ComposeScrollCaptureCallback(
    // Private in Compose; the merged coroutine body ends the session through them.
    val listener: ScrollCaptureSessionListener,
    val scrollTracker: RelativeScroller,
) {
    interface ScrollCaptureSessionListener {
        fun onSessionStarted()

        fun onSessionEnded()
    }
}
