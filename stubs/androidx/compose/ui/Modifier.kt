// Stand-in for Jetpack Compose ui Modifier (androidx.compose.ui.Modifier).
package androidx.compose.ui

/**
 * Lacks foldIn, foldOut, any and all, which Compose's Modifier defines.
 */
interface Modifier {
    infix fun then(other: Modifier): Modifier = if (other === Modifier) this else CombinedModifier(this, other)

    interface Element : Modifier

    /** The node a modifier element makes (real `Modifier.Node`); attached while its layout node is. */
    abstract class Node : androidx.compose.ui.node.DelegatableNode {
        var isAttached: Boolean = false
            internal set

        val node: Node get() = this
    }

    companion object : Modifier {
        override infix fun then(other: Modifier): Modifier = other
    }
}

class CombinedModifier(internal val outer: Modifier, internal val inner: Modifier) : Modifier
