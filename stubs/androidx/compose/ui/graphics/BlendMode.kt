// Stand-in for Jetpack Compose ui-graphics BlendMode (androidx.compose.ui.graphics.BlendMode).
package androidx.compose.ui.graphics

@JvmInline
value class BlendMode internal constructor(val value: Int) {
    companion object {
        val Clear: BlendMode = BlendMode(0)
        val SrcOver: BlendMode = BlendMode(3)
    }
}
