// Stand-in for Jetpack Compose foundation TextDragObserver and its drag detectors (androidx.compose.foundation.text); the detectors return at once (no gestures in the stand-in).
@file:JvmName("LongPressTextDragObserverKt")

package androidx.compose.foundation.text

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

interface TextDragObserver {
    fun onDown(point: Offset)

    fun onUp()

    fun onStart(startPoint: Offset)

    fun onDrag(delta: Offset)

    fun onStop()

    fun onCancel()
}

@Suppress("UNUSED_PARAMETER", "RedundantSuspendModifier")
suspend fun PointerInputScope.detectPreDragGesturesWithObserver(observer: TextDragObserver) {}

@Suppress("UNUSED_PARAMETER", "RedundantSuspendModifier")
suspend fun PointerInputScope.detectDragGesturesWithObserver(observer: TextDragObserver) {}
