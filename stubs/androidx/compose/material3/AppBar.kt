// Stand-in for Jetpack Compose material3 TopAppBar (androidx.compose.material3): a row of the navigation icon, the title and the actions.
@file:JvmName("AppBarKt")

package androidx.compose.material3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ViewSpec
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.unit.Dp

/**
 * Holds no colours here, unlike Compose's, which carries the container, title and icon colours.
 */
class TopAppBarColors
interface TopAppBarScrollBehavior

/**
 * Java form (real `TopAppBar-GHTll3U`): title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors,
 * scrollBehavior, `$composer, $changed, $default`.
 */
@JvmName("TopAppBar")
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun TopAppBar(
    title: (Composer, Int) -> Any?,
    modifier: Modifier?,
    navigationIcon: ((Composer, Int) -> Any?)?,
    actions: ((RowScope, Composer, Int) -> Any?)?,
    expandedHeight: Dp,
    windowInsets: WindowInsets?,
    colors: TopAppBarColors?,
    scrollBehavior: TopAppBarScrollBehavior?,
    `$composer`: Composer,
    `$changed`: Int,
    `$default`: Int,
) {
    val m = if (`$default` and 0x2 != 0 || modifier == null) Modifier else modifier
    // expandedHeight, windowInsets, colors and scrollBehavior are ignored here; Compose sizes the
    // bar by expandedHeight and pads it by the insets.
    emitNode(`$composer`, ViewSpec.Container, materializeModifier(`$composer`, m), null) {
        `$composer`.startReplaceGroup(1)
        if (`$default` and 0x4 == 0) navigationIcon?.invoke(`$composer`, 0)
        `$composer`.endReplaceGroup()
        `$composer`.startReplaceGroup(2)
        title(`$composer`, 0)
        `$composer`.endReplaceGroup()
        `$composer`.startReplaceGroup(3)
        if (`$default` and 0x8 == 0) actions?.invoke(RowScopeInstance, `$composer`, 0)
        `$composer`.endReplaceGroup()
    }
}
