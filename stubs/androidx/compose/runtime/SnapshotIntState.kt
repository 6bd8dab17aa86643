// Stand-in for Jetpack Compose runtime (androidx.compose.runtime): mutableIntStateOf.
@file:JvmName("SnapshotIntStateKt")
@file:JvmMultifileClass

package androidx.compose.runtime

fun mutableIntStateOf(value: Int): MutableIntState = SnapshotMutableIntStateImpl(value)
