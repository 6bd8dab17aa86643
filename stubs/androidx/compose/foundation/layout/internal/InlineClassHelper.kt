// Stand-in for Jetpack Compose foundation-layout's internal throw helpers (androidx.compose.foundation.layout.internal).
package androidx.compose.foundation.layout.internal

fun throwIllegalArgumentException(message: String) {
    throw IllegalArgumentException(message)
}

fun throwIllegalStateException(message: String) {
    throw IllegalStateException(message)
}
