// Stand-in for Jetpack Compose foundation-layout WindowInsetsHolder, ValueInsets, InsetsValues and toInsetsValues (androidx.compose.foundation.layout); the holder keeps the values it is given.
@file:JvmName("WindowInsets_androidKt")

package androidx.compose.foundation.layout

import androidx.compose.runtime.mutableStateOf
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

/** Insets in pixels. */
class InsetsValues(val left: Int, val top: Int, val right: Int, val bottom: Int)

/** Insets held in a state. */
class ValueInsets(insets: InsetsValues, val name: String) : WindowInsets {
    private val state = mutableStateOf(insets)
    var value: InsetsValues
        get() = state.value
        set(v) { state.value = v }
}

fun Insets.toInsetsValues(): InsetsValues = InsetsValues(left, top, right, bottom)

/** The insets of one view: the IME animation source/target and the last window insets it was given. */
class WindowInsetsHolder(val consumes: Boolean = true) {
    val imeAnimationSource: ValueInsets = ValueInsets(InsetsValues(0, 0, 0, 0), "imeAnimationSource")
    val imeAnimationTarget: ValueInsets = ValueInsets(InsetsValues(0, 0, 0, 0), "imeAnimationTarget")
    val ime: ValueInsets = ValueInsets(InsetsValues(0, 0, 0, 0), "ime")

    /** Java form of `update(windowInsets, types = 0)`. */
    fun update(windowInsets: WindowInsetsCompat, types: Int = 0) {
        // Only ime is refreshed here, and types and consumes are ignored; Compose's update
        // refreshes every kind of inset the holder keeps.
        ime.value = windowInsets.getInsets(WindowInsetsCompat.Type.ime()).toInsetsValues()
    }
}
