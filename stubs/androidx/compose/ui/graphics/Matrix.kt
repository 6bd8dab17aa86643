// Stand-in for Jetpack Compose ui-graphics Matrix (androidx.compose.ui.graphics.Matrix): the 4x4 values (a plain class here so Java can pass it).
package androidx.compose.ui.graphics

class Matrix(val values: FloatArray = FloatArray(16))
