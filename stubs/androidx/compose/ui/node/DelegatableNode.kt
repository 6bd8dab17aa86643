// Stand-in for Jetpack Compose ui DelegatableNode (androidx.compose.ui.node).
package androidx.compose.ui.node

interface DelegatableNode

/** The node's layout coordinates (the stand-in has no layout: a fixed origin). */
fun DelegatableNode.requireLayoutCoordinates(): androidx.compose.ui.layout.LayoutCoordinates =
    object : androidx.compose.ui.layout.LayoutCoordinates {}
