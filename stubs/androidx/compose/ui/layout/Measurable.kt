// Stand-in for Jetpack Compose ui Measurable, Placeable, MeasureScope and MeasureResult (androidx.compose.ui.layout); the stand-in measures nothing (views lay themselves out), so these only carry what the code reads.
package androidx.compose.ui.layout

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection

interface Measurable {
    /** Java form (real `measure-BRTryo0`): constraints are the packed Constraints value. */
    fun measure(constraints: Long): Placeable
}

abstract class Placeable {
    var width: Int = 0
        protected set
    var height: Int = 0
        protected set

    /**
     * These place calls do nothing, where Compose records the position for drawing.
     */
    abstract class PlacementScope {
        /** Java form (real `place-70tqf50`): `place(placeable, packedIntOffset, zIndex)`. */
        @JvmName("place")
        fun Placeable.place(position: IntOffset, zIndex: Float = 0f) {}

        fun Placeable.place(x: Int, y: Int, zIndex: Float = 0f) {}

        fun Placeable.placeRelative(x: Int, y: Int, zIndex: Float = 0f) {}
    }
}

interface MeasureResult {
    val width: Int
    val height: Int
    val alignmentLines: Map<AlignmentLine, Int>
    fun placeChildren()
}

abstract class AlignmentLine

interface MeasureScope : Density {
    val layoutDirection: LayoutDirection get() = LayoutDirection.Ltr

    fun layout(
        width: Int,
        height: Int,
        alignmentLines: Map<AlignmentLine, Int> = emptyMap(),
        placementBlock: Placeable.PlacementScope.() -> Unit,
    ): MeasureResult {
        val w = width
        val h = height
        val lines = alignmentLines
        // placementBlock is never run and placeChildren does nothing, where Compose runs the block
        // to place children.
        return object : MeasureResult {
            override val width: Int get() = w
            override val height: Int get() = h
            override val alignmentLines: Map<AlignmentLine, Int> get() = lines
            override fun placeChildren() {}
        }
    }
}
