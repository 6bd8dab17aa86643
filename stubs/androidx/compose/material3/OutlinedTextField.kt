// Stand-in for Jetpack Compose material3 OutlinedTextField and TextField (androidx.compose.material3): shown as an EditText whose hint is the label's text and whose edits call onValueChange.
@file:JvmName("OutlinedTextFieldKt")

package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ViewSpec
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.text.TextStyle

class TextFieldColors internal constructor()

/**
 * Java form: `OutlinedTextField(value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder,
 * leadingIcon, trailingIcon, prefix, suffix, supportingText, isError, visualTransformation, keyboardOptions,
 * keyboardActions, singleLine, maxLines, minLines, interactionSource, shape, colors, $composer, $changed, $changed1,
 * $changed2, $default)`. visualTransformation, keyboardOptions, keyboardActions and interactionSource are typed Any?
 * here (their real types belong to the ui text-input and foundation text stand-ins). The label (else the placeholder)
 * gives the hint.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun OutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier?,
    enabled: Boolean,
    readOnly: Boolean,
    textStyle: TextStyle?,
    label: ((Composer, Int) -> Any?)?,
    placeholder: ((Composer, Int) -> Any?)?,
    leadingIcon: ((Composer, Int) -> Any?)?,
    trailingIcon: ((Composer, Int) -> Any?)?,
    prefix: ((Composer, Int) -> Any?)?,
    suffix: ((Composer, Int) -> Any?)?,
    supportingText: ((Composer, Int) -> Any?)?,
    isError: Boolean,
    visualTransformation: Any?,
    keyboardOptions: Any?,
    keyboardActions: Any?,
    singleLine: Boolean,
    maxLines: Int,
    minLines: Int,
    interactionSource: Any?,
    shape: Shape?,
    colors: TextFieldColors?,
    `$composer`: Composer,
    `$changed`: Int,
    `$changed1`: Int,
    `$changed2`: Int,
    `$default`: Int,
) {
    val m = if (`$default` and 0x4 != 0 || modifier == null) Modifier else modifier
    val on = if (`$default` and 0x8 != 0) true else enabled
    val single = if (`$default` and (1 shl 17) != 0) false else singleLine
    /**
     * textStyle, the icons, prefix, suffix, supportingText, isError, maxLines, minLines, shape and
     * colors are ignored here, whereas the real OutlinedTextField draws or applies each of them.
     */
    emitNode(`$composer`, ViewSpec.TextField(value, if (readOnly && `$default` and 0x10 == 0) ({ _: String -> }) else onValueChange, on, single), materializeModifier(`$composer`, m), null) {
        val hint = if (`$default` and 0x40 == 0 && label != null) label else if (`$default` and 0x80 == 0) placeholder else null
        `$composer`.startReplaceGroup(1)
        hint?.invoke(`$composer`, 0)
        `$composer`.endReplaceGroup()
    }
}
