// Stand-in for Jetpack Compose foundation-layout Modifier.size, width, height, heightIn, fillMax* (androidx.compose.foundation.layout); inert in the stand-in.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Every size modifier here returns the receiver unchanged, while Compose's constrain the measured
 * size.
 */
fun Modifier.size(width: Dp, height: Dp): Modifier = this

@JvmName("size")
fun Modifier.size(size: Dp): Modifier = this

@JvmName("width")
fun Modifier.width(width: Dp): Modifier = this

@JvmName("height")
fun Modifier.height(height: Dp): Modifier = this

@JvmName("heightIn")
fun Modifier.heightIn(min: Dp = Dp(Float.NaN), max: Dp = Dp(Float.NaN)): Modifier = this

@JvmName("widthIn")
fun Modifier.widthIn(min: Dp = Dp(Float.NaN), max: Dp = Dp(Float.NaN)): Modifier = this

fun Modifier.fillMaxSize(fraction: Float = 1f): Modifier = this

fun Modifier.fillMaxWidth(fraction: Float = 1f): Modifier = this

fun Modifier.fillMaxHeight(fraction: Float = 1f): Modifier = this

fun Modifier.wrapContentSize(): Modifier = this
