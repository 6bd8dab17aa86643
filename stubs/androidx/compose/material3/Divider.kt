// Stand-in for Jetpack Compose material3 HorizontalDivider (androidx.compose.material3): an empty container (LinearLayout).
@file:JvmName("DividerKt")

package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ViewSpec
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.unit.Dp

/** Java form (real `HorizontalDivider-9IZ8Weo`): `HorizontalDivider(modifier, thickness, color, $composer, $changed, $default)`. */
@JvmName("HorizontalDivider")
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun HorizontalDivider(
    modifier: Modifier?,
    thickness: Dp,
    color: Color,
    `$composer`: Composer,
    `$changed`: Int,
    `$default`: Int,
) {
    val m = if (`$default` and 0x1 != 0 || modifier == null) Modifier else modifier
    // Thickness and colour are ignored here, and an empty container is emitted, where the real
    // HorizontalDivider draws a line with them.
    emitNode(`$composer`, ViewSpec.Container, materializeModifier(`$composer`, m), null) {}
}
