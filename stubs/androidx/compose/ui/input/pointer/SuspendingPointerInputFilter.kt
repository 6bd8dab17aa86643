// Stand-in for Jetpack Compose ui SuspendingPointerInputModifierNodeImpl.PointerEventHandlerCoroutine (androidx.compose.ui.input.pointer): only the awaiter the cancellation handler clears.
package androidx.compose.ui.input.pointer

import kotlinx.coroutines.CancellableContinuation

class SuspendingPointerInputModifierNodeImpl {
    class PointerEventHandlerCoroutine {
        // Private in Compose; the merged cancellation handler reads and clears it.
        @JvmField
        var pointerAwaiter: CancellableContinuation<*>? = null
    }
}
