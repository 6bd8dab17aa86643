// Stand-in for Jetpack Compose ui DefaultFillType (androidx.compose.ui.graphics.vector): PathFillType.NonZero, an int in Java.
@file:JvmName("VectorKt")

package androidx.compose.ui.graphics.vector

@get:JvmName("getDefaultFillType")
val DefaultFillType: Int = 0
