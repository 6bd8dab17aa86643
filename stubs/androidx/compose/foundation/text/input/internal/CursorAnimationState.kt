// Stand-in for Jetpack Compose foundation CursorAnimationState (androidx.compose.foundation.text.input.internal).
package androidx.compose.foundation.text.input.internal

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job

class CursorAnimationState(val animate: Boolean) {
    // Private in Compose; the merged coroutine bodies (Java and Kotlin) read and set it directly.
    @JvmField
    val animationJob = AtomicReference<Job?>(null)

    /**
     * A plain field here, so changing it triggers no redraw; Compose backs cursorAlpha with
     * snapshot state, so drawing that reads it is invalidated.
     */
    var cursorAlpha: Float = 0f

    fun cancelAndHide() {
        val job = animationJob.getAndSet(null)
        job?.cancel()
    }
}
