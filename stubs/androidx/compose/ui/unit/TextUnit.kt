// Stand-in for Jetpack Compose ui-unit TextUnit and the sp extensions (androidx.compose.ui.unit).
@file:JvmName("TextUnitKt")

package androidx.compose.ui.unit

@JvmInline
value class TextUnit(val packedValue: Long) {
    companion object {
        /**
         * All-zero bits here; Compose packs NaN with the unspecified unit type.
         */
        @get:JvmName("getUnspecified")
        val Unspecified: TextUnit = TextUnit(0L)
    }
}

/** Packs a value in sp (unit type 1 in the upper word, as the library does). */
fun pack(unitType: Long, v: Float): TextUnit = TextUnit(unitType or (v.toBits().toLong() and 0xFFFFFFFFL))

val Int.sp: TextUnit get() = pack(0x1_0000_0000L, this.toFloat())
val Double.sp: TextUnit get() = pack(0x1_0000_0000L, this.toFloat())
val Float.sp: TextUnit get() = pack(0x1_0000_0000L, this)
