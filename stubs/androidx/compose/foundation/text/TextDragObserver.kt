// Stand-in for Jetpack Compose foundation TextDragObserver (androidx.compose.foundation.text); offsets packed into Longs; no behaviour.
package androidx.compose.foundation.text

interface TextDragObserver {
    /** Java form (real `onStart-k-4lQ0M`): the packed Offset of the drag start. */
    fun onStart(startPoint: Long)
}
