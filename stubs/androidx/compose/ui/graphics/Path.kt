// Stand-in for Jetpack Compose ui-graphics Path (androidx.compose.ui.graphics); the stand-in draws nothing.
package androidx.compose.ui.graphics

interface Path
