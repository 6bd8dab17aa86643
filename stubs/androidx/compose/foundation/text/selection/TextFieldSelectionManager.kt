// Stand-in for Jetpack Compose foundation TextFieldSelectionManager (androidx.compose.foundation.text.selection): the type and the toolbar calls, no behaviour.
@file:JvmName("TextFieldSelectionManagerKt")

package androidx.compose.foundation.text.selection

class TextFieldSelectionManager {
    fun showSelectionToolbar() {
    }

    fun hideSelectionToolbar() {
    }
}

/** Whether the start or end handle lies inside the visible bounds (always false in the stand-in). */
@Suppress("UNUSED_PARAMETER")
fun isSelectionHandleInVisibleBound(manager: TextFieldSelectionManager, isStartHandle: Boolean): Boolean = false
