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

// Private in Compose (a member); the merged coroutine body calls it. The stand-in captures nothing and
// answers the requested area.
@Suppress("UNUSED_PARAMETER")
suspend fun ComposeScrollCaptureCallback.onScrollCaptureImageRequest(
    session: android.view.ScrollCaptureSession,
    captureArea: androidx.compose.ui.unit.IntRect,
): androidx.compose.ui.unit.IntRect = captureArea
