// Stand-in for Jetpack Compose ui isScreenReaderFocusable(node, resources) (androidx.compose.ui.platform, private in the accessibility-delegate file; Java reaches it through Kotlin's access$ accessor).
@file:JvmName("AndroidComposeViewAccessibilityDelegateCompat_androidKt")

package androidx.compose.ui.platform

import android.content.res.Resources
import androidx.compose.ui.semantics.SemanticsNode

/**
 * Always false, where Compose decides from the node's semantics.
 */
fun isScreenReaderFocusable(node: SemanticsNode, resources: Resources): Boolean = false
