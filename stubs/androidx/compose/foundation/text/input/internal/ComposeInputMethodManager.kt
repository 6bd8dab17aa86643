// Stand-in for Jetpack Compose foundation ComposeInputMethodManager (androidx.compose.foundation.text.input.internal).
package androidx.compose.foundation.text.input.internal

/**
 * Declares only startStylusHandwriting, unlike Compose's.
 */
interface ComposeInputMethodManager {
    fun startStylusHandwriting()
}
