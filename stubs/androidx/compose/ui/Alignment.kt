// Stand-in for Jetpack Compose ui Alignment (androidx.compose.ui.Alignment, BiasAlignment).
package androidx.compose.ui

interface Alignment {
    companion object {
        val TopStart: Alignment = BiasAlignment(-1f, -1f)
        val TopEnd: Alignment = BiasAlignment(1f, -1f)
    }
}

data class BiasAlignment(val horizontalBias: Float, val verticalBias: Float) : Alignment
