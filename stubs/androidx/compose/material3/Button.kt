// Stand-in for Jetpack Compose material3 buttons (androidx.compose.material3: Button, OutlinedButton, TextButton, ButtonColors, ButtonElevation): shown as a Button carrying its label's text.
@file:JvmName("ButtonKt")

package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ViewSpec
import androidx.compose.ui.node.emitNode

class ButtonColors(
    val containerColor: androidx.compose.ui.graphics.Color,
    val contentColor: androidx.compose.ui.graphics.Color,
    val disabledContainerColor: androidx.compose.ui.graphics.Color,
    val disabledContentColor: androidx.compose.ui.graphics.Color,
)

/**
 * Holds none of the per-state elevation values that Compose's class carries.
 */
class ButtonElevation internal constructor()

/** Emits one button: `enabled` is read only when its `$default` bit (bit 2) is clear. */
internal fun button(
    onClick: () -> Unit,
    modifier: Modifier?,
    enabled: Boolean,
    content: (RowScope, Composer, Int) -> Any?,
    composer: Composer,
    default: Int,
) {
    val m = if (default and 0x2 != 0 || modifier == null) Modifier else modifier
    val on = if (default and 0x4 != 0) true else enabled
    /**
     * shape, colors, elevation, border, contentPadding and interactionSource never reach this
     * helper, so Button, OutlinedButton and TextButton all emit the same view; Compose draws each
     * with its own surface, border and padding.
     */
    emitNode(composer, ViewSpec.Button(onClick, on), materializeModifier(composer, m), null) {
        content(RowScopeInstance, composer, 0)
    }
}

/**
 * Java form: `Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource,
 * content, $composer, $changed, $default)`. interactionSource is a MutableInteractionSource (typed Any? here);
 * content is a `(RowScope, Composer, Int)` composable lambda.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun Button(
    onClick: () -> Unit,
    modifier: Modifier?,
    enabled: Boolean,
    shape: Shape?,
    colors: ButtonColors?,
    elevation: ButtonElevation?,
    border: BorderStroke?,
    contentPadding: PaddingValues?,
    interactionSource: Any?,
    content: (RowScope, Composer, Int) -> Any?,
    `$composer`: Composer,
    `$changed`: Int,
    `$default`: Int,
) = button(onClick, modifier, enabled, content, `$composer`, `$default`)

/** Java form, same parameters as Button. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun OutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier?,
    enabled: Boolean,
    shape: Shape?,
    colors: ButtonColors?,
    elevation: ButtonElevation?,
    border: BorderStroke?,
    contentPadding: PaddingValues?,
    interactionSource: Any?,
    content: (RowScope, Composer, Int) -> Any?,
    `$composer`: Composer,
    `$changed`: Int,
    `$default`: Int,
) = button(onClick, modifier, enabled, content, `$composer`, `$default`)

/** Java form, same parameters as Button. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun TextButton(
    onClick: () -> Unit,
    modifier: Modifier?,
    enabled: Boolean,
    shape: Shape?,
    colors: ButtonColors?,
    elevation: ButtonElevation?,
    border: BorderStroke?,
    contentPadding: PaddingValues?,
    interactionSource: Any?,
    content: (RowScope, Composer, Int) -> Any?,
    `$composer`: Composer,
    `$changed`: Int,
    `$default`: Int,
) = button(onClick, modifier, enabled, content, `$composer`, `$default`)

/** Kotlin form. */
@Suppress("FunctionName")
fun Button(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: RowScope.() -> Unit) {
    // The Kotlin forms take no shape, colours, border or padding, which Compose's Kotlin Button
    // accepts with defaults, and their content is a plain lambda rather than a composable one.
    val composer = currentComposer
    button(onClick, modifier, enabled, { scope, _, _ -> scope.content() }, composer, 0)
}

/** Kotlin form. */
@Suppress("FunctionName")
fun OutlinedButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: RowScope.() -> Unit) =
    Button(onClick, modifier, enabled, content)

/** Kotlin form. */
@Suppress("FunctionName")
fun TextButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: RowScope.() -> Unit) =
    Button(onClick, modifier, enabled, content)
