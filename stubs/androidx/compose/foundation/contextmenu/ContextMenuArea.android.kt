// Stand-in for Jetpack Compose foundation context-menu area internals (androidx.compose.foundation.contextmenu: ContextMenuState, ContextMenuScope, ContextMenu); no menu is shown.
@file:JvmName("ContextMenuArea_androidKt")

package androidx.compose.foundation.contextmenu

import androidx.compose.runtime.Composer

/**
 * This holds no status, while Compose's version tracks whether the menu is open.
 */
class ContextMenuState

class ContextMenuScope internal constructor()

/** Java form: `ContextMenu(state, onDismiss, contextMenuBuilderBlock, $composer, $changed)`; no behaviour here. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ContextMenu(
    state: ContextMenuState,
    onDismiss: () -> Unit,
    contextMenuBuilderBlock: ContextMenuScope.() -> Unit,
    `$composer`: Composer,
    `$changed`: Int,
) {
}
