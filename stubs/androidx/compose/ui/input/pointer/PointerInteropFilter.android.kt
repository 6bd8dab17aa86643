// Stand-in for Jetpack Compose ui PointerInteropFilter (androidx.compose.ui.input.pointer): the flag a child view's requestDisallowInterceptTouchEvent sets.
package androidx.compose.ui.input.pointer

class PointerInteropFilter {
    var disallowIntercept: Boolean = false
}
