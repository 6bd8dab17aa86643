// Stand-in for Jetpack Compose ui ShadowGraphicsLayerElement (androidx.compose.ui.draw): the values its layer block copies; Java reads the Dp and Colors unboxed.
package androidx.compose.ui.draw

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * A plain holder; Compose's is a modifier node element.
 */
class ShadowGraphicsLayerElement(
    @get:JvmName("getElevation") val elevation: Dp,
    val shape: Shape,
    val clip: Boolean,
    @get:JvmName("getAmbientColor") val ambientColor: Color,
    @get:JvmName("getSpotColor") val spotColor: Color,
)
