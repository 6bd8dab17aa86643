// Stand-in for Jetpack Compose material3 SliderState (androidx.compose.material3).
package androidx.compose.material3

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.coroutineScope

class SliderState(
    value: Float = 0f,
    val steps: Int = 0,
    val onValueChangeFinished: (() -> Unit)? = null,
    val valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
) : DraggableState {
    var value: Float = value

    var isDragging: Boolean = false

    val gestureEndAction: () -> Unit = {
        if (!isDragging) onValueChangeFinished?.invoke()
    }

    // Private in Compose; the merged coroutine body drags through them.
    val dragScope: DragScope = object : DragScope {
        override fun dragBy(pixels: Float) = dispatchRawDelta(pixels)
    }

    val scrollMutex = MutatorMutex()

    /**
     * This is empty, and so is onPress, so drags and presses never move value. Compose's
     * SliderState updates the value from these deltas.
     */
    override fun dispatchRawDelta(delta: Float) {
    }

    override suspend fun drag(dragPriority: MutatePriority, block: suspend DragScope.() -> Unit) = coroutineScope {
        isDragging = true
        scrollMutex.mutateWith(dragScope, dragPriority, block)
        isDragging = false
    }

    fun onPress(pos: Offset) {
    }
}
