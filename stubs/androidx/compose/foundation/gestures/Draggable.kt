// Stand-in for Jetpack Compose foundation DraggableState and DragScope (androidx.compose.foundation.gestures).
package androidx.compose.foundation.gestures

import androidx.compose.foundation.MutatePriority

interface DragScope {
    fun dragBy(pixels: Float)
}

interface DraggableState {
    suspend fun drag(dragPriority: MutatePriority = MutatePriority.UserInput, block: suspend DragScope.() -> Unit)

    fun dispatchRawDelta(delta: Float)
}
