// Stand-in for Jetpack Compose ui-graphics Bitmap.asImageBitmap (androidx.compose.ui.graphics).
@file:JvmName("AndroidImageBitmap_androidKt")

package androidx.compose.ui.graphics

fun android.graphics.Bitmap.asImageBitmap(): ImageBitmap = AndroidImageBitmap(this)
