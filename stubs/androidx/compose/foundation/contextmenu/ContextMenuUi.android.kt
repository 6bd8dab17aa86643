// Stand-in for Jetpack Compose foundation context-menu UI (androidx.compose.foundation.contextmenu: ContextMenuColors, ContextMenuColumn): a vertical LinearLayout.
@file:JvmName("ContextMenuUi_androidKt")

package androidx.compose.foundation.contextmenu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ViewSpec
import androidx.compose.ui.node.emitNode

class ContextMenuColors(
    val backgroundColor: Color,
    val textColor: Color,
    val iconColor: Color,
    val disabledTextColor: Color,
    val disabledIconColor: Color,
)

/** Java form: `ContextMenuColumn(colors, modifier, content, $composer, $changed)`. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ContextMenuColumn(colors: ContextMenuColors, modifier: Modifier?, content: Function3<ColumnScope, Composer, Int, Any?>, `$composer`: Composer, `$changed`: Int) {
    /**
     * colors is ignored. Compose's column also draws the background color, shadow and padding, and
     * scrolls vertically.
     */
    emitNode(`$composer`, ViewSpec.Container, materializeModifier(`$composer`, modifier ?: Modifier), ColumnMeasurePolicy(Arrangement.Top, Alignment.Start)) {
        content(ColumnScopeInstance, `$composer`, 0)
    }
}

/** Java form: `ContextMenuColumnBuilder(modifier, colors, contextMenuBuilderBlock, $composer, $changed, $default)`: the column of the items the block adds (none in the stand-in). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ContextMenuColumnBuilder(
    modifier: Modifier?,
    colors: ContextMenuColors,
    contextMenuBuilderBlock: ContextMenuScope.() -> Unit,
    `$composer`: Composer,
    `$changed`: Int,
    `$default`: Int,
) {
    emitNode(`$composer`, ViewSpec.Container, materializeModifier(`$composer`, modifier ?: Modifier), ColumnMeasurePolicy(Arrangement.Top, Alignment.Start)) {}
}
