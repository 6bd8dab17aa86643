// Stand-in for Jetpack Compose foundation-layout Row (androidx.compose.foundation.layout): a horizontal LinearLayout.
@file:JvmName("RowKt")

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
 * Keeps horizontalArrangement and verticalAlignment without applying them; only the orientation is
 * used, while Compose's Row spaces and aligns children by them.
 */
class RowMeasurePolicy(val horizontalArrangement: Arrangement.Horizontal, val verticalAlignment: Alignment.Vertical) : MeasurePolicy {
    override val standInOrientation: Int get() = android.widget.LinearLayout.HORIZONTAL
}

/** What the inlined Row calls. */
fun rowMeasurePolicy(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, `$composer`: Composer, `$changed`: Int): MeasurePolicy =
    RowMeasurePolicy(horizontalArrangement, verticalAlignment)

/** Kotlin form. */
@Suppress("FunctionName")
fun Row(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    content: RowScope.() -> Unit,
) {
    val composer = currentComposer
    emitNode(composer, ViewSpec.Container, materializeModifier(composer, modifier), RowMeasurePolicy(horizontalArrangement, verticalAlignment)) {
        RowScopeInstance.content()
    }
}
