// Stand-in for Jetpack Compose ui painterResource (androidx.compose.ui.res): a Painter naming the drawable resource.
@file:JvmName("PainterResources_androidKt")

package androidx.compose.ui.res

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.painter.Painter

/** The resource a painter was made from. */
class ResourcePainter internal constructor(val id: Int) : Painter()

/** Java form: `painterResource(id, $composer, $changed)`. */
@Suppress("UNUSED_PARAMETER")
fun painterResource(id: Int, `$composer`: Composer, `$changed`: Int): Painter = ResourcePainter(id)

/** Kotlin form. */
fun painterResource(id: Int): Painter = painterResource(id, currentComposer, 0)
