// Stand-in for Jetpack Compose ui WindowInfo (androidx.compose.ui.platform.WindowInfo).
package androidx.compose.ui.platform

interface WindowInfo {
    val isWindowFocused: Boolean
}
