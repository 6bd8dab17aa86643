// Stands in for Compose ui's LayoutNode: one emitted node of the stand-in renderer, shown as one Android view (see ViewSpec).
package androidx.compose.ui.node

import android.view.View
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

open class LayoutNode : ComposeUiNode {
    /**
     * Attached means the renderer gave the node a view, where Compose attaches nodes to an owner.
     */
    open val isAttached: Boolean get() = attachedView != null

    open val depth: Int get() = (parent?.depth ?: -1) + 1

    override var measurePolicy: MeasurePolicy = DefaultMeasurePolicy
    override var modifier: Modifier = Modifier
    override var compositionLocalMap: CompositionLocalMap = CompositionLocalMap.Empty
    override var compositeKeyHash: Int = 0

    var density: androidx.compose.ui.unit.Density = androidx.compose.ui.unit.Density(1f)

    /** What the node is shown as; a node made by an inlined layout is a container. */
    var viewSpec: ViewSpec = ViewSpec.Container

    internal var parent: LayoutNode? = null
    internal val children = ArrayList<LayoutNode>()
    internal var attachedView: View? = null

    internal object DefaultMeasurePolicy : MeasurePolicy
}
