// Stand-in for Jetpack Compose material3 SnackbarData (androidx.compose.material3).
package androidx.compose.material3

/**
 * Unlike material3's SnackbarData, this stub has no visuals property.
 */
interface SnackbarData {
    fun performAction()

    fun dismiss()
}
