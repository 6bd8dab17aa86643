// Stand-in for Jetpack Compose ui-unit Dp (androidx.compose.ui.unit.Dp and the dp extensions).
package androidx.compose.ui.unit

@JvmInline
value class Dp(val value: Float)

inline val Double.dp: Dp get() = Dp(this.toFloat())

inline val Int.dp: Dp get() = Dp(this.toFloat())

inline val Float.dp: Dp get() = Dp(this)
