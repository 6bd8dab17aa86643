// Stand-in for Jetpack Compose foundation-layout Box (androidx.compose.foundation.layout): a LinearLayout (children stacked, not overlaid).
@file:JvmName("BoxKt")

package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ViewSpec
import androidx.compose.ui.node.emitNode

/**
 * Holds alignment and propagateMinConstraints without acting on them, unlike Compose's Box policy,
 * which measures each child and aligns it within the box.
 */
class BoxMeasurePolicy(val alignment: Alignment, val propagateMinConstraints: Boolean) : MeasurePolicy

/** What the inlined Box calls. */
fun maybeCachedBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
    BoxMeasurePolicy(alignment, propagateMinConstraints)

/**
 * Builds a new policy on every call and ignores the composer, while Compose remembers the policy
 * across recompositions.
 */
fun rememberBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean, `$composer`: Composer, `$changed`: Int): MeasurePolicy =
    BoxMeasurePolicy(alignment, propagateMinConstraints)

/** Java form of the content-less `Box(modifier, $composer, $changed)`. */
@Suppress("FunctionName")
fun Box(modifier: Modifier, `$composer`: Composer, `$changed`: Int) {
    emitNode(`$composer`, ViewSpec.Container, materializeModifier(`$composer`, modifier), BoxMeasurePolicy(Alignment.TopStart, false)) {}
}

/** Kotlin form. */
@Suppress("FunctionName")
fun Box(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    content: BoxScope.() -> Unit,
) {
    val composer = currentComposer
    emitNode(composer, ViewSpec.Container, materializeModifier(composer, modifier), BoxMeasurePolicy(contentAlignment, propagateMinConstraints)) {
        BoxScopeInstance.content()
    }
}

/** BoxMeasurePolicy's placement of one child (real: private in Box.kt); inert, the views lay themselves out. */
@Suppress("UNUSED_PARAMETER")
fun androidx.compose.ui.layout.Placeable.PlacementScope.placeInBox(
    placeable: androidx.compose.ui.layout.Placeable,
    measurable: androidx.compose.ui.layout.Measurable,
    layoutDirection: androidx.compose.ui.unit.LayoutDirection,
    boxWidth: Int,
    boxHeight: Int,
    alignment: Alignment,
) {}
