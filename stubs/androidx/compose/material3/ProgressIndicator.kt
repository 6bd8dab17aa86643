// Stand-in for Jetpack Compose material3 LinearProgressIndicator (androidx.compose.material3): an empty container (LinearLayout).
@file:JvmName("ProgressIndicatorKt")

package androidx.compose.material3

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ViewSpec
import androidx.compose.ui.node.emitNode

/** Kotlin form (indeterminate). */
@Suppress("FunctionName")
fun LinearProgressIndicator(modifier: Modifier = Modifier) {
    val composer = currentComposer
    // An empty container is emitted and nothing is drawn or animated, unlike Compose's
    // LinearProgressIndicator. The Java form below also ignores its colours, strokeCap and
    // gapSize.
    emitNode(composer, ViewSpec.Container, materializeModifier(composer, modifier), null) {}
}

/**
 * Java form of the indeterminate bar (real `LinearProgressIndicator-2cYBFYY`): `LinearProgressIndicator(modifier, color,
 * trackColor, strokeCap, gapSize, $composer, $changed, $default)`. strokeCap is a StrokeCap (int in Java).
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
