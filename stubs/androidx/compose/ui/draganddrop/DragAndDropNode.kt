// Stand-in for Jetpack Compose ui DragAndDropNode and DragAndDropEvent (androidx.compose.ui.draganddrop): the links its end-of-drag traversal clears.
package androidx.compose.ui.draganddrop

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.TraversableNode

class DragAndDropEvent

class DragAndDropNode : Modifier.Node(), TraversableNode {
    override val traverseKey: Any get() = DragAndDropNode::class

    // Private in Compose.
    @JvmField
    var thisDragAndDropTarget: DragAndDropNode? = null

    @JvmField
    var lastChildDragAndDropModifierNode: DragAndDropNode? = null
}
