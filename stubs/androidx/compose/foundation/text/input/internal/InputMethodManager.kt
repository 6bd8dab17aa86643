// Stand-in for Jetpack Compose foundation's text-input InputMethodManager (androidx.compose.foundation.text.input.internal).
package androidx.compose.foundation.text.input.internal

/**
 * Declares only the stylus call; Compose's interface also restarts input and shows or hides the
 * soft keyboard.
 */
interface InputMethodManager {
    fun startStylusHandwriting()
}
