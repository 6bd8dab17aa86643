// Stand-in for Jetpack Compose foundation DragGestureNode and DragEvent (androidx.compose.foundation.gestures): only the state its drag lambda touches; no gesture handling. Offsets are kept packed (Long), as in the compiled library.
package androidx.compose.foundation.gestures

import androidx.compose.ui.node.DelegatableNode
import kotlinx.coroutines.channels.SendChannel

abstract class DragGestureNode : DelegatableNode {
    /** The node's accumulated movement on screen (a packed Offset). */
    @JvmField
    var nodeOffset: Long = 0L

    /** The drag events of the running drag, or null between drags. */
    @JvmField
    var channel: SendChannel<DragEvent>? = null
}

sealed class DragEvent {
    /** A drag step; [delta] is a packed Offset. */
    class DragDelta(@JvmField val delta: Long) : DragEvent()
}
