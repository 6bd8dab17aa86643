// Stand-in for Jetpack Compose material3 LinearProgressIndicator (androidx.compose.material3): an empty container while shown.
@file:JvmName("ProgressIndicatorKt")

package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ViewSpec
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.unit.Dp

/**
 * Java form of the indeterminate indicator (real `LinearProgressIndicator-2cYBFYY`): `LinearProgressIndicator(modifier,
 * color, trackColor, strokeCap, gapSize, $composer, $changed, $default)`. strokeCap is a StrokeCap (typed Int here).
 */
@JvmName("LinearProgressIndicator")
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun LinearProgressIndicator(
    modifier: Modifier?,
    color: Color,
    trackColor: Color,
    strokeCap: Int,
    gapSize: Dp,
    `$composer`: Composer,
    `$changed`: Int,
    `$default`: Int,
) {
    val m = if (`$default` and 0x1 != 0 || modifier == null) Modifier else modifier
    emitNode(`$composer`, ViewSpec.Container, materializeModifier(`$composer`, m), null) {}
}

/** Kotlin form. */
@Suppress("FunctionName")
fun LinearProgressIndicator(modifier: Modifier = Modifier) =
    LinearProgressIndicator(modifier, Color(0UL), Color(0UL), 0, Dp(0f), currentComposer, 0, 0)
