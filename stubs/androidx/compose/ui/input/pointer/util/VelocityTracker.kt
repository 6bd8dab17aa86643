// Stand-in for Jetpack Compose ui VelocityTracker and addPointerInputChange (androidx.compose.ui.input.pointer.util): keeps the last position added; computes no velocity.
@file:JvmName("VelocityTrackerKt")

package androidx.compose.ui.input.pointer.util

import androidx.compose.ui.input.pointer.PointerInputChange

class VelocityTracker {
    /** The last position added (packed Offset). */
    var lastPosition: Long = 0L
}

/** Java form (real `addPointerInputChange-Uv8p0NA`): adds the change's position moved by [offset] (packed Offset). */
@JvmName("addPointerInputChange")
fun VelocityTracker.addPointerInputChange(event: PointerInputChange, offset: Long) {
    lastPosition = event.position + offset
}
