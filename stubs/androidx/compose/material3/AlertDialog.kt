// Stand-in for Jetpack Compose material3 AlertDialog (androidx.compose.material3): shown inline as a container (LinearLayout) holding the title, text and buttons.
@file:JvmName("AlertDialogKt")

package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ViewSpec
import androidx.compose.ui.node.emitNode

/** Kotlin form (the slots are composable lambdas `(Composer, Int)`); the dialog stays shown until the caller stops composing it. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun AlertDialog(
    onDismissRequest: () -> Unit,
    confirmButton: (Composer, Int) -> Any?,
    modifier: Modifier = Modifier,
    dismissButton: ((Composer, Int) -> Any?)? = null,
    icon: ((Composer, Int) -> Any?)? = null,
    title: ((Composer, Int) -> Any?)? = null,
    text: ((Composer, Int) -> Any?)? = null,
) {
    val composer = currentComposer
    emitNode(composer, ViewSpec.Container, materializeModifier(composer, modifier), null) {
        composer.startReplaceGroup(1)
        if (icon != null) icon(composer, 0)
        composer.endReplaceGroup()
        composer.startReplaceGroup(2)
        if (title != null) title(composer, 0)
        composer.endReplaceGroup()
        composer.startReplaceGroup(3)
        if (text != null) text(composer, 0)
        composer.endReplaceGroup()
        composer.startReplaceGroup(4)
        if (dismissButton != null) dismissButton(composer, 0)
        composer.endReplaceGroup()
        confirmButton(composer, 0)
    }
}
