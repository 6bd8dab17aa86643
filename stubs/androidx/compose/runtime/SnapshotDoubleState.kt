// Stand-in for Jetpack Compose runtime (androidx.compose.runtime): mutableDoubleStateOf.
@file:JvmName("SnapshotDoubleStateKt")
@file:JvmMultifileClass

package androidx.compose.runtime

fun mutableDoubleStateOf(value: Double): MutableDoubleState = SnapshotMutableDoubleStateImpl(value)
