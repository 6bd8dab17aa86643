// Stands in for Compose ui's PointerInputChangeEventProducer, InternalPointerEvent and PositionCalculator.
package androidx.compose.ui.input.pointer

import androidx.collection.LongSparseArray

interface PositionCalculator {
    fun screenToLocal(positionOnScreen: Long): Long
}

class InternalPointerEvent(val changes: LongSparseArray<PointerInputChange>, val pointerInputEvent: PointerInputEvent)

class PointerInputChangeEventProducer {
    class PointerInputData(val uptime: Long, val positionOnScreen: Long, val down: Boolean)
}
