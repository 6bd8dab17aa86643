// Stand-in for Jetpack Compose material3 Checkbox, CheckboxColors and RadioButton (androidx.compose.material3): shown as a CheckBox / RadioButton.
@file:JvmName("CheckboxKt")

package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ViewSpec
import androidx.compose.ui.node.emitNode

class CheckboxColors internal constructor()

/** Java form: `Checkbox(checked, onCheckedChange, modifier, enabled, colors, interactionSource, $composer, $changed, $default)`. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun Checkbox(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier?,
    enabled: Boolean,
    colors: CheckboxColors?,
    interactionSource: Any?,
    `$composer`: Composer,
    `$changed`: Int,
    `$default`: Int,
) {
    val m = if (`$default` and 0x4 != 0 || modifier == null) Modifier else modifier
    val on = if (`$default` and 0x8 != 0) true else enabled
    /**
     * colors and interactionSource are ignored; Compose tints the box from colors by its checked
     * and enabled state.
     */
    emitNode(`$composer`, ViewSpec.Toggle(checked, onCheckedChange, ViewSpec.Toggle.CHECKBOX, on), materializeModifier(`$composer`, m), null) {}
}
