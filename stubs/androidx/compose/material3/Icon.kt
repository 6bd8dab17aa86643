// Stand-in for Jetpack Compose material3 Icon (androidx.compose.material3): shown as an ImageView with the content description.
@file:JvmName("IconKt")

package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ViewSpec
import androidx.compose.ui.node.emitNode

/** Java form (real `Icon-ww6aTOc`): `Icon(imageVector, contentDescription, modifier, tint, $composer, $changed, $default)`. */
@JvmName("Icon")
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun Icon(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier?,
    tint: Color,
    `$composer`: Composer,
    `$changed`: Int,
    `$default`: Int,
) {
    val m = if (`$default` and 0x4 != 0 || modifier == null) Modifier else modifier
    // The tint is ignored and the image itself is not drawn, only its description is kept;
    // Compose's Icon draws the tinted vector or bitmap.
    emitNode(`$composer`, ViewSpec.Image(contentDescription), materializeModifier(`$composer`, m), null) {}
}

/** Java form for a bitmap: `Icon(bitmap, contentDescription, modifier, tint, $composer, $changed, $default)`. */
@JvmName("Icon")
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun Icon(
    bitmap: ImageBitmap,
    contentDescription: String?,
    modifier: Modifier?,
    tint: Color,
    `$composer`: Composer,
    `$changed`: Int,
    `$default`: Int,
) {
    val m = if (`$default` and 0x4 != 0 || modifier == null) Modifier else modifier
    emitNode(`$composer`, ViewSpec.Image(contentDescription), materializeModifier(`$composer`, m), null) {}
}
