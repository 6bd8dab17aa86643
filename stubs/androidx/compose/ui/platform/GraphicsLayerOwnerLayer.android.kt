// Stand-in for Jetpack Compose ui GraphicsLayerOwnerLayer (androidx.compose.ui.platform): the draw block its record lambda calls.
package androidx.compose.ui.platform

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.layer.GraphicsLayer

class GraphicsLayerOwnerLayer {
    var drawBlock: ((Canvas, GraphicsLayer?) -> Unit)? = null
}
