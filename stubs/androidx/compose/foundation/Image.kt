// Stand-in for Jetpack Compose foundation Image (androidx.compose.foundation): shown as an ImageView with the content description.
@file:JvmName("ImageKt")

package androidx.compose.foundation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ViewSpec
import androidx.compose.ui.node.emitNode

/**
 * Java form: `Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, $composer,
 * $changed, $default)`. contentScale (ContentScale) and colorFilter (ColorFilter) are typed Any? here.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun Image(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier?,
    alignment: Alignment?,
    contentScale: Any?,
    alpha: Float,
    colorFilter: Any?,
    `$composer`: Composer,
    `$changed`: Int,
    `$default`: Int,
) {
    val m = if (`$default` and 0x4 != 0 || modifier == null) Modifier else modifier
    emitNode(`$composer`, ViewSpec.Image(contentDescription), materializeModifier(`$composer`, m), null) {}
}
