// Stand-in for androidx.activity.compose rememberLauncherForActivityResult and ManagedActivityResultLauncher: registers the contract with the ComponentActivity of LocalContext; the result goes to the latest onResult.
@file:JvmName("ActivityResultRegistryKt")

package androidx.activity.compose

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext

class ManagedActivityResultLauncher<I, O> internal constructor(
    val contract: ActivityResultContract<I, O>,
    private val activity: ComponentActivity?,
) : ActivityResultLauncher<I>() {
    internal var onResult: (O) -> Unit = {}
    private val launcher: ActivityResultLauncher<I>? = activity?.activityResultRegistry?.register(contract) { onResult(it) }

    override fun launch(input: I, options: Any?) {
        // With no ComponentActivity in the context, the failure comes only at launch. androidx
        // already fails in rememberLauncherForActivityResult when no ActivityResultRegistryOwner
        // is found.
        val l = launcher ?: throw IllegalStateException("Launcher has not been initialized")
        l.launch(input, options)
    }

    override fun unregister() {
        throw UnsupportedOperationException("Registration is automatically handled by rememberLauncherForActivityResult")
    }
}

private fun Context.findComponentActivity(): ComponentActivity? {
    var c: Context? = this
    while (c != null) {
        if (c is ComponentActivity) return c
        c = (c as? ContextWrapper)?.baseContext
    }
    return null
}

/** Java form: `rememberLauncherForActivityResult(contract, onResult, $composer, $changed)`. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun <I, O> rememberLauncherForActivityResult(
    contract: ActivityResultContract<I, O>,
    onResult: (O) -> Unit,
    `$composer`: Composer,
    `$changed`: Int,
): ManagedActivityResultLauncher<I, O> {
    val composer = `$composer`
    val activity = composer.consume(LocalContext).findComponentActivity()
    var launcher = composer.rememberedValue()
    if (launcher === Composer.Empty) {
        // The launcher is registered once and is never unregistered when it leaves the
        // composition, whereas androidx unregisters it on dispose.
        launcher = ManagedActivityResultLauncher(contract, activity)
        composer.updateRememberedValue(launcher)
    }
    val managed = launcher as ManagedActivityResultLauncher<I, O>
    managed.onResult = onResult
    return managed
}
