// Stands in for Compose foundation's lazy-layout prefetch internals (LazyLayoutPrefetchState, PrefetchHandleProvider, schedulers).
package androidx.compose.foundation.lazy.layout

import android.view.View
import androidx.compose.ui.unit.Constraints
import java.util.PriorityQueue

class LazyLayoutPrefetchState {
    var prefetchHandleProvider: PrefetchHandleProvider? = null
    val prefetchMetrics = PrefetchMetrics()

    interface PrefetchHandle {
        fun cancel()
    }

    interface PrefetchResultScope
}

class PrefetchMetrics

interface PrefetchScheduler {
    fun schedulePrefetch(prefetchRequest: PrefetchHandleProvider.HandleAndRequestImpl)
}

class PrefetchHandleProvider(val executor: PrefetchScheduler) {
    class HandleAndRequestImpl(
        val provider: PrefetchHandleProvider,
        val index: Int,
        val prefetchMetrics: PrefetchMetrics,
        val onItemPremeasured: ((LazyLayoutPrefetchState.PrefetchResultScope) -> Unit)?,
    ) : LazyLayoutPrefetchState.PrefetchHandle {
        var premeasureConstraints: Constraints? = null
        var isCanceled = false

        override fun cancel() {
            isCanceled = true
        }
    }
}

class PriorityTask(val priority: Int, val request: PrefetchHandleProvider.HandleAndRequestImpl) : Comparable<PriorityTask> {
    override fun compareTo(other: PriorityTask): Int = other.priority.compareTo(priority)
}

class AndroidPrefetchScheduler(val view: View) : PrefetchScheduler, Runnable {
    val prefetchRequests = PriorityQueue<PriorityTask>()
    var prefetchScheduled = false

    override fun schedulePrefetch(prefetchRequest: PrefetchHandleProvider.HandleAndRequestImpl) {
        prefetchRequests.add(PriorityTask(0, prefetchRequest))
        if (!prefetchScheduled) {
            prefetchScheduled = true
            view.post(this)
        }
    }

    /**
     * Drops every queued request without composing or premeasuring it, unlike Compose's scheduler,
     * which does that work between frames.
     */
    override fun run() {
        prefetchRequests.clear()
        prefetchScheduled = false
    }
}

object DummyHandle : LazyLayoutPrefetchState.PrefetchHandle {
    override fun cancel() {}
}
