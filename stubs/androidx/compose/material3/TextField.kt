// Stand-in for Jetpack Compose material3 TextField (androidx.compose.material3): shown as an EditText like OutlinedTextField.
@file:JvmName("TextFieldKt")

package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

/** Java form of the filled TextField: same parameters as OutlinedTextField. */
@Suppress("FunctionName")
fun TextField(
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
) = OutlinedTextField(
    value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, leadingIcon, trailingIcon, prefix, suffix,
    supportingText, isError, visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines,
    interactionSource, shape, colors, `$composer`, `$changed`, `$changed1`, `$changed2`, `$default`,
)
