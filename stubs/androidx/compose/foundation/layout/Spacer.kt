// Stand-in for Jetpack Compose foundation-layout Spacer (androidx.compose.foundation.layout); a spacer shows nothing in the stand-in.
@file:JvmName("SpacerKt")

package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Java form: `Spacer(modifier, $composer, $changed)`. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun Spacer(modifier: Modifier, `$composer`: Composer, `$changed`: Int) {
}

/** Kotlin form. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun Spacer(modifier: Modifier) {
}
