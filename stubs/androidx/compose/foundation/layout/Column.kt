// Stand-in for Jetpack Compose foundation-layout Column (androidx.compose.foundation.layout): a vertical LinearLayout.
@file:JvmName("ColumnKt")

package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ViewSpec
import androidx.compose.ui.node.emitNode

/**
 * Keeps verticalArrangement and horizontalAlignment without applying them; only the orientation is
 * used, while Compose's Column spaces and aligns children by them.
 */
class ColumnMeasurePolicy(val verticalArrangement: Arrangement.Vertical, val horizontalAlignment: Alignment.Horizontal) : MeasurePolicy {
    override val standInOrientation: Int get() = android.widget.LinearLayout.VERTICAL
}

/** What the inlined Column calls. */
fun columnMeasurePolicy(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, `$composer`: Composer, `$changed`: Int): MeasurePolicy =
    ColumnMeasurePolicy(verticalArrangement, horizontalAlignment)

/** Kotlin form. */
@Suppress("FunctionName")
fun Column(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: ColumnScope.() -> Unit,
) {
    val composer = currentComposer
    emitNode(composer, ViewSpec.Container, materializeModifier(composer, modifier), ColumnMeasurePolicy(verticalArrangement, horizontalAlignment)) {
        ColumnScopeInstance.content()
    }
}
