// Stands in for Compose ui-unit's Constraints (packed into one Long).
package androidx.compose.ui.unit

@JvmInline
value class Constraints(val value: Long) {
    // Stand-in packing: 16 bits each for minWidth, maxWidth, minHeight, maxHeight (low to high); 0xFFFF is Infinity.
    val minWidth: Int get() = unpack(value, 0)
    val maxWidth: Int get() = unpack(value, 16)
    val minHeight: Int get() = unpack(value, 32)
    val maxHeight: Int get() = unpack(value, 48)

    companion object {
        const val Infinity: Int = Int.MAX_VALUE

        private fun unpack(value: Long, shift: Int): Int {
            val v = ((value ushr shift) and 0xFFFFL).toInt()
            return if (v == 0xFFFF) Infinity else v
        }

        // Java forms of the getters (real `getMinWidth-impl(long)` …).
        @JvmStatic fun getMinWidth(value: Long): Int = Constraints(value).minWidth
        @JvmStatic fun getMaxWidth(value: Long): Int = Constraints(value).maxWidth
        @JvmStatic fun getMinHeight(value: Long): Int = Constraints(value).minHeight
        @JvmStatic fun getMaxHeight(value: Long): Int = Constraints(value).maxHeight
    }
}

/** Java form: returns the packed value. */
fun Constraints(minWidth: Int = 0, maxWidth: Int = Constraints.Infinity, minHeight: Int = 0, maxHeight: Int = Constraints.Infinity): Constraints {
    // Values of 65535 or more become Infinity and nothing is checked; Compose rejects negative or
    // out-of-order bounds.
    fun pack(v: Int): Long = if (v == Constraints.Infinity || v >= 0xFFFF) 0xFFFFL else v.toLong()
    return Constraints(pack(minWidth) or (pack(maxWidth) shl 16) or (pack(minHeight) shl 32) or (pack(maxHeight) shl 48))
}
