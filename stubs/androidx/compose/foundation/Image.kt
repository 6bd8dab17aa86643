// Stand-in for Jetpack Compose foundation Image (androidx.compose.foundation): shown as an ImageView with the content description.
@file:JvmName("ImageKt")

package androidx.compose.foundation

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ViewSpec
import androidx.compose.ui.node.emitNode

/** Kotlin form for a bitmap (alignment, contentScale, alpha and colorFilter are not applied). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun Image(bitmap: ImageBitmap, contentDescription: String?, modifier: Modifier = Modifier) {
    val composer = currentComposer
    emitNode(composer, ViewSpec.Image(contentDescription), materializeModifier(composer, modifier), null) {}
}
