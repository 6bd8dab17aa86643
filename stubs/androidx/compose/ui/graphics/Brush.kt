// Stand-in for Jetpack Compose ui-graphics Brush and SolidColor (androidx.compose.ui.graphics).
package androidx.compose.ui.graphics

sealed class Brush

class SolidColor(val value: Color) : Brush()
