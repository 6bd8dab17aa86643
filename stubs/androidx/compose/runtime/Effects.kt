// Stand-in for Jetpack Compose runtime effects (androidx.compose.runtime: RememberObserver, SideEffect, LaunchedEffect, DisposableEffect, rememberCoroutineScope).
@file:JvmName("EffectsKt")

package androidx.compose.runtime

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

interface RememberObserver {
    fun onRemembered()
    fun onForgotten()
    fun onAbandoned()
}

class DisposableEffectScope {
    inline fun onDispose(crossinline onDisposeEffect: () -> Unit): DisposableEffectResult =
        object : DisposableEffectResult {
            override fun dispose() {
                onDisposeEffect()
            }
        }
}

interface DisposableEffectResult {
    fun dispose()
}

private val InternalDisposableEffectScope = DisposableEffectScope()

internal class DisposableEffectImpl(private val effect: DisposableEffectScope.() -> DisposableEffectResult) : RememberObserver {
    private var onDispose: DisposableEffectResult? = null

    override fun onRemembered() {
        onDispose = InternalDisposableEffectScope.effect()
    }

    override fun onForgotten() {
        onDispose?.dispose()
        onDispose = null
    }

    override fun onAbandoned() {}
}

internal class LaunchedEffectImpl(
    parentCoroutineContext: CoroutineContext,
    private val task: suspend CoroutineScope.() -> Unit,
) : RememberObserver {
    private val scope = CoroutineScope(parentCoroutineContext)
    private var job: Job? = null

    override fun onRemembered() {
        job?.cancel()
        job = scope.launch(start = CoroutineStart.DEFAULT, block = task)
    }

    override fun onForgotten() {
        job?.cancel()
        job = null
    }

    override fun onAbandoned() {
        job?.cancel()
        job = null
    }
}

/** Java form: `SideEffect(effect, $composer, $changed)`. */
@Suppress("FunctionName")
fun SideEffect(effect: () -> Unit, `$composer`: Composer, `$changed`: Int) {
    `$composer`.recordSideEffect(effect)
}

@Suppress("FunctionName")
fun SideEffect(effect: () -> Unit) = SideEffect(effect, currentComposer, 0)

private fun launched(composer: Composer, invalid: Boolean, block: suspend CoroutineScope.() -> Unit) {
    composer.cache(invalid) { LaunchedEffectImpl(composer.applyCoroutineContext, block) }
}

private fun disposable(composer: Composer, invalid: Boolean, effect: DisposableEffectScope.() -> DisposableEffectResult) {
    composer.cache(invalid) { DisposableEffectImpl(effect) }
}

/** Java form: `LaunchedEffect(key1, block, $composer, $changed)`. */
@Suppress("FunctionName")
fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit, `$composer`: Composer, `$changed`: Int) =
    launched(`$composer`, `$composer`.changed(key1), block)

@Suppress("FunctionName")
fun LaunchedEffect(key1: Any?, key2: Any?, block: suspend CoroutineScope.() -> Unit, `$composer`: Composer, `$changed`: Int) =
    launched(`$composer`, `$composer`.changed(key1) or `$composer`.changed(key2), block)

@Suppress("FunctionName")
fun LaunchedEffect(key1: Any?, key2: Any?, key3: Any?, block: suspend CoroutineScope.() -> Unit, `$composer`: Composer, `$changed`: Int) =
    launched(`$composer`, `$composer`.changed(key1) or `$composer`.changed(key2) or `$composer`.changed(key3), block)

@Suppress("FunctionName")
fun LaunchedEffect(keys: Array<out Any?>, block: suspend CoroutineScope.() -> Unit, `$composer`: Composer, `$changed`: Int) {
    var invalid = false
    for (k in keys) invalid = invalid or `$composer`.changed(k)
    launched(`$composer`, invalid, block)
}

/** Kotlin forms. */
@Suppress("FunctionName")
fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit) = LaunchedEffect(key1, block, currentComposer, 0)

@Suppress("FunctionName")
fun LaunchedEffect(key1: Any?, key2: Any?, block: suspend CoroutineScope.() -> Unit) =
    LaunchedEffect(key1, key2, block, currentComposer, 0)

/** Java form: `DisposableEffect(key1, effect, $composer, $changed)`. */
@Suppress("FunctionName")
fun DisposableEffect(key1: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult, `$composer`: Composer, `$changed`: Int) =
    disposable(`$composer`, `$composer`.changed(key1), effect)

@Suppress("FunctionName")
fun DisposableEffect(key1: Any?, key2: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult, `$composer`: Composer, `$changed`: Int) =
    disposable(`$composer`, `$composer`.changed(key1) or `$composer`.changed(key2), effect)

@Suppress("FunctionName")
fun DisposableEffect(key1: Any?, key2: Any?, key3: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult, `$composer`: Composer, `$changed`: Int) =
    disposable(`$composer`, `$composer`.changed(key1) or `$composer`.changed(key2) or `$composer`.changed(key3), effect)

@Suppress("FunctionName")
fun DisposableEffect(keys: Array<out Any?>, effect: DisposableEffectScope.() -> DisposableEffectResult, `$composer`: Composer, `$changed`: Int) {
    var invalid = false
    for (k in keys) invalid = invalid or `$composer`.changed(k)
    disposable(`$composer`, invalid, effect)
}

/** Kotlin forms. */
@Suppress("FunctionName")
fun DisposableEffect(key1: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) =
    DisposableEffect(key1, effect, currentComposer, 0)

@Suppress("FunctionName")
fun DisposableEffect(key1: Any?, key2: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) =
    DisposableEffect(key1, key2, effect, currentComposer, 0)

/** A scope remembered in the composition; cancelled when it leaves the composition. */
class CompositionScopedCoroutineScopeCanceller(val coroutineScope: CoroutineScope) : RememberObserver {
    override fun onRemembered() {}
    override fun onForgotten() = coroutineScope.cancel()
    override fun onAbandoned() = coroutineScope.cancel()
}

/** What the inlined rememberCoroutineScope calls. */
fun createCompositionCoroutineScope(coroutineContext: CoroutineContext, composer: Composer): CoroutineScope {
    // Compose returns a scope whose job has already failed when the supplied context holds a Job;
    // this stub has no such check, so a Job in coroutineContext replaces the child job built
    // below.
    val parent = composer.applyCoroutineContext
    return CoroutineScope(parent + Job(parent[Job]) + coroutineContext)
}

/** Java form: `rememberCoroutineScope(getContext, $composer, $changed, $default)`. */
fun rememberCoroutineScope(getContext: (() -> CoroutineContext)?, `$composer`: Composer, `$changed`: Int, `$default`: Int): CoroutineScope {
    val holder = `$composer`.cache(false) {
        val ctx = if (`$default` and 1 != 0 || getContext == null) EmptyCoroutineContext else getContext()
        CompositionScopedCoroutineScopeCanceller(createCompositionCoroutineScope(ctx, `$composer`))
    }
    return holder.coroutineScope
}

/** Kotlin form. */
fun rememberCoroutineScope(): CoroutineScope = rememberCoroutineScope(null, currentComposer, 0, 1)
