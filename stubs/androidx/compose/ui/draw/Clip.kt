// Stand-in for Jetpack Compose ui Modifier.clip (androidx.compose.ui.draw); drawing modifiers are inert in the stand-in.
@file:JvmName("ClipKt")

package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * Ignores shape; Compose clips.
 */
fun Modifier.clip(shape: Shape): Modifier = this
