// Stand-in for Jetpack Compose foundation Modifier.selectable (androidx.compose.foundation.selection): a selectable container is shown as a RadioButton carrying its label's text.
@file:JvmName("SelectableKt")

package androidx.compose.foundation.selection

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/** Java form: `selectable(modifier, selected, enabled, role, onClick)` (real `selectable-XHw0xAI`). */
@JvmName("selectable")
fun Modifier.selectable(selected: Boolean, enabled: Boolean = true, role: Role? = null, onClick: () -> Unit): Modifier =
    this.then(ToggleElement(selected, enabled, true) { onClick() })
