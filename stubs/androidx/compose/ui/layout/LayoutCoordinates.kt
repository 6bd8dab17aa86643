// Stand-in for Jetpack Compose ui LayoutCoordinates (androidx.compose.ui.layout.LayoutCoordinates): the type only.
package androidx.compose.ui.layout

interface LayoutCoordinates
