/*
 * Coroutine body for a launched effect. It suspends while the snackbar is shown and clears the
 * message afterwards.
 */
package app.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import com.lanlalor.bearing.BearingApplication
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the application's current message as a snackbar, then clears it (MainScreen runs it
 * again whenever the message changes).
 */
class MessageEffect(
    private val messageState: State<String?>,
    private val snackbarHostState: SnackbarHostState,
    private val application: BearingApplication,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no message there is nothing to show, so the effect ends at once.
        val message = messageState.value ?: return
        snackbarHostState.showSnackbar(message)
        // Clears the message only if it is still the one shown, so a newer message set while the
        // snackbar was up is kept.
        if (application.messageState.value == message) application.messageState.value = null
    }
}
