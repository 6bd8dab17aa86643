// Stand-in for Jetpack Compose ui ParentDataModifierNode and LayoutModifierNode (androidx.compose.ui.node); the stand-in never calls them (views lay themselves out).
package androidx.compose.ui.node

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Density

interface ParentDataModifierNode : DelegatableNode {
    /** Java form: `modifyParentData(density, parentData)`. */
    fun Density.modifyParentData(parentData: Any?): Any?
}

interface LayoutModifierNode : DelegatableNode {
    /** Java form (real `measure-3p2s80s`): `measure(measureScope, measurable, packedConstraints)`. */
    fun MeasureScope.measure(measurable: Measurable, constraints: Long): MeasureResult
}
