// Stand-in for Jetpack Compose foundation Modifier.background (androidx.compose.foundation); drawing is inert in the stand-in.
@file:JvmName("BackgroundKt")

package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Java form (real `background-bw27NRU`): `background(modifier, color, shape)`. */
@JvmName("background")
fun Modifier.background(color: Color, shape: Shape = RectangleShape): Modifier = this
