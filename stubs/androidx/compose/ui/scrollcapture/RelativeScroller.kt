// Stand-in for Jetpack Compose ui RelativeScroller (androidx.compose.ui.scrollcapture).
package androidx.compose.ui.scrollcapture

class RelativeScroller(
    private val viewportSize: Int,
    private val scrollBy: suspend (Float) -> Float,
) {
    var scrollAmount = 0f
        private set

    suspend fun scrollBy(delta: Float) {
        scrollAmount += scrollBy.invoke(delta)
    }
}
