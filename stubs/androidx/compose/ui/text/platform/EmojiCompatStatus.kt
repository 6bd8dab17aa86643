// Stands in for Compose ui-text's EmojiCompatStatus internals (ImmutableBool).
package androidx.compose.ui.text.platform

import androidx.compose.runtime.State

class ImmutableBool(override val value: Boolean) : State<Boolean>
