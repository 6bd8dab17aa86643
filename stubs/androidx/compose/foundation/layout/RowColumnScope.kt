// Stand-in for Jetpack Compose foundation-layout ColumnScope, RowScope, BoxScope and LayoutWeightElement (androidx.compose.foundation.layout).
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

interface ColumnScope {
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = this.then(LayoutWeightElement(weight, fill))
    /**
     * align returns the receiver unchanged, unlike Compose, where it sets the child's cross-axis
     * alignment.
     */
    fun Modifier.align(alignment: Alignment.Horizontal): Modifier = this
}

interface RowScope {
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = this.then(LayoutWeightElement(weight, fill))
    fun Modifier.align(alignment: Alignment.Vertical): Modifier = this
}

interface BoxScope {
    fun Modifier.align(alignment: Alignment): Modifier = this
    fun Modifier.matchParentSize(): Modifier = this
}

object ColumnScopeInstance : ColumnScope

object RowScopeInstance : RowScope

object BoxScopeInstance : BoxScope

class LayoutWeightElement(val weight: Float, val fill: Boolean) : Modifier.Element
