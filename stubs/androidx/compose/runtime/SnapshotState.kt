// Stand-in for Jetpack Compose runtime (androidx.compose.runtime): State, MutableState, mutableStateOf, derivedStateOf, rememberUpdatedState, collectAsState, snapshotFlow, mutableStateListOf; a write schedules a recomposition on the main looper.
@file:JvmName("SnapshotStateKt")
@file:JvmMultifileClass

package androidx.compose.runtime

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.withContext

interface State<out T> {
    val value: T
}

interface MutableState<T> : State<T> {
    override var value: T
    operator fun component1(): T
    operator fun component2(): (T) -> Unit
}

interface SnapshotMutationPolicy<T> {
    fun equivalent(a: T, b: T): Boolean
}

fun <T> structuralEqualityPolicy(): SnapshotMutationPolicy<T> = object : SnapshotMutationPolicy<T> {
    override fun equivalent(a: T, b: T): Boolean = a == b
}

fun <T> referentialEqualityPolicy(): SnapshotMutationPolicy<T> = object : SnapshotMutationPolicy<T> {
    override fun equivalent(a: T, b: T): Boolean = a === b
}

fun <T> neverEqualPolicy(): SnapshotMutationPolicy<T> = object : SnapshotMutationPolicy<T> {
    override fun equivalent(a: T, b: T): Boolean = false
}

/** The state object behind mutableStateOf: a write that changes the value schedules a recomposition. */
open class SnapshotMutableStateImpl<T>(value: T, val policy: SnapshotMutationPolicy<T>) : MutableState<T> {
    @Volatile
    private var current: T = value

    override var value: T
        get() = current
        set(value) {
            if (!policy.equivalent(current, value)) {
                current = value
                Recomposition.stateWritten()
            }
        }

    override fun component1(): T = this.value
    override fun component2(): (T) -> Unit = { this.value = it }
    override fun toString(): String = "MutableState(value=$current)"
}

fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T> = structuralEqualityPolicy()): MutableState<T> =
    SnapshotMutableStateImpl(value, policy)

/** Java form of `mutableStateOf$default`. */
fun <T> mutableStateOf(value: T): MutableState<T> = SnapshotMutableStateImpl(value, structuralEqualityPolicy())

/** derivedStateOf: computed again on every read (no caching in the stand-in). */
fun <T> derivedStateOf(calculation: () -> T): State<T> = object : State<T> {
    override val value: T get() = calculation()
}

/**
 * The policy is ignored here, whereas in Compose it decides whether a newly computed result counts
 * as a change for readers.
 */
fun <T> derivedStateOf(policy: SnapshotMutationPolicy<T>, calculation: () -> T): State<T> = derivedStateOf(calculation)

/** Java form: `rememberUpdatedState(newValue, $composer, $changed)`. */
fun <T> rememberUpdatedState(newValue: T, `$composer`: Composer, `$changed`: Int): State<T> {
    @Suppress("UNCHECKED_CAST")
    val state = `$composer`.cache(false) { mutableStateOf(newValue) } as MutableState<T>
    state.value = newValue
    return state
}

/** Kotlin form. */
fun <T> rememberUpdatedState(newValue: T): State<T> = rememberUpdatedState(newValue, currentComposer, 0)

/** Java form: `collectAsState(flow, context, $composer, $changed, $default)`. */
fun <T> collectAsState(flow: StateFlow<T>, context: CoroutineContext?, `$composer`: Composer, `$changed`: Int, `$default`: Int): State<T> =
    collectAsState(flow, flow.value, context, `$composer`, `$changed`, `$default` or 2)

/** Java form: `collectAsState(flow, initial, context, $composer, $changed, $default)`. */
fun <T : R, R> collectAsState(flow: Flow<T>, initial: R, context: CoroutineContext?, `$composer`: Composer, `$changed`: Int, `$default`: Int): State<R> {
    val ctx = if (`$default` and 2 != 0 || context == null) EmptyCoroutineContext else context
    return produceState(initial, flow, ctx, {
        if (ctx == EmptyCoroutineContext) {
            flow.collect { value = it }
        } else withContext(ctx) {
            flow.collect { value = it }
        }
    }, `$composer`, 0)
}

/** Kotlin form. */
fun <T> StateFlow<T>.collectAsState(context: CoroutineContext = EmptyCoroutineContext): State<T> =
    collectAsState(this, context, currentComposer, 0, 0)

/** snapshotFlow: runs [block] again after every state write and emits what it returns when that changes. */
fun <T> snapshotFlow(block: () -> T): Flow<T> = callbackFlow {
    // Unlike Compose, block runs again after a write to any state, not only the states it read,
    // and it runs on the writer's thread inside the write rather than in the collector's context.
    val listener: () -> Unit = { trySend(block()) }
    Recomposition.writeListeners.add(listener)
    trySend(block())
    awaitClose { Recomposition.writeListeners.remove(listener) }
}.distinctUntilChanged()

fun <T> mutableStateListOf(): SnapshotStateList<T> = SnapshotStateList()

fun <T> mutableStateListOf(vararg elements: T): SnapshotStateList<T> = SnapshotStateList<T>().also { it.addAll(elements) }

fun <T> Collection<T>.toMutableStateList(): SnapshotStateList<T> = SnapshotStateList<T>().also { it.addAll(this) }

fun <K, V> mutableStateMapOf(): SnapshotStateMap<K, V> = SnapshotStateMap()

fun <K, V> mutableStateMapOf(vararg pairs: Pair<K, V>): SnapshotStateMap<K, V> = SnapshotStateMap<K, V>().also { it.putAll(pairs) }
