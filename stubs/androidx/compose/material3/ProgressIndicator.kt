// Stand-in for Jetpack Compose material3 LinearProgressIndicator (androidx.compose.material3): an empty container (LinearLayout).
@file:JvmName("ProgressIndicatorKt")

package androidx.compose.material3

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ViewSpec
import androidx.compose.ui.node.emitNode

/** Kotlin form (indeterminate). */
@Suppress("FunctionName")
fun LinearProgressIndicator(modifier: Modifier = Modifier) {
    val composer = currentComposer
    emitNode(composer, ViewSpec.Container, materializeModifier(composer, modifier), null) {}
}

/**
 * Java form (real `LinearProgressIndicator-rIrjwxo`, indeterminate): `LinearProgressIndicator(modifier, color,
 * trackColor, strokeCap, gapSize, $composer, $changed, $default)`. strokeCap (a StrokeCap) is its Int value here.
 */
@JvmName("LinearProgressIndicator")
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun LinearProgressIndicator(
    modifier: Modifier?,
    color: androidx.compose.ui.graphics.Color,
    trackColor: androidx.compose.ui.graphics.Color,
    strokeCap: Int,
    gapSize: androidx.compose.ui.unit.Dp,
    `$composer`: androidx.compose.runtime.Composer,
    `$changed`: Int,
    `$default`: Int,
) {
    val m = if (`$default` and 0x1 != 0 || modifier == null) Modifier else modifier
    emitNode(`$composer`, ViewSpec.Container, materializeModifier(`$composer`, m), null) {}
}
