// Stands in for Compose foundation's LazyListState / LazyListMeasureResult (only what prefetch reads).
package androidx.compose.foundation.lazy

import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.runtime.MutableState

class LazyListMeasureResult(val childConstraints: Long)

class LazyListState(
    val layoutInfoState: MutableState<LazyListMeasureResult>,
    val prefetchState: LazyLayoutPrefetchState,
) {
    var prefetchUrgently: Boolean = false
}
