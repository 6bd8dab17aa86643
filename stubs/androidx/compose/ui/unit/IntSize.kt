// Stand-in for Jetpack Compose ui-unit IntSize and IntOffset (androidx.compose.ui.unit), packed into one Long; Java boxes with `box(long)` (real `box-impl`) and reads `getPackedValue()`.
package androidx.compose.ui.unit

@JvmInline
value class IntSize(val packedValue: Long) {
    val width: Int get() = (packedValue shr 32).toInt()
    val height: Int get() = packedValue.toInt()

    companion object {
        @JvmStatic
        @JvmName("box")
        fun box(packedValue: Long): IntSize? = IntSize(packedValue)
    }
}

@JvmInline
value class IntOffset(val packedValue: Long) {
    val x: Int get() = (packedValue shr 32).toInt()
    val y: Int get() = packedValue.toInt()

    companion object {
        @JvmStatic
        @JvmName("box")
        fun box(packedValue: Long): IntOffset? = IntOffset(packedValue)
    }
}
