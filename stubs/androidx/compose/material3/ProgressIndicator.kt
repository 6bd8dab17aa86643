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
