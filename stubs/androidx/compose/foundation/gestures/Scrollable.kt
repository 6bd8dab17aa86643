// Stand-in for Jetpack Compose foundation ScrollingLogic (androidx.compose.foundation.gestures, Scrollable.kt).
package androidx.compose.foundation.gestures

class ScrollingLogic

// A member of ScrollingLogic in Compose; the stand-in runs the block against a scope that consumes nothing.
suspend fun ScrollingLogic.scroll(scrollPriority: androidx.compose.foundation.MutatePriority, block: suspend ScrollScope.() -> Unit) {
    object : ScrollScope {
        override fun scrollBy(pixels: Float): Float = 0f
    }.block()
}

// Members of ScrollingLogic in Compose; Java forms take the offset packed as a long. The stand-in scrolls vertically.
@JvmName("toFloat")
fun ScrollingLogic.toFloat(offset: Long): Float = Float.fromBits((offset and 0xffffffffL).toInt())

fun ScrollingLogic.reverseIfNeeded(value: Float): Float = value
