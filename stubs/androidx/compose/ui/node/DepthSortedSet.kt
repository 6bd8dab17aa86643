// Stands in for Compose ui's DepthSortedSet comparator (DepthComparator).
package androidx.compose.ui.node

object DepthComparator : Comparator<LayoutNode> {
    override fun compare(a: LayoutNode, b: LayoutNode): Int {
        val depthDiff = a.depth.compareTo(b.depth)
        if (depthDiff != 0) {
            return depthDiff
        }
        return a.hashCode().compareTo(b.hashCode())
    }
}
