// Stand-in for Jetpack Compose runtime (androidx.compose.runtime): ProduceStateScope and produceState.
@file:JvmName("SnapshotStateKt")
@file:JvmMultifileClass

package androidx.compose.runtime

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

interface ProduceStateScope<T> : MutableState<T>, CoroutineScope {
    suspend fun awaitDispose(onDispose: () -> Unit): Nothing
}

private class ProduceStateScopeImpl<T>(state: MutableState<T>, override val coroutineContext: CoroutineContext) :
    ProduceStateScope<T>, MutableState<T> by state {
    override suspend fun awaitDispose(onDispose: () -> Unit): Nothing {
        try {
            suspendCancellableCoroutine<Nothing> { }
        } finally {
            onDispose()
        }
    }
}

private fun <T> produce(initialValue: T, composer: Composer, invalid: Boolean, producer: suspend ProduceStateScope<T>.() -> Unit): State<T> {
    @Suppress("UNCHECKED_CAST")
    val result = composer.cache(false) { mutableStateOf(initialValue) } as MutableState<T>
    composer.cache(invalid) {
        LaunchedEffectImpl(composer.applyCoroutineContext) { ProduceStateScopeImpl(result, coroutineContext).producer() }
    }
    return result
}

/** Java form: `produceState(initialValue, producer, $composer, $changed)`. */
fun <T> produceState(initialValue: T, producer: suspend ProduceStateScope<T>.() -> Unit, `$composer`: Composer, `$changed`: Int): State<T> =
    produce(initialValue, `$composer`, false, producer)

fun <T> produceState(initialValue: T, key1: Any?, producer: suspend ProduceStateScope<T>.() -> Unit, `$composer`: Composer, `$changed`: Int): State<T> =
    produce(initialValue, `$composer`, `$composer`.changed(key1), producer)

fun <T> produceState(initialValue: T, key1: Any?, key2: Any?, producer: suspend ProduceStateScope<T>.() -> Unit, `$composer`: Composer, `$changed`: Int): State<T> =
    produce(initialValue, `$composer`, `$composer`.changed(key1) or `$composer`.changed(key2), producer)

fun <T> produceState(initialValue: T, key1: Any?, key2: Any?, key3: Any?, producer: suspend ProduceStateScope<T>.() -> Unit, `$composer`: Composer, `$changed`: Int): State<T> =
    produce(initialValue, `$composer`, `$composer`.changed(key1) or `$composer`.changed(key2) or `$composer`.changed(key3), producer)

/** Kotlin forms. */
fun <T> produceState(initialValue: T, producer: suspend ProduceStateScope<T>.() -> Unit): State<T> =
    produceState(initialValue, producer, currentComposer, 0)

/**
 * Kotlin forms here take no key, one key or three keys. Compose also has two-key and vararg-key
 * produceState overloads, which this stub lacks. The Java forms above do include a two-key one.
 */
fun <T> produceState(initialValue: T, key1: Any?, producer: suspend ProduceStateScope<T>.() -> Unit): State<T> =
    produceState(initialValue, key1, producer, currentComposer, 0)

fun <T> produceState(initialValue: T, key1: Any?, key2: Any?, key3: Any?, producer: suspend ProduceStateScope<T>.() -> Unit): State<T> =
    produceState(initialValue, key1, key2, key3, producer, currentComposer, 0)
