// Stand-in for Jetpack Compose foundation ScrollingLogic (androidx.compose.foundation.gestures, Scrollable.kt).
package androidx.compose.foundation.gestures

class ScrollingLogic

/** Java form (real member `toOffset-tuRUvjQ`): a scroll amount as a packed Offset along the scroll axis (the stand-in: vertical). */
@JvmName("toOffset")
fun ScrollingLogic.toOffset(value: Float): Long = value.toRawBits().toLong() and 0xffffffffL

/** Java form (real member `toFloat-k-4lQ0M`): the scroll-axis part of a packed Offset. */
@JvmName("toFloat")
fun ScrollingLogic.toFloat(offset: Long): Float = Float.fromBits((offset and 0xffffffffL).toInt())

/** The real member reverses the amount for reversed layouts; the stand-in never reverses. */
fun ScrollingLogic.reverseIfNeeded(value: Float): Float = value

// A member of ScrollingLogic in Compose; the stand-in runs the block against a scope that consumes nothing.
suspend fun ScrollingLogic.scroll(scrollPriority: androidx.compose.foundation.MutatePriority, block: suspend ScrollScope.() -> Unit) {
    // scrollPriority is ignored here, while Compose passes it on to the scrollable state's scroll.
    object : ScrollScope {
        override fun scrollBy(pixels: Float): Float = 0f
    }.block()
}
