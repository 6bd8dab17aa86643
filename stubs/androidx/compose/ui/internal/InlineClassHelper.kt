// Stands in for Compose ui's internal throw helpers.
package androidx.compose.ui.internal

fun throwIllegalStateException(message: String) {
    throw IllegalStateException(message)
}
