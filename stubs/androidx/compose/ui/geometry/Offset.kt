// Stand-in for Jetpack Compose ui-geometry Offset (androidx.compose.ui.geometry.Offset, Offset(x, y), isSpecified).
package androidx.compose.ui.geometry

@JvmInline
value class Offset(val packedValue: Long) {
    val x: Float get() = Float.fromBits((packedValue shr 32).toInt())
    val y: Float get() = Float.fromBits((packedValue and 0xffffffffL).toInt())

    /**
     * String.format uses the default locale's decimal mark, whereas Compose's one-decimal format
     * does not depend on locale.
     */
    override fun toString(): String =
        if (packedValue != 0x7fc000007fc00000L) "Offset(" + String.format("%.1f", x) + ", " + String.format("%.1f", y) + ")" else "Offset.Unspecified"

    companion object {
        val Zero: Offset = Offset(0L)
        val Unspecified: Offset = Offset(0x7fc000007fc00000L)

        /** Java form of `Offset.toString()` (real `toString-impl(long)`). */
        @JvmStatic
        fun toString(packedValue: Long): String = Offset(packedValue).toString()
    }
}

fun Offset(x: Float, y: Float): Offset =
    Offset((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL))

val Offset.isSpecified: Boolean get() = packedValue != Offset.Unspecified.packedValue

/** Java form of boxing an Offset (real `Offset.box-impl(long)`), e.g. to hand it to an `(Offset) -> Unit` lambda. */
fun box(packedValue: Long): Offset? = Offset(packedValue)
