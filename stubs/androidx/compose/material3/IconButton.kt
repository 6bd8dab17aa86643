// Stand-in for Jetpack Compose material3 IconButton and IconButtonColors (androidx.compose.material3): shown as a Button (its icon's description as content description).
@file:JvmName("IconButtonKt")

package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ViewSpec
import androidx.compose.ui.node.emitNode

class IconButtonColors internal constructor()

/** Java form: `IconButton(onClick, modifier, enabled, colors, interactionSource, content, $composer, $changed, $default)`. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun IconButton(
    onClick: () -> Unit,
    modifier: Modifier?,
    enabled: Boolean,
    colors: IconButtonColors?,
    interactionSource: Any?,
    content: (Composer, Int) -> Any?,
    `$composer`: Composer,
    `$changed`: Int,
    `$default`: Int,
) {
    val m = if (`$default` and 0x2 != 0 || modifier == null) Modifier else modifier
    val on = if (`$default` and 0x4 != 0) true else enabled
    /**
     * colors and interactionSource are ignored here, while the real IconButton styles itself with
     * the colours and reports presses to the interaction source.
     */
    emitNode(`$composer`, ViewSpec.Button(onClick, on), materializeModifier(`$composer`, m), null) {
        content(`$composer`, 0)
    }
}
