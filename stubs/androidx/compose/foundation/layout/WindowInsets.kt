// Stand-in for Jetpack Compose foundation-layout WindowInsets (androidx.compose.foundation.layout.WindowInsets); insets are inert in the stand-in.
package androidx.compose.foundation.layout

/**
 * Declares no inset getters, unlike Compose.
 */
interface WindowInsets {
    companion object
}
