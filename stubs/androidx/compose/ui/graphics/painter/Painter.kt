// Stand-in for Jetpack Compose ui-graphics Painter (androidx.compose.ui.graphics.painter); nothing is painted.
package androidx.compose.ui.graphics.painter

abstract class Painter
