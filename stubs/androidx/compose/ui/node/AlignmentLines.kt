// Stand-in for Jetpack Compose ui AlignmentLinesOwner, AlignmentLines and NodeCoordinator (androidx.compose.ui.node): only what the merged recalculate step reads; the stand-in does no layout.
package androidx.compose.ui.node

import androidx.compose.ui.layout.AlignmentLine

interface AlignmentLinesOwner {
    val isPlaced: Boolean
    val alignmentLines: AlignmentLines
    val innerCoordinator: NodeCoordinator
    fun layoutChildren()
}

abstract class AlignmentLines(val alignmentLinesOwner: AlignmentLinesOwner) {
    var dirty: Boolean = true

    /** The lines found so far (private `alignmentLineMap` in Compose). */
    val alignmentLineMap: MutableMap<AlignmentLine, Int> = HashMap()

    /** Java form of the protected `NodeCoordinator.alignmentLinesMap`. */
    abstract fun getAlignmentLinesMap(coordinator: NodeCoordinator): Map<AlignmentLine, Int>

    /** Java form of the protected `NodeCoordinator.getPositionFor(alignmentLine)`. */
    abstract fun getPositionFor(coordinator: NodeCoordinator, alignmentLine: AlignmentLine): Int

    /** Private in Compose. */
    fun addAlignmentLine(alignmentLine: AlignmentLine, initialPosition: Int, initialCoordinator: NodeCoordinator) {
        // Stores initialPosition as is and replaces any earlier value, where Compose translates it
        // up to the owner's coordinates and merges duplicates.
        alignmentLineMap[alignmentLine] = initialPosition
    }
}

open class NodeCoordinator {
    var wrappedBy: NodeCoordinator? = null
}
