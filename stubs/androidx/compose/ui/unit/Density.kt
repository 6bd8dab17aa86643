// Stand-in for Jetpack Compose ui-unit Density (androidx.compose.ui.unit.Density, density and Dp.toPx).
package androidx.compose.ui.unit

interface Density {
    // Abstract in Compose; the stand-in draws nothing, so one pixel per dp unless an implementer says otherwise.
    val density: Float
        get() = 1f

    fun Dp.toPx(): Float = value * density
}
