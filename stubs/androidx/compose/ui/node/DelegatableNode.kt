// Stand-in for Jetpack Compose ui DelegatableNode (androidx.compose.ui.node).
package androidx.compose.ui.node

interface DelegatableNode
