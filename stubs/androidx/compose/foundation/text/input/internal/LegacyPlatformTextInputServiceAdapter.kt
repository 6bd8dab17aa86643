// Stand-in for Jetpack Compose foundation AndroidLegacyPlatformTextInputServiceAdapter (androidx.compose.foundation.text.input.internal).
package androidx.compose.foundation.text.input.internal

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Does not extend LegacyPlatformTextInputServiceAdapter, as Compose's class does, and has no input
 * calls.
 */
class AndroidLegacyPlatformTextInputServiceAdapter {
    // Private in Compose; the merged coroutine body creates it on first use.
    var backingStylusHandwritingTrigger: MutableSharedFlow<Unit>? = null
}
