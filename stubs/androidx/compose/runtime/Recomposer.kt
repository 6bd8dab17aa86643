// Stand-in for Jetpack Compose runtime (androidx.compose.runtime): Recomposer.
package androidx.compose.runtime

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

class Recomposer(val effectCoroutineContext: CoroutineContext) : CompositionContext() {
    enum class State { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }

    private val _state = MutableStateFlow(State.Inactive)

    val currentState: StateFlow<State>
        get() = _state

    /**
     * Goes straight to ShutDown, unlike the Compose Recomposer, which reports ShuttingDown until
     * its work has ended; nothing here ever moves the state out of Inactive otherwise.
     */
    fun cancel() {
        _state.value = State.ShutDown
    }

    suspend fun join() {
        currentState.first { it == State.ShutDown }
    }
}
