// Stand-in for Jetpack Compose foundation text-selection handle internals (androidx.compose.foundation.text.selection: OffsetProvider, HandlePositionProvider, HandleWidth/HandleHeight, HandleImageCache).
package androidx.compose.foundation.text.selection

import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider

fun interface OffsetProvider {
    fun provide(): Offset
}

/**
 * No calculatePosition body here; Compose's provider places the handle popup at offsetProvider's
 * offset.
 */
class HandlePositionProvider(private val alignment: Alignment, private val offsetProvider: OffsetProvider) : PopupPositionProvider

val HandleWidth: Dp = 25.0.dp
val HandleHeight: Dp = 25.0.dp

object HandleImageCache {
    var imageBitmap: ImageBitmap? = null
    var canvas: Canvas? = null
    var canvasDrawScope: CanvasDrawScope? = null
}
