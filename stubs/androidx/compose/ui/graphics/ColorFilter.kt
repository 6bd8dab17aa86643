// Stand-in for Jetpack Compose ui-graphics ColorFilter (androidx.compose.ui.graphics); filters are not drawn by the stand-in.
package androidx.compose.ui.graphics

open class ColorFilter internal constructor()
