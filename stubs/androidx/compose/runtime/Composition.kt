// Stand-in for Jetpack Compose runtime Composition (androidx.compose.runtime.Composition, ControlledComposition): holds a slot table and re-runs its content when state changes.
package androidx.compose.runtime

import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

interface Composition {
    val hasInvalidations: Boolean
    val isDisposed: Boolean
    fun setContent(content: (Composer, Int) -> Unit)
    fun dispose()
}

/** Applies the changes of one pass to whatever the composition draws into (the stand-in's views). */
fun interface CompositionApplier {
    fun applyChanges()
}

/** Schedules recompositions: any state write posts one pass of every live composition to the main looper. */
internal object Recomposition {
    val compositions = CopyOnWriteArrayList<CompositionImpl>()
    val writeListeners = CopyOnWriteArrayList<() -> Unit>()
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    @Volatile
    private var scheduled = false

    fun stateWritten() {
        for (l in writeListeners) l()
        schedule()
    }

    fun schedule() {
        if (compositions.isEmpty() || scheduled) return
        scheduled = true
        handler.post {
            scheduled = false
            // Every live composition is re-run in full after a write to any state, whether or not
            // it read that state, unlike Compose, whose Recomposer re-runs only the scopes that
            // read the written state, once per frame.
            for (c in compositions) c.recomposeIfInvalid(true)
        }
    }
}

internal class CompositionImpl(
    parent: CompositionContext?,
    private val applier: CompositionApplier?,
    internal val rootLocals: () -> PersistentCompositionLocalMap,
) : Composition {
    internal val effectContext: CoroutineContext =
        SupervisorJob() + Dispatchers.Main + AndroidUiFrameClock
    internal val context: CompositionContext = object : CompositionContext() {}
    private val root = SlotGroup(0, null, 0)
    private var content: ((Composer, Int) -> Unit)? = null
    private var composing = false
    private var invalid = false
    override var isDisposed = false
        private set
    override val hasInvalidations: Boolean get() = invalid

    override fun setContent(content: (Composer, Int) -> Unit) {
        this.content = content
        if (!Recomposition.compositions.contains(this)) Recomposition.compositions.add(this)
        recompose()
    }

    fun invalidate() {
        invalid = true
        Recomposition.schedule()
    }

    fun recomposeIfInvalid(force: Boolean) {
        if (force || invalid) recompose()
    }

    /** One pass: runs the content from the root, then the remember/forget callbacks, side effects and the applier. */
    fun recompose() {
        val c = content ?: return
        if (isDisposed || composing) {
            invalid = true
            return
        }
        composing = true
        invalid = false
        val composer = ComposerImpl(this)
        try {
            composer.composeRoot(root, rootLocals(), c)
        } finally {
            composing = false
        }
        for (o in composer.forgotten) o.onForgotten()
        for (o in composer.remembered) o.onRemembered()
        applier?.applyChanges()
        for (e in composer.sideEffects) e()
        if (invalid) Recomposition.schedule()
    }

    override fun dispose() {
        if (isDisposed) return
        isDisposed = true
        Recomposition.compositions.remove(this)
        val forgotten = ArrayList<RememberObserver>()
        root.forEachValue { if (it is RememberObserver) forgotten.add(it) }
        root.children.clear()
        root.slots.clear()
        for (o in forgotten.asReversed()) o.onForgotten()
        applier?.applyChanges()
        effectContext[kotlinx.coroutines.Job]?.cancel()
    }

    /** The root of the slot table, for the applier to walk. */
    internal val rootGroup: SlotGroup get() = root
}

/** Frame clock of effects: withFrameNanos waits for the next Choreographer frame on the main looper. */
internal object AndroidUiFrameClock : MonotonicFrameClock {
    override suspend fun <R> withFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R =
        kotlinx.coroutines.suspendCancellableCoroutine { cont ->
            val callback = android.view.Choreographer.FrameCallback { nanos ->
                cont.resumeWith(runCatching { onFrame(nanos) })
            }
            android.view.Choreographer.getInstance().postFrameCallback(callback)
            cont.invokeOnCancellation { android.view.Choreographer.getInstance().removeFrameCallback(callback) }
        }
}
