// Stand-in for Jetpack Compose foundation ScrollableState and ScrollScope (androidx.compose.foundation.gestures).
package androidx.compose.foundation.gestures

import androidx.compose.foundation.MutatePriority

interface ScrollScope {
    fun scrollBy(pixels: Float): Float
}

interface ScrollableState {
    suspend fun scroll(scrollPriority: MutatePriority = MutatePriority.Default, block: suspend ScrollScope.() -> Unit)
}
