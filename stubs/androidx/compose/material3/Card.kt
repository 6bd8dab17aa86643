// Stand-in for Jetpack Compose material3 Card, CardColors, CardElevation (androidx.compose.material3): a container (LinearLayout); with onClick, a Button carrying its label's text.
@file:JvmName("CardKt")

package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ViewSpec
import androidx.compose.ui.node.emitNode

class CardColors internal constructor()

class CardElevation internal constructor()

/** Java form: `Card(modifier, shape, colors, elevation, border, content, $composer, $changed, $default)`. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun Card(
    modifier: Modifier?,
    shape: Shape?,
    colors: CardColors?,
    elevation: CardElevation?,
    border: BorderStroke?,
    content: (ColumnScope, Composer, Int) -> Any?,
    `$composer`: Composer,
    `$changed`: Int,
    `$default`: Int,
) {
    val m = if (`$default` and 0x1 != 0 || modifier == null) Modifier else modifier
    /**
     * shape, colors, elevation and border are ignored; Compose draws them as the card's surface
     * around the column.
     */
    emitNode(`$composer`, ViewSpec.Container, materializeModifier(`$composer`, m), ColumnMeasurePolicy(Arrangement.Top, Alignment.Start)) {
        content(ColumnScopeInstance, `$composer`, 0)
    }
}

/** Java form: `Card(onClick, modifier, enabled, shape, colors, elevation, border, interactionSource, content, $composer, $changed, $default)`. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun Card(
    onClick: () -> Unit,
    modifier: Modifier?,
    enabled: Boolean,
    shape: Shape?,
    colors: CardColors?,
    elevation: CardElevation?,
    border: BorderStroke?,
    interactionSource: Any?,
    content: (ColumnScope, Composer, Int) -> Any?,
    `$composer`: Composer,
    `$changed`: Int,
    `$default`: Int,
) {
    val m = if (`$default` and 0x2 != 0 || modifier == null) Modifier else modifier
    val on = if (`$default` and 0x4 != 0) true else enabled
    // Passes no column measure policy, unlike the plain Card above, and ignores interactionSource;
    // Compose still lays the clickable card's content out in a column.
    emitNode(`$composer`, ViewSpec.Button(onClick, on), materializeModifier(`$composer`, m), null) {
        content(ColumnScopeInstance, `$composer`, 0)
    }
}
