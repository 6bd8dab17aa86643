// Stand-in for Jetpack Compose ui-graphics ImageBitmap, ImageBitmapConfig and ImageBitmap(width, height, config) (androidx.compose.ui.graphics).
package androidx.compose.ui.graphics

/**
 * Only width and height; Compose's ImageBitmap also exposes config, colorSpace and pixel reads.
 */
interface ImageBitmap {
    val width: Int
    val height: Int
}

@JvmInline
value class ImageBitmapConfig internal constructor(val value: Int) {
    companion object {
        val Argb8888: ImageBitmapConfig = ImageBitmapConfig(0)
        val Alpha8: ImageBitmapConfig = ImageBitmapConfig(1)
    }
}

internal class AndroidImageBitmap(internal val bitmap: android.graphics.Bitmap) : ImageBitmap {
    override val width: Int get() = bitmap.width
    override val height: Int get() = bitmap.height
}

fun ImageBitmap(width: Int, height: Int, config: ImageBitmapConfig = ImageBitmapConfig.Argb8888): ImageBitmap =
    AndroidImageBitmap(android.graphics.Bitmap.createBitmap(width, height,
        if (config == ImageBitmapConfig.Alpha8) android.graphics.Bitmap.Config.ALPHA_8 else android.graphics.Bitmap.Config.ARGB_8888))
