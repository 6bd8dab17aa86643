// Stand-in for Jetpack Compose animation-core's own MutatePriority and MutatorMutex (androidx.compose.animation.core, internal there): one mutation at a time.
package androidx.compose.animation.core

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

enum class MutatePriority { Default, UserInput, PreventUserInput }

class MutatorMutex {
    private val mutex = Mutex()

    /**
     * Priority is ignored and callers wait in turn. Compose cancels a running mutation of equal or
     * lower priority.
     */
    suspend fun <R> mutate(priority: MutatePriority = MutatePriority.Default, block: suspend () -> R): R =
        mutex.withLock { block() }
}
