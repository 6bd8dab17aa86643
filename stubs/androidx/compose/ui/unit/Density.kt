// Stand-in for Jetpack Compose ui-unit Density (androidx.compose.ui.unit.Density, density and Dp.toPx).
package androidx.compose.ui.unit

interface Density {
    // Abstract in Compose; the stand-in draws nothing, so one pixel per dp unless an implementer says otherwise.
    val density: Float
        get() = 1f

    // FontScaling.fontScale in Compose; one unless an implementer says otherwise.
    val fontScale: Float
        get() = 1f

    fun Dp.toPx(): Float = value * density
}

/** A Density with the given density and font scale (real `Density(density, fontScale)`). */
fun Density(density: Float, fontScale: Float = 1f): Density = DensityImpl(density, fontScale)

private data class DensityImpl(override val density: Float, override val fontScale: Float) : Density
