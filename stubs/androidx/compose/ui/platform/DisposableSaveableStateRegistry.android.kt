// Stand-in for Jetpack Compose ui DisposableSaveableStateRegistry (androidx.compose.ui.platform): only dispose, which the merged onDispose calls.
package androidx.compose.ui.platform

class DisposableSaveableStateRegistry(private val onDispose: () -> Unit) {
    fun dispose() {
        onDispose()
    }
}
