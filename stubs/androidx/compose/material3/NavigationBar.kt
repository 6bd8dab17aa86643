// Stand-in for Jetpack Compose material3 NavigationBar, NavigationBarItem, NavigationBarItemColors and NavigationBarItemDefaults (androidx.compose.material3): a row container of clickable items labelled by their texts.
@file:JvmName("NavigationBarKt")

package androidx.compose.material3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ViewSpec
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.unit.Dp

class NavigationBarItemColors(
    @get:JvmName("getSelectedIconColor") val selectedIconColor: Color,
    @get:JvmName("getSelectedTextColor") val selectedTextColor: Color,
    @get:JvmName("getSelectedIndicatorColor") val selectedIndicatorColor: Color,
    @get:JvmName("getUnselectedIconColor") val unselectedIconColor: Color,
    @get:JvmName("getUnselectedTextColor") val unselectedTextColor: Color,
    @get:JvmName("getDisabledIconColor") val disabledIconColor: Color,
    @get:JvmName("getDisabledTextColor") val disabledTextColor: Color,
)

object NavigationBarItemDefaults {
    /** Java form (real `colors-69fazGs`): the seven colours (Unspecified = the scheme's), `$composer, $changed, $default`. */
    @JvmName("colors")
    @Suppress("UNUSED_PARAMETER")
    fun colors(
        selectedIconColor: Color,
        selectedTextColor: Color,
        indicatorColor: Color,
        unselectedIconColor: Color,
        unselectedTextColor: Color,
        disabledIconColor: Color,
        disabledTextColor: Color,
        `$composer`: Composer,
        `$changed`: Int,
        `$default`: Int,
    ): NavigationBarItemColors {
        val scheme = `$composer`.consume(LocalColorScheme)
        fun or(c: Color, d: Color) = if (c == Color.Unspecified) d else c
        return NavigationBarItemColors(
            or(selectedIconColor, scheme.onSecondaryContainer),
            or(selectedTextColor, scheme.onSurface),
            or(indicatorColor, scheme.secondaryContainer),
            or(unselectedIconColor, scheme.onSurfaceVariant),
            or(unselectedTextColor, scheme.onSurfaceVariant),
            or(disabledIconColor, scheme.onSurfaceVariant),
            or(disabledTextColor, scheme.onSurfaceVariant),
        )
    }
}

/** Java form (real `NavigationBar-HsRjFd4`): modifier, containerColor, contentColor, tonalElevation, windowInsets, content, `$composer, $changed, $default`. */
@JvmName("NavigationBar")
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun NavigationBar(
    modifier: Modifier?,
    containerColor: Color,
    contentColor: Color,
    tonalElevation: Dp,
    windowInsets: WindowInsets?,
    content: (RowScope, Composer, Int) -> Any?,
    `$composer`: Composer,
    `$changed`: Int,
    `$default`: Int,
) {
    val m = if (`$default` and 0x1 != 0 || modifier == null) Modifier else modifier
    // containerColor, contentColor, tonalElevation and windowInsets are ignored, while the real
    // NavigationBar paints a tinted surface and pads its row for the insets.
    emitNode(`$composer`, ViewSpec.Container, materializeModifier(`$composer`, m), null) {
        content(RowScopeInstance, `$composer`, 0)
    }
}

/**
 * Java form: `NavigationBarItem(rowScope, selected, onClick, icon, modifier, enabled, label, alwaysShowLabel, colors,
 * interactionSource, $composer, $changed, $default)`; shown as a button labelled by the label's text.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun NavigationBarItem(
    rowScope: RowScope,
    selected: Boolean,
    onClick: () -> Unit,
    icon: (Composer, Int) -> Any?,
    modifier: Modifier?,
    enabled: Boolean,
    label: ((Composer, Int) -> Any?)?,
    alwaysShowLabel: Boolean,
    colors: NavigationBarItemColors?,
    interactionSource: Any?,
    `$composer`: Composer,
    `$changed`: Int,
    `$default`: Int,
) {
    val m = if (`$default` and 0x8 != 0 || modifier == null) Modifier else modifier
    val isEnabled = if (`$default` and 0x10 != 0) true else enabled
    val showLabel = if (`$default` and 0x40 != 0) true else alwaysShowLabel
    // colors and interactionSource are ignored and selected only decides whether the label shows,
    // while Compose also tints the icon and label and draws the selection indicator.
    emitNode(`$composer`, ViewSpec.Button(onClick, isEnabled), materializeModifier(`$composer`, m), null) {
        `$composer`.startReplaceGroup(1)
        icon(`$composer`, 0)
        `$composer`.endReplaceGroup()
        `$composer`.startReplaceGroup(2)
        if (label != null && (showLabel || selected)) label(`$composer`, 0)
        `$composer`.endReplaceGroup()
    }
}
