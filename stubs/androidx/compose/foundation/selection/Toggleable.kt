// Stand-in for Jetpack Compose foundation Modifier.toggleable (androidx.compose.foundation.selection): a toggleable container is shown as a CheckBox carrying its label's text.
@file:JvmName("ToggleableKt")

package androidx.compose.foundation.selection

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.StandInToggle
import androidx.compose.ui.semantics.Role

/**
 * role is dropped before this element is built, while Compose passes it to the semantics.
 */
internal class ToggleElement(
    override val value: Boolean,
    override val enabled: Boolean,
    override val radio: Boolean,
    override val onValueChange: (Boolean) -> Unit,
) : StandInToggle

/** Java form: `toggleable(modifier, value, enabled, role, onValueChange)` (real `toggleable-XHw0xAI`). */
@JvmName("toggleable")
fun Modifier.toggleable(value: Boolean, enabled: Boolean = true, role: Role? = null, onValueChange: (Boolean) -> Unit): Modifier =
    this.then(ToggleElement(value, enabled, false, onValueChange))
