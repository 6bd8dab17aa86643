// Stand-in for Jetpack Compose ui PointerInteropFilter (androidx.compose.ui.input.pointer): holds the MotionEvent handler and the flag a child view's requestDisallowInterceptTouchEvent sets; the stand-in never dispatches to it.
package androidx.compose.ui.input.pointer

import android.view.MotionEvent

class PointerInteropFilter {
    lateinit var onTouchEvent: (MotionEvent) -> Boolean
    var disallowIntercept: Boolean = false
}
