// Stand-in for Jetpack Compose foundation NestedScrollScope (androidx.compose.foundation.gestures): the scope of ScrollingLogic.scroll; offsets are packed (Long) and the source is the NestedScrollSource value (Int).
package androidx.compose.foundation.gestures

interface NestedScrollScope {
    fun scrollBy(offset: Long, source: Int): Long
}
