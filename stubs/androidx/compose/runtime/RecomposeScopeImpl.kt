// Stand-in for Jetpack Compose runtime updateChangedFlags (androidx.compose.runtime, RecomposeScopeImpl.kt).
@file:JvmName("RecomposeScopeImplKt")

package androidx.compose.runtime

private const val changedLowBitMask = 0x12492492
private const val changedHighBitMask = changedLowBitMask shl 1
private const val changedMask = (changedLowBitMask or changedHighBitMask).inv()

/** Turns the "same" bits of a restart's $changed into "unknown" ones, as the real runtime does. */
fun updateChangedFlags(flags: Int): Int {
    val lowBits = flags and changedLowBitMask
    val highBits = flags and changedHighBitMask
    return (flags and changedMask) or (lowBits or (highBits shr 1)) or ((lowBits shl 1) and highBits)
}
