// Stands in for Compose ui's LayoutNode (only what DepthSortedSet reads).
package androidx.compose.ui.node

open class LayoutNode {
    open val isAttached: Boolean get() = false

    open val depth: Int get() = 0
}
