// Stand-in for Jetpack Compose runtime ObserverHandle (androidx.compose.runtime.snapshots).
package androidx.compose.runtime.snapshots

fun interface ObserverHandle {
    fun dispose()
}
