// Stand-in for Jetpack Compose ui NullableInputConnectionWrapperApi21 (androidx.compose.ui.text.input; private in Compose): the delegate its connection-closed lambda closes.
package androidx.compose.ui.text.input

import android.view.inputmethod.InputConnection

open class NullableInputConnectionWrapperApi21 {
    @JvmField var delegate: InputConnection? = null

    // Protected in Compose.
    fun closeDelegate(delegate: InputConnection) {
    }
}
