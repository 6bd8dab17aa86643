// Stand-in for Jetpack Compose ui semantics (androidx.compose.ui.semantics: SemanticsPropertyReceiver, Modifier.semantics).
package androidx.compose.ui.semantics

import androidx.compose.ui.Modifier

interface SemanticsPropertyReceiver {
    operator fun <T> set(key: SemanticsPropertyKey<T>, value: T) {}
}

/**
 * Never runs properties; Compose appends a semantics element.
 */
fun Modifier.semantics(mergeDescendants: Boolean = false, properties: SemanticsPropertyReceiver.() -> Unit): Modifier = this
