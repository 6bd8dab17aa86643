// Stand-in for Jetpack Compose ui Popup, PopupProperties, PopupPositionProvider, SecureFlagPolicy and PopupLayout (androidx.compose.ui.window).
package androidx.compose.ui.window

import android.view.View
import androidx.compose.runtime.Composer

enum class SecureFlagPolicy { Inherit, SecureOn, SecureOff }

class PopupProperties(
    val focusable: Boolean = false,
    val dismissOnBackPress: Boolean = true,
    val dismissOnClickOutside: Boolean = true,
    val securePolicy: SecureFlagPolicy = SecureFlagPolicy.Inherit,
    val excludeFromSystemGesture: Boolean = true,
    val clippingEnabled: Boolean = true,
)

interface PopupPositionProvider

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun Popup(
    popupPositionProvider: PopupPositionProvider,
    onDismissRequest: (() -> Unit)?,
    properties: PopupProperties?,
    content: Function2<Composer, Int, Any?>,
    `$composer`: Composer,
    `$changed`: Int,
    `$default`: Int,
) {
    // Composes content inline, ignoring position and dismissal; Compose shows it in a separate
    // popup window.
    content(`$composer`, 0)
}

class PopupLayout(
    // Private in Compose; the merged coroutine body polls its location on screen.
    val composeView: View,
) {
    // Private in Compose.
    val locationOnScreen = IntArray(2)

    fun updatePosition() {
    }
}
