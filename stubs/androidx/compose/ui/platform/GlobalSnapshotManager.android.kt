// Stand-in for Jetpack Compose ui GlobalSnapshotManager (androidx.compose.ui.platform): the flag the merged write observer reads (private in Compose).
package androidx.compose.ui.platform

import java.util.concurrent.atomic.AtomicBoolean

object GlobalSnapshotManager {
    @JvmField
    val started = AtomicBoolean(false)
}
