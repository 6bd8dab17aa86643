// Stand-in for Jetpack Compose ui TextInputService, TextInputSession and PlatformTextInputService (androidx.compose.ui.text.input).
package androidx.compose.ui.text.input

import java.util.concurrent.atomic.AtomicReference

interface PlatformTextInputService {
    fun startInput() {
    }

    fun stopInput()
}

open class TextInputService(private val platformTextInputService: PlatformTextInputService) {
    private val _currentInputSession: AtomicReference<TextInputSession?> = AtomicReference(null)
    internal val currentInputSession: TextInputSession? get() = _currentInputSession.get()

    fun startInput() {
        platformTextInputService.startInput()
        _currentInputSession.set(TextInputSession(this, platformTextInputService))
    }

    fun stopInput() {
        platformTextInputService.stopInput()
    }
}

class TextInputSession(
    private val textInputService: TextInputService,
    private val platformTextInputService: PlatformTextInputService,
) {
    val isOpen: Boolean get() = textInputService.currentInputSession === this

    /**
     * Does nothing here; Compose passes these to the platform service while the session is open.
     */
    @Suppress("UNUSED_PARAMETER")
    fun updateTextLayoutResult(
        textFieldValue: TextFieldValue,
        offsetMapping: OffsetMapping,
        textLayoutResult: androidx.compose.ui.text.TextLayoutResult,
        textFieldToRootTransform: (Any?) -> Unit,
        innerTextFieldBounds: androidx.compose.ui.geometry.Rect,
        decorationBoxBounds: androidx.compose.ui.geometry.Rect,
    ) {
    }
}
