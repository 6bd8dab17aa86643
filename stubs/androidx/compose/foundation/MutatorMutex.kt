// Stand-in for Jetpack Compose foundation MutatePriority and MutatorMutex (androidx.compose.foundation).
package androidx.compose.foundation

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

enum class MutatePriority { Default, UserInput, PreventUserInput }

class MutatorMutex {
    private val mutex = Mutex()

    /**
     * Priority is ignored, so callers wait their turn. Compose cancels a running mutation of equal
     * or lower priority.
     */
    suspend fun <R> mutate(priority: MutatePriority = MutatePriority.Default, block: suspend () -> R): R =
        coroutineScope { mutex.withLock { block() } }

    suspend fun <T, R> mutateWith(receiver: T, priority: MutatePriority = MutatePriority.Default, block: suspend T.() -> R): R =
        coroutineScope { mutex.withLock { receiver.block() } }
}
