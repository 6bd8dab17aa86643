// Stand-in for Jetpack Compose foundation MouseWheelScrollingLogic (androidx.compose.foundation.gestures, MouseWheelScrollable.kt).
package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel

// Private in Compose; visible here so the merged coroutine bodies can reach them.
class MouseWheelScrollingLogic(
    val scrollingLogic: ScrollingLogic,
    var density: Density,
) {
    data class MouseWheelScrollDelta(
        val value: Offset,
        val timeMillis: Long,
        val shouldApplyImmediately: Boolean,
    )

    val channel = Channel<MouseWheelScrollDelta>(capacity = Channel.UNLIMITED)

    var receivingMouseWheelEventsJob: Job? = null

    /**
     * The body is empty, so dispatched deltas scroll nothing. Compose scrolls by them directly or
     * animates them by threshold and speed.
     */
    suspend fun ScrollingLogic.dispatchMouseWheelScroll(
        scrollDelta: MouseWheelScrollDelta,
        threshold: Float,
        speed: Float,
    ) {
    }
}

val AnimationThreshold = Dp(6f)

val AnimationSpeed = Dp(1f)

// Private in Compose (MouseWheelScrollingLogic); the merged animation lambda (Java, ui/ActionCallback) calls them. Java
// forms: offsets are packed longs.
fun Channel<MouseWheelScrollingLogic.MouseWheelScrollDelta>.sumOrNull(): MouseWheelScrollingLogic.MouseWheelScrollDelta? {
    var sum: MouseWheelScrollingLogic.MouseWheelScrollDelta? = null
    while (true) {
        val next = tryReceive().getOrNull() ?: return sum
        sum = sum?.plus(next) ?: next
    }
}

operator fun MouseWheelScrollingLogic.MouseWheelScrollDelta.plus(other: MouseWheelScrollingLogic.MouseWheelScrollDelta) =
    MouseWheelScrollingLogic.MouseWheelScrollDelta(
        Offset(value.x + other.value.x, value.y + other.value.y),
        maxOf(timeMillis, other.timeMillis),
        shouldApplyImmediately || other.shouldApplyImmediately,
    )

/**
 * Nothing is recorded here, while Compose feeds the delta to its velocity tracker.
 */
@Suppress("UNUSED_PARAMETER")
fun MouseWheelScrollingLogic.trackVelocity(scrollDelta: MouseWheelScrollingLogic.MouseWheelScrollDelta) {
}

@JvmName("getValue")
fun MouseWheelScrollingLogic.MouseWheelScrollDelta.packedValue(): Long = value.packedValue

fun isLowScrollingDelta(delta: Float): Boolean = delta.isNaN() || kotlin.math.abs(delta) < 0.5f
