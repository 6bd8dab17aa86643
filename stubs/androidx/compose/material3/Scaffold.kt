// Stand-in for Jetpack Compose material3 Scaffold and FabPosition (androidx.compose.material3): a vertical LinearLayout of top bar, content, snackbar host, floating button and bottom bar.
@file:JvmName("ScaffoldKt")

package androidx.compose.material3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ViewSpec
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.unit.Dp

@JvmInline
value class FabPosition(val value: Int) {
    companion object {
        @get:JvmName("getStart") val Start = FabPosition(0)
        @get:JvmName("getCenter") val Center = FabPosition(1)
        @get:JvmName("getEnd") val End = FabPosition(2)
        @get:JvmName("getEndOverlay") val EndOverlay = FabPosition(3)
    }
}

/**
 * Java form (real `Scaffold-TvnljyQ`): `Scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton,
 * floatingActionButtonPosition, containerColor, contentColor, contentWindowInsets, content, $composer, $changed, $default)`;
 * content gets the inner PaddingValues.
 */
@JvmName("Scaffold")
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun Scaffold(
    modifier: Modifier?,
    topBar: ((Composer, Int) -> Any?)?,
    bottomBar: ((Composer, Int) -> Any?)?,
    snackbarHost: ((Composer, Int) -> Any?)?,
    floatingActionButton: ((Composer, Int) -> Any?)?,
    floatingActionButtonPosition: Int,
    containerColor: Color,
    contentColor: Color,
    contentWindowInsets: WindowInsets?,
    content: (PaddingValues, Composer, Int) -> Any?,
    `$composer`: Composer,
    `$changed`: Int,
    `$default`: Int,
) {
    val m = if (`$default` and 0x1 != 0 || modifier == null) Modifier else modifier
    // The slots are stacked in this fixed order, and floatingActionButtonPosition, the colours and
    // the insets are ignored. The real Scaffold overlays the floating button at its position.
    emitNode(`$composer`, ViewSpec.Container, materializeModifier(`$composer`, m), null) {
        `$composer`.startReplaceGroup(1)
        if (`$default` and 0x2 == 0) topBar?.invoke(`$composer`, 0)
        `$composer`.endReplaceGroup()
        `$composer`.startReplaceGroup(2)
        // Content always gets zero padding, whereas the real Scaffold passes padding measured from
        // its bars and window insets.
        content(PaddingValues(Dp(0f)), `$composer`, 0)
        `$composer`.endReplaceGroup()
        `$composer`.startReplaceGroup(3)
        if (`$default` and 0x8 == 0) snackbarHost?.invoke(`$composer`, 0)
        `$composer`.endReplaceGroup()
        `$composer`.startReplaceGroup(4)
        if (`$default` and 0x10 == 0) floatingActionButton?.invoke(`$composer`, 0)
        `$composer`.endReplaceGroup()
        `$composer`.startReplaceGroup(5)
        if (`$default` and 0x4 == 0) bottomBar?.invoke(`$composer`, 0)
        `$composer`.endReplaceGroup()
    }
}
