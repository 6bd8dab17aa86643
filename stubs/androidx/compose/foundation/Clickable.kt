// Stand-in for Jetpack Compose foundation Modifier.clickable (androidx.compose.foundation): a clickable container is shown as a Button carrying its label's text.
@file:JvmName("ClickableKt")

package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.StandInClickable
import androidx.compose.ui.semantics.Role

/**
 * Only enabled and the click callbacks are kept. The label and role, which Compose adds to
 * accessibility semantics, are dropped.
 */
internal class ClickableElement(override val enabled: Boolean, override val onClick: () -> Unit, override val onLongClick: (() -> Unit)? = null) : StandInClickable

/** Java form: `clickable(modifier, enabled, onClickLabel, role, onClick)` (real `clickable-XHw0xAI`). */
@JvmName("clickable")
fun Modifier.clickable(enabled: Boolean = true, onClickLabel: String? = null, role: Role? = null, onClick: () -> Unit): Modifier =
    this.then(ClickableElement(enabled, onClick))

/** Java form of combinedClickable; a long click is the Button's long click, double clicks are not shown. */
@JvmName("combinedClickable")
fun Modifier.combinedClickable(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onLongClickLabel: String? = null,
    onLongClick: (() -> Unit)? = null,
    onDoubleClick: (() -> Unit)? = null,
    onClick: () -> Unit,
): Modifier = this.then(ClickableElement(enabled, onClick, onLongClick))
