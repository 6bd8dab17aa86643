// Stand-in for Jetpack Compose material3 Switch and SwitchColors (androidx.compose.material3): shown as an android.widget.Switch.
@file:JvmName("SwitchKt")

package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ViewSpec
import androidx.compose.ui.node.emitNode

class SwitchColors internal constructor()

/** Java form: `Switch(checked, onCheckedChange, modifier, thumbContent, enabled, colors, interactionSource, $composer, $changed, $default)`. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun Switch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier?,
    thumbContent: ((Composer, Int) -> Any?)?,
    enabled: Boolean,
    colors: SwitchColors?,
    interactionSource: Any?,
    `$composer`: Composer,
    `$changed`: Int,
    `$default`: Int,
) {
    val m = if (`$default` and 0x4 != 0 || modifier == null) Modifier else modifier
    val on = if (`$default` and 0x10 != 0) true else enabled
    /**
     * thumbContent, colors and interactionSource are ignored here, while material3's Switch draws
     * the first two.
     */
    emitNode(`$composer`, ViewSpec.Toggle(checked, onCheckedChange, ViewSpec.Toggle.SWITCH, on), materializeModifier(`$composer`, m), null) {}
}
