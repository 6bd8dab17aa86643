// Stand-in for Jetpack Compose foundation LazyLayout (androidx.compose.foundation.lazy.layout): an empty container (LinearLayout); items are not measured.
@file:JvmName("LazyLayoutKt")

package androidx.compose.foundation.lazy.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ViewSpec
import androidx.compose.ui.node.emitNode

/**
 * Java form: `LazyLayout(itemProvider, modifier, prefetchState, measurePolicy, $composer, $changed, $default)`.
 * itemProvider gives a LazyLayoutItemProvider and measurePolicy is a `LazyLayoutMeasureScope.(Constraints) ->
 * MeasureResult` (both typed loosely here).
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun LazyLayout(
    itemProvider: () -> Any?,
    modifier: Modifier?,
    prefetchState: LazyLayoutPrefetchState?,
    measurePolicy: Function2<*, *, *>,
    `$composer`: Composer,
    `$changed`: Int,
    `$default`: Int,
) {
    // Bit 0x2 of $default marks modifier as defaulted; itemProvider and measurePolicy are never
    // invoked.
    val m = if (`$default` and 0x2 != 0 || modifier == null) Modifier else modifier
    emitNode(`$composer`, ViewSpec.Container, materializeModifier(`$composer`, m), null) {}
}
