// Stand-in for Jetpack Compose runtime (androidx.compose.runtime): mutableFloatStateOf.
@file:JvmName("PrimitiveSnapshotStateKt")
@file:JvmMultifileClass

package androidx.compose.runtime

fun mutableFloatStateOf(value: Float): MutableFloatState = SnapshotMutableFloatStateImpl(value)
