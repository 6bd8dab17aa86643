// Stand-in for Jetpack Compose foundation Canvas (androidx.compose.foundation): an empty container; drawing is inert in the stand-in.
@file:JvmName("CanvasKt")

package androidx.compose.foundation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ViewSpec
import androidx.compose.ui.node.emitNode

/** Java form: `Canvas(modifier, onDraw, $composer, $changed)`. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun Canvas(modifier: Modifier, onDraw: DrawScope.() -> Unit, `$composer`: Composer, `$changed`: Int) {
    // onDraw is never called here, while Compose runs it on every draw pass.
    emitNode(`$composer`, ViewSpec.Container, materializeModifier(`$composer`, modifier), null) {}
}

/** Kotlin form. */
@Suppress("FunctionName")
fun Canvas(modifier: Modifier, onDraw: DrawScope.() -> Unit) = Canvas(modifier, onDraw, currentComposer, 0)
