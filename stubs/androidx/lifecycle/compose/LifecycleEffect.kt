// Stand-in for androidx.lifecycle.compose LifecycleResumeEffect (lifecycle-runtime-compose): runs the effect on ON_RESUME and its pause-or-dispose block on ON_PAUSE or when it leaves the composition.
@file:JvmName("LifecycleEffectKt")

package androidx.lifecycle.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleResumePauseEffectScope(override val lifecycle: Lifecycle) : LifecycleOwner {

    fun onPauseOrDispose(onPauseOrDisposeEffect: LifecycleOwner.() -> Unit): LifecyclePauseOrDisposeEffectResult =
        LifecycleOnPauseOrDisposeEffectResult { onPauseOrDisposeEffect(this) }
}

private class LifecycleOnPauseOrDisposeEffectResult(private val block: () -> Unit) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() = block()
}

/** Java form: `LifecycleResumeEffect(key1, lifecycleOwner, effects, $composer, $changed, $default)`. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun LifecycleResumeEffect(
    key1: Any?,
    lifecycleOwner: LifecycleOwner?,
    effects: LifecycleResumePauseEffectScope.() -> LifecyclePauseOrDisposeEffectResult,
    `$composer`: Composer,
    `$changed`: Int,
    `$default`: Int,
) {
    val composer = `$composer`
    val owner = if (`$default` and 2 != 0 || lifecycleOwner == null) composer.consume(LocalLifecycleOwner) else lifecycleOwner
    DisposableEffect(owner, key1, {
        val scope = LifecycleResumePauseEffectScope(owner.lifecycle)
        var result: LifecyclePauseOrDisposeEffectResult? = null
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> result = scope.effects()
                Lifecycle.Event.ON_PAUSE -> { result?.runPauseOrOnDisposeEffect(); result = null }
                else -> {}
            }
        }
        owner.lifecycle.addObserver(observer)
        object : DisposableEffectResult {
            override fun dispose() {
                owner.lifecycle.removeObserver(observer)
                result?.runPauseOrOnDisposeEffect()
            }
        }
    }, composer, 0)
}

/** Java form of the library's private `LifecycleResumeEffectImpl(lifecycleOwner, scope, effects)` (a restart target; no behaviour here). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun LifecycleResumeEffectImpl(
    lifecycleOwner: LifecycleOwner,
    scope: LifecycleResumePauseEffectScope,
    effects: LifecycleResumePauseEffectScope.() -> LifecyclePauseOrDisposeEffectResult,
    `$composer`: Composer,
    `$changed`: Int,
) {
}
