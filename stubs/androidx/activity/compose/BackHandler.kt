// Stand-in for androidx.activity.compose BackHandler: registers an OnBackPressedCallback with the activity of LocalContext while in the composition.
@file:JvmName("BackHandlerKt")

package androidx.activity.compose

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalContext

internal fun Context.findBackOwner(): OnBackPressedDispatcherOwner? {
    var c: Context? = this
    while (c != null) {
        if (c is OnBackPressedDispatcherOwner) return c
        c = (c as? ContextWrapper)?.baseContext
    }
    return null
}

private class BackHandlerCallback(enabled: Boolean, var onBack: () -> Unit) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() = onBack()
}

/** Java form: `BackHandler(enabled, onBack, $composer, $changed, $default)`. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun BackHandler(enabled: Boolean, onBack: () -> Unit, `$composer`: Composer, `$changed`: Int, `$default`: Int) {
    val composer = `$composer`
    val isEnabled = if (`$default` and 1 != 0) true else enabled
    var callback = composer.rememberedValue()
    if (callback === Composer.Empty) {
        callback = BackHandlerCallback(isEnabled, onBack)
        composer.updateRememberedValue(callback)
    }
    val backCallback = callback as BackHandlerCallback
    SideEffect({
        backCallback.isEnabled = isEnabled
        backCallback.onBack = onBack
    }, composer, 0)
    val owner = composer.consume(LocalContext).findBackOwner()
    DisposableEffect(owner, {
        // Without an owner in the context, the callback is simply never added. The androidx
        // BackHandler throws when no OnBackPressedDispatcherOwner is found.
        owner?.onBackPressedDispatcher?.addCallback(backCallback)
        object : DisposableEffectResult {
            override fun dispose() = backCallback.remove()
        }
    }, composer, 0)
}
