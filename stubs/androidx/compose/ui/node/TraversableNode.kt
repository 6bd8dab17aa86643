// Stand-in for Jetpack Compose ui TraversableNode and traverseDescendants (androidx.compose.ui.node); the stand-in keeps no node tree, so a traversal visits nothing.
@file:JvmName("TraversableNodeKt")

package androidx.compose.ui.node

interface TraversableNode : DelegatableNode {
    val traverseKey: Any

    companion object {
        enum class TraverseDescendantsAction { ContinueTraversal, SkipSubtreeAndContinueTraversal, CancelTraversal }
    }
}

@Suppress("UNUSED_PARAMETER")
fun <T : TraversableNode> T.traverseDescendants(block: (T) -> TraversableNode.Companion.TraverseDescendantsAction) {}
