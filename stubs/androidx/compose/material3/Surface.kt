// Stand-in for Jetpack Compose material3 Surface (androidx.compose.material3): a container (LinearLayout); with onClick, a Button carrying its label's text.
@file:JvmName("SurfaceKt")

package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ViewSpec
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.unit.Dp

/**
 * Java form (real `Surface-T9BRK9s`): `Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation,
 * border, content, $composer, $changed, $default)`.
 */
@JvmName("Surface")
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun Surface(
    modifier: Modifier?,
    shape: Shape?,
    color: Color,
    contentColor: Color,
    tonalElevation: Dp,
    shadowElevation: Dp,
    border: BorderStroke?,
    content: (Composer, Int) -> Any?,
    `$composer`: Composer,
    `$changed`: Int,
    `$default`: Int,
) {
    val m = if (`$default` and 0x1 != 0 || modifier == null) Modifier else modifier
    // Shape, colours, elevations and border are ignored and no content colour is provided, unlike
    // material3's Surface.
    emitNode(`$composer`, ViewSpec.Container, materializeModifier(`$composer`, m), null) {
        content(`$composer`, 0)
    }
}

/**
 * Java form of the clickable Surface (real `Surface-o_FOJdg`): `Surface(onClick, modifier, enabled, shape, color,
 * contentColor, tonalElevation, shadowElevation, border, interactionSource, content, $composer, $changed, $changed1,
 * $default)`. interactionSource is a MutableInteractionSource (typed Any? here).
 */
@JvmName("Surface")
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun Surface(
    onClick: () -> Unit,
    modifier: Modifier?,
    enabled: Boolean,
    shape: Shape?,
    color: Color,
    contentColor: Color,
    tonalElevation: Dp,
    shadowElevation: Dp,
    border: BorderStroke?,
    interactionSource: Any?,
    content: (Composer, Int) -> Any?,
    `$composer`: Composer,
    `$changed`: Int,
    `$changed1`: Int,
    `$default`: Int,
) {
    val m = if (`$default` and 0x2 != 0 || modifier == null) Modifier else modifier
    val on = if (`$default` and 0x4 != 0) true else enabled
    // The interactionSource argument is ignored here, while material3 reports press interactions
    // to it.
    emitNode(`$composer`, ViewSpec.Button(onClick, on), materializeModifier(`$composer`, m), null) {
        content(`$composer`, 0)
    }
}
