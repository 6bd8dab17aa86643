// Stand-in for Jetpack Compose foundation CoreTextField internals (androidx.compose.foundation.text: CoreTextFieldRootBox): the content is composed in place.
@file:JvmName("CoreTextFieldKt")
@file:JvmMultifileClass

package androidx.compose.foundation.text

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Java form of the library's private `CoreTextFieldRootBox(modifier, manager, content)`. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun CoreTextFieldRootBox(modifier: Modifier, manager: TextFieldSelectionManager, content: Function2<Composer, Int, Any?>, `$composer`: Composer, `$changed`: Int) {
    // modifier and manager are ignored and changed bits are passed as 0; Compose wraps the content
    // in a Box carrying modifier.
    content(`$composer`, 0)
}

/** Java form of the library's private `notifyFocusedRect(state, value, offsetMapping)`; no behaviour here. */
@Suppress("UNUSED_PARAMETER")
fun notifyFocusedRect(state: LegacyTextFieldState, value: androidx.compose.ui.text.input.TextFieldValue, offsetMapping: androidx.compose.ui.text.input.OffsetMapping) {
}
