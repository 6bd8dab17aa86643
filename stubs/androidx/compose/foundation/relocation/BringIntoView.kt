// Stand-in for Jetpack Compose foundation DelegatableNode.bringIntoView (androidx.compose.foundation.relocation).
package androidx.compose.foundation.relocation

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.DelegatableNode

// No layout is done by the stand-in, so there is nothing to bring into view.
suspend fun DelegatableNode.bringIntoView(bounds: (() -> Rect?)? = null) {
}
