// Stand-in for Jetpack Compose foundation Image (androidx.compose.foundation): an image node (ImageView) carrying its content description.
@file:JvmName("ImageKt")

package androidx.compose.foundation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ViewSpec
import androidx.compose.ui.node.emitNode

/**
 * Java form (real `Image-5h-nEew`): bitmap, contentDescription, modifier, alignment, contentScale, alpha, colorFilter,
 * filterQuality, `$composer, $changed, $default`.
 */
@JvmName("Image")
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun Image(
    bitmap: ImageBitmap,
    contentDescription: String?,
    modifier: Modifier?,
    alignment: Alignment?,
    contentScale: ContentScale?,
    alpha: Float,
    colorFilter: ColorFilter?,
    filterQuality: Int,
    `$composer`: Composer,
    `$changed`: Int,
    `$default`: Int,
) {
    // Only the content description reaches the node. The image, alignment, scale, alpha and color
    // filter, which Compose uses to draw, are ignored.
    val m = if (`$default` and 0x4 != 0 || modifier == null) Modifier else modifier
    emitNode(`$composer`, ViewSpec.Image(contentDescription), materializeModifier(`$composer`, m), null) {}
}

/** Java form: `Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, $composer, $changed, $default)`. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun Image(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier?,
    alignment: Alignment?,
    contentScale: ContentScale?,
    alpha: Float,
    colorFilter: ColorFilter?,
    `$composer`: Composer,
    `$changed`: Int,
    `$default`: Int,
) {
    val m = if (`$default` and 0x4 != 0 || modifier == null) Modifier else modifier
    emitNode(`$composer`, ViewSpec.Image(contentDescription), materializeModifier(`$composer`, m), null) {}
}
