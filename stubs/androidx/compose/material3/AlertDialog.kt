// Stand-in for Jetpack Compose material3 AlertDialog (androidx.compose.material3): a container (LinearLayout) in place, holding the title, text and buttons.
@file:JvmName("AndroidAlertDialog_androidKt")

package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ViewSpec
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.unit.Dp

/**
 * Java form (real `AlertDialog-Oix01E0`): `AlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, icon,
 * title, text, shape, containerColor, iconContentColor, titleContentColor, textContentColor, tonalElevation,
 * properties, $composer, $changed, $changed1, $default)`. properties (DialogProperties) is typed Any? here.
 */
@JvmName("AlertDialog")
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun AlertDialog(
    onDismissRequest: () -> Unit,
    confirmButton: (Composer, Int) -> Any?,
    modifier: Modifier?,
    dismissButton: ((Composer, Int) -> Any?)?,
    icon: ((Composer, Int) -> Any?)?,
    title: ((Composer, Int) -> Any?)?,
    text: ((Composer, Int) -> Any?)?,
    shape: Shape?,
    containerColor: Color,
    iconContentColor: Color,
    titleContentColor: Color,
    textContentColor: Color,
    tonalElevation: Dp,
    properties: Any?,
    `$composer`: Composer,
    `$changed`: Int,
    `$changed1`: Int,
    `$default`: Int,
) {
    val c = `$composer`
    val m = if (`$default` and 0x4 != 0 || modifier == null) Modifier else modifier
    // Emits the dialog in place in the layout and never calls onDismissRequest; Compose opens a
    // separate dialog window whose dismissal calls it, and applies shape, colours and elevation,
    // which are ignored here.
    emitNode(c, ViewSpec.Container, materializeModifier(c, m), null) {
        icon?.invoke(c, 0)
        title?.invoke(c, 0)
        text?.invoke(c, 0)
        dismissButton?.invoke(c, 0)
        confirmButton(c, 0)
    }
}

/** Kotlin form. */
@Suppress("FunctionName")
fun AlertDialog(
    onDismissRequest: () -> Unit,
    confirmButton: () -> Unit,
    modifier: Modifier = Modifier,
    dismissButton: (() -> Unit)? = null,
    icon: (() -> Unit)? = null,
    title: (() -> Unit)? = null,
    text: (() -> Unit)? = null,
) {
    val c = currentComposer
    // The same in-place container as the Java form, but its slots are plain lambdas rather than
    // the composable ones Compose's Kotlin form takes.
    emitNode(c, ViewSpec.Container, materializeModifier(c, modifier), null) {
        icon?.invoke()
        title?.invoke()
        text?.invoke()
        dismissButton?.invoke()
        confirmButton()
    }
}
