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

// The node's drag-start state (ui/DetailSection's drag-start lambda), kept beside the node: every change may start a
// drag, and the event consumer only records that it is listening.
private val listeningNodes = java.util.WeakHashMap<DragGestureNode, Boolean>()

/**
 * Every pointer change is accepted here, while Compose consults the node's own canDrag filter.
 */
@Suppress("UNUSED_PARAMETER")
fun DragGestureNode.canDrag(change: androidx.compose.ui.input.pointer.PointerInputChange): Boolean = true

var DragGestureNode.isListeningForEvents: Boolean
    get() = listeningNodes[this] == true
    set(value) {
        listeningNodes[this] = value
    }

fun DragGestureNode.startListeningForEvents() {
    isListeningForEvents = true
}
