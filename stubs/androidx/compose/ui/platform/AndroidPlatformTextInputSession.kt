// Stand-in for Jetpack Compose ui AndroidPlatformTextInputSession and its InputMethodSession (androidx.compose.ui.platform; connections and onAllConnectionsClosed are private in Compose).
package androidx.compose.ui.platform

import android.view.View
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.text.input.TextInputService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation

class AndroidPlatformTextInputSession(
    override val view: View,
    // Private in Compose; the merged coroutine body starts and stops input on it.
    val textInputService: TextInputService,
    private val coroutineScope: CoroutineScope,
) : PlatformTextInputSessionScope, CoroutineScope by coroutineScope {
    /**
     * Suspends until cancelled and ignores the request, unlike Compose, which starts an input
     * method session for it first.
     */
    override suspend fun startInputMethod(request: PlatformTextInputMethodRequest): Nothing = awaitCancellation()
}

// Private in Compose.
class InputMethodSession(
    private val request: PlatformTextInputMethodRequest,
    @JvmField val onAllConnectionsClosed: () -> Unit,
) {
    @JvmField var connections = MutableVector<Any?>(arrayOfNulls(16), 0)
    private var disposed = false

    val isActive: Boolean get() = !disposed

    fun dispose() {
        disposed = true
    }
}
