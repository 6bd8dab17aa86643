// Stand-in for Jetpack Compose ui-graphics GraphicsLayer (androidx.compose.ui.graphics.layer): the fields its clip-draw block reads (private in Compose).
package androidx.compose.ui.graphics.layer

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope

class GraphicsLayer {
    @JvmField
    var clip: Boolean = false

    @JvmField
    var usePathForClip: Boolean = false

    @JvmField
    var outlinePath: Path? = null

    var drawBlock: DrawScope.() -> Unit = {}
}
