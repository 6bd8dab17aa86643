// Stand-in renderer (no Compose counterpart): how the stand-in's composables emit one node.
package androidx.compose.ui.node

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

/** Emits a LayoutNode shown as [spec], with [content] composed as its children. */
internal inline fun emitNode(composer: Composer, spec: ViewSpec, modifier: Modifier?, policy: MeasurePolicy?, content: () -> Unit) {
    composer.startReusableNode()
    if (composer.inserting) composer.createNode { LayoutNode() } else composer.useNode()
    val node = (composer as ComposerImpl).currentNode() as LayoutNode
    node.viewSpec = spec
    node.modifier = modifier ?: Modifier
    if (policy != null) node.measurePolicy = policy
    content()
    composer.endNode()
}
