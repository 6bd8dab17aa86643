// Stand-in for Jetpack Compose foundation BorderStroke (androidx.compose.foundation.BorderStroke); inert in the stand-in.
package androidx.compose.foundation

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp

/**
 * There is no equals here, unlike Compose's BorderStroke, which compares width and brush.
 */
class BorderStroke(val width: Dp, val brush: Brush)
