// Stand-in for Jetpack Compose foundation-layout window-insets padding (androidx.compose.foundation.layout); inert in the stand-in.
@file:JvmName("WindowInsetsPadding_androidKt")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

/**
 * All return the receiver; Compose adds inset padding.
 */
fun Modifier.safeDrawingPadding(): Modifier = this
fun Modifier.systemBarsPadding(): Modifier = this
fun Modifier.statusBarsPadding(): Modifier = this
fun Modifier.navigationBarsPadding(): Modifier = this
fun Modifier.imePadding(): Modifier = this
