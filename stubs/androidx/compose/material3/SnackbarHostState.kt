// Stand-in for Jetpack Compose material3 SnackbarHostState, SnackbarHost, SnackbarDuration and SnackbarResult (androidx.compose.material3): the host shows the current message as text until it times out or is dismissed.
@file:JvmName("SnackbarHostKt")

package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ViewSpec
import androidx.compose.ui.node.emitNode
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull

enum class SnackbarDuration { Short, Long, Indefinite }

enum class SnackbarResult { Dismissed, ActionPerformed }

class SnackbarHostState {
    private val mutex = Mutex()
    private val current = mutableStateOf<ShownSnackbar?>(null)

    /** The message shown now, or null. */
    val currentSnackbarData: SnackbarData? get() = current.value

    internal val currentMessage: String? get() = current.value?.message

    private inner class ShownSnackbar(val message: String) : SnackbarData {
        val result = CompletableDeferred<SnackbarResult>()
        override fun performAction() { result.complete(SnackbarResult.ActionPerformed) }
        override fun dismiss() { result.complete(SnackbarResult.Dismissed) }
    }

    suspend fun showSnackbar(
        message: String,
        actionLabel: String? = null,
        withDismissAction: Boolean = false,
        duration: SnackbarDuration = if (actionLabel == null) SnackbarDuration.Short else SnackbarDuration.Indefinite,
    ): SnackbarResult = mutex.withLock {
        val shown = ShownSnackbar(message)
        current.value = shown
        try {
            val millis = when (duration) {
                SnackbarDuration.Short -> 4000L
                SnackbarDuration.Long -> 10000L
                SnackbarDuration.Indefinite -> Long.MAX_VALUE
            }
            // Unlike material3, where SnackbarHost times the message and then calls dismiss, this
            // stub times out inside showSnackbar, so Dismissed comes back even with no host shown;
            // actionLabel and withDismissAction are ignored.
            withTimeoutOrNull(millis) { shown.result.await() } ?: SnackbarResult.Dismissed
        } finally {
            current.value = null
        }
    }
}

/** Java form: `SnackbarHost(hostState, modifier, snackbar, $composer, $changed, $default)`. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun SnackbarHost(
    hostState: SnackbarHostState,
    modifier: Modifier?,
    snackbar: ((SnackbarData, Composer, Int) -> Any?)?,
    `$composer`: Composer,
    `$changed`: Int,
    `$default`: Int,
) {
    val m = if (`$default` and 0x2 != 0 || modifier == null) Modifier else modifier
    val message = hostState.currentMessage
    emitNode(`$composer`, ViewSpec.Container, materializeModifier(`$composer`, m), null) {
        `$composer`.startReplaceGroup(if (message != null) 1 else 2)
        // The snackbar lambda is never called here, while material3's host draws it.
        if (message != null) {
            emitNode(`$composer`, ViewSpec.Text(message), Modifier, null) {}
        }
        `$composer`.endReplaceGroup()
    }
}
