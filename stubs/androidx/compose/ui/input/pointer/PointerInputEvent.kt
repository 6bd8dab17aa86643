// Stands in for Compose ui's PointerInputEvent / PointerInputEventData (offsets packed into Longs).
package androidx.compose.ui.input.pointer

class PointerInputEvent(val uptime: Long, val pointers: List<PointerInputEventData>)

class PointerInputEventData(
    val id: Long,
    val uptime: Long,
    val positionOnScreen: Long,
    val position: Long,
    val down: Boolean,
    val pressure: Float,
    val type: Int,
    val historical: List<Any?>,
    val scrollDelta: Long,
    val originalEventPosition: Long,
)
