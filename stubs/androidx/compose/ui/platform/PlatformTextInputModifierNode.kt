// Stand-in for Jetpack Compose ui platform text input: PlatformTextInputModifierNode, PlatformTextInputSession(Scope), PlatformTextInputMethodRequest, establishTextInputSession (androidx.compose.ui.platform).
package androidx.compose.ui.platform

import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.compose.ui.node.DelegatableNode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation

interface PlatformTextInputMethodRequest {
    fun createInputConnection(outAttributes: EditorInfo): InputConnection
}

interface PlatformTextInputSession {
    val view: View

    suspend fun startInputMethod(request: PlatformTextInputMethodRequest): Nothing
}

interface PlatformTextInputSessionScope : PlatformTextInputSession, CoroutineScope

interface PlatformTextInputModifierNode : DelegatableNode

// The stand-in has no owner view to open a session on, so the call waits until it is cancelled.
suspend fun PlatformTextInputModifierNode.establishTextInputSession(
    block: suspend PlatformTextInputSessionScope.() -> Nothing
): Nothing = awaitCancellation()
