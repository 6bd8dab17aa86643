// Stand-in for Jetpack Compose runtime (androidx.compose.runtime): mutableLongStateOf.
@file:JvmName("SnapshotLongStateKt")
@file:JvmMultifileClass

package androidx.compose.runtime

fun mutableLongStateOf(value: Long): MutableLongState = SnapshotMutableLongStateImpl(value)
