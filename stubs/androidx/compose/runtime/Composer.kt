// Stand-in for Jetpack Compose runtime Composer (androidx.compose.runtime.Composer): a working slot-table composer that runs compositions for real.
package androidx.compose.runtime

/**
 * Only part of the runtime's Composer interface is declared, and the sourceInformation calls
 * default to doing nothing.
 */
interface Composer {
    fun startRestartGroup(key: Int): Composer
    fun endRestartGroup(): ScopeUpdateScope?
    fun skipToGroupEnd()
    fun startDefaults()
    fun endDefaults()
    val defaultsInvalid: Boolean
    fun shouldExecute(parametersChanged: Boolean, flags: Int): Boolean
    fun changed(value: Any?): Boolean
    fun changed(value: Boolean): Boolean
    fun changed(value: Int): Boolean
    fun changedInstance(value: Any?): Boolean
    fun rememberedValue(): Any?
    fun updateRememberedValue(value: Any?)
    fun <T> consume(key: CompositionLocal<T>): T

    fun changed(value: Long): Boolean
    fun changed(value: Float): Boolean
    fun changed(value: Double): Boolean
    fun changed(value: Char): Boolean
    fun changed(value: Byte): Boolean
    fun changed(value: Short): Boolean
    val skipping: Boolean
    val inserting: Boolean
    val compoundKeyHash: Int
    val compositeKeyHashCode: Long
    val currentCompositionLocalMap: CompositionLocalMap
    val recomposeScope: RecomposeScope?
    val applyCoroutineContext: kotlin.coroutines.CoroutineContext
    fun startReplaceGroup(key: Int)
    fun endReplaceGroup()
    fun startReplaceableGroup(key: Int)
    fun endReplaceableGroup()
    fun startMovableGroup(key: Int, dataKey: Any?)
    fun endMovableGroup()
    fun startReusableGroup(key: Int, dataKey: Any?)
    fun endReusableGroup()
    fun startNode()
    fun startReusableNode()
    fun <T> createNode(factory: () -> T)
    fun useNode()
    fun endNode()
    fun <V, T> apply(value: V, block: T.(V) -> Unit)
    fun recordSideEffect(effect: () -> Unit)
    fun startProvider(value: ProvidedValue<*>)
    fun endProvider()
    fun startProviders(values: Array<out ProvidedValue<*>>)
    fun endProviders()
    fun buildContext(): CompositionContext
    fun collectParameterInformation() {}
    fun sourceInformation(sourceInformation: String) {}
    fun sourceInformationMarkerStart(key: Int, sourceInformation: String) {}
    fun sourceInformationMarkerEnd() {}

    companion object {
        val Empty: Any = object {
            override fun toString() = "Empty"
        }
    }
}

interface ScopeUpdateScope {
    fun updateScope(block: (Composer, Int) -> Unit)
}

interface RecomposeScope {
    fun invalidate()
}

/** One group of the slot table: its key, the values remembered in it, its child groups and the node it emits. */
internal class SlotGroup(val key: Int, val dataKey: Any?, val hash: Int) {
    val slots = ArrayList<Any?>()
    val children = ArrayList<SlotGroup>()
    var node: Any? = null

    fun forEachValue(block: (Any?) -> Unit) {
        slots.forEach(block)
        children.forEach { it.forEachValue(block) }
    }
}

internal class RecomposeScopeImpl(private val composition: CompositionImpl?) : ScopeUpdateScope, RecomposeScope {
    var block: ((Composer, Int) -> Unit)? = null
    override fun updateScope(block: (Composer, Int) -> Unit) {
        this.block = block
    }

    /**
     * Invalidating any scope invalidates the whole composition here, unlike the runtime, which
     * re-runs only the invalidated scope.
     */
    override fun invalidate() {
        composition?.invalidate()
    }
}

/**
 * The stand-in's composer. Every composition pass runs the content from the root; groups are matched to the
 * previous pass by key at their position, so remembered values, node identities and effects persist. Bodies are
 * never skipped (shouldExecute is always true), which is always a correct, if slower, way to recompose.
 */
internal class ComposerImpl(val composition: CompositionImpl) : Composer {
    private class Frame(val group: SlotGroup, val inserting: Boolean) {
        var slotIndex = 0
        var childIndex = 0
    }

    private val stack = ArrayList<Frame>()
    private val localsStack = ArrayList<PersistentCompositionLocalMap>()
    internal val remembered = ArrayList<RememberObserver>()
    internal val forgotten = ArrayList<RememberObserver>()
    internal val sideEffects = ArrayList<() -> Unit>()

    private val frame: Frame get() = stack[stack.size - 1]

    fun composeRoot(root: SlotGroup, locals: PersistentCompositionLocalMap, content: (Composer, Int) -> Unit) {
        stack.clear()
        localsStack.clear()
        localsStack.add(locals)
        stack.add(Frame(root, root.children.isEmpty() && root.slots.isEmpty()))
        val previous = current.get()
        current.set(this)
        try {
            startGroup(100, null)
            content(this, 1)
            endGroup()
        } finally {
            current.set(previous)
        }
        val rootFrame = stack.removeAt(0)
        trimRest(rootFrame)
    }

    // ---- groups -------------------------------------------------------------------------------------------
    private fun startGroup(key: Int, dataKey: Any?) {
        val parent = frame
        val children = parent.group.children
        val index = parent.childIndex
        var found: SlotGroup? = null
        if (!parent.inserting) {
            for (i in index until children.size) {
                val g = children[i]
                if (g.key == key && g.dataKey == dataKey) {
                    found = g
                    if (i != index) {
                        children.removeAt(i)
                        children.add(index, g)
                    }
                    break
                }
                if (dataKey == null) break
            }
        }
        val inserting: Boolean
        if (found == null) {
            val hash = (parent.group.hash.rotateLeft(3)) xor (dataKey?.hashCode() ?: key)
            found = SlotGroup(key, dataKey, hash)
            children.add(index, found)
            inserting = true
        } else {
            inserting = parent.inserting
        }
        parent.childIndex = index + 1
        stack.add(Frame(found, inserting))
    }

    private fun endGroup() {
        val f = stack.removeAt(stack.size - 1)
        trimRest(f)
    }

    private fun trimRest(f: Frame) {
        val g = f.group
        while (g.children.size > f.childIndex) {
            val removed = g.children.removeAt(g.children.size - 1)
            removed.forEachValue { forget(it) }
        }
        while (g.slots.size > f.slotIndex) {
            forget(g.slots.removeAt(g.slots.size - 1))
        }
    }

    private fun forget(value: Any?) {
        if (value is RememberObserver) forgotten.add(value)
    }

    override fun startRestartGroup(key: Int): Composer {
        startGroup(key, null)
        return this
    }

    override fun endRestartGroup(): ScopeUpdateScope? {
        endGroup()
        // A new scope is returned on every call, while the runtime returns null when nothing needs
        // the scope.
        return RecomposeScopeImpl(composition)
    }

    override fun skipToGroupEnd() {
        val f = frame
        f.childIndex = f.group.children.size
        f.slotIndex = f.group.slots.size
    }

    override fun startDefaults() = startGroup(-127, null)
    override fun endDefaults() = endGroup()
    /**
     * defaultsInvalid and skipping are fixed at false here, while the runtime reports them from
     * the group being recomposed.
     */
    override val defaultsInvalid: Boolean get() = false
    override fun shouldExecute(parametersChanged: Boolean, flags: Int): Boolean = true
    override val skipping: Boolean get() = false
    override val inserting: Boolean get() = frame.inserting
    override val compoundKeyHash: Int get() = frame.group.hash
    override val compositeKeyHashCode: Long get() = frame.group.hash.toLong()
    /**
     * Each read builds a fresh scope bound to the whole composition rather than to the innermost
     * restart group.
     */
    override val recomposeScope: RecomposeScope? get() = RecomposeScopeImpl(composition)
    override val applyCoroutineContext: kotlin.coroutines.CoroutineContext get() = composition.effectContext

    override fun startReplaceGroup(key: Int) = startGroup(key, null)
    override fun endReplaceGroup() = endGroup()
    override fun startReplaceableGroup(key: Int) = startGroup(key, null)
    override fun endReplaceableGroup() = endGroup()
    override fun startMovableGroup(key: Int, dataKey: Any?) = startGroup(key, dataKey)
    override fun endMovableGroup() = endGroup()
    override fun startReusableGroup(key: Int, dataKey: Any?) = startGroup(key, dataKey)
    override fun endReusableGroup() = endGroup()

    // ---- slots --------------------------------------------------------------------------------------------
    // While inserting, reads answer Empty without moving and writes append (as the real slot writer does);
    // otherwise a read moves to the next slot and a write replaces the slot just read.
    override fun rememberedValue(): Any? {
        val f = frame
        if (f.inserting) return Composer.Empty
        val slots = f.group.slots
        val i = f.slotIndex++
        if (i >= slots.size) {
            slots.add(Composer.Empty)
            return Composer.Empty
        }
        return slots[i]
    }

    override fun updateRememberedValue(value: Any?) {
        val f = frame
        val slots = f.group.slots
        if (f.inserting) {
            slots.add(f.slotIndex++, value)
            if (value is RememberObserver) remembered.add(value)
            return
        }
        val i = f.slotIndex - 1
        if (i < 0) return
        val old = slots[i]
        if (old === value) return
        forget(old)
        slots[i] = value
        if (value is RememberObserver) remembered.add(value)
    }

    override fun changed(value: Any?): Boolean {
        val prev = rememberedValue()
        if (prev === Composer.Empty || prev != value) {
            updateRememberedValue(value)
            return true
        }
        return false
    }

    override fun changed(value: Boolean): Boolean = changed(value as Any?)
    override fun changed(value: Int): Boolean = changed(value as Any?)
    override fun changed(value: Long): Boolean = changed(value as Any?)
    override fun changed(value: Float): Boolean = changed(value as Any?)
    override fun changed(value: Double): Boolean = changed(value as Any?)
    override fun changed(value: Char): Boolean = changed(value as Any?)
    override fun changed(value: Byte): Boolean = changed(value as Any?)
    override fun changed(value: Short): Boolean = changed(value as Any?)

    override fun changedInstance(value: Any?): Boolean {
        val prev = rememberedValue()
        if (prev !== value) {
            updateRememberedValue(value)
            return true
        }
        return false
    }

    // ---- nodes --------------------------------------------------------------------------------------------
    override fun startNode() = startGroup(125, null)
    override fun startReusableNode() = startGroup(125, null)

    override fun <T> createNode(factory: () -> T) {
        // The factory runs at once and the node is kept on the group, while the runtime records
        // node creation and lets its Applier insert the node after composition.
        frame.group.node = factory()
    }

    override fun useNode() {
        if (frame.group.node == null) error("useNode without a node")
    }

    override fun endNode() = endGroup()

    @Suppress("UNCHECKED_CAST")
    override fun <V, T> apply(value: V, block: T.(V) -> Unit) {
        val node = currentNode() as T
        // The block runs on the node immediately instead of being recorded and applied after
        // composition as in the runtime.
        node.block(value)
    }

    /** The node of the innermost node group that is open. */
    internal fun currentNode(): Any? {
        for (i in stack.indices.reversed()) {
            val n = stack[i].group.node
            if (n != null) return n
        }
        return null
    }

    override fun recordSideEffect(effect: () -> Unit) {
        sideEffects.add(effect)
    }

    // ---- composition locals -------------------------------------------------------------------------------
    override val currentCompositionLocalMap: CompositionLocalMap get() = localsStack[localsStack.size - 1]

    override fun <T> consume(key: CompositionLocal<T>): T = localsStack[localsStack.size - 1].getValue(key)

    override fun startProvider(value: ProvidedValue<*>) = startProviders(arrayOf(value))

    override fun endProvider() = endProviders()

    override fun startProviders(values: Array<out ProvidedValue<*>>) {
        startGroup(201, null)
        localsStack.add(localsStack[localsStack.size - 1].plus(values))
    }

    override fun endProviders() {
        localsStack.removeAt(localsStack.size - 1)
        endGroup()
    }

    /**
     * Every call returns the composition's one context, while the runtime builds a child context
     * remembered at the call site.
     */
    override fun buildContext(): CompositionContext = composition.context

    companion object {
        internal val current = ThreadLocal<ComposerImpl?>()
    }
}

inline fun <T> Composer.cache(invalid: Boolean, block: () -> T): T {
    @Suppress("UNCHECKED_CAST")
    return rememberedValue().let {
        if (invalid || it === Composer.Empty) {
            val value = block()
            updateRememberedValue(value)
            value
        } else it
    } as T
}

/**
 * Tracing is off here: this always answers false and the trace calls below do nothing, while the
 * runtime forwards them to an installed tracer.
 */
fun isTraceInProgress(): Boolean = false

fun traceEventStart(key: Int, dirty1: Int, dirty2: Int, info: String) {}

fun traceEventEnd() {}

fun sourceInformation(composer: Composer, sourceInformation: String) {}

fun sourceInformationMarkerStart(composer: Composer, key: Int, sourceInformation: String) {}

fun sourceInformationMarkerEnd(composer: Composer) {}
