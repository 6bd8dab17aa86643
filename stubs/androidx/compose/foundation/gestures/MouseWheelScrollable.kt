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

    suspend fun ScrollingLogic.dispatchMouseWheelScroll(
        scrollDelta: MouseWheelScrollDelta,
        threshold: Float,
        speed: Float,
    ) {
    }
}

val AnimationThreshold = Dp(6f)

val AnimationSpeed = Dp(1f)
