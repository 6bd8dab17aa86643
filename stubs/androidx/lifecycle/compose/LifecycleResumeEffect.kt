// Stand-in for lifecycle-runtime-compose LifecycleResumeEffect internals (androidx.lifecycle.compose: LifecycleResumePauseEffectScope, LifecyclePauseOrDisposeEffectResult, LifecycleResumeEffectImpl); no behaviour here.
@file:JvmName("LifecycleEffectKt")
@file:JvmMultifileClass

package androidx.lifecycle.compose

import androidx.compose.runtime.Composer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class LifecycleResumePauseEffectScope(override val lifecycle: Lifecycle) : LifecycleOwner

interface LifecyclePauseOrDisposeEffectResult {
    fun runPauseOrOnDisposeEffect()
}

/** Java form of the library's private `LifecycleResumeEffectImpl(lifecycleOwner, scope, effects)`. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun LifecycleResumeEffectImpl(
    lifecycleOwner: LifecycleOwner,
    scope: LifecycleResumePauseEffectScope,
    effects: LifecycleResumePauseEffectScope.() -> LifecyclePauseOrDisposeEffectResult,
    `$composer`: Composer,
    `$changed`: Int,
) {
}
